/*
 * Checks InterstitialHelper.showAd against the local promo server. With no promo loaded, it calls
 * back at once and starts nothing. With the in-house promo loaded, it starts InterstitialActivity
 * and calls back only once that activity closes. Each test ends by waiting for a loaded promo, so
 * that load finishes inside it.
 */
package com.lw.internalmarkiting.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lw.internalmarkiting.PromoServerFixture;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {
    /**
     * Starts at 0 in each test, as JUnit makes a new instance per test method; each callback adds
     * one.
     */
    private int closed;

    @BeforeClass
    public static void startServer() throws Exception {
        PromoServerFixture.start();
    }

    @AfterClass
    public static void stopServer() {
        PromoServerFixture.stop();
    }

    @Test
    public void withNoAdAndNoPromoReadyCallsBackAtOnce() throws Exception {
        InterstitialHelper.showAd(() -> closed++);

        // The callback has already run by the time showAd returns.
        assertEquals(1, closed);
        assertNull(PromoServerFixture.nextStartedIntent());
        // The day's promo arrives afterwards (and not in a later test).
        PromoServerFixture.await(() -> LwInterstitialHelper.getAd() != null);
    }

    @Test
    public void showsTheInHousePromoAndCallsBackWhenItCloses() throws Exception {
        // Closed by the close button, then (once the next promo has loaded) by Back.
        for (int round = 1; round <= 2; round++) {
            PromoServerFixture.await(() -> LwInterstitialHelper.getAd() != null);
            InterstitialHelper.showAd(() -> closed++);
            // Showing alone doesn't call back: closed stays at round minus one, that is 0 and then
            // 1, until the activity closes.
            assertEquals(round - 1, closed);

            Intent intent = PromoServerFixture.nextStartedIntent();
            assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
            // Robolectric only records the started intent, so the activity is built from it here.
            InterstitialActivity activity =
                    Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
            assertTrue(PromoServerFixture.shows(activity.getWindow().getDecorView(), "Quick Notes"));
            if (round == 1) {
                activity.findViewById(R.id.ivClose).performClick();
            } else {
                activity.onBackPressed();
            }

            assertEquals(round, closed);
            assertTrue(activity.isFinishing());
        }
        PromoServerFixture.await(() -> LwInterstitialHelper.getAd() != null);
    }
}
