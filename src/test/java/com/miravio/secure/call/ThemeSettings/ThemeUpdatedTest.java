/*
 * Drives the theme screen through theme apps arriving, being uninstalled and leaving. At each step
 * it checks both fragment lists, the stored theme rows and the current-theme preference. The
 * static theme lists are filled before ThemeActivity is set up. Package broadcasts go through
 * deliver, which hands each one to the manifest receivers directly. The main looper is idled after
 * each broadcast, so list updates posted by the receivers have landed before the assertions run.
 */
package com.miravio.secure.call.ThemeSettings;

import static com.miravio.secure.call.ThemeSettings.ThemeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.activities.DialogActivity;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import android.content.BroadcastReceiver;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ThemeUpdatedTest {
    /**
     * Package names for three theme apps. SUNSET is only ever listed with a store-style url around
     * it, to check that the bare package is still matched.
     */
    static final String FOREST = "com.miravio.forest.secure.call", OCEAN = "com.miravio.ocean.secure.call", SUNSET = "com.miravio.sunset.secure.call";

    /**
     * Returns the recycler_view of the first attached fragment of the given class, so the list is
     * read as it is currently shown. It throws AssertionError when no such fragment is attached,
     * and it needs the fragment's view to exist, so call it only after setup.
     */
    private static RecyclerView list(ThemeActivity themes, Class<?> page) {
        for (Fragment f : themes.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError();
    }

    /**
     * Hands a package broadcast to the manifest receivers for its action, as the system does
     * (Robolectric registers manifest receivers without their data schemes).
     */
    private static void deliver(Intent intent) {
        // The lookup intent carries only the action so that it matches. The full intent, with its
        // package uri, is what each receiver is given.
        for (BroadcastReceiver receiver : shadowOf((Application) app()).getReceiversForIntent(new Intent(intent.getAction()))) {
            receiver.onReceive(app(), intent);
        }
        // Idles after all receivers have run, so work they posted is done before deliver returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void themeAppsMoveBetweenTheOpenListsAsTheyComeAndGo() {
        // Runs before the lists are filled, because installedThemes and availableThemes are static
        // fields that outlive any one activity.
        reset();
        // The app's own package stands in the installed list as Default. Ocean and Forest start as
        // available, in that order.
        ThemeActivity.installedThemes.add(theme("Default", app().getPackageName()));
        ThemeActivity.availableThemes.addAll(Arrays.asList(theme("Ocean", OCEAN), theme("Forest", FOREST)));
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        ThemesDao dao = ThemesDataBase.getInstance(app()).getThemeDao();

        // The theme app announces itself once installed: it moves over and becomes the current theme.
        installApp(OCEAN);
        // Ocean comes in by the app's own THEMEUPDATE broadcast with Package and Label extras,
        // sent through the application. Forest comes in below by the system's PACKAGE_ADDED
        // broadcast, so both ways in are covered.
        app().sendBroadcast(new Intent("com.miravio.THEMEUPDATE").putExtra("Package", OCEAN).putExtra("Label", "Ocean"));
        shadowOf(Looper.getMainLooper()).idle();
        installApp(FOREST);
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + FOREST)));
        shadowOf(Looper.getMainLooper()).idle();
        // Installed order follows arrival: Default, Ocean, Forest. The dao holds two rows, one per
        // arrived theme app. Ocean, which announced itself, is the current theme; Forest, which
        // came by PACKAGE_ADDED, did not replace it.
        assertEquals(Arrays.asList("Default", "Ocean", "Forest"), labels(list(themes, InstalledThemes.class)));
        assertEquals(Collections.emptyList(), labels(list(themes, AvailableThemes.class)));
        assertEquals(2, dao.getAllApplications().size());
        assertEquals(OCEAN, AppLockerUtils.getThemePrefs(app(), 0).getThemeString(AppLockerUtils.currentThemePackageKey, ""));

        // Uninstall from the theme's preview: the system is asked, removes the app, the preview closes.
        RecyclerView installed = list(themes, InstalledThemes.class);
        // Child 2 is the Forest row, after Default and Ocean. Tapping its image starts the
        // preview, which is then built from the intent the theme screen started.
        installed.getChildAt(2).findViewById(R.id.image).performClick();
        DialogActivity preview = Robolectric.buildActivity(DialogActivity.class, shadowOf(themes).getNextStartedActivity()).setup().get();
        Intent uninstall = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", FOREST, null));
        // Gives the uninstall intent for FOREST an activity to resolve to, so the preview's
        // request can be started in the test's package manager.
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "com.android.packageinstaller";
        installer.activityInfo.name = "UninstallerActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(uninstall, installer);
        preview.findViewById(R.id.uninstall).performClick();
        // The preview asks for ACTION_UNINSTALL_PACKAGE with a package: uri whose scheme-specific
        // part is the package name.
        Intent asked = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, asked.getAction());
        assertEquals(FOREST, asked.getData().getSchemeSpecificPart());

        // The package leaves the package manager before the broadcast, as on a device, so anything
        // the receivers query already sees it gone.
        shadowOf(app().getPackageManager()).removePackage(FOREST);
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + FOREST)));
        shadowOf(Looper.getMainLooper()).idle();
        // Removal closes the open preview of that theme, moves Forest back to available and
        // deletes its dao row, leaving one.
        assertTrue(preview.isFinishing());
        assertEquals(Arrays.asList("Default", "Ocean"), labels(list(themes, InstalledThemes.class)));
        assertEquals(Collections.singletonList("Forest"), labels(list(themes, AvailableThemes.class)));
        assertEquals(1, dao.getAllApplications().size());

        // An entry whose url holds more than the package is found on removal as it was on install.
        ThemeActivity.availableThemes.add(theme("Sunset", "market://details?id=" + SUNSET));
        // The dao count goes from 1 to 2 on add and back to 1 on removal. No extra idle is needed
        // because deliver already idles.
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + SUNSET)));
        assertEquals(2, dao.getAllApplications().size());
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + SUNSET)));
        // After removal Sunset is not in the installed list, and Ocean keeps its place.
        assertEquals(Arrays.asList("Default", "Ocean"), labels(list(themes, InstalledThemes.class)));
        assertEquals(1, dao.getAllApplications().size());
    }
}
