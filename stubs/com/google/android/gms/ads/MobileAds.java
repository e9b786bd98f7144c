// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads, not served by any
// registry). There is no ad service here: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    static final String TAG = "Ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i(TAG, "Ads stand-in for " + context.getPackageName() + ": no ad will fill");
    }
}
