/*
 * Screen listing promo apps that are not installed on the device. Callers launch it through start
 * with a video-ad flag, which onReady reads from the intent and binds to the layout. onReady also
 * sets up the toolbar's up navigation and binds an empty adapter. It then asks AdsTask for hot
 * apps, adding each uninstalled one to the adapter as it arrives.
 */
package com.lw.internalmarkiting.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.databinding.ActivityHotAppsBinding;
import com.lw.internalmarkiting.task.AdsTask;
import com.lw.internalmarkiting.task.SingleValueCallback;
import com.lw.internalmarkiting.ui.adapters.PromoAppsAdapter;

import timber.log.Timber;

public class HotAppsActivity extends BaseActivity<ActivityHotAppsBinding> {

    private static final String EXTRA_VIDEO_AD = "EXTRA_VIDEO_AD";

    private boolean showVideoAd;


    public static void start(Context context, boolean showVideoAd) {
        Intent intent = new Intent(context, HotAppsActivity.class);
        intent.putExtra(EXTRA_VIDEO_AD, showVideoAd);
        context.startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_hot_apps;
    }

    @Override
    protected void onReady() {

        // Defaults to false when the activity is launched without the extra.
        boolean showVideoAd = getIntent().getBooleanExtra(EXTRA_VIDEO_AD, false);

        setSupportActionBar(binding.toolbar);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        PromoAppsAdapter adapter = new PromoAppsAdapter();
        binding.setAdapter(adapter);

        binding.setShowVideoAd(showVideoAd);

        // The empty onComplete override replaces the default debug log, so completion has no
        // effect here.
        AdsTask.loadHotApps(new SingleValueCallback<PromoApp>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onValue(PromoApp value) {
                Timber.d("Promo Apps : %s", value);

                // Installed apps are dropped, but the progress bar is hidden on the first value
                // either way; if no value ever arrives, it stays visible.
                if (value.isAppNotInstalled())
                    adapter.addPromoApp(value);

                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handled as a back press.
        onBackPressed();

        return true;
    }
}
