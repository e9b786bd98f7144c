/*
 * When ads are enabled and the view is not in the layout editor, builds one Google Mobile Ads
 * banner in code and sizes it from the screen width in dp. The ad listener then shows this
 * container when a load succeeds and hides it when one fails. With ads off, nothing is created and
 * the container stays gone.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.R;

/**
 * A banner ad as wide as the screen; hidden when no ad loads.
 */
public class AdaptiveBannerView extends FrameLayout {

    public AdaptiveBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!AdsApp.enableAds || isInEditMode()) {
            setVisibility(GONE);
            return;
        }
        AdView adView = new AdView(context);
        float density = getResources().getDisplayMetrics().density;
        // The adaptive size call takes a width in dp, so the pixel width is divided by density:
        // 1080 px at density 2.75 gives 392.7, which the cast cuts to 392 dp.
        int widthDp = (int) (getResources().getDisplayMetrics().widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp));
        adView.setAdUnitId(context.getString(R.string.lw_banner_ad_unit_id));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                setVisibility(GONE);
            }
        });
        addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
