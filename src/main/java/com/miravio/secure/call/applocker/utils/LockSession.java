/*
 * Tracks one package's lock state: whether its lock screen is showing and whether it is unlocked.
 * Each new instance replaces the static current session.
 */
package com.miravio.secure.call.applocker.utils;

public class LockSession {
    public String packageName = "";
    public boolean unlocked = false;
    public boolean lockShowing = false;

    public static LockSession current = null;

    public LockSession(String packageName, boolean lockShowing, boolean unlocked) {
        this.lockShowing = lockShowing;
        this.unlocked = unlocked;
        this.packageName = packageName;
        current = this;
    }
}
