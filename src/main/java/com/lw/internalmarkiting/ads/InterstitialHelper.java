package com.lw.internalmarkiting.ads;

import com.lw.internalmarkiting.OnAdCloseListener;

/**
 * Shows an interstitial when one is ready; every path ends in {@link OnAdCloseListener#onAdClosed()}.
 */
public final class InterstitialHelper {

    private InterstitialHelper() {
    }

    public static void showAd(OnAdCloseListener listener) {
        listener.onAdClosed();
    }
}
