/*
 * Forwards each count passed to onValue into an RxJava emitter as its next item.
 */
package com.lw.internalmarkiting.task;

import io.reactivex.ObservableEmitter;

public final class CountCallbackAdapter implements CountCallback {

    public final ObservableEmitter<Integer> downstream;

    public CountCallbackAdapter(ObservableEmitter<Integer> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onValue(int totalCount) {
        // Only onNext is ever called, so the stream never completes or errors through this
        // adapter.
        downstream.onNext(totalCount);
    }
}
