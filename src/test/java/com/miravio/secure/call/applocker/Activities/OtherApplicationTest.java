/*
 * Drives the app locker's app list end to end under Robolectric and shares two helpers with other
 * tests. installLaunchable registers a fake package with a launcher activity. awaitAppListLoaders
 * blocks until the app's AsyncTask work has drained, so a list opened through openAppList shows
 * finished results. The single test starts the detector from home, installs a Notes app with its
 * own icon and a resolvable usage-access screen, and opens the list twice. It then checks the
 * permission dialog, the Notes row's icon and its lock toggle against ApplicationDataBase, and
 * that destroying a still-loading list dismisses its progress dialog.
 */
package com.miravio.secure.call.applocker.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.activities.Main2Activity;
import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;
import com.miravio.secure.call.applocker.Services.DetectorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OtherApplicationTest {

    /** Installs a package with one launcher activity, as a user-installed app looks to the system. */
    public static void installLaunchable(String pkg, String label) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel is what loadLabel returns when set, so the row shows exactly this
        // text.
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        // A MAIN/LAUNCHER filter on a Main activity makes the package show up in launcher-intent
        // queries, which a bare PackageInfo with no activities would not.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /**
     * Waits for the app's background loaders on the serial AsyncTask queue and the thread pool. A
     * detector's monitor task stays on the pool while its loop runs, and isn't waited for.
     */
    public static void awaitAppListLoaders() throws InterruptedException {
        CountDownLatch serialDone = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one after another, so once this countdown runs, every task
        // queued before it has finished; the 10 s bound turns a stuck queue into a failing
        // assertion.
        AsyncTask.SERIAL_EXECUTOR.execute(serialDone::countDown);
        assertTrue("the serial AsyncTask queue is held", serialDone.await(10, TimeUnit.SECONDS));
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        String monitor = DetectorService.class.getName() + "$MonitorTask";
        // A submitted pool task counts as done once completed, or while a thread sits in a
        // MonitorTask frame, since that loop keeps its thread. For example, 5 submitted, 3
        // completed and 1 monitor running gives 4 < 5, so the loop sleeps 10 ms and checks again.
        while (pool.getCompletedTaskCount() + Thread.getAllStackTraces().values().stream().filter(stack ->
                Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals(monitor))).count() < pool.getTaskCount()) {
            Thread.sleep(10);
        }
    }

    /** Home's App locker settings button: the app list opens (no promo app, so no ad in between). */
    private static OtherApplication openAppList(Main2Activity home) throws InterruptedException {
        home.findViewById(R.id.appLockAdvanceSettings).performClick();
        // The list is built from the intent the click actually queued, so its extras are the ones
        // home sends.
        OtherApplication list = Robolectric.buildActivity(OtherApplication.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        awaitAppListLoaders();
        // Loaders hand their results to the main looper, so it is drained only after the
        // background work has ended.
        shadowOf(getMainLooper()).idle();
        return list;
    }

    @Test
    public void listsAppsInstalledWhileTheDetectorRunsLocksOnTapAndAsksForUsageAccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Waits out loaders still running from application start so they cannot overlap this
        // test's own.
        awaitAppListLoaders();
        // Home's App locker toggle starts the detector; then the user installs an app.
        ShadowSettings.setCanDrawOverlays(true);
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        home.findViewById(R.id.otherApps).performClick();
        // The toggle only records a service start; the detector is created from that very intent
        // and given one start command, so it is running when the app is installed.
        Robolectric.buildService(DetectorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        installLaunchable("com.example.notes", "Notes");
        // Its icon is 48 px wide.
        Drawable notesIcon = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        // Icon resource id 1 on the stored package info, paired with addDrawableResolution below,
        // makes the package manager hand back notesIcon itself, which lets the row's drawable be
        // checked with assertSame.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.notes").applicationInfo.icon = 1;
        shadowOf(app.getPackageManager()).addDrawableResolution("com.example.notes", 1, notesIcon);
        // An exported settings activity registered for the usage-access action, so that intent
        // resolves on this device and its start is recorded.
        ResolveInfo usageAccess = new ResolveInfo();
        usageAccess.activityInfo = new ActivityInfo();
        usageAccess.activityInfo.packageName = "com.android.settings";
        usageAccess.activityInfo.name = "UsageAccessSettings";
        usageAccess.activityInfo.exported = true;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), usageAccess);
        // The list opened first stores the new app; its query may run before that, so the list
        // is opened again.
        openAppList(home);
        OtherApplication activity = openAppList(home);

        // No usage stats come back: the permission dialog leads to the usage-access settings.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable Permission", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        RecyclerView list = activity.findViewById(R.id.RecyclerView);
        // An exact 480 by 4000 px size gives the RecyclerView room to lay out the rows as
        // children, since an unmeasured list has none to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = null;
        // Keeps the last laid-out child whose name reads Notes; row stays null, failing the next
        // assertion, if no such row was laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if ("Notes".equals(((TextView) child.findViewById(R.id.name)).getText().toString())) row = child;
        }
        assertNotNull(row);
        assertSame(notesIcon, ((ImageView) row.findViewById(R.id.icon)).getDrawable());
        CheckBox box = row.findViewById(R.id.isLock);
        ApplicationDataBase db = ApplicationDataBase.getInstance(app);
        assertFalse(box.isChecked());

        // Each tap on the row flips both the checkbox and the stored lock flag, so two taps return
        // the app to unlocked.
        row.performClick();
        assertTrue(box.isChecked());
        assertTrue(db.isLocked("com.example.notes"));
        row.performClick();
        assertFalse(box.isChecked());
        assertFalse(db.isLocked("com.example.notes"));

        // The screen is closed while the apps still load: its loading dialog goes with it.
        ActivityController<OtherApplication> closed = Robolectric.buildActivity(OtherApplication.class).create();
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).reduce((a, b) -> b).get();
        closed.destroy();
        assertFalse(loading.isShowing());
    }
}
