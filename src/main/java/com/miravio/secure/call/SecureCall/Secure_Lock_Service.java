/*
 * Puts a full-screen lock over the phone while a call is in progress and lets the call through
 * only after the right pattern or PIN, or on a fingerprint lockout. When the service is created it
 * starts a foreground notification, registers its broadcast receivers and marks the call status.
 * If a pattern is saved, it builds the overlay; otherwise it stops itself. Wrong entries count up
 * and, past set limits, start a camera capture or end the call through reflection. A correct entry
 * stops the service, and onDestroy removes the windows, unregisters the receivers and resets the
 * shared fingerprint-listening flag.
 */
package com.miravio.secure.call.SecureCall;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.miravio.secure.call.MaterialLockView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.Locker.PinCode.listeners.PinCodeListener;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.FingerprintAuth;
import com.miravio.secure.call.applocker.Locker.PinCode.views.PinCodeView;
import com.miravio.secure.call.applocker.Main3Activity;
import com.miravio.secure.call.applocker.MyApplication;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.services.Camera2Controller;
import com.miravio.secure.call.services.CapPhoto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class Secure_Lock_Service
        extends Service implements FingerprintAuth.FingerprintListener {

    /**
     * Log tag, used only when fingerprint setup is refused with a SecurityException.
     */
    private static final String TAG = Secure_Lock_Service.class.getSimpleName();
    private WindowManager windowManager;
    private MaterialLockView patternView;
    /**
     * Static so the PIN listener and the delayed runnables can reach the pattern overlay through
     * the class; removeOverlays sets it to null only when removing it throws.
     */
    static View overlayView = null;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private Button pinCodeButton;
    private PinCodeView pinCodeView;
    /**
     * Starts at 1, not 0, so the count checked on a wrong pattern equals the number of that
     * attempt: the third wrong pattern sees 3 before the increment.
     */
    private int failedAttempts = 1;
    /**
     * Callbacks from the PIN view; they switch back to the pattern overlay, react to wrong PINs
     * and end the lock on a correct one.
     */
    private PinCodeListener pinCodeListener = new PinCodeListener() {
        @Override
        public void onPinCodeRequested() {
            // Acts only when the pattern overlay exists and is hidden, which is the state after
            // the PIN button has swapped it out.
            if ((Secure_Lock_Service.overlayView != null) && (Secure_Lock_Service.overlayView.getVisibility() == View.GONE)) {
                Secure_Lock_Service.overlayView.setSystemUiVisibility(4098);
                Secure_Lock_Service.overlayView.setVisibility(View.VISIBLE);
                // The PIN view is hidden half a second after the overlay is shown again, so the
                // screen is not left empty during the swap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pinCodeView != null) {
                            pinCodeView.setVisibility(View.GONE);
                        }
                    }
                }, 500);
                // Clears any digits typed so far, so the next time the PIN view opens it starts
                // empty.
                pinCodeView.setPinCode("");
                try {
                    // The fingerprint icon is looked up again in the overlay because the PIN
                    // button handler points it at the PIN view; the empty catch hides failures
                    // such as a missing helper when fingerprint setup did not run.
                    if (Secure_Lock_Service.this.lockSettings.isFingerPrintLocker()) {
                        fingerprintIcon = Secure_Lock_Service.overlayView.findViewById(R.id.pin_code_fingerprint_imageview);
                        if (Build.VERSION.SDK_INT >= 23) {
                            fingerprintHelper.attachIcon(fingerprintIcon);
                        } else {
                            fingerprintIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onWrongAttempt(int attempts) {
            // The photo step uses a fixed limit of 3, separate from the configurable end-call
            // limit below, and runs only while the picture setting is on (default on).
            if ((attempts >= 3) && (Secure_Lock_Service.this.lockSettings.readBoolean(AppLockerUtils.enablePictureKey, true))){
                try {
                    // Below API 23 a separate CapPhoto service is started; on newer systems the
                    // Camera2 controller captures directly.
                    if (Build.VERSION.SDK_INT < 23) {
                        Intent i = new Intent(getBaseContext(), CapPhoto.class);
                        startService(i);
                    } else{
                        Camera2Controller.create(Secure_Lock_Service.this).startCapture(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With the default attemptThreshold of 3 and ending calls turned on, the third wrong
            // PIN both starts a capture and ends the call.
            if ((attempts >= attemptThreshold) && Secure_Lock_Service.this.endCallEnabled) {
                Secure_Lock_Service.this.endCall(Secure_Lock_Service.this.getApplicationContext());
            }
        }

        @Override
        public void onPinCodeCorrect(int attempts) {
            try {
                // stopSelf leads to onDestroy, which removes both windows; the call status is then
                // written as "manual" so other parts of the app can see how the lock was
                // dismissed.
                Secure_Lock_Service.this.stopSelf();
                Secure_Lock_Service.this.prefsEditor = Secure_Lock_Service.this.prefs.edit();
                Secure_Lock_Service.this.prefsEditor.putString(AppLockerUtils.callStatusKey, "manual");
                Secure_Lock_Service.this.prefsEditor.apply();
                Secure_Lock_Service.this.prefsEditor.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Shared between the pattern overlay and the PIN view; each place that shows a view reassigns
     * it before attaching it to the fingerprint helper.
     */
    ImageView fingerprintIcon;
    TextView fingerprintText;
    /**
     * Set only by initFingerprint when hardware, helper and enrolled prints are all present; it
     * gates startListening in fingerprintReceiver.
     */
    boolean fingerprintAvailable = false;
    TextView callerNameView;
    /**
     * Loaded in setupLockView from the disconnect setting (default false) and the attempt count
     * setting (default 3).
     */
    private boolean endCallEnabled;
    private int attemptThreshold;
    private NotificationManager notificationManager;
    /**
     * Built once in setupLockView and reused for the PIN view, so both windows share the same
     * type, flags and orientation.
     */
    private WindowManager.LayoutParams layoutParams;
    AppLockerUtils.SecurePrefs lockSettings;
    AppLockerUtils.ThemeHelper styler;

    private FingerprintManager fingerprintManager;
    private FingerprintAuth fingerprintHelper;

    /**
     * Handles the "StartListening" broadcast and starts fingerprint listening at most once per
     * service life: the listening flag in the secure preferences blocks repeats until onDestroy
     * sets it back to false.
     */
    BroadcastReceiver fingerprintReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((Build.VERSION.SDK_INT >= 23) && (lockSettings.isFingerPrintLocker())) {
                if ((fingerprintAvailable) && (!lockSettings.readBoolean(AppLockerUtils.listeningStartKey, false))) {
                    try {
                        fingerprintHelper.startListening();
                        // The flag is written through the application-level preferences object,
                        // while the check above reads lockSettings; both come from
                        // AppLockerUtils.getSecurePrefs.
                        AppLockerUtils.SecurePrefs securePrefs = AppLockerUtils.getSecurePrefs(MyApplication.getInstance());
                        securePrefs.writeBoolean(AppLockerUtils.listeningStartKey, true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Removes the pattern overlay and then the PIN view, each in its own try block, so a failure
     * with the first does not keep the second on screen.
     */
    private void removeOverlays() {
        try {
            overlayView.setVisibility(View.GONE);
            overlayView.invalidate();
            if (overlayView != null) {
                this.windowManager.removeView(overlayView);
                // notify on windowManager is called inside a block synchronized on that same
                // object, because Java throws IllegalMonitorStateException if notify runs without
                // holding the lock.
                synchronized (this.windowManager) {
                    this.windowManager.notify();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            overlayView = null;
        }
        try {
            this.pinCodeView.setVisibility(View.GONE);
            this.pinCodeView.invalidate();
            if (this.pinCodeView != null) {
                this.windowManager.removeView(this.pinCodeView);
                synchronized (this.windowManager) {
                    this.windowManager.notify();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            this.pinCodeView = null;
        }
        // After both windows are gone, a "CloseActivaty" broadcast tells any listener, such as an
        // activity opened by this service, to close.
        Intent intent = new Intent("CloseActivaty");
        sendBroadcast(intent);
    }

    @TargetApi(19)
    private void setupLockView() {
        int uiOptions;
        int sdkVersion = Build.VERSION.SDK_INT;
        final String correctPattern;
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            // Flags that hide the status and navigation bars while the lock is shown; the sticky
            // immersive flag is added only where the platform defines it.
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;
            // SYSTEM_UI_FLAG_IMMERSIVE_STICKY introduced in API 19
            if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
                uiOptions = uiOptions |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }

            // From API 26 apps can no longer add system error windows, so TYPE_APPLICATION_OVERLAY
            // is used there; it still needs the draw-over-other-apps permission.
            int overlayLayoutType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            if (sdkVersion >= 26)
                overlayLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

            // Full-screen, opaque window that can appear over the keyguard and ask it to be
            // dismissed, so the lock is drawn even when the phone is locked.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    overlayLayoutType,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                    PixelFormat.OPAQUE);

            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // The system UI flags go into the layout params only below API 16 or from API 21 up.
            if ((sdkVersion < 16) || (sdkVersion >= 21)) {
                layoutParams.systemUiVisibility = uiOptions;
            }
            prefs = getSharedPreferences("SECURECALL", Context.MODE_PRIVATE);
            // The overlay is inflated with no parent because the WindowManager, not an activity,
            // owns it.
            overlayView = View.inflate(this, R.layout.activity_unlock_pattren, null);

            RelativeLayout mainLayout = overlayView.findViewById(R.id.main_layout);
            // The theme wallpaper is applied before the window is added, so the first frame
            // already shows it.
            styler.applyWallpaper(mainLayout);
            windowManager.addView(overlayView, layoutParams);
            patternView = overlayView.findViewById(R.id.pattern);
            fingerprintIcon = overlayView.findViewById(R.id.pin_code_fingerprint_imageview);
            fingerprintText = overlayView.findViewById(R.id.pin_code_fingerprint_textview);
            // Fingerprint setup needs the icon and text views found just above, so it must run
            // after they are looked up.
            if ((sdkVersion >= Build.VERSION_CODES.M) && lockSettings.isFingerPrintLocker()) {
                initFingerprint();
            }
            this.endCallEnabled = this.lockSettings.readBoolean(AppLockerUtils.disconnectAction, false);
            // The saved pattern is read from the secure preferences with "0" as the default, while
            // onCreate checks a "CorrectPattern" value in the plain preferences before calling
            // this method.
            correctPattern = this.lockSettings.readString(AppLockerUtils.correctPatternKey, "0");
            this.attemptThreshold = this.lockSettings.readInt(AppLockerUtils.attemptCountKey, 3);
            if (this.patternView != null) {
                updateCallerName();
                this.patternView.setOnPatternListener(new MaterialLockView.PatternListener() {
                    @Override
                    public void onPatternComplete(List<MaterialLockView.PatternCell> pattern, String patternStr) {
                        // Patterns are compared as strings produced by MaterialLockView against
                        // the saved string.
                        if (!patternStr.equals(correctPattern)) {
                            // Trace with the defaults: first wrong pattern sees 1, second sees 2,
                            // third sees 3, which starts a capture and, if ending calls is on,
                            // ends the call.
                            if ((failedAttempts >= 3) && lockSettings.readBoolean(AppLockerUtils.enablePictureKey, true)) {
                                try {
                                    if (Build.VERSION.SDK_INT < 23) {
                                        Intent i = new Intent(getBaseContext(), CapPhoto.class);
                                        startService(i);
                                    } else{
                                        Camera2Controller.create(Secure_Lock_Service.this).startCapture(null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if ((failedAttempts >= attemptThreshold) && endCallEnabled) {
                                endCall(getApplicationContext());
                            }
                            patternView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                            // The counter rises only after both checks, so each check sees the
                            // number of the current attempt.
                            failedAttempts += 1;
                        } else {
                            patternView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                            try {
                                // The overlay is removed here as well as in onDestroy; the removal
                                // in onDestroy then fails and its error is caught.
                                windowManager.removeView(overlayView);
                            } catch (Exception ex) {
                            }
                            stopSelf();
                            prefsEditor = prefs.edit();
                            // The literal key "CallStatus" is used here, while the PIN path writes
                            // AppLockerUtils.callStatusKey.
                            prefsEditor.putString("CallStatus", "manual");
                            prefsEditor.apply();
                            prefsEditor.commit();
                        }
                        super.onPatternComplete(pattern, patternStr);
                    }
                });
            }


        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            // Runs even if the first stage failed; if overlayView is still null this throws and is
            // caught below, leaving no PIN button handler.
            pinCodeButton = overlayView.findViewById(R.id.pin_code);
            pinCodeButton.setTextColor(styler.getThemeInt(BitmapUtils.fontColorKey, Color.WHITE));
            AppLockerUtils.tintButton(this.pinCodeButton, this);
            this.pinCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // On the first tap the PIN view is created and added as a second window with
                    // the same layout params; later taps only show it again when it is hidden.
                    if (Secure_Lock_Service.this.pinCodeView == null) {
                        Secure_Lock_Service.this.pinCodeView = new PinCodeView(Secure_Lock_Service.this);
                        if (19 <= sdkVersion) {
                            Secure_Lock_Service.this.pinCodeView.setSystemUiVisibility(4098);
                        }
                        windowManager.addView(Secure_Lock_Service.this.pinCodeView, Secure_Lock_Service.this.layoutParams);
                        // The pattern overlay is hidden two seconds after the new PIN window is
                        // added, but only half a second after an existing one is shown again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (Secure_Lock_Service.overlayView != null) {
                                    Secure_Lock_Service.overlayView.setVisibility(View.GONE);
                                }
                            }
                        }, 2000);
                    } else if (Secure_Lock_Service.this.pinCodeView.getVisibility() == View.GONE) {
                        Secure_Lock_Service.this.pinCodeView.setSystemUiVisibility(4098);
                        Secure_Lock_Service.this.pinCodeView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (Secure_Lock_Service.overlayView != null) {
                                    Secure_Lock_Service.overlayView.setVisibility(View.GONE);
                                }
                            }
                        }, 500);
                    }
                    try {
                        // The fingerprint icon now points at the PIN view's icon, so the helper
                        // updates the view the user is looking at.
                        Secure_Lock_Service.this.fingerprintIcon = Secure_Lock_Service.this.pinCodeView.findViewById(R.id.pin_code_fingerprint_imageview);
                        if (Build.VERSION.SDK_INT >= 23) {
                            Secure_Lock_Service.this.fingerprintHelper.attachIcon(Secure_Lock_Service.this.fingerprintIcon);
                        } else {
                            Secure_Lock_Service.this.fingerprintIcon.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception ex) {
                    }
                    // The listener is set again on every tap; setting it again to the same object
                    // leaves the behaviour unchanged.
                    Secure_Lock_Service.this.pinCodeView.setPinCodeInterface(Secure_Lock_Service.this.pinCodeListener);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Without the fingerprint locker setting, the method ends here.
            if (!(lockSettings.isFingerPrintLocker()))
                return;
            if ((sdkVersion >= Build.VERSION_CODES.M)) {
                if (fingerprintManager == null) {
                    fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
                }
                // Main3Activity is launched only when a sensor exists and at least one fingerprint
                // is enrolled; FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                // service.
                if ((fingerprintManager != null) && (fingerprintManager.isHardwareDetected()) && (fingerprintManager.hasEnrolledFingerprints())) {
                    Intent activityIntent = new Intent(this, Main3Activity.class);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(activityIntent);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Creates the fingerprint helper bound to the overlay icon and shows the icon only if the
     * sensor, the helper and enrolled prints all check out; in every other case, including a
     * SecurityException from missing permission, the icon and text are hidden.
     */
    private void initFingerprint() {
        fingerprintAvailable = false;
        if (Build.VERSION.SDK_INT >= 23) {
            this.fingerprintManager = ((FingerprintManager) getSystemService(FINGERPRINT_SERVICE));
            // The helper is built before the availability checks, so fingerprintHelper is not null
            // on API 23 and up even when fingerprint cannot be used.
            this.fingerprintHelper = new FingerprintAuth.Builder(this.fingerprintManager)
                    .build(this.fingerprintIcon, this);
            try {
                if ((this.fingerprintManager.isHardwareDetected()) && (this.fingerprintHelper.isAvailable()) && (this.fingerprintManager.hasEnrolledFingerprints())) {
                    this.fingerprintIcon.setVisibility(View.VISIBLE);
                    this.fingerprintAvailable = true;
                    return;
                }
                this.fingerprintIcon.setVisibility(View.GONE);
                this.fingerprintText.setVisibility(View.GONE);
                return;
            } catch (SecurityException ex) {
                Log.e(TAG, ex.toString());
            }
        }
        this.fingerprintIcon.setVisibility(View.GONE);
        this.fingerprintText.setVisibility(View.GONE);
        return;
    }

    /**
     * Screen on, off and user-present are system broadcasts, so this registration uses plain
     * registerReceiver with no export flag.
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT");
        registerReceiver(screenStateReceiver, filter);
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // On API 33 and up, receivers for the app's own action strings are registered as not
        // exported, so broadcasts from other apps are not delivered to them.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    private void unregisterScreenReceiver() {
        // The call status is marked "manual" before unregistering, so the status is written even
        // when unregisterReceiver throws.
        this.prefsEditor = prefs.edit();
        this.prefsEditor.putString("CallStatus", "manual");
        this.prefsEditor.apply();
        this.prefsEditor.commit();
        unregisterReceiver(screenStateReceiver);
    }

    private BroadcastReceiver screenStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_ON)) {
            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            }
        }
    };


    /**
     * Stops the service on a "Stop" broadcast; "Start" is in the same filter but gets no action
     * here.
     */
    BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Stop")) {
                try {
                    Secure_Lock_Service.this.stopSelf();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    };


    @Override
    public void onFingerprintIdle() {
    }

    @Override
    public void onFingerprintLockout() {
        stopSelf();

        prefsEditor = prefs.edit();
        prefsEditor.putString("CallStatus", "manual");
        prefsEditor.apply();
        prefsEditor.commit();
    }

    // Ends the active call through the hidden ITelephony interface.
    public void endCall(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService("phone");

            Class telephonyClass;
            try {
                // The class is looked up by the runtime class name of the TelephonyManager
                // instance, so a subclass returned by the device is searched, not only the base
                // class.
                telephonyClass = Class.forName(telephony.getClass().getName());

                Method methodGetITelephony;
                try {
                    // getDeclaredMethod finds only methods declared on that exact class, and
                    // setAccessible lets the non-public getITelephony be called.
                    methodGetITelephony = telephonyClass.getDeclaredMethod("getITelephony");
                    methodGetITelephony.setAccessible(true);
                    Object telephonyInterface = methodGetITelephony.invoke(telephony);
                    // endCall is then looked up on the class of the returned telephony object and
                    // called with no arguments; each reflection failure is printed and the call is
                    // left as it was.
                    Class telephonyInterfaceClass = Class.forName(telephonyInterface.getClass().getName());
                    Method methodEndCall = telephonyInterfaceClass.getDeclaredMethod("endCall");
                    methodEndCall.invoke(telephonyInterface);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // From API 26 a service running in the background must promote itself to the foreground,
        // so a silent channel and an empty notification with ID 101 are created first; onDestroy
        // cancels the same ID.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                NotificationChannel notificationChannel = new NotificationChannel("my_channel_101", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                this.notificationManager = getSystemService(NotificationManager.class);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setLightColor(Color.GRAY);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                if (this.notificationManager != null) {
                    this.notificationManager.createNotificationChannel(notificationChannel);
                }

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_101");
                notificationBuilder.setContentTitle("");
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                notificationBuilder.setSound(null);
                notificationBuilder.setCategory("service");
                notificationBuilder.setContentText("");
                notificationBuilder.setSmallIcon(R.drawable.icon);
                Notification notification = notificationBuilder.build();
                startForeground(101, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


            // Secure and theme preferences must exist before setupLockView runs, since it reads
            // settings and the wallpaper from them.
            lockSettings = AppLockerUtils.getSecurePrefs(this);
            styler = AppLockerUtils.getThemePrefs(this, 0);

            IntentFilter filter = new IntentFilter();
            filter.addAction("Stop");
            filter.addAction("Start");
            try {
                // Each registration is wrapped separately so a failure with one receiver does not
                // prevent the others.
                registerAppReceiver(this.stopReceiver, filter);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                registerAppReceiver(this.fingerprintReceiver, new IntentFilter("StartListening"));
            } catch (Exception e) {
            }
            registerScreenReceiver();
            this.prefsEditor = (this.prefs = getSharedPreferences("SECURECALL", Context.MODE_PRIVATE)).edit();
            // "HeadPhone" marks the call as being under lock; the exit paths overwrite it with
            // "manual".
            this.prefsEditor.putString("CallStatus", "HeadPhone");
            this.prefsEditor.apply();
            this.prefsEditor.commit();
            // The lock is built only if a pattern has been saved under "CorrectPattern"; with the
            // default "0" the service stops straight away.
            if (!prefs.getString("CorrectPattern", "0").equals("0")) {
                setupLockView();
            } else {
                stopSelf();
            }
            super.onCreate();

    }


    @Override
    public void onDestroy() {
        try {
            // Overlays are removed first so the screen is freed even if a later cleanup step
            // fails.
            removeOverlays();
        } catch (Exception e) {
        }
        // Resets the flag that fingerprintReceiver checks, so the next run of the service can
        // start listening again.
        lockSettings.writeBoolean(AppLockerUtils.listeningStartKey, false);
        try {
            // Unregistering a receiver that was never registered throws, so each call has its own
            // try block.
            unregisterReceiver(this.stopReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            unregisterReceiver(this.fingerprintReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            unregisterScreenReceiver();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // Drops the foreground state and its notification, then also cancels ID 101
                // through the saved manager.
                stopForeground(true);
                notificationManager.cancel(101);
            }
        } catch (Exception ex) {
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Looks up a contact name through the PhoneLookup filter URI, taking display_name from the
     * first row.
     */
    public String lookupContactName(String phoneNumber) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        ContentResolver cr = getContentResolver();
        String name;
        Cursor cur = cr.query(uri, new String[] {"display_name"}, null, null, null);
        // When the lookup has no rows or the query returns null, "New Number" is returned; the
        // cursor is closed in both cases.
        if (cur != null && cur.getCount() > 0) {
            cur.moveToFirst();
            name = cur.getString(cur.getColumnIndex("display_name"));
        } else {
            name = "New Number";
        }
        if (cur != null) {
            cur.close();
        }

        return name;
    }

    /**
     * Fills the caller name label from the number saved under "CURRENT", using the settings to
     * pick where the name comes from.
     */
    void updateCallerName() {
        boolean showName = this.prefs.getBoolean("ShowName", false);
        boolean fromAll = this.prefs.getBoolean("All", true);
        boolean fromFilter = this.prefs.getBoolean("FilterOnly", false);
        String callerNumber = this.prefs.getString("CURRENT", "");
        this.callerNameView = overlayView.findViewById(R.id.callerName);
        int fontColor = Color.WHITE;
        try {
            // The theme font colour is optional; any error keeps the white default.
            fontColor = this.styler.getThemeInt(BitmapUtils.fontColorKey, Color.WHITE);
        } catch (Exception ex) {
        }
        this.callerNameView.setTextColor(fontColor);
        // The contacts lookup wins when both "All" and "FilterOnly" are true; the filter database
        // is used only when "All" is false. Example: ShowName true, All false, FilterOnly false,
        // so neither branch runs and the label stays hidden.
        if (showName) {
            if (fromAll) {
                this.callerNameView.setText(lookupContactName(callerNumber));
                this.callerNameView.setVisibility(View.VISIBLE);
                return;
            } else if (fromFilter) {
                FilterDatabaseHelper db = new FilterDatabaseHelper(this);
                this.callerNameView.setText(db.getNameByNumber(callerNumber));
                this.callerNameView.setVisibility(View.VISIBLE);
                return;
            }
        }
        // INVISIBLE rather than GONE keeps the label's space, so the layout below it does not
        // shift.
        this.callerNameView.setVisibility(View.INVISIBLE);

    }
}
