package com.lw.internalmarkiting.task;

/**
 * Receives a count of promo apps.
 */
public interface CountCallback {
    void onValue(int count);
}
