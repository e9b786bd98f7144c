/*
 * Checks the cold-start path under Robolectric. The manifest's launcher activity must be
 * WelcomeActivity, which after its delay starts the pattern lock screen and finishes. The lock
 * screen, with no pattern saved in the fresh test application, then hands straight on to
 * SplashActivity and finishes too.
 */
package com.miravio.secure.call.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.miravio.secure.call.UserInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplashThenLockWhichGoesOnWithoutPattern() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(WelcomeActivity.class, launcher);

        Activity welcome = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling the main looper 3.9 s, then 0.2 s more, pins the welcome screen's delayed start
        // between 3.9 s and 4.1 s after setup.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent unlock = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Activity_unlock_pattern.class.getName(), unlock.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        Activity lock = Robolectric.buildActivity(Activity_unlock_pattern.class, unlock).setup().get();
        // No pattern is drawn here, so the splash start must already be queued by setup alone.
        assertEquals(SplashActivity.class.getName(), UserInput.next(lock).getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
