package com.lw.internalmarkiting.task;

import s.a.a;

public interface SingleValueCallback<T> {
    void onValue(T value);
    /**
     * Default end hook, which only logs; override it only when completion matters.
     */
    default void onComplete(){
        a.a("This is default");
    }
}
