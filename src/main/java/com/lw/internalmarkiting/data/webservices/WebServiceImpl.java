/*
 * Makes one blocking request per call through Retrofit and Gson, then replays the server's list
 * into the callback. A null or empty base URL, an HTTP error, a missing body, an I/O error or a
 * runtime error each end the call with a log line and no callback at all, so callers record a
 * download only when onComplete arrives.
 */
package com.lw.internalmarkiting.data.webservices;

import android.text.TextUtils;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.PromoDownloadCallback;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * Downloads the promo apps from the promo server at baseUrl (AdsApp.promoBaseUrl); with no
 * address set there is no server and nothing is downloaded.
 */
public class WebServiceImpl implements WebService {
    private final String baseUrl;

    public WebServiceImpl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void downloadPromoApps(String packageName, PromoDownloadCallback callback) {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(baseUrl)) {
            Timber.d("No promo server set");
            return;
        }
        try {
            // Built on every call; Retrofit rejects a base URL that doesn't end in "/" with an
            // IllegalArgumentException, which the RuntimeException catch below takes.
            PromoApi api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PromoApi.class);
            // execute blocks this thread until the reply or a failure arrives.
            Response<List<PromoApp>> response = api.getPromoApps(packageName).execute();
            List<PromoApp> promoApps = response.body();
            if (!response.isSuccessful() || promoApps == null) {
                Timber.w("Promo download failed: %s", response.code());
                return;
            }
            for (PromoApp promoApp : promoApps) {
                callback.onNext(promoApp);
            }
            // Called only after every app, so an empty list still completes and counts as a
            // download.
            callback.onComplete();
        } catch (IOException | RuntimeException e) {
            Timber.w(e, "Promo download failed");
        }
    }
}
