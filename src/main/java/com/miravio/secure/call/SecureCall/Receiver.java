/*
 * Reacts to phone-state broadcasts, read through the "state" and "incoming_number" extras, by
 * starting or stopping Secure_Lock_Service around calls. On API 23+ with the fingerprint locker
 * set, every broadcast first launches Main3Activity. Further work happens only when the call-lock
 * setting is on and a pattern is stored. RINGING records the number and may start the service.
 * IDLE broadcasts "Stop" and clears the call status. OFFHOOK broadcasts "Stop", may end the call
 * under headphone settings and marks the call active. Because each broadcast arrives separately,
 * state carried between them is kept in the SECURECALL preferences (CURRENT, PREVIOUS_Number,
 * CALL_STATUS) and in the static fields.
 */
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

public class Receiver extends BroadcastReceiver {
    /**
     * Shared and static; it is written both from the broadcast extras and by callStateListener.
     */
    public static String incomingNumber = null;
    static String lastNumber;
    Context context;
    FilterDatabaseHelper numberStore;
    SharedPreferences prefs;
    /**
     * Registered with TelephonyManager on each broadcast; it only copies the reported number into
     * incomingNumber.
     */
    PhoneStateListener callStateListener = new PhoneStateListener() {
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            Receiver.incomingNumber = phoneNumber;
        }
    };

    /**
     * Matches running services against the class's full name; returns false if none match.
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
        AppLockerUtils.SecurePrefs securePrefs = AppLockerUtils.getSecurePrefs(context);
        // Main3Activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= 23 && securePrefs.isFingerPrintLocker()) {
            LockLauncher.launchPending = false;
            Intent lockIntent = new Intent(context.getApplicationContext(), Main3Activity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(lockIntent);
        }
        Intent serviceIntent = new Intent(context, Secure_Lock_Service.class);
        securePrefs.writeBoolean(AppLockerUtils.callStatusForLockKey, true);
        this.prefs = context.getSharedPreferences("SECURECALL", Context.MODE_PRIVATE);
        Bundle extras = intent.getExtras();
        this.numberStore = new FilterDatabaseHelper(context);
        SharedPreferences.Editor edit;
        this.prefs.getBoolean("CALL_STATUS", false);
        // With the defaults, All is true and FilterOnly is false, so every non-whitelisted
        // incoming call is locked.
        boolean lockAll = this.prefs.getBoolean("All", true);
        boolean filterOnly = this.prefs.getBoolean("FilterOnly", false);
        ((TelephonyManager) context.getSystemService("phone")).listen(this.callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        this.context = context;
        // Both the call-lock setting and broadcast extras are required; a CorrectPattern of "0"
        // means no pattern is stored, and then nothing else happens.
        if (securePrefs.readBoolean(AppLockerUtils.callLockSetKey, false) && extras != null) {
            if (!this.prefs.getString("CorrectPattern", "0").equals("0")) {
                String state = extras.getString("state");
                incomingNumber = extras.getString("incoming_number");
                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    lastNumber = incomingNumber;
                    edit = this.prefs.edit();
                    // CURRENT keeps the ringing number for the later OFFHOOK broadcast, which
                    // reads it back.
                    edit.putString("CURRENT", incomingNumber);
                    edit.apply();
                    edit.commit();
                    // CALL_STATUS is true while a call is off hook, so a second call ringing
                    // during it does not start the service.
                    if (!this.prefs.getBoolean("CALL_STATUS", false)) {
                        // In All mode, any caller not on the whitelist starts the lock service, so
                        // an unknown number starts it and a whitelisted one does not. In
                        // FilterOnly mode, the service starts only for a number that is both
                        // stored and whitelisted.
                        if (lockAll) {
                            if (!this.numberStore.isWhitelisted(incomingNumber)) {
                                // Starting a foreground service from a receiver can throw; the
                                // failure is only logged, and the call goes on unlocked.
                                try {
                                    androidx.core.content.ContextCompat.startForegroundService(context, serviceIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (filterOnly && this.numberStore.containsNumber(incomingNumber) && this.numberStore.isWhitelisted(incomingNumber)) {
                            try {
                                androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, Secure_Lock_Service.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    this.prefs.getBoolean("CALL_STATUS", false);
                    // When the call ends, the "Stop" broadcast is sent and the remembered numbers
                    // and CALL_STATUS are cleared, but only if some lock mode is on.
                    if (lockAll || filterOnly) {
                        try {
                            Intent stopIntent = new Intent();
                            stopIntent.setAction("Stop");
                            context.sendBroadcast(stopIntent);
                            lastNumber = "";
                            edit = this.prefs.edit();
                            edit.putString("PREVIOUS_Number", "");
                            edit.putBoolean("CALL_STATUS", false);
                            edit.apply();
                            edit.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // These edits, like the OFFHOOK ones, are written by the shared apply and
                    // commit at the end.
                    edit = this.prefs.edit();
                    edit.putBoolean("CALL_STATUS", false);
                    edit.putBoolean(AppLockerUtils.callStatusForLockKey, false);
                } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    boolean callActive = this.prefs.getBoolean("CALL_STATUS", false);
                    lastNumber = this.prefs.getString("CURRENT", incomingNumber);
                    this.prefs.getString("PREVIOUS_Number", "");
                    String correctPattern = this.prefs.getString("CorrectPattern", "0");
                    lockAll = this.prefs.getBoolean("All", true);
                    filterOnly = this.prefs.getBoolean("FilterOnly", false);
                    this.prefs.edit();
                    AudioManager audioManager2 = (AudioManager) context.getApplicationContext().getSystemService("audio");
                    // The call is ended only if every condition holds: no call already active, a
                    // wired headset plugged in, a pattern stored, a lock mode on, CallStatus equal
                    // to "HeadPhone" (the default), Disconnect_HeadPhone true, and the lock
                    // service running.
                    if (!callActive && audioManager2.isWiredHeadsetOn() && !correctPattern.equals("0") && (lockAll || filterOnly)) {
                        String callStatus = this.prefs.getString("CallStatus", "HeadPhone");
                        boolean disconnectHeadphone = this.prefs.getBoolean("Disconnect_HeadPhone", false);
                        if (callStatus.equals("HeadPhone") && disconnectHeadphone && isServiceRunning(Secure_Lock_Service.class) && !callActive) {
                            new Secure_Lock_Service().endCall(context);
                        }
                    }
                    try {
                        Intent stopIntent = new Intent();
                        stopIntent.setAction("Stop");
                        context.sendBroadcast(stopIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The answered call is marked active, so later RINGING broadcasts skip the
                    // service, and its number is kept as PREVIOUS_Number.
                    edit = this.prefs.edit();
                    edit.putBoolean("CALL_STATUS", true);
                    edit.putString("PREVIOUS_Number", lastNumber);
                    edit.putBoolean(AppLockerUtils.callStatusForLockKey, false);
                } else {
                    // Any other state returns without writing the preferences.
                    return;
                }
                // Writes whichever editor the IDLE or OFFHOOK branch filled; apply and commit both
                // run on the same edits.
                edit.apply();
                edit.commit();
            }
        }
    }
}
