/*
 * A Room entity that is also the Gson model of the promo server's reply and the object the promo
 * layouts bind to. Besides its fields it handles the user's clicks: onClick logs to analytics and
 * opens the app's store listing, onAccountNameClicked opens the publisher's listing, and both go
 * through open, which falls back from the store URI to the web page. isAppNotInstalled and open
 * reach the system through AdsApp's context, so AdsApp must have started.
 */
package com.lw.internalmarkiting.data.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.ads.Accounts;
import com.lw.internalmarkiting.ui.Common;
import com.lw.internalmarkiting.ui.utils.Analytics;

/**
 * An app to promote, as the promo server sends it and the AdManager database stores it. One app
 * can be stored once per type (where it is shown: start dialog, interstitial, hot apps, ...).
 */
@Entity(primaryKeys = {"packageName", "type"})
public class PromoApp {
    // Each constant is a prefix; a package name or account is appended to it.
    private static final String STORE_PAGE = "market://details?id=";
    private static final String STORE_WEB_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String PUBLISHER_PAGE = "market://search?q=pub:";
    private static final String PUBLISHER_WEB_PAGE = "https://play.google.com/store/apps/developer?id=";

    // The key columns packageName and type start as empty strings instead of null, since Room
    // needs non-null primary key columns; accountName is kept non-null the same way.
    @NonNull
    private String packageName = "";
    @NonNull
    private String accountName = "";
    @NonNull
    private String type = "";
    // The remaining fields hold whatever the server sent and carry no non-null rule.
    private int adId;
    private String appName;
    private String appDescription;
    private String imageUrl;
    private String featureUrl;

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    @NonNull
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(@NonNull String accountName) {
        this.accountName = accountName;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public void setFeatureUrl(String featureUrl) {
        this.featureUrl = featureUrl;
    }

    public boolean isAppNotInstalled() {
        // Asked each time, not stored, so it follows installs and uninstalls made since the app
        // was loaded.
        return !Common.isAppInstalled(packageName);
    }

    /**
     * Logs the click and opens the app's store page.
     */
    public void onClick() {
        // Logged before the page opens, so the click is recorded even if opening fails.
        Analytics.logEvent(appName, packageName);
        open(STORE_PAGE + packageName, STORE_WEB_PAGE + packageName);
    }

    /**
     * Opens the store page of the publisher that made the app.
     */
    public void onAccountNameClicked() {
        // The stored account name goes through Accounts.getAccountName, and its result is what the
        // publisher URLs carry.
        String account = Accounts.getAccountName(accountName);
        open(PUBLISHER_PAGE + account, PUBLISHER_WEB_PAGE + account);
    }

    /**
     * Opens the store app's page, or the web page when no store app is there.
     */
    private static void open(String storeUri, String webUri) {
        // This is the application context, which is why view adds FLAG_ACTIVITY_NEW_TASK to every
        // intent.
        Context context = AdsApp.getContext();
        try {
            context.startActivity(view(storeUri));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the market URI; if the web URI has no handler either,
            // that exception leaves this method.
            context.startActivity(view(webUri));
        }
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @NonNull
    @Override
    public String toString() {
        return "PromoApp{" + type + " " + packageName + " " + appName + "}";
    }
}
