package com.miravio.secure.call.applocker.Locker.PinCode.managers;

import android.content.Context;

import com.lw.internalmarkiting.AdsApp;

/**
 * Gives access to the one PIN lock of the app. Every instance shares it; the application enables it
 * at start (activityClass names the screen that asks for the PIN: PinCodeActivity, the only one).
 */
public class PinCodeManager<T> {
    private static PinCodeManager<?> instance;
    private static PinManager lock;

    public static synchronized PinCodeManager getInstance() {
        if (instance == null) {
            instance = new PinCodeManager<>();
        }
        return instance;
    }

    public void enableAppLock(Context context, Class<T> activityClass) {
        lock = new PinManager(context.getApplicationContext());
    }

    public PinManager getAppLock() {
        if (lock == null) {
            // Not enabled yet (e.g. before the application's onCreate): use the application's prefs.
            lock = new PinManager(AdsApp.getContext());
        }
        return lock;
    }

    public PinManager getLock() {
        return getAppLock();
    }
}
