/*
 * Tests the PIN screen both as reached from the pattern lock and as a first-run setup. Before each
 * test, a pattern and the PIN "2580" are stored, and the lock screen's PIN key is tapped.
 * PinCodeActivity is then built from the intent that tap queued, which carries type 4. The tests
 * tap keypad buttons through UserInput.tap and read the resulting toast, animation and next
 * started intent.
 */
package com.miravio.secure.call.applocker.Locker.PinCode;

import static com.miravio.secure.call.UserInput.next;
import static com.miravio.secure.call.UserInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.miravio.secure.call.R;
import com.miravio.secure.call.activities.Activity_unlock_pattern;
import com.miravio.secure.call.activities.Main2Activity;
import com.miravio.secure.call.activities.SplashActivity;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinCodeActivityTest {
    private Activity pin;

    @Before
    public void openPinFromLockScreen() {
        AppLockerUtils.getSecurePrefs(RuntimeEnvironment.getApplication()).setCorrectPattern("1235");
        PinCodeManager.getInstance().getAppLock().setPasscode("2580");
        Activity lock = Robolectric.buildActivity(Activity_unlock_pattern.class).setup().get();
        // The lock screen only queues the PIN screen's intent; building the activity from it means
        // the extras the lock screen sends are the ones used.
        tap(lock, R.id.pin_code);
        Intent intent = next(lock);
        assertEquals(4, intent.getIntExtra("type", 0));
        pin = Robolectric.buildActivity(PinCodeActivity.class, intent).setup().get();
    }

    @Test
    public void wrongPinShakesAndCountsRightOneOpensSplash() {
        // Four taps make a full entry; "1111" is wrong, so the toast counts one failure and the
        // keypad view gets an animation.
        tap(pin, R.id.pin_code_button_1, R.id.pin_code_button_1, R.id.pin_code_button_1, R.id.pin_code_button_1);
        assertEquals("Wrong PIN (1)", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf((View) pin.findViewById(R.id.pin_code_keyboard_view)).getAnimations().isEmpty());
        tap(pin, R.id.pin_code_button_1, R.id.pin_code_button_2, R.id.pin_code_button_3, R.id.pin_code_button_4);
        assertEquals("Wrong PIN (2)", ShadowToast.getTextOfLatestToast());
        // After two wrong entries no activity has been started.
        assertNull(next(pin));

        tap(pin, R.id.pin_code_button_2, R.id.pin_code_button_5, R.id.pin_code_button_8, R.id.pin_code_button_0);
        assertEquals(SplashActivity.class.getName(), next(pin).getComponent().getClassName());
    }

    @Test
    public void patternKeyGoesBackToPatternScreen() {
        tap(pin, R.id.pattern);
        assertEquals(Activity_unlock_pattern.class.getName(), next(pin).getComponent().getClassName());
    }

    @Test
    public void patternKeyOnFirstRunPinKeepsTheSetupAndThePinIsCreated() {
        // Extras type 0 and action type 0 open the screen directly, without the lock; here the
        // pattern key must neither start anything nor close the screen.
        Intent create = new Intent(RuntimeEnvironment.getApplication(), PinCodeActivity.class)
                .putExtra("type", 0).putExtra(AppLockerUtils.actionTypeKey, 0);
        Activity setup = Robolectric.buildActivity(PinCodeActivity.class, create).setup().get();
        tap(setup, R.id.pattern);
        assertNull(next(setup));
        assertFalse(setup.isFinishing());
        // The same code is entered twice; after the second entry Main2Activity starts and "1357"
        // passes checkPinCode.
        for (int i = 0; i < 2; i++) {
            tap(setup, R.id.pin_code_button_1, R.id.pin_code_button_3, R.id.pin_code_button_5, R.id.pin_code_button_7);
        }
        assertEquals(Main2Activity.class.getName(), next(setup).getComponent().getClassName());
        assertTrue(PinCodeManager.getInstance().getAppLock().checkPinCode("1357"));
    }
}
