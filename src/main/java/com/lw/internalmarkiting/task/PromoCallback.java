package com.lw.internalmarkiting.task;

import com.lw.internalmarkiting.data.model.PromoApp;

/**
 * Receives the stored promo apps of one type: their count first, then each app, then the end.
 */
public interface PromoCallback {
    void promoCount(int count);

    void onNext(PromoApp promoApp);

    void onComplete();
}
