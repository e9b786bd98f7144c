/*
 * Static wrapper over Firebase Analytics that builds a fresh Bundle for each event and logs it.
 * init must run before any log method, because the analytics field stays null until then.
 */
package com.lw.internalmarkiting.ui.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lw.internalmarkiting.AdsApp;

/**
 * Analytics class to log analytics.
 */
public class Analytics {

    private static final String PROMO_CLICK = "PROMO_CLICK";
    public static final String PACKAGE_NAME = "app_package_name";
    public static final String CAMPAIGN = "campaign";
    private static FirebaseAnalytics analytics;

    public static void init() {
        analytics = FirebaseAnalytics.getInstance(AdsApp.getContext());
    }

    /**
     * The app name is used as the parameter key and the package as its value, all under the
     * PROMO_CLICK event.
     */
    public static void logEvent(String appName, String appPackage) {
        Bundle bundle = new Bundle();
        bundle.putString(appName, appPackage);
        analytics.logEvent(PROMO_CLICK, bundle);
    }

    /**
     * Uses a fixed event name and the two public key constants.
     */
    public static void logReferrerEvent(String packageName, String campaign) {
        Bundle bundle = new Bundle();
        bundle.putString(CAMPAIGN, campaign);
        bundle.putString(PACKAGE_NAME, packageName);
        analytics.logEvent("internalmarketing", bundle);
    }

    /**
     * The screen name becomes the event name, and eventName is the parameter key.
     */
    public static void logTypeEvent(String eventName, String eventType, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(eventName, eventType);

        analytics.logEvent(screenName, bundle);
    }
}
