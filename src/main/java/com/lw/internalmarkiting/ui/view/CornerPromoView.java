package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.AdsTask;

/**
 * A popping promo icon for a screen corner; a tap opens the app's store page. It shows once a
 * corner promo that isn't installed is loaded and its picture has arrived.
 */
public class CornerPromoView extends PopAdView {
    private PromoApp promoApp;

    public CornerPromoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            if (promoApp != null) promoApp.onClick();
        });
        if (AdsApp.enableAds && !isInEditMode()) {
            AdsTask.loadCornerAd(new CornerPromoCallback(this));
        }
    }

    static void onPromoLoaded(CornerPromoView view, PromoApp promoApp) {
        view.promoApp = promoApp;
        view.updateContent(promoApp.getImageUrl());
    }
}
