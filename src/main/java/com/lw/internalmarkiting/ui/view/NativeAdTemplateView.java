/*
 * Inflates the template once and hides itself. When ads are enabled and the view is not in the
 * layout editor, it then requests one unified native ad. A loaded ad fills the headline, is handed
 * to the template's native ad view, and makes this view visible. A failed load keeps it hidden.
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
import com.lw.internalmarkiting.databinding.LayoutAdTemplateBinding;

/**
 * The native ad template (layout_ad_template) filled from the ad service; hidden until an ad
 * loads.
 */
public class NativeAdTemplateView extends FrameLayout {

    public NativeAdTemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutAdTemplateBinding binding =
                LayoutAdTemplateBinding.inflate(LayoutInflater.from(context), this);
        setVisibility(GONE);
        // Returning here after inflating keeps the template in the hierarchy but gone, so editor
        // previews and ad-free runs show nothing and make no request.
        if (!AdsApp.enableAds || isInEditMode()) return;
        new AdLoader.Builder(context, context.getString(R.string.lw_native_ad_unit_id))
                .forUnifiedNativeAd(ad -> {
                    binding.primary.setText(ad.getHeadline());
                    binding.nativeAdView.setNativeAd(ad);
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
