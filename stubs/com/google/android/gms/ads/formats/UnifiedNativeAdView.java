// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAdView (Google Mobile Ads, not
// served by any registry): the root of the native-ad layouts. The ads stand-in never fills, so it
// is only a frame around the layout's own views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ad this view shows; the stand-in never fills, so nothing calls it with an ad.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
