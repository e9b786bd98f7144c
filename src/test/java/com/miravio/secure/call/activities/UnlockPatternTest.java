/*
 * Exercises the pattern lock screen against a stored pattern "1235", saved through AppLockerUtils'
 * secure prefs before each test builds the activity. A wrong drawing must show the error text,
 * start nothing and keep the screen open, while the right one starts SplashActivity and finishes
 * it. A recognised fingerprint leads to the same result when the fingerprint locker is on and the
 * device reports a sensor with an enrolled finger.
 */
package com.miravio.secure.call.activities;

import static com.miravio.secure.call.UserInput.draw;
import static com.miravio.secure.call.UserInput.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.TextView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class UnlockPatternTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void patternSaved() {
        AppLockerUtils.getSecurePrefs(app).setCorrectPattern("1235");
    }

    @Test
    public void wrongPatternStaysRightOneOpensSplash() {
        Activity lock = Robolectric.buildActivity(Activity_unlock_pattern.class).setup().get();
        // "1478" differs from the stored "1235", so the screen must stay open with its error
        // message and queue no activity.
        draw(lock.findViewById(R.id.pattern), "1478");
        assertEquals("Wrong Pattren. Try again.", ((TextView) lock.findViewById(R.id.callerName)).getText().toString());
        assertNull(next(lock));
        assertFalse(lock.isFinishing());

        draw(lock.findViewById(R.id.pattern), "1235");
        assertEquals(SplashActivity.class.getName(), next(lock).getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void recognisedFingerprintOpensSplash() {
        // The locker flag, the system feature and the sensor state are all set before the activity
        // is built, because the fingerprint icon's visibility is asserted right after setup.
        AppLockerUtils.getSecurePrefs(app).setFingerPrintLocker(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled fingerprint is enough; authenticationSucceeds then reports success to the
        // authentication the screen started listening for.
        sensor.setDefaultFingerprints(1);

        Activity lock = Robolectric.buildActivity(Activity_unlock_pattern.class).setup().get();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pin_code_fingerprint_imageview).getVisibility());
        sensor.authenticationSucceeds();
        assertEquals(SplashActivity.class.getName(), next(lock).getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
