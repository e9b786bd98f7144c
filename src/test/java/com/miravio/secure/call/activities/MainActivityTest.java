/*
 * Follows the call settings path from the home screen. Overlays and phone permissions are granted
 * beforehand, so one tap on secure call turns it on and shows Call_Settings, which opens
 * MainActivity. From there the whitelist row opens Private_Numbers with the WhiteList extra set,
 * the filter row opens Activity_filter, and back finishes the screen.
 */
package com.miravio.secure.call.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.Activity_filter;
import com.miravio.secure.call.SecureCall.Private_Numbers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks, idles the main looper so posted work runs, and returns the next intent the
     * application started, or null.
     */
    private Intent clickAndGetNext(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void callSettingsFromHomeOpenWhitelistAndFilter() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // The returned intent is dropped; only the Call_Settings visibility matters here.
        clickAndGetNext(home, R.id.secure_call);
        assertEquals(View.VISIBLE, home.findViewById(R.id.Call_Settings).getVisibility());
        Intent open = clickAndGetNext(home, R.id.Call_Settings);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        MainActivity settings = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Intent whitelist = clickAndGetNext(settings, R.id.whitelist);
        assertEquals(Private_Numbers.class.getName(), whitelist.getComponent().getClassName());
        assertTrue(whitelist.getBooleanExtra("WhiteList", false));
        Intent filter = clickAndGetNext(settings, R.id.filter);
        assertEquals(Activity_filter.class.getName(), filter.getComponent().getClassName());

        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
