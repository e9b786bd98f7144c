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

    AppLockerUtils.SecurePrefs lockManager;

    /**
     * Handles one package name per call. A locked package asks for a lock screen at most once
     * until a different package is seen.
     */
    public LockLauncher(Context context, String str) {
        int i = Build.VERSION.SDK_INT;
        ApplicationDataBase instance = ApplicationDataBase.getInstance(context);
        // A null or empty package resets the shared session: both flags off and no package.
        if (str == null || str.equals("")) {
            LockSession lockSession = LockSession.current;
            lockSession.unlocked = false;
            lockSession.lockShowing = false;
            lockSession.packageName = "";
            return;
        }
        // lockManager is set only when a package name is given.
        this.lockManager = AppLockerUtils.getSecurePrefs(context);
        // A new session takes this package with both flags off, so the first locked package goes
        // through the same-package branch below.
        if (LockSession.current == null) {
            LockSession.current = new LockSession(str, false, false);
        }
        if (instance.isLocked(str)) {
            LockSession lockSession2 = LockSession.current;
            // A set lockShowing flag means a lock screen was already requested for this package,
            // so nothing more is done.
            if (lockSession2.lockShowing) {
                return;
            }
            Intent intent;
            // The session's packageName holds the last package seen.
            if (lockSession2.packageName.equals(str)) {
                LockSession lockSession3 = LockSession.current;
                // A set unlocked flag means this package is unlocked and needs no new lock request.
                if (lockSession3.unlocked) {
                    return;
                }
                lockSession3.packageName = str;
                lockSession3.lockShowing = true;
                launchPending = true;
                // API levels below 23 always take this path, whatever the fingerprint setting. If
                // the service is not running it is only started and no broadcast is sent.
                if (i < 23 || !this.lockManager.isFingerPrintLocker()) {
                    if (!AppLockerUtils.isServiceRunning(LockerService.class, context)) {
                        androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, LockerService.class));
                        return;
                    }
                    intent = new Intent(AppLockerUtils.enableLockerKey);
                } else {
                    Intent intent2 = new Intent(context, Main3Activity.class);
                    intent2.addFlags(268435456);
                    context.startActivity(intent2);
                    return;
                }
            } else {
                if (LockSession.current.packageName.equals(str)) {
                    return;
                }
                // Switching to a different locked package records it, marks the lock screen as
                // requested like the branch above, and clears unlocked, so a later call for it is
                // not skipped at the unlocked check.
                launchPending = true;
                LockSession lockSession4 = LockSession.current;
                lockSession4.packageName = str;
                lockSession4.lockShowing = true;
                lockSession4.unlocked = false;
                if (i < 23 || !this.lockManager.isFingerPrintLocker()) {
                    if (!AppLockerUtils.isServiceRunning(LockerService.class, context)) {
                        androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, LockerService.class));
                        return;
                    }
                    intent = new Intent(AppLockerUtils.enableLockerKey);
                } else {
                    Intent intent3 = new Intent(context, Main3Activity.class);
                    intent3.addFlags(268435456);
                    context.startActivity(intent3);
                    return;
                }
            }
            // Reached only when the service is already running.
            context.sendBroadcast(intent);
            return;
        }
        // A package that is not locked still becomes the session's package, so going back to a
        // locked app counts as a new package.
        LockSession lockSession5 = LockSession.current;
        lockSession5.unlocked = false;
        lockSession5.lockShowing = false;
        lockSession5.packageName = str;
    }

    public static void setLockSuppressed(boolean z) {
    }
}
