/*
 * Static checks against the system: whether a package is installed, asked through AdsApp's
 * application context, and whether the device has a connected network.
 */
package com.lw.internalmarkiting.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lw.internalmarkiting.AdsApp;

public final class Common {

    private Common() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Flags 0 ask for no extra package details; only whether the lookup throws matters.
            AdsApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
