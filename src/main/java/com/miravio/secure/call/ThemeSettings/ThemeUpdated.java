/*
 * Reacts to three kinds of broadcast. A theme-update action applies a theme: it moves the theme to
 * the installed list, saves its label and package in theme prefs and reloads themes. A package
 * added or installed whose name matches the app's pattern activates the theme. A package removed
 * deactivates it and asks any DialogActivity to close. Both helpers change ThemeActivity's static
 * lists, write the change to the Room database and send a local "Loaded" broadcast, which both
 * theme pages refresh on.
 */
package com.miravio.secure.call.ThemeSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miravio.secure.call.activities.DialogActivity;
import com.miravio.secure.call.activities.WallpaperBaseActivity;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

public class ThemeUpdated extends BroadcastReceiver {
    AppLockerUtils.ThemeHelper prefs;
    /**
     * Set at the start of onReceive; activateTheme and deactivateTheme read it, so they may only
     * run after that assignment.
     */
    Context context;

    // Moves the matching theme from the available list to the installed list and stores it
    void activateTheme(String packageName) {
        for (ThemeResponse.ThemeApplication theme : ThemeActivity.availableThemes) {
            // A theme matches when its URL contains the package name, and only the first match is
            // moved.
            if (theme.getUrl().contains(packageName)) {
                ThemeActivity.availableThemes.remove(theme);
                ThemeActivity.installedThemes.add(theme);
                ThemesDataBase.getInstance(context).getThemeDao().insertApplication(theme);
                LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent("Loaded"));
                // Leaving the loop right after the list is changed stops the for-each iterator
                // from advancing over the modified list, which would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    // Moves the matching theme from the installed list back to the available list and deletes it
    void deactivateTheme(String packageName) {
        for (ThemeResponse.ThemeApplication theme : ThemeActivity.installedThemes) {
            if (theme.getUrl().contains(packageName)) {
                ThemeActivity.installedThemes.remove(theme);
                ThemeActivity.availableThemes.add(theme);
                ThemesDataBase.getInstance(context).getThemeDao().deleteApplication(theme);
                LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent("Loaded"));
                // Same early exit as in activateTheme, for the same reason.
                break;
            }

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Any exception, such as a null action or a missing data string, is printed and ignored.
        try {

            if (intent.getAction().equals("com.miravio.THEMEUPDATE")) {
                prefs = AppLockerUtils.getThemePrefs(context, 0);
                String packageName = intent.getStringExtra("Package");
                String themeName = intent.getStringExtra("Label");
                activateTheme(packageName);
                // Stores the label and package as the current theme.
                prefs.putThemeString(AppLockerUtils.currentThemeKey, themeName);
                prefs.putThemeString(AppLockerUtils.currentThemePackageKey, packageName);
                WallpaperBaseActivity.loadThemes(context);
            } else if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED") || intent.getAction().equals("android.intent.action.PACKAGE_INSTALL")) {
                // The data string has the form "package:<name>"
                String packageName = intent.getDataString().substring(8);

                // Only package names that start with "com.miravio" and end with "secure.call" are
                // activated; for example, "com.example.app" is ignored.
                if (packageName.startsWith("com.miravio") && packageName.endsWith("secure.call")) activateTheme(packageName);
            } else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                String packageName = intent.getDataString().substring(8);
                deactivateTheme(packageName);
                // Sent after every removal, whether or not a theme matched.
                LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent(DialogActivity.CLOSE_ACTION));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
