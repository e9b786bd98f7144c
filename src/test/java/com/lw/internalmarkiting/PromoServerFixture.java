package com.lw.internalmarkiting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import promoserver.PromoServer;

/**
 * Runs the local promo server on a free port with the promo apps of stubs/promoserver/data and
 * points the library at it; call start() in @BeforeClass (before the application starts) and
 * stop() in @AfterClass.
 */
public final class PromoServerFixture {
    private static PromoServer server;
    private static String previousBaseUrl;

    private PromoServerFixture() {
    }

    public static void start() throws Exception {
        server = PromoServer.start(new File("stubs/promoserver/data/promo_apps.tsv"), 0);
        previousBaseUrl = AdsApp.promoBaseUrl;
        AdsApp.promoBaseUrl = server.baseUrl();
    }

    public static void stop() {
        AdsApp.promoBaseUrl = previousBaseUrl;
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Whether a view under root shows this text. */
    public static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Clicks the first view under root that shows this text. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The next activity started (its intent), or null. */
    public static Intent nextStartedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The data of the next activity started. */
    public static String nextStarted() {
        return nextStartedIntent().getDataString();
    }
}
