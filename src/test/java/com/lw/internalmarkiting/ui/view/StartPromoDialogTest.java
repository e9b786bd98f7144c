/*
 * Checks StartPromoDialog against the local promo server. On a live activity the dialog shows the
 * start promo's name and text. Install opens the app's market page and logs PROMO_CLICK under the
 * Analytics tag, the publisher name opens a market search for that publisher, and cancel dismisses
 * the dialog. On an activity destroyed during the load, no dialog appears.
 */
package com.lw.internalmarkiting.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.internalmarkiting.PromoServerFixture;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.task.AdsTask;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartPromoDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PromoServerFixture.start();
    }

    @AfterClass
    public static void stopServer() {
        PromoServerFixture.stop();
    }

    @Test
    public void showsTheStartPromoAndOpensItsPages() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        StartPromoDialog.show(activity);
        // show returns before the promo loads, so the dialog is awaited on the main looper.
        PromoServerFixture.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertTrue(PromoServerFixture.shows(content, "Flashlight"));
        assertTrue(PromoServerFixture.shows(content, "A bright light at one tap."));

        PromoServerFixture.click(content, "Install");
        assertEquals("market://details?id=com.example.promo.flashlight", PromoServerFixture.nextStarted());
        // ShadowLog keeps android.util.Log output; the click must be the first Analytics entry.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.startsWith("PROMO_CLICK"));
        PromoServerFixture.click(content, "Jordan Sample");
        // The space in the publisher name becomes + in the search query.
        assertEquals("market://search?q=pub:Jordan+Sample", PromoServerFixture.nextStarted());
        content.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noStartPromoShowsOnAnActivityDestroyedWhileItLoads() throws Exception {
        ActivityController<AppCompatActivity> rotated = Robolectric.buildActivity(AppCompatActivity.class).setup();

        StartPromoDialog.show(rotated.get());
        // The activity is destroyed while the start promo is still loading.
        rotated.pause().stop().destroy();
        // Loads run in order on one worker: this one arrives after the start promo load above.
        boolean[] loaded = {false};
        // This callback firing means the dialog's earlier load has delivered as well.
        AdsTask.loadStartAd(app -> loaded[0] = true);
        PromoServerFixture.await(() -> loaded[0]);
        // getLatestDialog is null, so no dialog was shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
