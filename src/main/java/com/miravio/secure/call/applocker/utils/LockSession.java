package com.miravio.secure.call.applocker.utils;

public class LockSession {
    public String pattern = "";
    public boolean enabled = false;
    public boolean fingerPrintEnabled = false;

    /**
     * Each constructor call replaces current, so it always holds the most recently created
     * session.
     */
    public static LockSession current = null;

    public LockSession(String pattern, boolean isFingerPrintEnabled, boolean isEnabled) {
        this.fingerPrintEnabled = isFingerPrintEnabled;
        this.enabled = isEnabled;
        this.pattern = pattern;
        current = this;
    }
}
