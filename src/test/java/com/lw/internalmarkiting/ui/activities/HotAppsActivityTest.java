/*
 * Checks that HotAppsActivity lists only the hot promo apps that aren't installed, and finishes on
 * Up. Bubble Level's package is installed through the shadow package manager first, so of the
 * server's two hot apps only Flashlight is expected.
 */
package com.lw.internalmarkiting.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.internalmarkiting.PromoServerFixture;
import com.lw.internalmarkiting.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HotAppsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PromoServerFixture.start();
    }

    @AfterClass
    public static void stopServer() {
        PromoServerFixture.stop();
    }

    @Test
    public void listsTheHotAppsNotInstalledAndClosesOnUp() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.promo.level";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        // Started from a plain host activity; Robolectric records the intent instead of launching
        // it, so the screen is built from that intent below.
        HotAppsActivity.start(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), false);
        Intent intent = PromoServerFixture.nextStartedIntent();
        HotAppsActivity activity = Robolectric.buildActivity(HotAppsActivity.class, intent).setup().get();
        View progressBar = activity.findViewById(R.id.progressBar);
        // The list loads asynchronously; the progress bar turning GONE marks the end of loading,
        // after which the shown names are checked.
        PromoServerFixture.await(() -> progressBar.getVisibility() == View.GONE);

        View screen = activity.getWindow().getDecorView();
        assertTrue(PromoServerFixture.shows(screen, "Flashlight"));
        assertFalse(PromoServerFixture.shows(screen, "Bubble Level"));

        // android.R.id.home is the menu id of the Up button.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
