/*
 * Hides itself at construction and, when ads are enabled outside the layout editor, requests one
 * unified native ad. Only when that ad arrives is the ad_unified layout inflated into this view,
 * filled with the headline and given the ad; then the view shows. A failed load leaves it hidden
 * and empty.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.databinding.AdUnifiedBinding;

/**
 * A native ad (ad_unified) from the ad service; empty and hidden until one loads.
 */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        if (!AdsApp.enableAds || isInEditMode()) return;
        new AdLoader.Builder(context, context.getString(R.string.lw_native_ad_unit_id))
                .forUnifiedNativeAd(ad -> {
                    AdUnifiedBinding binding =
                            AdUnifiedBinding.inflate(LayoutInflater.from(context), this, true);
                    binding.adHeadline.setText(ad.getHeadline());
                    // The layout's root is the native ad view itself, so the ad is registered on
                    // it directly.
                    binding.getRoot().setNativeAd(ad);
                    setVisibility(VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        setVisibility(GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
