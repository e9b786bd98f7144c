package com.miravio.secure.call;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

/** What a user does in the tests: draw on the pattern grid, tap views; and what opens next. */
public final class UserInput {
    private UserInput() {
    }

    /** Drags a finger over the dots given as digits 1-9 (1 top left, row by row) and lifts it. */
    public static void draw(MaterialLockView view, String digits) {
        idle();
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < digits.length(); i++) {
            int cell = digits.charAt(i) - '1';
            float x = view.getPaddingLeft() + (cell % 3 + 0.5f) * (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
            float y = view.getPaddingTop() + (cell / 3 + 0.5f) * (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, action, x, y, 0));
            if (i == digits.length() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    /** Taps the views with these ids one after the other. */
    public static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            idle();
        }
    }

    /** Lets the main thread run what is due in the next 200 ms. */
    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The screen the activity opened last, or null. */
    public static Intent next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
