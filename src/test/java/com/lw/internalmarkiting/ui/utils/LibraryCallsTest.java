package com.lw.internalmarkiting.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void libraryCallsRunOnTheServedLibraries() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // Camera permission: asked with the library's request code, then granted.
        assertFalse(PermissionUtils.hasCameraPermission());
        PermissionUtils.showCameraPermission(activity);
        assertEquals(PermissionUtils.REQUEST_CAMERA,
                shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.hasCameraPermission());

        // No store app here: the referrer lookup ends (once) and no update is found.
        boolean[] updateFound = {false};
        InstallReferrerHelper.logInstallReferrer(activity);
        UpdateHelper.checkForUpdate(activity, () -> updateFound[0] = true);
        ShadowLooper.idleMainLooper();
        assertTrue(Prefs.getBoolean(InstallReferrerHelper.KEY_LOGGED, false));
        assertFalse(updateFound[0]);
    }
}
