package com.miravio.secure.call.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.Background_Setting;
import com.miravio.secure.call.applocker.Locker.PinCode.PinCodeActivity;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class AdvanceActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AdvanceActivity screen;

    @Before
    public void createProviders() {
        // The system creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
    }

    private void open() {
        screen = Robolectric.buildActivity(AdvanceActivity.class).setup().get();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private boolean checked(int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    private boolean stored(String key) {
        return AppLockerUtils.getSecurePrefs(app).readBoolean(key, false);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void fingerprintLockTurnsOnOnlyWithAnEnrolledFinger() {
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        open();
        click(R.id.enable_fingerPrintLock);
        assertFalse(checked(R.id.fingerPrintLock));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        IntentForResult security = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, security.intent.getAction());

        fingerprints.setDefaultFingerprints(1);
        shadowOf(screen).receiveResult(security.intent, Activity.RESULT_OK, null);
        assertTrue(checked(R.id.fingerPrintLock));
        assertTrue(stored("enableFingerPrintLocker"));
        click(R.id.enable_fingerPrintLock);
        assertFalse(checked(R.id.fingerPrintLock));
        assertFalse(stored("enableFingerPrintLocker"));
    }

    @Test
    public void intruderPictureAsksForTheCamera() {
        open();
        click(R.id.enable_picture);
        TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class, next()).setup().get();
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(wanted);
        ted.onRequestPermissionsResult(10, wanted, new int[]{0, 0, 0});
        shadowOf(getMainLooper()).idle();
        assertTrue(checked(R.id.pictureCapturing));
        assertTrue(stored("EnablePicture"));

        click(R.id.enable_picture);
        assertFalse(checked(R.id.pictureCapturing));
        assertFalse(stored("EnablePicture"));
    }

    @Test
    public void rowsOpenTheirScreensAndBackAndUpLeave() {
        open();
        click(R.id.background);
        assertEquals(Background_Setting.class.getName(), next().getComponent().getClassName());
        click(R.id.Changepettren);
        Intent pattern = next();
        assertEquals(Activity_unlock_pattern.class.getName(), pattern.getComponent().getClassName());
        assertEquals(2, pattern.getIntExtra("type", 0));

        click(R.id.changePin);
        assertNull(next());
        View snackbarText = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please enable lock first", ((TextView) snackbarText).getText().toString());
        new PinCodeManager<>().getAppLock().setPasscode("1234");
        click(R.id.changePin);
        Intent pin = next();
        assertEquals(PinCodeActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(2, pin.getIntExtra("type", 0));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        open();
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
