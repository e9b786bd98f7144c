/*
 * Checks AdsTask's daily download of hot promo apps from the local promo server. Values reach the
 * callback on the main thread, the download sets the preference mark for today, and AdsTask.init
 * downloads again only once that mark is cleared. The second test counts stored hot apps through
 * getPromoCount and waits on the main looper for the answer.
 */
package com.lw.internalmarkiting.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.PromoServerFixture;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.data.preferences.PrefsHelperImpl;
import com.lw.internalmarkiting.data.room.RepositoryImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTaskTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PromoServerFixture.start();
    }

    @AfterClass
    public static void stopServer() {
        PromoServerFixture.stop();
    }

    @Test
    public void appStartDownloadsTheDaysPromoAppsAndLoadsThemOnTheMainThread() throws Exception {
        List<String> hotApps = new ArrayList<>();
        // A one-element array, because the anonymous callback can't assign a local variable.
        boolean[] complete = {false};
        AdsTask.loadHotApps(new SingleValueCallback<PromoApp>() {
            @Override
            public void onValue(PromoApp value) {
                // Each value is checked to arrive on the main looper.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                hotApps.add(value.getPackageName() + " " + value.getAppName() + " " + value.getAccountName());
            }

            @Override
            public void onComplete() {
                complete[0] = true;
            }
        });
        PromoServerFixture.await(() -> complete[0]);

        // The server leaves out the asking app; the rest of the day's hot apps come from the database.
        assertEquals(Arrays.asList("com.example.promo.flashlight Flashlight Jordan Sample",
                "com.example.promo.level Bubble Level Jordan Sample"), hotApps);
        assertTrue(new PrefsHelperImpl(AdsApp.getContext()).isPromoDownloadedToday());
    }

    @Test
    public void downloadsOnlyOnceADay() throws Exception {
        Context app = AdsApp.getContext();
        // Waits for the start-up download to finish, so it can't refill the table after the
        // clearing below.
        PromoServerFixture.await(() -> new PrefsHelperImpl(app).isPromoDownloadedToday());
        Thread clear = new Thread(() -> new RepositoryImpl(app).clearApps(AdsTask.TYPE_HOT));
        clear.start();
        // join makes the clearing finish before init runs.
        clear.join();

        AdsTask.init(app, AdsApp.promoBaseUrl); // started again the same day: nothing downloaded
        // The mark for today is still set, so init skips the download and the cleared table stays
        // at 0.
        assertEquals(0, hotAppCount());

        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        AdsTask.init(app, AdsApp.promoBaseUrl); // on another day: downloaded again
        // Without the mark, the server's two hot apps are stored again.
        assertEquals(2, hotAppCount());
    }

    private static int hotAppCount() throws InterruptedException {
        // -1 means no answer yet; a real count is 0 or more, so await stops at the first value
        // delivered.
        int[] count = {-1};
        AdsTask.getPromoCount(AdsTask.TYPE_HOT, value -> count[0] = value);
        PromoServerFixture.await(() -> count[0] >= 0);
        return count[0];
    }
}
