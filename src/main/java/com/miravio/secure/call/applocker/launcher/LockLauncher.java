package com.miravio.secure.call.applocker.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;
import com.miravio.secure.call.applocker.Main3Activity;
import com.miravio.secure.call.applocker.Services.LockerService;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.applocker.utils.LockSession;

public class LockLauncher {
    public static boolean launchPending = true;

    AppLockerUtils.SecurePrefs prefs;

    /**
     * Handles one package name per call. A locked package asks for a lock screen at most once
     * until a different package is seen.
     */
    public LockLauncher(Context context, String packageName) {
        int sdkVersion = Build.VERSION.SDK_INT;
        ApplicationDataBase database = ApplicationDataBase.getInstance(context);
        // A null or empty package resets the shared session: both flags off and no package.
        if (packageName == null || packageName.equals("")) {
            LockSession session = LockSession.current;
            session.unlocked = false;
            session.lockShowing = false;
            session.packageName = "";
            return;
        }
        // prefs is set only when a package name is given.
        this.prefs = AppLockerUtils.getSecurePrefs(context);
        // A new session takes this package with both flags off, so the first locked package goes
        // through the same-package branch below.
        if (LockSession.current == null) {
            LockSession.current = new LockSession(packageName, false, false);
        }
        if (database.isLocked(packageName)) {
            LockSession session = LockSession.current;
            // A set lockShowing flag means a lock screen was already requested for this package,
            // so nothing more is done.
            if (session.lockShowing) {
                return;
            }
            Intent intent;
            // The session's packageName holds the last package seen.
            if (session.packageName.equals(packageName)) {
                // A set unlocked flag means this package is unlocked and needs no new lock request.
                if (session.unlocked) {
                    return;
                }
                session.packageName = packageName;
                session.lockShowing = true;
                launchPending = true;
                // API levels below 23 always take this path, whatever the fingerprint setting. If
                // the service is not running it is only started and no broadcast is sent.
                if (sdkVersion < Build.VERSION_CODES.M || !this.prefs.isFingerPrintLocker()) {
                    if (!AppLockerUtils.isServiceRunning(LockerService.class, context)) {
                        androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, LockerService.class));
                        return;
                    }
                    intent = new Intent(AppLockerUtils.enableLockerKey);
                } else {
                    Intent activityIntent = new Intent(context, Main3Activity.class);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(activityIntent);
                    return;
                }
            } else {
                if (LockSession.current.packageName.equals(packageName)) {
                    return;
                }
                // Switching to a different locked package records it, marks the lock screen as
                // requested like the branch above, and clears unlocked, so a later call for it is
                // not skipped at the unlocked check.
                launchPending = true;
                session.packageName = packageName;
                session.lockShowing = true;
                session.unlocked = false;
                if (sdkVersion < Build.VERSION_CODES.M || !this.prefs.isFingerPrintLocker()) {
                    if (!AppLockerUtils.isServiceRunning(LockerService.class, context)) {
                        androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, LockerService.class));
                        return;
                    }
                    intent = new Intent(AppLockerUtils.enableLockerKey);
                } else {
                    Intent activityIntent = new Intent(context, Main3Activity.class);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(activityIntent);
                    return;
                }
            }
            // Reached only when the service is already running.
            context.sendBroadcast(intent);
            return;
        }
        // A package that is not locked still becomes the session's package, so going back to a
        // locked app counts as a new package.
        LockSession session = LockSession.current;
        session.unlocked = false;
        session.lockShowing = false;
        session.packageName = packageName;
    }

    public static void setLockSuppressed(boolean suppressed) {
    }
}
