/*
 * Draws the app lock as a system overlay and unlocks it on a correct pattern, PIN or fingerprint.
 * onStartCommand creates the shared LockSession if needed, registers receivers for the
 * enable/disable locker actions and for the home/recent-apps broadcast, and adds a hidden pattern
 * window. Those broadcasts call showLockViews and hideLockViews, which change the visibility of
 * the pattern view or of a PinCodeView added the first time the PIN button is pressed. Each
 * success path marks LockSession.current unlocked and not showing. After three wrong attempts,
 * when the picture setting allows, a camera capture is started.
 */
package com.miravio.secure.call.applocker.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.miravio.secure.call.MaterialLockView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.BitmapUtils;
import com.miravio.secure.call.applocker.Locker.PinCode.listeners.PinCodeListener;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.FingerprintAuth;
import com.miravio.secure.call.applocker.Locker.PinCode.views.PinCodeView;
import com.miravio.secure.call.applocker.Main3Activity;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.applocker.utils.LockSession;
import com.miravio.secure.call.applocker.launcher.LockLauncher;
import com.miravio.secure.call.services.Camera2Controller;
import com.miravio.secure.call.services.CapPhoto;

import java.lang.reflect.Method;
import java.util.List;

public class LockerService extends Service implements FingerprintAuth.FingerprintListener {

    /**
     * Each service instance has its own views. showPatternLock and tearDownViews remove an old view
     * from the window manager.
     */
    private PinCodeView pinCodeView;

    /**
     * Root of the pattern overlay, set by showPatternLock. Its visibility, not whether the window
     * is added, decides what showLockViews and hideLockViews do.
     */
    private  View lockView;
    private WindowManager windowManager;
    private MaterialLockView patternView;
    /**
     * Counts wrong patterns in a row. A correct pattern resets it to 0.
     */
    int wrongPatternCount = 0;



    private FingerprintAuth fingerprintAuth;
    private FingerprintManager fingerprintManager;

    private TextView hintView, callerNameView;
    private ImageView fingerprintIcon;
    private Button pinButton;
    private AppLockerUtils.SecurePrefs prefs;
    private AppLockerUtils.ThemeHelper settings;
     /**
      * Set to 2 when the PIN view replaces the pattern view.
      */
     private int phase;

    private NotificationManager notificationManager;


