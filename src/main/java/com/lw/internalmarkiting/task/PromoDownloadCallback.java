package com.lw.internalmarkiting.task;

import com.lw.internalmarkiting.data.model.PromoApp;

import s.a.a;

/**
 * Implementers receive promo apps one at a time through onNext and only need to override
 * onComplete if they care about the end.
 */
public interface PromoDownloadCallback {

    void onNext(PromoApp app);

    default void onComplete() {
        a.a("This is default");
    }
}
