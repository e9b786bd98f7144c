package com.lw.internalmarkiting.ui.view;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.SingleValueCallback;

/**
 * Forwards a loaded promo to CornerPromoView.
 */
public final class CornerPromoCallback implements SingleValueCallback {
    public final CornerPromoView cornerPromoView;

    public CornerPromoCallback(CornerPromoView cornerPromoView) {
        this.cornerPromoView = cornerPromoView;
    }

    @Override
    public final void onValue(Object obj) {
        CornerPromoView.onPromoLoaded(this.cornerPromoView, (PromoApp) obj);
    }

    @Override
    public void onComplete() {
        SingleValueCallback.super.onComplete();
    }
}
