/*
 * Taps each splash menu button in turn and checks the intent it starts. Share wraps an ACTION_SEND
 * in a chooser whose text ends with the app's store id. Rate us views the store page, and more
 * opens HotAppsActivity.
 */
package com.miravio.secure.call.activities;

import static com.miravio.secure.call.UserInput.next;
import static com.miravio.secure.call.UserInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lw.internalmarkiting.ui.activities.HotAppsActivity;
import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void menuSharesRatesShowsMoreAppsAndLetsIn() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(splash, R.id.button_share);
        Intent chooser = next(splash);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.miravio.secure.call"));

        tap(splash, R.id.button_rateus);
        Intent rate = next(splash);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.miravio.secure.call", rate.getDataString());

        tap(splash, R.id.button_more);
        assertEquals(HotAppsActivity.class.getName(), next(splash).getComponent().getClassName());

        // With a pattern already stored, Let me in goes straight to Main2Activity rather than to
        // the SetPatternActivity intro a first run gets.
        AppLockerUtils.getSecurePrefs(splash).setCorrectPattern("1235");
        tap(splash, R.id.LetMeIn);
        assertEquals(Main2Activity.class.getName(), next(splash).getComponent().getClassName());
    }
}
