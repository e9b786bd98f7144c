package com.lw.internalmarkiting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import promoserver.PromoServer;

/**
 * Runs the local promo server on a free port with the promo apps of stubs/promoserver/data and
 * points the library at it; call start() in @BeforeClass (before the application starts) and
 * stop() in @AfterClass.
 */
public final class PromoServerFixture {
    private static PromoServer server;

    private PromoServerFixture() {
    }

    public static void start() throws Exception {
        server = PromoServer.start(new File("stubs/promoserver/data/promo_apps.tsv"), 0);
        AdsApp.promoBaseUrl = server.baseUrl();
    }

    public static void stop() {
        AdsApp.promoBaseUrl = null;
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
