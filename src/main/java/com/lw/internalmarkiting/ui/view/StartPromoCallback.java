/*
 * Receives the loaded start promo and opens StartPromoDialog over the activity captured at
 * construction, where show checks that the activity is not finishing or destroyed before
 * displaying it; completion keeps the interface's default behaviour.
 */
package com.lw.internalmarkiting.ui.view;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.SingleValueCallback;

public final class StartPromoCallback implements SingleValueCallback<PromoApp> {
    public final AppCompatActivity activity;

    public StartPromoCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValue(PromoApp promoApp) {
        StartPromoDialog.show(this.activity, promoApp);
    }

    @Override
    public void onComplete() {
        SingleValueCallback.super.onComplete();
    }
}
