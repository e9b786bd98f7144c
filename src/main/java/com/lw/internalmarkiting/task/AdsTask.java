package com.lw.internalmarkiting.task;

import android.content.Context;

import com.lw.internalmarkiting.data.AppDataManager;
import com.lw.internalmarkiting.data.DataManager;
import com.lw.internalmarkiting.data.model.PromoApp;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The promo downloads and loads. Each runs on one background thread, in the order asked (so a
 * load asked after the day's download sees its apps), and its results arrive on the main thread.
 */
public final class AdsTask {
    public static final String TYPE_START = "start";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_HOT = "hot";
    public static final String TYPE_NAV = "nav";
    public static final String TYPE_CORNER = "corner";

    private static final Scheduler WORKER = Schedulers.single();

    private static DataManager dataManager;

    private AdsTask() {
    }

    /**
     * Opens the promo data of this app and downloads the promo apps from the promo server at
     * promoBaseUrl unless that was done today.
     */
    public static void init(Context context, String promoBaseUrl) {
        final DataManager manager = new AppDataManager(context, promoBaseUrl);
        dataManager = manager;
        final String packageName = context.getPackageName();
        WORKER.scheduleDirect(() -> {
            if (manager.isPromoDownloadedToday()) return;
            manager.downloadPromoApps(packageName, new PromoDownloadCallback() {
                @Override
                public void onNext(PromoApp app) {
                    Timber.d("Downloaded : %s", app);
                }

                @Override
                public void onComplete() {
                    manager.updateDownloadDate();
                }
            });
        });
    }

    /**
     * Every hot app, installed or not.
     */
    public static void loadHotApps(SingleValueCallback<PromoApp> callback) {
        load(TYPE_HOT, false, callback);
    }

    public static void loadStartAd(SingleValueCallback<PromoApp> callback) {
        load(TYPE_START, true, callback);
    }

    public static void loadInterstitialAd(SingleValueCallback<PromoApp> callback) {
        load(TYPE_INTERSTITIAL, true, callback);
    }

    public static void loadNavAd(SingleValueCallback<PromoApp> callback) {
        load(TYPE_NAV, true, callback);
    }

    public static void loadCornerAd(SingleValueCallback<PromoApp> callback) {
        load(TYPE_CORNER, true, callback);
    }

    /**
     * The number of promo apps of this type that are not installed.
     */
    public static void getPromoCount(String type, CountCallback callback) {
        final DataManager manager = dataManager;
        Observable.<Integer>create(emitter -> {
            manager.getPromoCount(type, new CountCallbackAdapter(emitter));
            emitter.onComplete();
        })
                .subscribeOn(WORKER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onValue, e -> Timber.w(e, "Promo count failed"));
    }

    /**
     * Delivers the stored apps of a type, or with firstNotInstalled only the first that is not
     * installed, then onComplete.
     */
    private static void load(String type, boolean firstNotInstalled,
                             SingleValueCallback<PromoApp> callback) {
        final DataManager manager = dataManager;
        Observable<PromoApp> apps = Observable.create(emitter ->
                manager.loadPromoApps(type, new SingleValueCallback<PromoApp>() {
                    @Override
                    public void onValue(PromoApp value) {
                        emitter.onNext(value);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
        if (firstNotInstalled) {
            apps = apps.filter(PromoApp::isAppNotInstalled).take(1);
        }
        apps.subscribeOn(WORKER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onValue, e -> Timber.w(e, "Promo load failed"),
                        callback::onComplete);
    }
}
