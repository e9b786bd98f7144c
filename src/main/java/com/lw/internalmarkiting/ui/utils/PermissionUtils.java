package com.lw.internalmarkiting.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lw.internalmarkiting.AdsApp;

import androidx.core.content.ContextCompat;

/**
 * This class represents all the permissions of the app.
 */

public class PermissionUtils {

    /**
     * Checks read through AdsApp.getContext(), so the application context must be set before these
     * are called.
     */
    private static final String ACTION_USAGE_ACCESS_SETTINGS = "android.settings.USAGE_ACCESS_SETTINGS";
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    /**
     * The request codes differ so the permission result callback can tell which request answered.
     */
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 4000;
    public static final int REQUEST_READ_CONTACTS = 4001;
    public static final int REQUEST_CAMERA = 4002;
    private static final int REQUEST_CODE_NOTIFICATION = 93;

    /**
     * Check if Camera permission is granted.
     *
     * @return {@code true} if {@link Manifest.permission#CAMERA} permission is granted, otherwise {@code false}
     */
    public static boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(AdsApp.getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check if storage permission is granted.
     *
     * @return {@code true} if {@link Manifest.permission#WRITE_EXTERNAL_STORAGE} is granted, otherwise false.
     */
    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(AdsApp.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check if contact usage permission is granted.
     *
     * @return {@code true} if {@link Manifest.permission#READ_CONTACTS} is granted, otherwise false.
     */
    public static boolean hasReadContactsPermission() {
        return ContextCompat.checkSelfPermission(AdsApp.getContext(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests storage permission for the app.
     *
     * @param activity Activity which requests the permission.
     */
    public static void showStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Requests Camera permission for the app.
     *
     * @param activity Activity which requests the permission.
     */
    public static void showCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA},
                REQUEST_CAMERA);
    }

    /**
     * Requests contact permission for the app.
     *
     * @param activity Activity which requests the permission.
     */
    public static void showReadContactsPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_CONTACTS},
                REQUEST_READ_CONTACTS);
    }

    /**
     * Shows settings page to provide Notification access to the app.
     * (Grant Read Notification permission to app.)
     *
     * @param activity Activity which opens the settings page.
     */
    public static void openNotificationAccess(Activity activity) {
        Intent intent = new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, REQUEST_CODE_NOTIFICATION);
    }

    /**
     * Checks if notification access is granted.
     *
     * @return {@code true} if notification is granted, otherwise false.
     */
    public static boolean hasNotificationAccess(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.getPackageName());
    }

    /**
     * Checks if usage data access is granted.
     *
     * @return {@code true} if usage data access is granted.
     */
    public static boolean hasUsageDataAccess() {
        int sdkVersion = Build.VERSION.SDK_INT;
        int mode;
        AppOpsManager manager = null;
        // AppOpsManager exists only from KITKAT; below that manager stays null and the else branch
        // applies.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            manager = (AppOpsManager) AdsApp.getContext().getSystemService(Context.APP_OPS_SERVICE);
        }

        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP && manager != null) {
            // checkOpNoThrow is deprecated from Q, so unsafeCheckOpNoThrow is used there with the
            // same arguments.
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                mode = manager.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(),
                        AdsApp.getContext().getPackageName());
            } else {
                mode = manager.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(),
                        AdsApp.getContext().getPackageName());
            }
        } else {
            // Older versions or no AppOpsManager: treated as granted
            mode = AppOpsManager.MODE_ALLOWED;
        }

        // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // return false.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Shows settings page to provide Usage data access to the app.
     */
    public static void openUsageDataAccess() {
        Intent intent = new Intent(ACTION_USAGE_ACCESS_SETTINGS);
        // NEW_TASK is needed because the settings page is started from the application context,
        // not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdsApp.getContext().startActivity(intent);
    }

}
