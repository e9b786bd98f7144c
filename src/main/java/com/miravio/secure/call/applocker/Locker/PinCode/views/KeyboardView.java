/*
 * Hosts the PIN keypad. It inflates the keypad layout into itself, collects the thirteen
 * KeyboardButtonView keys and becomes their click listener. Each click is turned into a
 * KeyboardButton value by view id and passed to one KeyboardInputListener. The same listener also
 * gets every key's ripple-end callback. setKeyboardButtonClickedListener has to be called after
 * construction before clicks are reported.
 */
package com.miravio.secure.call.applocker.Locker.PinCode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.Locker.PinCode.enums.KeyboardButton;
import com.miravio.secure.call.applocker.Locker.PinCode.interfaces.KeyboardInputListener;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView extends LinearLayout implements View.OnClickListener {
    private KeyboardInputListener listener;
    private Context context;
    /**
     * Filled only by bindButtons, so it stays null when the view is built in the layout editor.
     */
    private List<KeyboardButtonView> buttons;

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        inflateLayout(attrs, defStyle);
    }

    /**
     * Adds the digits 0 to 9, then clear all, clear and pattern. The inflated layout must contain
     * all thirteen ids, because a null entry fails in the setOnClickListener loop below.
     */
    private void bindButtons(KeyboardView view) {
        buttons = new ArrayList<>();
        buttons.add(view.findViewById(R.id.pin_code_button_0));
        buttons.add(view.findViewById(R.id.pin_code_button_1));
        buttons.add(view.findViewById(R.id.pin_code_button_2));
        buttons.add(view.findViewById(R.id.pin_code_button_3));
        buttons.add(view.findViewById(R.id.pin_code_button_4));
        buttons.add(view.findViewById(R.id.pin_code_button_5));
        buttons.add(view.findViewById(R.id.pin_code_button_6));
        buttons.add(view.findViewById(R.id.pin_code_button_7));
        buttons.add(view.findViewById(R.id.pin_code_button_8));
        buttons.add(view.findViewById(R.id.pin_code_button_9));
        buttons.add(view.findViewById(R.id.pin_code_button_clear_all));
        buttons.add(view.findViewById(R.id.pin_code_button_clear));
        buttons.add(view.findViewById(R.id.pattern));

        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }

    private void inflateLayout(AttributeSet attrs, int defStyle) {
        // In the layout editor nothing is inflated and no buttons are bound.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        KeyboardView view = (KeyboardView) inflater.inflate(R.layout.view_keyboard, KeyboardView.this);

        // Bind buttons
        bindButtons(view);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before a listener is set are dropped, not queued.
        if (listener == null) {
            return;
        }

        // Matches by the id each button carries in the keypad layout; an id that matches no branch
        // produces no call.
        int id = view.getId();
        if (id == R.id.pin_code_button_0) {
            listener.onKeyPressed(KeyboardButton.BUTTON_0);
        } else if (id == R.id.pin_code_button_1) {
            listener.onKeyPressed(KeyboardButton.BUTTON_1);
        } else if (id == R.id.pin_code_button_2) {
            listener.onKeyPressed(KeyboardButton.BUTTON_2);
        } else if (id == R.id.pin_code_button_3) {
            listener.onKeyPressed(KeyboardButton.BUTTON_3);
        } else if (id == R.id.pin_code_button_4) {
            listener.onKeyPressed(KeyboardButton.BUTTON_4);
        } else if (id == R.id.pin_code_button_5) {
            listener.onKeyPressed(KeyboardButton.BUTTON_5);
        } else if (id == R.id.pin_code_button_6) {
            listener.onKeyPressed(KeyboardButton.BUTTON_6);
        } else if (id == R.id.pin_code_button_7) {
            listener.onKeyPressed(KeyboardButton.BUTTON_7);
        } else if (id == R.id.pin_code_button_8) {
            listener.onKeyPressed(KeyboardButton.BUTTON_8);
        } else if (id == R.id.pin_code_button_9) {
            listener.onKeyPressed(KeyboardButton.BUTTON_9);
        } else if (id == R.id.pin_code_button_clear_all) {
            listener.onKeyPressed(KeyboardButton.BUTTON_CLEAR_ALL);
        } else if (id == R.id.pin_code_button_clear) {
            listener.onKeyPressed(KeyboardButton.BUTTON_CLEAR);
        } else if (id == R.id.pattern) {
            listener.onKeyPressed(KeyboardButton.BUTTON_SWITCH_TO_PATTERN);
        }
    }

    /**
     * Replaces any earlier listener. The same listener gets click events from onClick and
     * onPinEntered from each button's ripple end, so PinCodeView is reached by both paths.
     */
    public void setKeyboardButtonClickedListener(KeyboardInputListener listener) {
        this.listener = listener;

        // Setup buttons animations
        for (KeyboardButtonView button : buttons) {
            button.setOnRippleAnimationEndListener(this.listener);
        }
    }
}
