package com.lw.internalmarkiting.data.room;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.CountCallback;
import com.lw.internalmarkiting.task.PromoCallback;

/**
 * The stored promo apps, by type. Calls run on the caller's thread, which must not be the main
 * thread.
 */
public interface Repository {
    void addPromoApp(PromoApp promoApp);

    void clearApps(String type);

    void getPromoCount(String type, CountCallback callback);

    void loadPromoApp(String type, PromoCallback callback);
}
