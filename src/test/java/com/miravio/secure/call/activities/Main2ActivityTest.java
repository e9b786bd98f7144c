/*
 * Covers the home screen's two lock switches and its settings buttons. Each switch asks for the
 * overlay permission through an activity started for a result. The test replays that result with
 * ShadowSettings set to allow or refuse overlays. The secure-call switch then also asks for
 * phone-state and contacts permissions. State is checked in the checkbox, in the boolean in secure
 * preferences and, for secure call, in the visibility of the Call_Settings row.
 */
package com.miravio.secure.call.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.Background_Setting;
import com.miravio.secure.call.applocker.Activities.OtherApplication;
import com.miravio.secure.call.applocker.Services.DetectorService;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Main2Activity home;

    @Before
    public void openHome() {
        // The system creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        // A fresh home screen is built before every test, after the permission provider exists.
        home = Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private boolean checked(int id) {
        return ((CheckBox) home.findViewById(id)).isChecked();
    }

    private boolean stored(String key) {
        return AppLockerUtils.getSecurePrefs(home).readBoolean(key, false);
    }

    /**
     * Consumes the next started intent and returns its class name. It fails with a
     * NullPointerException if nothing was started.
     */
    private String nextScreen() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps OK on call_dilog and answers the phone-state and contacts request that follows. */
    private void answerPhonePermissions(boolean grant) {
        // Builds the permission screen from the intent started by OK and feeds it a result: 0
        // means granted and -1 means denied, for both permissions. On grant the shadow also
        // records them as held.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        String[] wanted = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS};
        if (grant) shadowOf(app).grantPermissions(wanted);
        int result = grant ? 0 : -1;
        ted.onRequestPermissionsResult(10, wanted, new int[]{result, result});
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void secureCallAsksForMissingPermissionsAndFollowsTheAnswer() {
        // Overlays are refused and the result is cancelled, so nothing is turned on or stored and
        // Call_Settings stays hidden.
        ShadowSettings.setCanDrawOverlays(false);
        click(R.id.secure_call);
        IntentForResult overlay = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertFalse(checked(R.id.cb_call));
        assertFalse(stored("IsCallLockSet"));
        assertEquals(View.GONE, home.findViewById(R.id.Call_Settings).getVisibility());

        click(R.id.secure_call);
        overlay = shadowOf(home).getNextStartedActivityForResult();
        // Overlays are allowed before RESULT_OK arrives, so the flow goes on to the phone
        // permissions. Those are then denied, so the switch stays off.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        answerPhonePermissions(false);
        assertFalse(checked(R.id.cb_call));
        assertFalse(stored("IsCallLockSet"));

        // Overlays are still allowed, so this tap goes straight to the call dialog. Granting turns
        // the lock on and shows Call_Settings.
        click(R.id.secure_call);
        answerPhonePermissions(true);
        assertTrue(checked(R.id.cb_call));
        assertTrue(stored("IsCallLockSet"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.Call_Settings).getVisibility());
    }

    @Test
    public void appLockerStartsTheDetectorOnceOverlaysAreAllowed() {
        ShadowSettings.setCanDrawOverlays(false);
        click(R.id.otherApps);
        // The flag is already stored at the first tap, before the overlay permission is given.
        assertTrue(stored("IsAppLockerSet"));
        IntentForResult overlay = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        // The allowed result both starts DetectorService and opens OtherApplication. Each queue
        // read consumes one entry.
        assertEquals(DetectorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(OtherApplication.class.getName(), nextScreen());
        assertTrue(checked(R.id.cb_AppLocker));

        // Off and then on again: with overlays already allowed, turning it back on starts the
        // detector again.
        click(R.id.otherApps);
        assertFalse(checked(R.id.cb_AppLocker));
        assertFalse(stored("IsAppLockerSet"));
        click(R.id.otherApps);
        assertTrue(stored("IsAppLockerSet"));
        assertEquals(DetectorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void settingsButtonsOpenTheirScreens() {
        // The ThemeSettings button opens Background_Setting.
        click(R.id.ThemeSettings);
        assertEquals(Background_Setting.class.getName(), nextScreen());
        click(R.id.advanceSettings);
        assertEquals(AdvanceActivity.class.getName(), nextScreen());
        click(R.id.appLockAdvanceSettings);
        assertEquals(OtherApplication.class.getName(), nextScreen());
    }
}
