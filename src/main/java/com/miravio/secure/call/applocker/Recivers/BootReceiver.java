/*
 * On any broadcast it receives, restarts the detector service when the app locker flag is on and a
 * pattern is stored, then schedules an hourly alarm to AlarmReceiver. The two steps sit in
 * separate try blocks, so a failure while reading preferences or starting the service does not
 * stop the alarm from being scheduled.
 */
package com.miravio.secure.call.applocker.Recivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.miravio.secure.call.AlarmReceiver;
import com.miravio.secure.call.applocker.Services.DetectorService;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

public class BootReceiver extends BroadcastReceiver {
    AppLockerUtils.SecurePrefs preferences;
    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = AppLockerUtils.getSecurePrefs(context.getApplicationContext());
        try {
            boolean startUp = preferences.readBoolean(AppLockerUtils.appLockerSetKey, false);
                // A stored pattern of "0" counts as no pattern, so the service is started only
                // when the locker flag is true and a real pattern has been saved.
                if (startUp
                        && !preferences.getCorrectPattern().equals("0")) {
                    ContextCompat.startForegroundService(context.getApplicationContext(), new Intent(context.getApplicationContext(),
                            DetectorService.class));
                }
        } catch (Exception ignored) {}
        try {
            scheduleAlarm(context.getApplicationContext());
        }catch (Exception ignored){ }
    }
    // Fires AlarmReceiver about once an hour
    public void scheduleAlarm(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long millis = AlarmManager.INTERVAL_HOUR;
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on each call, so
        // scheduling again replaces the earlier alarm instead of adding a second one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The first trigger is now. RTC_WAKEUP wakes the device, and inexact timing lets the
        // system batch the hourly delivery.
        alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                millis, alarmIntent);
    }
}
