package com.lw.internalmarkiting.ads;

import com.lw.internalmarkiting.OnAdCloseListener;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.AdsTask;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

/**
 * The in-house interstitial: a promo app shown in InterstitialActivity. One is loaded at a time;
 * closing it calls the listener back and loads the next.
 */
public final class LwInterstitialHelper {
    private static PromoApp ad;
    private static OnAdCloseListener listener;

    private LwInterstitialHelper() {
    }

    /**
     * Drops the promo at hand and loads the first interstitial promo app that isn't installed.
     */
    static void loadAd() {
        ad = null;
        AdsTask.loadInterstitialAd(InterstitialPromoCallback.INSTANCE);
    }

    static void onPromoAppLoaded(PromoApp promoApp) {
        ad = promoApp;
    }

    static boolean isLoaded() {
        return ad != null;
    }

    static void showAd(OnAdCloseListener onAdCloseListener) {
        listener = onAdCloseListener;
        InterstitialActivity.start();
    }

    public static PromoApp getAd() {
        return ad;
    }

    public static void onClose() {
        OnAdCloseListener closeListener = listener;
        listener = null;
        loadAd();
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
    }
}
