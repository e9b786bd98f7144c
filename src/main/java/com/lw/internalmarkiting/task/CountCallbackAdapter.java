package com.lw.internalmarkiting.task;

/**
 * Passes each total count unchanged to the wrapped downstream as a next value.
 */
public final class CountCallbackAdapter implements CountCallback {

    public final io.reactivex.ObservableEmitter downstream;

    public CountCallbackAdapter(io.reactivex.ObservableEmitter downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onValue(int totalCount) {
        downstream.onNext(totalCount);
    }
}
