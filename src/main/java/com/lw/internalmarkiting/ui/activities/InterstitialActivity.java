/*
 * Full-screen promo shown as an interstitial for the ad held by LwInterstitialHelper. Both the
 * close button and the back key go through close, which notifies the helper and then finishes.
 * Clicks on the app and on its account name are forwarded to the bound PromoApp through
 * ClickHandler.
 */
package com.lw.internalmarkiting.ui.activities;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ads.LwInterstitialHelper;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.databinding.ActivityInterstitialBinding;

public class InterstitialActivity extends BaseActivity<ActivityInterstitialBinding> {

    /**
     * The helper is notified before finishing so it learns of the dismissal whichever way the user
     * closed the screen.
     */
    private void close() {
        LwInterstitialHelper.onClose();
        finish();
    }

    private void onCloseClicked(View view) {
        close();
    }

    public static void start() {
        // Launched through the application context, so callers need no activity at hand; from
        // there it takes a new task.
        AdsApp.getContext().startActivity(new Intent(AdsApp.getContext(), InterstitialActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void beforeSettingContent() {
        super.beforeSettingContent();
        // BaseActivity calls this hook before inflating content, which is required for the
        // no-title request to take effect.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not dismiss it, so every exit passes through close.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_interstitial;
    }

    @Override
    public void onBackPressed() {
       // Back is routed through close instead of the default handling, so the helper is still
       // notified.
       close();
    }

    @Override
    protected void onReady() {
        binding.setPromoApp(LwInterstitialHelper.getAd());
        binding.setClickHandler(new ClickHandler());

        binding.ivClose.setOnClickListener(view -> onCloseClicked(view));
    }

    /**
     * Bound into the layout, where its methods serve as click targets that delegate to the
     * PromoApp.
     */
    public static class ClickHandler {

        public void onClick(PromoApp promoApp) {
            promoApp.onClick();
        }

        public void onAccountNameClicked(PromoApp promoApp) {
            promoApp.onAccountNameClicked();
        }
    }
}
