package com.miravio.secure.call.applocker.Locker.PinCode.interfaces;

/**
 * What PinCodeView reports: the pattern key, a wrong PIN and a right PIN, each with the number of
 * failed tries before it.
 */
public interface PinCodeListener {
    void onSwitchToPattern();

    void onPinFailed(int attempts);

    void onPinSuccess(int attempts);
}
