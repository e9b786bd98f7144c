package com.miravio.secure.call.SecureCall;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.miravio.secure.call.applocker.Main3Activity;
import com.miravio.secure.call.applocker.launcher.LockLauncher;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

/**
 * Reacts to phone state broadcasts by starting or stopping Secure_Lock_Service, and records call
 * status in the "SECURECALL" preferences.
 */
public class Receiver extends BroadcastReceiver {
    public static String incomingNumber = null;
    static String lastNumber;
    Context context;
    FilterDatabaseHelper numberStore;
    SharedPreferences prefs;
    PhoneStateListener callStateListener = new PhoneStateListener() {
        public void onCallStateChanged(int i, String str) {
            super.onCallStateChanged(i, str);
            Receiver.incomingNumber = str;
        }
    };

    /**
     * Matches running services by fully qualified class name.
     */
    private boolean isServiceRunning(Class<?> cls) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) this.context.getApplicationContext().getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void onReceive(Context context, Intent intent) {
        int i = Build.VERSION.SDK_INT;
        AppLockerUtils.SecurePrefs securePrefs = AppLockerUtils.getSecurePrefs(context);
        // Main3Activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK (268435456).
        if (i >= 23 && securePrefs.isFingerPrintLocker()) {
            LockLauncher.launchPending = false;
            Intent intent2 = new Intent(context.getApplicationContext(), Main3Activity.class);
            intent2.addFlags(268435456);
            context.getApplicationContext().startActivity(intent2);
        }
        Intent intent3 = new Intent(context, Secure_Lock_Service.class);
        securePrefs.writeBoolean(AppLockerUtils.callStatusForLockKey, true);
        this.prefs = context.getSharedPreferences("SECURECALL", 0);
        Bundle extras = intent.getExtras();
        this.numberStore = new FilterDatabaseHelper(context);
        SharedPreferences.Editor edit;
        this.prefs.getBoolean("CALL_STATUS", false);
        boolean z2 = this.prefs.getBoolean("All", true);
        boolean z3 = this.prefs.getBoolean("FilterOnly", false);
        // 32 = PhoneStateListener.LISTEN_CALL_STATE
        ((TelephonyManager) context.getSystemService("phone")).listen(this.callStateListener, 32);
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        this.context = context;
        String str = AppLockerUtils.callLockSetKey;
        if (securePrefs.readBoolean(str, false) && extras != null) {
            // Nothing happens until a "CorrectPattern" value other than "0" is stored.
            if (!this.prefs.getString("CorrectPattern", "0").equals("0")) {
                String string = extras.getString("state");
                incomingNumber = extras.getString("incoming_number");
                // The ringing number is saved as CURRENT so that OFFHOOK can read it back as
                // lastNumber.
                if (string.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    lastNumber = incomingNumber;
                    edit = this.prefs.edit();
                    edit.putString("CURRENT", incomingNumber);
                    edit.apply();
                    edit.commit();
                    // CALL_STATUS is true between OFFHOOK and IDLE, so a second call ringing
                    // during an active call starts no lock.
                    if (!this.prefs.getBoolean("CALL_STATUS", false)) {
                        // In "All" mode every number except whitelisted ones is locked. In
                        // "FilterOnly" mode only stored numbers that are also whitelisted are
                        // locked.
                        if (z2) {
                            if (!this.numberStore.isWhitelisted(incomingNumber)) {
                                try {
                                    androidx.core.content.ContextCompat.startForegroundService(context, intent3);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (z3 && this.numberStore.containsNumber(incomingNumber) && this.numberStore.isWhitelisted(incomingNumber)) {
                            try {
                                androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, Secure_Lock_Service.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (string.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    this.prefs.getBoolean("CALL_STATUS", false);
                    // The "Stop" broadcast ends the lock and resets the call tracking when the
                    // line goes idle.
                    if (z2 || z3) {
                        try {
                            Intent intent4 = new Intent();
                            intent4.setAction("Stop");
                            context.sendBroadcast(intent4);
                            lastNumber = "";
                            edit = this.prefs.edit();
                            edit.putString("PREVIOUS_Number", "");
                            edit.putBoolean("CALL_STATUS", false);
                            edit.apply();
                            edit.commit();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    edit = this.prefs.edit();
                    edit.putBoolean("CALL_STATUS", false);
                    edit.putBoolean(AppLockerUtils.callStatusForLockKey, false);
                } else if (string.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    boolean z4 = this.prefs.getBoolean("CALL_STATUS", false);
                    lastNumber = this.prefs.getString("CURRENT", incomingNumber);
                    this.prefs.getString("PREVIOUS_Number", "");
                    Object string2 = this.prefs.getString("CorrectPattern", "0");
                    z2 = this.prefs.getBoolean("All", true);
                    z3 = this.prefs.getBoolean("FilterOnly", false);
                    this.prefs.edit();
                    AudioManager audioManager2 = (AudioManager) context.getApplicationContext().getSystemService("audio");
                    // The call is ended only for a wired headset on a fresh call, with the
                    // "HeadPhone" mode and Disconnect_HeadPhone set, and with the lock service
                    // running.
                    if (!z4 && audioManager2.isWiredHeadsetOn() && !string2.equals("0") && (z2 || z3)) {
                        string = this.prefs.getString("CallStatus", "HeadPhone");
                        boolean z5 = this.prefs.getBoolean("Disconnect_HeadPhone", false);
                        if (string.equals("HeadPhone") && z5 && isServiceRunning(Secure_Lock_Service.class) && !z4) {
                            new Secure_Lock_Service().endCall(context);
                        }
                    }
                    try {
                        Intent intent5 = new Intent();
                        intent5.setAction("Stop");
                        context.sendBroadcast(intent5);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    edit = this.prefs.edit();
                    edit.putBoolean("CALL_STATUS", true);
                    edit.putString("PREVIOUS_Number", lastNumber);
                    edit.putBoolean(AppLockerUtils.callStatusForLockKey, false);
                } else {
                    return;
                }
                edit.apply();
                edit.commit();
            }
        }
    }
}
