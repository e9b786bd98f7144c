/*
 * Routes an ad-close event back to a HotPromoView, so closing the ad runs the stored view's
 * handleAdClosed with the stored context, while the reward event keeps the interface's default
 * behaviour.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;

import com.lw.internalmarkiting.OnAdCloseListener;

public final class HotPromoCloseListener implements OnAdCloseListener {
    public final HotPromoView hotPromoView;
    public final Context context;

    public HotPromoCloseListener(HotPromoView hotPromoView, Context context) {
        this.hotPromoView = hotPromoView;
        this.context = context;
    }

    @Override
    public final void onAdClosed() {
        this.hotPromoView.handleAdClosed(this.context);
    }

    @Override
    public void onRewarded() {
        OnAdCloseListener.super.onRewarded();
    }
}
