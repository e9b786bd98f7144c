/*
 * Routes each DataManager call to one of three collaborators made in the constructor: dates go to
 * the prefs helper, downloads to the web service, and counts and loads to the repository.
 * loadPromoApps narrows the repository's PromoCallback to a SingleValueCallback and drops the
 * count. downloadPromoApps wraps the caller's callback so each downloaded app is stored before the
 * caller hears of it.
 */
package com.lw.internalmarkiting.data;

import android.content.Context;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.data.preferences.PrefsHelper;
import com.lw.internalmarkiting.data.preferences.PrefsHelperImpl;
import com.lw.internalmarkiting.data.room.Repository;
import com.lw.internalmarkiting.data.room.RepositoryImpl;
import com.lw.internalmarkiting.data.webservices.WebService;
import com.lw.internalmarkiting.data.webservices.WebServiceImpl;
import com.lw.internalmarkiting.task.CountCallback;
import com.lw.internalmarkiting.task.PromoCallback;
import com.lw.internalmarkiting.task.PromoDownloadCallback;
import com.lw.internalmarkiting.task.SingleValueCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * The download dates (PrefsHelperImpl), the promo server (WebServiceImpl) and the stored promo
 * apps (RepositoryImpl) behind one DataManager. Downloaded apps replace the stored apps of their
 * types. Everything but the dates touches the database or the network, so runs off the main
 * thread.
 */
public class AppDataManager implements DataManager {
    private final PrefsHelper prefsHelper;
    private final WebService webService;
    private final Repository repository;

    /**
     * All three helpers are built together here; promoBaseUrl reaches only the web service.
     */
    public AppDataManager(Context context, String promoBaseUrl) {
        prefsHelper = new PrefsHelperImpl(context);
        webService = new WebServiceImpl(promoBaseUrl);
        repository = new RepositoryImpl(context);
    }

    @Override
    public void getPromoCount(String type, CountCallback callback) {
        repository.getPromoCount(type, callback);
    }

    @Override
    public void loadPromoApps(String type, SingleValueCallback<PromoApp> promoCallback) {
        repository.loadPromoApp(type, new PromoCallback() {
            @Override
            public void promoCount(int count) {
            }

            @Override
            public void onNext(PromoApp promoApp) {
                promoCallback.onValue(promoApp);
            }

            @Override
            public void onComplete() {
                promoCallback.onComplete();
            }
        });
    }

    @Override
    public void downloadPromoApps(String packageName, PromoDownloadCallback callback) {
        webService.downloadPromoApps(packageName, new PromoDownloadCallback() {
            // The types already cleared during this one download; each call makes a new set, so
            // every download starts by clearing again.
            private final Set<String> clearedTypes = new HashSet<>();

            @Override
            public void onNext(PromoApp app) {
                // add returns true only the first time a type appears, so a type's old rows are
                // deleted once, just before its first new app, and later apps of that type are
                // kept. E.g. hot A, hot B, start C runs: clear hot, add A, add B, clear start, add
                // C.
                if (clearedTypes.add(app.getType())) {
                    repository.clearApps(app.getType());
                }
                // Stored before it is forwarded, so the caller's onNext comes after the row is
                // written.
                repository.addPromoApp(app);
                callback.onNext(app);
            }

            @Override
            public void onComplete() {
                // Types the server sent no apps for are never cleared and keep their old apps.
                callback.onComplete();
            }
        });
    }

    @Override
    public boolean isDownloadedToday(String packageName) {
        return prefsHelper.isDownloadedToday(packageName);
    }

    @Override
    public boolean isHotAppDownloadToday() {
        return prefsHelper.isHotAppDownloadToday();
    }

    @Override
    public boolean isPromoDownloadedToday() {
        return prefsHelper.isPromoDownloadedToday();
    }

    @Override
    public void updateDownloadDate() {
        prefsHelper.updateDownloadDate();
    }

    @Override
    public void updateDownloadDate(String packageName) {
        prefsHelper.updateDownloadDate(packageName);
    }
}
