package com.miravio.secure.call.applocker.Locker.PinCode.enums;

/**
 * The keypad's keys. A digit key's value is its digit; the control keys have negative values.
 */
public enum KeyboardButton {
    BUTTON_0(0),
    BUTTON_1(1),
    BUTTON_2(2),
    BUTTON_3(3),
    BUTTON_4(4),
    BUTTON_5(5),
    BUTTON_6(6),
    BUTTON_7(7),
    BUTTON_8(8),
    BUTTON_9(9),
    BUTTON_CLEAR(-1),
    BUTTON_CLEAR_ALL(-2),
    BUTTON_SWITCH_TO_PATTERN(-3);

    private final int buttonValue;

    KeyboardButton(int buttonValue) {
        this.buttonValue = buttonValue;
    }

    public int getButtonValue() {
        return buttonValue;
    }
}
