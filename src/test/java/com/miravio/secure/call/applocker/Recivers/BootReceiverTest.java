/*
 * With the app locker enabled and a pattern saved, a boot broadcast must start DetectorService and
 * schedule an alarm repeating every hour. Firing that alarm starts the detector again when
 * ActivityManager doesn't list it as running, and starts nothing when it does. Each
 * getNextStartedService call takes one start off the shadow's queue, so every assertion sees only
 * the start caused by the step right before it.
 */
package com.miravio.secure.call.applocker.Recivers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.miravio.secure.call.applocker.Services.DetectorService;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootStartsDetectorAndHourlyAlarmRestartsItWhenStopped() {
        Application app = RuntimeEnvironment.getApplication();
        AppLockerUtils.SecurePrefs prefs = AppLockerUtils.getSecurePrefs(app);
        prefs.writeBoolean(AppLockerUtils.appLockerSetKey, true);
        prefs.setCorrectPattern("1235");

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper, which has to be idled before the
        // receiver's effects can be read.
        shadowOf(getMainLooper()).idle();
        assertEquals(DetectorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // peekNextScheduledAlarm leaves the alarm scheduled, so it can be fired here and looked up
        // again below.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());

        // The detector has stopped: the alarm starts it again.
        alarms.fireAlarm(alarm);
        shadowOf(getMainLooper()).idle();
        assertEquals(DetectorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // While it runs, the alarm leaves it be.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, DetectorService.class);
        // Listing DetectorService as running is what makes the second firing start nothing.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
