/*
 * Drives Background_Setting's colour picker dialogs by tapping a point inside the ColorPickerView
 * and pressing a dialog button. It then reads the stored colours back through Preview and
 * Activity_unlock_pattern. On both screens, the font colour must become the caller name's text
 * colour and the background colour the main layout's ColorDrawable. A Preview built with no intent
 * is expected to show the cancelled font colour too.
 */
package com.miravio.secure.call.SecureCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.activities.Activity_unlock_pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSettingTest {

    /**
     * Depth-first search of the dialog's view tree; returns null if the tree holds no
     * ColorPickerView.
     */
    private static ColorPickerView findPicker(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the picker from the entry, taps the swatch at (fx, fy) of its area, presses button. */
    private static int pick(Background_Setting screen, int entryId, float fx, float fy, int button) {
        screen.findViewById(entryId).performClick();
        // Runs the click's posted work so the dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = findPicker(dialog.getWindow().getDecorView());
        // fx and fy are fractions of the picker's size: on a picker 600 wide and 400 high, 0.3 and
        // 0.5 give the point (180, 200).
        float x = picker.getWidth() * fx, y = picker.getHeight() * fy;
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point and time make one tap.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Read before the button is pressed, so the result is the picker's choice whatever the
        // button then does with it.
        int colour = picker.getSelectedColor();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return colour;
    }

    @Test
    public void chosenFontAndBackgroundColoursShowOnPreviewAndLockScreen() {
        Background_Setting screen = Robolectric.buildActivity(Background_Setting.class).setup().get();
        int font = pick(screen, R.id.fontColor, 0.3f, 0.5f, DialogInterface.BUTTON_POSITIVE);
        int background = pick(screen, R.id.backgroundColor, 0.7f, 0.3f, DialogInterface.BUTTON_POSITIVE);
        // Different points must give different colours, or the checks below couldn't tell font
        // from background.
        assertNotEquals(font, background);

        screen.findViewById(R.id.preview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Preview.class.getName(), next.getComponent().getClassName());
        Preview preview = Robolectric.buildActivity(Preview.class, next).setup().get();
        assertEquals(font, ((TextView) preview.findViewById(R.id.callerName)).getCurrentTextColor());
        assertEquals(background, ((ColorDrawable) preview.findViewById(R.id.mainLayou).getBackground()).getColor());
        // The lock screen is built without an intent, so it reads the stored colours.
        Activity_unlock_pattern lock = Robolectric.buildActivity(Activity_unlock_pattern.class).setup().get();
        assertEquals(font, ((TextView) lock.findViewById(R.id.callerName)).getCurrentTextColor());
        assertEquals(background, ((ColorDrawable) lock.findViewById(R.id.main_layout).getBackground()).getColor());

        // A font colour moved to and then cancelled is kept, as the background's is.
        int moved = pick(screen, R.id.fontColor, 0.6f, 0.7f, DialogInterface.BUTTON_NEGATIVE);
        assertNotEquals(font, moved);
        // Built without an intent, so the kept colour must come from stored settings.
        preview = Robolectric.buildActivity(Preview.class).setup().get();
        assertEquals(moved, ((TextView) preview.findViewById(R.id.callerName)).getCurrentTextColor());
    }
}
