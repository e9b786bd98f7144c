/*
 * Runs as a foreground service that checks the foreground app every 500 ms and hands its package
 * name to LockLauncher. onStartCommand makes sure LockerService is running and starts a
 * MonitorTask. That task's pool thread creates a scheduler and then blocks in its looper. The
 * scheduled runnable publishes the package through AsyncTask progress, so onProgressUpdate runs on
 * the main thread. onDestroy shuts down the scheduler, quits the looper so the task can finish,
 * and stops LockerService.
 */
package com.miravio.secure.call.applocker.Services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.applocker.launcher.LockLauncher;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DetectorService extends Service {
    /**
     * Assigned by the latest MonitorTask, so each new start command overwrites it. onDestroy shuts
     * it down to end the polling.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Looper of the task's pool thread. Quitting it in onDestroy makes Looper.loop return and lets
     * doInBackground finish.
     */
    private Looper looper;
    /**
     * Read on the scheduler thread at every tick. It is set in onStartCommand, and in onPreExecute
     * if it is still null.
     */
    AppLockerUtils.SecurePrefs prefs;

    private NotificationManager notificationManager;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From O on, a service started with startForegroundService must call startForeground soon
        // after, or the system stops it. Below O the service runs without a notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel notificationChannel =
                        new NotificationChannel("my_channel_01",
                                "Channel human readable title",
                                NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager =
                        getSystemService(NotificationManager.class);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setLightColor(Color.GRAY);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "my_channel_01");
                notification.setContentTitle("");
                notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                notification.setSound(null);
                notification.setContentText("");
                notification.setSmallIcon(R.drawable.icon);
                // ID 100 is the notification that onDestroy cancels.
                startForeground(100, notification.build());


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {

        try {
            // Shutting down the scheduler ends the polling, and quitting the looper lets the
            // blocked doInBackground return.
            scheduler.shutdown();
            looper.quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // LockerService is stopped together with this service, mirroring its start in
            // onStartCommand.
            Intent stop = new Intent(DetectorService.this, LockerService.class);
            stopService(stop);

        } catch (Exception ignored) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
            notificationManager.cancel(100);
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        prefs = AppLockerUtils.getSecurePrefs(this);
        // LockerService is started only if it is not already running, so repeated start commands
        // do not restart it.
        if (!AppLockerUtils.isServiceRunning(LockerService.class, DetectorService.this))
            ContextCompat.startForegroundService(DetectorService.this, new Intent(DetectorService.this, LockerService.class));
        new MonitorTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // START_STICKY makes the system recreate the service after it is killed and call
        // onStartCommand again with a null intent.
        return START_STICKY;
    }
     /**
      * Background task whose only job is to host the polling scheduler. It returns null, and
      * progress updates carry the package names.
      */
     class MonitorTask extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {
            try {
                // doInBackground then blocks in Looper.loop below until onDestroy quits it, so the
                // task runs on the thread pool: on the serial executor it would hold up every other
                // execute() in the app. A pool thread keeps the quit looper of an earlier task; the
                // loop then returns at once and the scheduler runs on.
                if (Looper.myLooper() == null)
                    Looper.prepare();
                looper = Looper.myLooper();
                scheduler = Executors.newSingleThreadScheduledExecutor();
                // The first run is immediate and later runs follow every 500 ms. On a
                // single-thread executor the runs never overlap.
                scheduler.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public synchronized void run() {
                        // Runs on the scheduler thread, not on the looper thread. On Lollipop and
                        // later the result is "NULL" when there is no usage data.
                        String foregroundPackage = getForegroundPackage();
                        // "CloseActivaty" is broadcast on every tick, twice a second, whatever the
                        // locker settings are.
                        sendBroadcast(new Intent("CloseActivaty"));
                        // Reports only when a pattern is set, and never for this app's own package
                        // "com.miravio.secure.call".
                        if (prefs.readBoolean(AppLockerUtils.appLockerSetKey, false) &&
                                !prefs.getCorrectPattern().equals("0") &&
                                !foregroundPackage.equals("com.miravio.secure.call")
                        )
                            publishProgress(foregroundPackage);
                    }
                }, 0, 500, TimeUnit.MILLISECONDS);
                    Looper.loop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
                try {
                    // Constructing LockLauncher with the package name is the whole action; the
                    // instance is not kept.
                    new LockLauncher(DetectorService.this, values[0]);
                    super.onProgressUpdate(values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the calling thread before doInBackground starts, so prefs is
            // set before the first tick reads it.
            if (prefs == null)
                prefs = AppLockerUtils.getSecurePrefs(DetectorService.this);
            super.onPreExecute();
        }
    }

    /**
     * Returns the package with the latest last-used time among the daily usage buckets of the last
     * 1,000,000 ms (about 16.7 minutes), or "NULL" when there are none. Without usage-access
     * permission the list comes back empty, which gives "NULL".
     */
    public String getForegroundPackage() {
        String packageName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager usm = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    time - 1000 * 1000, time);

            if (appList != null && appList.size() > 0) {
                SortedMap<Long, UsageStats> mySortedMap = new TreeMap<Long, UsageStats>();
                for (UsageStats usageStats : appList) {
                    // Keys are timestamps, so when two entries share a last-used time the one
                    // later in the list replaces the earlier one.
                    mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
                }
                if (!mySortedMap.isEmpty()) {
                    // lastKey is the largest timestamp. For example, entries last used at 1000 and
                    // 2000 give the package used at 2000.
                    packageName = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
                } else
                    packageName = "NULL";
            } else packageName = "NULL";
        } else {
            ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            // Before Lollipop, getRunningTasks(1) returns at most the topmost task, so index 0 is
            // the foreground app.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo foregroundTaskInfo = tasks.get(0);
            packageName = foregroundTaskInfo.topActivity.getPackageName();
        }
        return packageName;
    }
}
