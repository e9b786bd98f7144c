package com.miravio.secure.call.applocker.Locker.PinCode.interfaces;

import com.miravio.secure.call.applocker.Locker.PinCode.enums.KeyboardButton;

/**
 * Receives the keypad's keys, and the end of each key's ripple.
 */
public interface KeyboardInputListener {
    void onKeyPressed(KeyboardButton keyboardButton);

    void onPinEntered();
}
