/*
 * Generic one-value callback whose completion hook only logs unless overridden.
 */
package com.lw.internalmarkiting.task;

import timber.log.Timber;

public interface SingleValueCallback<T> {
    void onValue(T value);
    default void onComplete(){
        Timber.d("This is default");
    }
}
