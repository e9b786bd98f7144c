package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.databinding.LayoutHotPromoBinding;
import com.lw.internalmarkiting.task.AdsTask;
import com.lw.internalmarkiting.ui.activities.HotAppsActivity;

/**
 * The "hot apps" button (layout_hot_promo) with the number of hot apps not installed yet; a tap
 * goes, behind an interstitial, to the hot apps list. Hidden while there are none.
 */
public class HotPromoView extends FrameLayout {
    private final LayoutHotPromoBinding binding;

    public HotPromoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutHotPromoBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
        binding.root.setOnClickListener(view ->
                InterstitialHelper.showAd(new HotPromoCloseListener(this, context)));
        if (AdsApp.enableAds && !isInEditMode()) {
            AdsTask.getPromoCount(AdsTask.TYPE_HOT, count -> {
                binding.setPromoCount(count);
                setVisibility(count > 0 ? VISIBLE : GONE);
            });
        }
    }

    void handleAdClosed(Context context) {
        HotAppsActivity.start(context, false);
    }
}
