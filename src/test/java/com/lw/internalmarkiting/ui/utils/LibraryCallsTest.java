/*
 * Checks PermissionUtils' camera helpers: the check is false without a grant, showCameraPermission
 * asks with REQUEST_CAMERA, and the check turns true once Robolectric grants CAMERA.
 */
package com.lw.internalmarkiting.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void cameraPermissionIsAskedWithTheLibraryRequestCode() {
        // A set-up activity is needed to request a permission from.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // Camera permission: asked with the library's request code, then granted.
        assertFalse(PermissionUtils.hasCameraPermission());
        PermissionUtils.showCameraPermission(activity);
        assertEquals(PermissionUtils.REQUEST_CAMERA,
                shadowOf(activity).getLastRequestedPermission().requestCode);
        // The grant is set on the application directly; no permission result is delivered to the
        // activity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.hasCameraPermission());
    }
}
