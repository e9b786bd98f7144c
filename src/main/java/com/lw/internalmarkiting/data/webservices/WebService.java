package com.lw.internalmarkiting.data.webservices;

import com.lw.internalmarkiting.task.PromoDownloadCallback;

/**
 * The promo server.
 */
public interface WebService {

    /**
     * Downloads the promo apps the server has for the app with this package name, on the caller's
     * thread (never the main thread). Each app goes to onNext and then onComplete is called; on a
     * failure neither is, so the download counts as not done.
     */
    void downloadPromoApps(String packageName, PromoDownloadCallback callback);
}
