// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (Google Mobile Ads, not served
// by any registry): a loaded native ad. The stand-in never fills, so none is ever made.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
