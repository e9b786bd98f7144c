package com.miravio.secure.call.applocker.Locker.PinCode.listeners;

/**
 * The PinCodeView listener under the names the lock services use: the app locker's
 * (onSwitchToPattern, onWrongPin, onPinCorrect) and the call lock's (onPinCodeRequested,
 * onWrongAttempt, onPinCodeCorrect). Each view event is passed on to the name an implementer
 * overrides.
 */
public interface PinCodeListener extends com.miravio.secure.call.applocker.Locker.PinCode.interfaces.PinCodeListener {
    @Override
    default void onSwitchToPattern() {
        onPinCodeRequested();
    }

    @Override
    default void onPinFailed(int attempts) {
        onWrongPin(attempts);
    }

    @Override
    default void onPinSuccess(int attempts) {
        onPinCorrect(attempts);
    }

    default void onPinCodeRequested() {
    }

    default void onWrongPin(int attempts) {
        onWrongAttempt(attempts);
    }

    default void onWrongAttempt(int attempts) {
    }

    default void onPinCorrect(int attempts) {
        onPinCodeCorrect(attempts);
    }

    default void onPinCodeCorrect(int attempts) {
    }
}
