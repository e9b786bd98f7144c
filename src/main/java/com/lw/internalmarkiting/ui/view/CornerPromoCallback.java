/*
 * Receives the single promo loaded for a corner slot and passes it to the CornerPromoView captured
 * at construction, while completion keeps the interface's default behaviour.
 */
package com.lw.internalmarkiting.ui.view;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.SingleValueCallback;

public final class CornerPromoCallback implements SingleValueCallback<PromoApp> {
    public final CornerPromoView cornerPromoView;

    public CornerPromoCallback(CornerPromoView cornerPromoView) {
        this.cornerPromoView = cornerPromoView;
    }

    @Override
    public final void onValue(PromoApp promoApp) {
        CornerPromoView.onPromoLoaded(this.cornerPromoView, promoApp);
    }

    @Override
    public void onComplete() {
        SingleValueCallback.super.onComplete();
    }
}
