package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.databinding.LayoutInternalPromoBinding;
import com.lw.internalmarkiting.task.AdsTask;

/**
 * An in-page promo card (layout_internal_promo): picture, icon, name, description and publisher
 * of an interstitial promo app that isn't installed. The install button opens its store page, the
 * publisher name the publisher's page; the close button hides the card.
 */
public class InternalPromoView extends FrameLayout {
    private final LayoutInternalPromoBinding binding;

    public InternalPromoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutInternalPromoBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setClickHandler(new ClickHandler());
        binding.ivClose.setOnClickListener(view -> setVisibility(GONE));
        setVisibility(GONE);
        if (AdsApp.enableAds && !isInEditMode()) {
            AdsTask.loadInterstitialAd(promoApp -> {
                binding.setPromoApp(promoApp);
                setVisibility(VISIBLE);
            });
        }
    }

    /**
     * The layout's click-handler variable; its clicks go straight to the bound promo app.
     */
    public static class ClickHandler {
    }
}
