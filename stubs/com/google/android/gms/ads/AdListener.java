// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads, not served by any
// registry): callbacks of an ad; callers override the ones they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
