package com.miravio.secure.call.applocker.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class OtherApplicationTest {

    /** Installs a package with one launcher activity, as a user-installed app looks to the system. */
    public static void installLaunchable(String pkg, String label) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void listsLaunchableAppsLocksOnTapAndAsksForUsageAccess() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        installLaunchable("com.example.notes", "Notes");
        ResolveInfo usageAccess = new ResolveInfo();
        usageAccess.activityInfo = new ActivityInfo();
        usageAccess.activityInfo.packageName = "com.android.settings";
        usageAccess.activityInfo.name = "UsageAccessSettings";
        usageAccess.activityInfo.exported = true;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), usageAccess);
        // Background tasks run in the order they are started.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        OtherApplication activity = Robolectric.buildActivity(OtherApplication.class).setup().get();
        shadowOf(getMainLooper()).idle();

        // No usage stats come back: the permission dialog leads to the usage-access settings.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable Permission", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        RecyclerView list = activity.findViewById(R.id.RecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if ("Notes".equals(((TextView) child.findViewById(R.id.name)).getText().toString())) row = child;
        }
        assertNotNull(row);
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        CheckBox box = row.findViewById(R.id.isLock);
        ApplicationDataBase db = ApplicationDataBase.getInstance(app);
        assertFalse(box.isChecked());

        row.performClick();
        assertTrue(box.isChecked());
        assertTrue(db.isLocked("com.example.notes"));
        row.performClick();
        assertFalse(box.isChecked());
        assertFalse(db.isLocked("com.example.notes"));
    }
}
