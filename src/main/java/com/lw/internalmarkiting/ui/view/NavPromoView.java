package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.databinding.ItemNavAdBinding;
import com.lw.internalmarkiting.task.AdsTask;

/**
 * A promo app in the navigation drawer (item_nav_ad): its picture and name; a tap opens its store
 * page. Hidden until a nav promo that isn't installed is loaded.
 */
public class NavPromoView extends FrameLayout {
    private final ItemNavAdBinding binding;

    public NavPromoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ItemNavAdBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
        if (AdsApp.enableAds && !isInEditMode()) {
            AdsTask.loadNavAd(new NavPromoCallback(this));
        }
    }

    static void onPromoLoaded(NavPromoView view, PromoApp promoApp) {
        view.binding.setPromoApp(promoApp);
        view.binding.popAdView.updateContent(promoApp.getImageUrl());
        view.setVisibility(VISIBLE);
    }
}
