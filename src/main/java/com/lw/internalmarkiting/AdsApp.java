package com.lw.internalmarkiting;

import android.app.Application;
import android.content.Context;

/**
 * The application class of apps using the promo library; it keeps the application context.
 */
public class AdsApp extends Application {

    public static boolean enableAds = true;

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
