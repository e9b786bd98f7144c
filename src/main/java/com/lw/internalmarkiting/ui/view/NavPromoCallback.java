/*
 * Receives the single promo loaded for the navigation slot and passes it unchanged to the
 * NavPromoView captured at construction, while completion keeps the interface's default behaviour.
 */
package com.lw.internalmarkiting.ui.view;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.SingleValueCallback;

public final class NavPromoCallback implements SingleValueCallback<PromoApp> {
    public final NavPromoView navPromoView;

    public NavPromoCallback(NavPromoView navPromoView) {
        this.navPromoView = navPromoView;
    }

    @Override
    public final void onValue(PromoApp promoApp) {
        NavPromoView.onPromoLoaded(this.navPromoView, promoApp);
    }

    @Override
    public void onComplete() {
        SingleValueCallback.super.onComplete();
    }
}
