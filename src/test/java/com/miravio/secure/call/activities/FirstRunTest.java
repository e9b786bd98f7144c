/*
 * Walks a first run from the splash screen to the home screen: an intro screen, setting and
 * confirming a pattern, then creating and confirming a 4-digit PIN. Each screen is built by open
 * from the intent the previous one started. The test also checks the rejections on the way (a
 * three-dot pattern, a mismatched confirmation, a mismatched PIN) and what is stored after each
 * step that succeeds.
 */
package com.miravio.secure.call.activities;

import static com.miravio.secure.call.UserInput.draw;
import static com.miravio.secure.call.UserInput.next;
import static com.miravio.secure.call.UserInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.miravio.secure.call.MaterialLockView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.Locker.PinCode.PinCodeActivity;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Loads the activity class named by the intent's component, so the next screen can be built
     * without knowing its class in advance. It throws if the intent has no component or the class
     * cannot be found.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void setsPatternThenPinAndGoesIntoTheApp() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(splash, R.id.LetMeIn);
        Activity intro = open(next(splash));
        assertTrue(intro instanceof SetPatternActivity);
        tap(intro, R.id.set_pattern);

        Activity set = open(next(intro));
        MaterialLockView grid = set.findViewById(R.id.pattern);
        // Three dots are below the four-dot minimum, so next stays disabled and the message is
        // shown. 1235 connects four dots and enables it.
        draw(grid, "123");
        assertFalse(set.findViewById(R.id.next).isEnabled());
        assertEquals("You need to connect at least four dots. Try again.",
                ((TextView) set.findViewById(R.id.pattern_message)).getText().toString());
        draw(grid, "1235");
        assertTrue(set.findViewById(R.id.next).isEnabled());
        tap(set, R.id.next);

        Activity confirm = open(next(set));
        grid = confirm.findViewById(R.id.pattern);
        // 1236 differs from the pattern just set, so save stays disabled until 1235 is drawn
        // again.
        draw(grid, "1236");
        assertFalse(confirm.findViewById(R.id.save).isEnabled());
        draw(grid, "1235");
        assertTrue(confirm.findViewById(R.id.save).isEnabled());
        tap(confirm, R.id.save);
        assertEquals("1235", AppLockerUtils.getSecurePrefs(confirm).getCorrectPattern());

        Intent pinIntent = next(confirm);
        assertEquals(0, pinIntent.getIntExtra("type", -1));
        Activity pin = open(pinIntent);
        assertTrue(pin instanceof PinCodeActivity);
        TextView step = pin.findViewById(R.id.pin_code_step_textview);
        assertEquals("Create a 4-digit PIN", step.getText().toString());
        tap(pin, R.id.pin_code_button_1, R.id.pin_code_button_2, R.id.pin_code_button_3, R.id.pin_code_button_4);
        assertEquals("Enter your 4-digit PIN again", step.getText().toString());
        // 5678 does not match 1234, so a toast is shown, the step returns to creating and no
        // passcode is stored. Two more rounds of 1234 set it and lead to Main2Activity.
        tap(pin, R.id.pin_code_button_5, R.id.pin_code_button_6, R.id.pin_code_button_7, R.id.pin_code_button_8);
        assertEquals("The PINs do not match. Try again.", ShadowToast.getTextOfLatestToast());
        assertEquals("Create a 4-digit PIN", step.getText().toString());
        assertFalse(PinCodeManager.getInstance().getAppLock().isPasscodeSet());

        tap(pin, R.id.pin_code_button_1, R.id.pin_code_button_2, R.id.pin_code_button_3, R.id.pin_code_button_4);
        tap(pin, R.id.pin_code_button_1, R.id.pin_code_button_2, R.id.pin_code_button_3, R.id.pin_code_button_4);
        assertTrue(PinCodeManager.getInstance().getAppLock().checkPinCode("1234"));
        assertEquals(Main2Activity.class.getName(), next(pin).getComponent().getClassName());
    }
}