    /**
     * Home and recent-apps presses arrive as ACTION_CLOSE_SYSTEM_DIALOGS with a "reason" extra. On
     * those the lock is reset after 200 ms, which clears the unlocked flag once the user leaves
     * the locked app.
     */
    BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null && (reason.equals("homekey")
                        || reason.equals("recentapps")
                )) {
                    try {
                        // new Handler() binds to the main looper here, because a receiver
                        // registered without a handler runs on the main thread.
                        new android.os.Handler().postDelayed(
                                () -> {
                                    resetLock();}, 200L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        }
    };

    /**
     * Clears both session flags and hides whichever lock view is visible. Nothing happens when no
     * session exists.
     */
    private void resetLock() {
            if (LockSession.current != null) {
                LockSession.current.lockShowing = false;
                LockSession.current.unlocked = false;
                hideLockViews();
            }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; this service is only used as a started service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Same channel ID as DetectorService. Creating a channel that already exists does not
        // reset the settings the user has changed.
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
                notification.setCategory("service");
                notification.setContentText("");
                notification.setSmallIcon(R.drawable.icon);
                // ID 1 is the notification that onDestroy cancels.
                startForeground(1, notification.build());


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Removes both overlay windows and unregisters both receivers; it is called only from
     * onDestroy. Each part has its own try, so a failure in one part does not skip the others. A
     * failed removal clears the field. When a PIN view exists, lockStatusKey is written false.
     */
    private void tearDownViews() {
        try {
            lockView.setVisibility(View.GONE);
            lockView.invalidate();
            if (lockView != null) {
                windowManager.removeView(lockView);
                synchronized (windowManager) {
                    // notify wakes threads waiting on the window manager object. It must run
                    // inside synchronized on that object, or it throws
                    // IllegalMonitorStateException.
                    windowManager.notify();
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                lockView.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            lockView = null;
        }
        try {
            if (pinCodeView != null) {
                prefs.writeBoolean(AppLockerUtils.lockStatusKey, false);
                pinCodeView.setVisibility(View.GONE);
                pinCodeView.invalidate();
                if (pinCodeView != null) {
                    windowManager.removeView(pinCodeView);
                    synchronized (windowManager) {


                        windowManager.notify();


                    }

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            pinCodeView = null;
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, and the catch absorbs it.
            unregisterReceiver(homeKeyReceiver);
        } catch (Exception ignored) {}
        try {
            unregisterReceiver(lockReceiver);
        } catch (Exception ignored) {}
    }

    @Override
    public void onDestroy() {
        tearDownViews();

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(true);
                    notificationManager.cancel(1);
                }
            } catch (Exception ignored) {}


        super.onDestroy();

    }

    /**
     * Builds the pattern overlay and adds it as GONE; showLockViews later makes it visible. Any
     * earlier lockView is removed first, so repeated start commands leave only one pattern window.
     */
    private void showPatternLock() {

        final int buildVersion = Build.VERSION.SDK_INT;

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // Apps drawing over others use TYPE_SYSTEM_ALERT before O. From O on only
        // TYPE_APPLICATION_OVERLAY is allowed.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }



        // None of these flags is FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCHABLE, so the overlay takes
        // input and touches do not reach the app underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        layoutParams.gravity = Gravity.BOTTOM;
        // Fallback height is the longer screen side plus 1000 px, with bottom gravity. For
        // example, a 1080x2340 display gives 3340. It is replaced below when getDisplayMaxSize
        // returns a positive size.
        layoutParams.height = Math.max(display.getWidth(), display.getHeight()) + 1000;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

       // Opaque white is used when no font color is stored.
       int primaryText = Color.WHITE;

        try {
            primaryText = settings.getThemeInt(BitmapUtils.fontColorKey, Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(lockView != null){
            lockView.setVisibility(View.GONE);
            try {
                windowManager.removeView(lockView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        lockView = View.inflate(this, R.layout.activity_unlock_pattren, null);
        // The view starts GONE so adding the window does not show the lock before an enable
        // broadcast arrives.
        lockView.setVisibility(View.GONE);
        try {
            RelativeLayout main = lockView.findViewById(R.id.main_layout);
            settings.applyWallpaper(main);
        } catch (Exception ignored){}

        if (Build.VERSION_CODES.ICE_CREAM_SANDWICH <= buildVersion) {
            // The real display size includes the system bars. For example, 1080x2400 gives a
            // height of 2400 with top gravity, covering the whole screen.
            int maxSize = getDisplayMaxSize(windowManager.getDefaultDisplay());
            if (0 < maxSize) {
                layoutParams.height = maxSize;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.TOP;
            }
        }

        if (Build.VERSION_CODES.KITKAT <= buildVersion)
            lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        patternView = lockView.findViewById(R.id.pattern);
        callerNameView = lockView.findViewById(R.id.callerName);
        callerNameView.setTextColor(primaryText);
         callerNameView.setText("Draw your pattern");
        // Returning false lets the pattern view still handle the touch, so the listener only
        // resets the prompt text.
        patternView.setOnTouchListener((v, event) -> onPatternTouch(v, event));
        patternView.setOnPatternListener(new MaterialLockView.PatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.PatternCell> pattern, String drawnPattern) {

                // The check runs before the pattern is judged. For example, three wrong draws
                // raise the count to 3, and the fourth draw resets it to 0 and may start a
                // capture, whether that draw is right or wrong.
                if (wrongPatternCount >= 3) {
                    wrongPatternCount = 0;
                    // The default is true, so capture is on unless the setting was stored as
                    // false.
                    if (prefs.readBoolean(AppLockerUtils.enablePictureKey, true)) {


                        try {

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                Intent myIntent = new Intent(getBaseContext(),CapPhoto.class);
                                startService(myIntent);


                            } else {
                                // Below M the CapPhoto service takes the picture; from M on,
                                // Camera2Controller does.
                                Camera2Controller.create(LockerService.this).startCapture(null);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                }

                // The drawn pattern's string is compared with the stored one.
                if (prefs.getCorrectPattern().equals(drawnPattern)) {
                    wrongPatternCount = 0;
                    if(LockSession.current != null) {
                        LockSession.current.lockShowing = false;
                        LockSession.current.unlocked = true;
                    }
                    patternView.setDisplayMode(MaterialLockView.DisplayMode.Correct);

                    // The view is only hidden, not removed, so the next enable broadcast can show
                    // it again.
                    hideLockViews();
                    patternView.clearPattern();
                } else {
                    wrongPatternCount++;
                    callerNameView.setText("Wrong Pattren. Try again.");
                    patternView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);

                }
                super.onPatternDetected(pattern, drawnPattern);
            }
        });

        try {
            pinButton = lockView.findViewById(R.id.pin_code);
            AppLockerUtils.tintButton(pinButton, this);
            pinButton.setTextColor(primaryText);
            pinButton.setOnClickListener(v -> {
                // The PIN window reuses the pattern window's layout params, so it gets the same
                // type, size and gravity.
                togglePinCode(layoutParams, v);
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

        // From M on, adding the window needs the draw-over-apps permission. Without it the window
        // is skipped, while lockView stays assigned.
        if (buildVersion < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))
            windowManager.addView(lockView, layoutParams);
    }

    /**
     * Returns the longer side of the full display in pixels: getRealSize from API 17, reflection
     * on API 14 to 16, and 0 if reflection fails. It throws below API 14. showPatternLock treats 0
     * as keeping the fallback height.
     */
    static int getDisplayMaxSize(Display display) {
        int buildVersion = Build.VERSION.SDK_INT;
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= buildVersion) {
            Point point = new Point();
            display.getRealSize(point);
            return Math.max(point.x, point.y);
        } else if (Build.VERSION_CODES.ICE_CREAM_SANDWICH <= buildVersion) {
            // hidden raw size getters on older releases
            try {
                Method method = Display.class.getMethod("getRawWidth");
                int width = (int) method.invoke(display);
                method = Display.class.getMethod("getRawHeight");
                int height = (int) method.invoke(display);
                return Math.max(width, height);
            } catch (Exception e) {
            }
        } else {
            throw new IllegalArgumentException();
        }
        return 0;
    }


    /**
     * Shows the fingerprint icon and starts listening only when hardware is present,
     * FingerprintAuth reports it available and fingerprints are enrolled. Otherwise the icon and
     * hint are hidden. A SecurityException, raised when the fingerprint permission is missing,
     * hides them too.
     */
    private void setupFingerprint(View view) {
        fingerprintIcon =  view.findViewById(R.id.pin_code_fingerprint_imageview);
        hintView = view.findViewById(R.id.pin_code_fingerprint_textview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
            // A new FingerprintAuth is built on each call. It reports results to
            // onFingerprintSucceeded and onFingerprintError.
            fingerprintAuth = new FingerprintAuth.Builder(fingerprintManager).build(fingerprintIcon, this);
            try {
                if (fingerprintManager.isHardwareDetected() && fingerprintAuth.isFingerprintAuthAvailable()
                        && fingerprintManager.hasEnrolledFingerprints()) {
                    fingerprintIcon.setVisibility(View.VISIBLE);
                    fingerprintAuth.startListening();
                    return;

                }
                fingerprintIcon.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
            } catch (SecurityException e) {
                fingerprintIcon.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
            }
        } else {
            fingerprintIcon.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        }
    }

    private boolean onPatternTouch(View v, MotionEvent event) {
         callerNameView.setText("Draw your pattern");


        return false;
    }


    /**
     * Switches from pattern to PIN. The first call creates and adds the PinCodeView window and
     * hides the pattern view after 2 s. Later calls show the existing PIN view and hide the
     * pattern view after 500 ms. The delay keeps one of the two views covering the screen during
     * the switch.
     */
    private  void togglePinCode(WindowManager.LayoutParams layoutParams, View v) {

         int buildVersion = Build.VERSION.SDK_INT;
        if (pinCodeView != null) {
              if(pinCodeView.getVisibility() == View.GONE || pinCodeView.getVisibility() == View.INVISIBLE) {
                  pinCodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                  pinCodeView.setVisibility(View.VISIBLE);

                  (new Handler()).postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          lockView.setVisibility(View.GONE);
                      }
                  }, 500L);
              }
        }

        else {
            pinCodeView = new PinCodeView(this);

            if (Build.VERSION_CODES.KITKAT <= buildVersion)
                pinCodeView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            windowManager.addView(pinCodeView, layoutParams);

                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LockerService.this.phase = 2;
                            lockView.setVisibility(View.GONE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }, 2000L);
            }


        // Clears any partly drawn pattern, so switching back starts from an empty grid.
        patternView.clearPattern();

        // fingerprintAuth is created only in setupFingerprint. Here its icon is moved onto the PIN
        // view.
        if (buildVersion >= Build.VERSION_CODES.M && prefs.isFingerPrintLocker()) {
            try {
                fingerprintIcon = pinCodeView.findViewById(R.id.pin_code_fingerprint_imageview);
                fingerprintAuth.attachIcon(fingerprintIcon);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The listener is set again on each toggle. It routes PIN results back to this service.
        pinCodeView.setPinCodeInterface(pinCodeListener);
    }

    @Override
    public void onFingerprintError() {
        Log.e("onError", "onError");
    }
    @Override
    public void onFingerprintSucceeded() {
            Log.e("onError", "onAuthenticated");
            if(LockSession.current != null) {
                LockSession.current.lockShowing = false;
                LockSession.current.unlocked = true;
            }
            hideLockViews();

    }
    /**
     * Callbacks from PinCodeView for switching back to the pattern, a wrong PIN and a correct PIN.
     */
    PinCodeListener pinCodeListener = new PinCodeListener() {
        @Override
        public void onSwitchToPattern() {


            try {



                if ( lockView.getVisibility() == View.GONE || lockView.getVisibility()==View.INVISIBLE) {
                    lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    // The pattern view is shown before the PIN view is hidden 500 ms later, so the
                    // screen stays covered.
                    lockView.setVisibility(View.VISIBLE);

                    // Clears the entered digits, so returning to PIN starts empty.
                    pinCodeView.setPinCode("");

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            pinCodeView.setVisibility(View.GONE);
                        }
                    }, 500);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && prefs.isFingerPrintLocker()) {

                        if (fingerprintIcon != null) {
                            fingerprintIcon = lockView.findViewById(R.id.pin_code_fingerprint_imageview);
                        }

                        fingerprintAuth.attachIcon(fingerprintIcon);
                    }
                }



            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onWrongPin(int attempts) {

            try {
                // attempts comes from PinCodeView and is not reset here. Every call with 3 or more
                // attempts checks the picture setting and may start a capture.
                if (attempts >= 3) {


                    if (prefs.readBoolean(AppLockerUtils.enablePictureKey, true)) {


                        try {

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                Intent myIntent = new Intent(getBaseContext(),CapPhoto.class);
                                startService(myIntent);


                            } else {
                                Camera2Controller.create(LockerService.this).startCapture(null);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after every wrong PIN, whatever the attempt count.
            LockLauncher.setLockSuppressed(false);

        }

        @Override
        public void onPinCorrect(int attempts) {

            if(LockSession.current != null) {
                LockSession.current.lockShowing = false;
                LockSession.current.unlocked = true;
            }
            hideLockViews();


        }



    };

    BroadcastReceiver lockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           doReceive(intent);
        }
    };

    private void doReceive(Intent intent) {
        // Any action other than enableLockerKey, including disableLockerKey, takes the hide path.
        if (intent.getAction().equals(AppLockerUtils.enableLockerKey)) {
            showLockViews();

        } else {
            hideLockViews();

        }
    }
    /**
     * Hides only the first visible view, pattern before PIN, using INVISIBLE so the window stays
     * added. LockSession.current must be non-null when this is called.
     */
    void hideLockViews() {
        LockSession.current.lockShowing = false;
        try {
            if (lockView != null && lockView.getVisibility() == View.VISIBLE) {

                if (lockView.getVisibility() == View.VISIBLE) {
                    lockView.setVisibility(View.INVISIBLE);
                    return;

                }

            } else if (pinCodeView != null && pinCodeView.getVisibility() == View.VISIBLE) {
                pinCodeView.setVisibility(View.INVISIBLE);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;

        }
    }

    /**
     * Clears any drawn pattern and entered PIN, may open Main3Activity, marks the session as
     * showing, then shows a view. When lockView exists only it is considered, and it is made
     * visible if hidden. The PIN view is shown only when lockView is null.
     */
    void showLockViews() {

        final int buildVersion = Build.VERSION.SDK_INT;
        if (patternView != null)
            patternView.clearPattern();
        if (pinCodeView != null)
            pinCodeView.setPinCode("");
        if (buildVersion >= Build.VERSION_CODES.M) {
            try {
                // If the fingerprint setting is off and no manager was fetched earlier, the next
                // line throws, and the catch skips the activity launch.
                if (prefs.isFingerPrintLocker() && fingerprintManager == null) {
                    fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

                }

                if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {

                    Intent dialogIntent = new Intent(this, Main3Activity.class);
                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialogIntent);
                }

            } catch (Exception ignored) {}
        }
        // Set before the views are shown, so the session records that a lock is
        // visible.
        if(LockSession.current != null)
            LockSession.current.lockShowing = true;

        try {
            if (lockView != null) {
                if (lockView.getVisibility() == View.INVISIBLE || lockView.getVisibility() == View.GONE) {
                    lockView.setVisibility(View.VISIBLE);


                    if (buildVersion >= Build.VERSION_CODES.M) {
                        try {
                            if (prefs.isFingerPrintLocker()) {
                                setupFingerprint(lockView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if (pinCodeView != null && (pinCodeView.getVisibility() == View.INVISIBLE ||
                    pinCodeView.getVisibility() == View.GONE)){
                try {
                    if (buildVersion >= Build.VERSION_CODES.M) {
                        if (prefs.isFingerPrintLocker()) {
                            setupFingerprint(lockView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pinCodeView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // LockSession.current is shared static state. It is created once with an empty package and
        // both flags false, and lockShowing is cleared on every start.
        if (LockSession.current == null)
            LockSession.current = new LockSession("", false, false);
        LockSession.current.lockShowing = false;

        prefs = AppLockerUtils.getSecurePrefs(this);
        settings = AppLockerUtils.getThemePrefs(this, 0);
        IntentFilter intentFilter = new IntentFilter(AppLockerUtils.enableLockerKey);
        intentFilter.addAction(AppLockerUtils.disableLockerKey);
        try {
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                registerReceiver(lockReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            else
                registerReceiver(lockReceiver, intentFilter);
        } catch (Exception ignored) {}
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(homeKeyReceiver, filter);
        } catch (Exception ignored) {}


        // Each start command rebuilds the pattern overlay, which stays hidden until an enable
        // broadcast arrives.
        showPatternLock();

        return START_STICKY;
    }
}
