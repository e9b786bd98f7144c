/*
 * Callback that receives promo apps one at a time, plus an optional completion hook.
 */
package com.lw.internalmarkiting.task;

import com.lw.internalmarkiting.data.model.PromoApp;

import timber.log.Timber;

public interface PromoDownloadCallback {

    void onNext(PromoApp app);

    /**
     * Implementers that ignore completion inherit this, which only writes a debug log line.
     */
    default void onComplete() {
        Timber.d("This is default");
    }
}
