package com.miravio.secure.call.activities;

import static com.miravio.secure.call.UserInput.next;
import static com.miravio.secure.call.UserInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.miravio.secure.call.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    private static Activity exitFromSplashBack() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        Intent exit = next(splash);
        assertFalse(splash.isFinishing());
        return Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
    }

    @Test
    public void rateOpensStoreAndCancelStays() {
        Activity exit = exitFromSplashBack();
        tap(exit, R.id.button_rateus);
        assertEquals("market://details?id=com.miravio.secure.call", next(exit).getDataString());
        tap(exit, R.id.cancel);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void quitClosesTheApp() {
        Activity exit = exitFromSplashBack();
        tap(exit, R.id.quit);
        assertTrue(exit.isFinishing());
    }
}
