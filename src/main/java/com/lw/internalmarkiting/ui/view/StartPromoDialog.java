/*
 * Shows a one-time start-up promo dialog for an app that is not yet installed. The public show
 * checks the ads switch and a stored flag, clears the flag, and registers a shared lifecycle
 * observer on the activity. It then asks AdsTask to load the promo, and StartPromoCallback passes
 * the result to the package-level show, which builds the dialog. The dialog is kept in a static
 * field, so repeat calls are refused while it is visible and the observer can dismiss it when the
 * activity is destroyed.
 */
package com.lw.internalmarkiting.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.databinding.DialogStartPromoBinding;
import com.lw.internalmarkiting.task.AdsTask;
import com.lw.internalmarkiting.ui.Common;
import com.pixplicity.easyprefs.library.Prefs;

import timber.log.Timber;

public class StartPromoDialog implements LifecycleObserver {
    private static final String KEY_SHOW_PROMO = "KEY_SHOW_PROMO";

    private static Dialog dialog;
    private static StartPromoDialog instance;

    private static void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    private static StartPromoDialog getInstance() {
        if (instance == null) {
            instance = new StartPromoDialog();
        }

        return instance;
    }

    private static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    static void show(Context context, PromoApp startPromo) {
        // No dialog is built when the promoted package is already installed.
        if (Common.isAppInstalled(startPromo.getPackageName())) {
            Timber.d("App is already installed");
            return;
        }

        if (isShowing()) return;

        dialog = new Dialog(context);
        DialogStartPromoBinding binding = DialogStartPromoBinding.inflate(LayoutInflater.from(context));
        binding.setStartPromo(startPromo);

        dialog.setContentView(binding.getRoot());
        // The dialog is made non-cancelable below, so back would otherwise be ignored; this
        // listener cancels it directly and consumes the key, while other keys pass through.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialogInterface.cancel();
                return true;
            }
            return false;
        });

        binding.cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(false);
        // Width is 80 percent of the screen width in pixels, so a screen 1080 px wide gives 864;
        // the int cast truncates any fraction.
        int dialogWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f);

        // Assumes mainLayout sits in a FrameLayout; otherwise this cast throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.mainLayout.getLayoutParams();
        layoutParams.width = dialogWidth;
        layoutParams.gravity = Gravity.CENTER;
        // Showing a dialog for a finishing or destroyed activity fails, so in that case it is skipped.
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            dialog.show();
        }

        binding.mainLayout.setLayoutParams(layoutParams);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void show(AppCompatActivity activity) {
        // The stored flag defaults to true and is cleared before loading starts, so the promo is
        // requested at most once while the flag stays false, even if loading or display later
        // fails.
        if (!AdsApp.enableAds || !Prefs.getBoolean(KEY_SHOW_PROMO, true)) {
            return;
        }

        Prefs.putBoolean(KEY_SHOW_PROMO, false);

        activity.getLifecycle().addObserver(StartPromoDialog.getInstance());

        AdsTask.loadStartAd(new StartPromoCallback(activity));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }
}
