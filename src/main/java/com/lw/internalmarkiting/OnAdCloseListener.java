package com.lw.internalmarkiting;

/**
 * Called back when an ad (or the in-house promo shown in its place) has closed.
 */
public interface OnAdCloseListener {

    void onAdClosed();

    default void onRewarded() {
    }
}
