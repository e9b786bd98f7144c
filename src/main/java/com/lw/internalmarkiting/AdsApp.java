package com.lw.internalmarkiting;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.ads.MobileAds;
import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.task.AdsTask;
import com.lw.internalmarkiting.ui.utils.Analytics;
import com.pixplicity.easyprefs.library.Prefs;

import timber.log.Timber;

/**
 * The application class of apps using the promo library; it keeps the application context and
 * sets up what the library needs: logging, preferences, analytics, the ad service, the day's
 * promo download and the interstitials.
 */
public class AdsApp extends Application {

    public static boolean enableAds = true;

    /**
     * The promo server's base URL (ending in "/"): the system property "promo.baseUrl", else the
     * string resource lw_promo_base_url, unless set here before the application starts. Empty
     * means no promo server, so no promo apps.
     */
    public static String promoBaseUrl = System.getProperty("promo.baseUrl");

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        Analytics.init();
        MobileAds.initialize(this);

        String baseUrl = promoBaseUrl != null ? promoBaseUrl : getString(R.string.lw_promo_base_url);
        AdsTask.init(this, baseUrl);
        InterstitialHelper.loadAds(this);
    }
}
