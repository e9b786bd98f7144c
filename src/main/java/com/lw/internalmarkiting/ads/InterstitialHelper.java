package com.lw.internalmarkiting.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.OnAdCloseListener;
import com.lw.internalmarkiting.R;

/**
 * Shows an interstitial when one is ready: an ad from the ad service, else the in-house promo
 * (LwInterstitialHelper); every path ends in {@link OnAdCloseListener#onAdClosed()}.
 */
public final class InterstitialHelper {

    private static InterstitialAd interstitialAd;
    private static OnAdCloseListener closeListener;

    private InterstitialHelper() {
    }

    /**
     * Loads an ad from the ad service and the in-house promo; AdsApp calls it at start.
     */
    public static void loadAds(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.lw_interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                OnAdCloseListener listener = closeListener;
                closeListener = null;
                interstitialAd.loadAd(new AdRequest.Builder().build());
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
        LwInterstitialHelper.loadAd();
    }

    public static void showAd(OnAdCloseListener listener) {
        if (AdsApp.enableAds && interstitialAd != null && interstitialAd.isLoaded()) {
            closeListener = listener;
            interstitialAd.show();
        } else if (AdsApp.enableAds && LwInterstitialHelper.isLoaded()) {
            LwInterstitialHelper.showAd(listener);
        } else {
            listener.onAdClosed();
        }
    }
}
