/*
 * Checks that the home screen shows the start promo dialog on its first open but not on a later
 * one, against a local promo server run once for the class. After the first dialog is dismissed, a
 * second home screen is built and one more start-ad load is awaited.
 */
package com.miravio.secure.call.activities;

import static org.junit.Assert.assertSame;

import android.app.Dialog;

import com.lw.internalmarkiting.PromoServerFixture;
import com.lw.internalmarkiting.task.AdsTask;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeStartPromoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PromoServerFixture.start();
    }

    @AfterClass
    public static void stopServer() {
        PromoServerFixture.stop();
    }

    @Test
    public void homeShowsTheStartPromoOnlyTheFirstTime() throws Exception {
        Robolectric.buildActivity(Main2Activity.class).setup();
        PromoServerFixture.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog promo = ShadowDialog.getLatestDialog();
        promo.dismiss();

        Robolectric.buildActivity(Main2Activity.class).setup();
        // Loads run in order on one worker: this one arrives after any start promo load asked above.
        boolean[] loaded = {false};
        AdsTask.loadStartAd(app -> loaded[0] = true);
        PromoServerFixture.await(() -> loaded[0]);
        // assertSame compares identity, so any new dialog shown by the second home screen fails
        // this.
        assertSame(promo, ShadowDialog.getLatestDialog());
    }
}
