package com.miravio.secure.call.applocker.Locker.PinCode.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.miravio.secure.call.applocker.utils.AppLockerUtils;

/**
 * The PIN lock. The PIN is kept in the app's "SECURECALL" preferences; the fingerprint may stand in
 * for it where the fingerprint locker is switched on there.
 */
public class PinManager {
    private static final String PASSCODE_KEY = "PinCode";

    private final SharedPreferences prefs;
    private int logoId = -1;
    private boolean verificationOk;

    PinManager(Context context) {
        prefs = context.getSharedPreferences("SECURECALL", Context.MODE_PRIVATE);
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }

    /** The logo drawable shown above the keypad, -1 for none. */
    public int getLogoId() {
        return logoId;
    }

    /** Stores the PIN; "" clears it. */
    public void setPasscode(String passcode) {
        prefs.edit().putString(PASSCODE_KEY, passcode).commit();
    }

    public boolean checkPinCode(String pinCode) {
        return isPasscodeSet() && prefs.getString(PASSCODE_KEY, "").equals(pinCode);
    }

    public boolean isPasscodeSet() {
        return !prefs.getString(PASSCODE_KEY, "").isEmpty();
    }

    /** Whether the PIN has been verified on the current screen. */
    public void setVerificationOk(boolean verificationOk) {
        this.verificationOk = verificationOk;
    }

    public boolean isFingerprintEnabled() {
        return prefs.getBoolean(AppLockerUtils.fingerPrintLockerKey, false);
    }

    public boolean isFingerprintAllowed() {
        return isFingerprintEnabled();
    }
}
