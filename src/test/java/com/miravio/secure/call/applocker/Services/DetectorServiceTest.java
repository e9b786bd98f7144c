/*
 * Runs the detector and locker services against faked usage stats. A locked app brought to the
 * front must be covered by the lock overlay and opened by the right pattern or PIN, and it must be
 * covered again after the user leaves and returns; an unlocked app is not covered. bringToFront
 * feeds UsageStatsManager entries with rising last-used times, and checkUntil gives the detector's
 * own thread time to poll before running the main looper. The overlays are read back from the
 * window manager shadow. The test also checks the fingerprint-mode hand-off through LockLauncher,
 * that stopping the detector releases its monitor thread, and that home's toggle restarts both
 * services.
 */
package com.miravio.secure.call.applocker.Services;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.miravio.secure.call.MaterialLockView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.activities.Main2Activity;
import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;
import com.miravio.secure.call.applocker.Locker.PinCode.views.PinCodeView;
import com.miravio.secure.call.applocker.Main3Activity;
import com.miravio.secure.call.applocker.launcher.LockLauncher;
import com.miravio.secure.call.applocker.utils.AppInfo;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.applocker.utils.LockSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DetectorServiceTest {
    /**
     * BANK is stored as locked and CLOCK as unlocked.
     */
    private static final String BANK = "com.example.bank", CLOCK = "com.example.clock";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rises by one on each bringToFront call, so the package given last has the newest last-used
     * time.
     */
    private long lastUsed = 1;

    /** The user brings the app to the front: usage stats report it as the last one used. */
    private void bringToFront(String pkg) {
        // The stats span a range that starts at 0 and ends far beyond the current clock, so the
        // entry falls inside the time range the detector queries.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(0)
                        .setLastTimeStamp(Long.MAX_VALUE / 2).setLastTimeUsed(lastUsed++).build());
    }

    /** Lets the detector's checks (twice a second, on its own thread) run until the condition holds. */
    private boolean checkUntil(int rounds, BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 50 ms for the detector's thread, then runs posted main-thread work
        // before testing the condition. 100 rounds allow about 5 s, and false means the condition
        // never held.
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    /** Threads held by a detector's monitor task (its loop). */
    private static long monitorThreads() {
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack).anyMatch(
                frame -> frame.getClassName().equals(DetectorService.class.getName() + "$MonitorTask"))).count();
    }

    private static void draw(MaterialLockView pattern, int... cells) {
        // Cells are numbered 1 to 9 row by row on a 3 by 3 grid, each an equal share of the width
        // inside the padding. With 720 px and no padding a cell is 240 px, and cell 6 sits at
        // column 2, row 1, so its centre is (600, 360).
        float cell = (pattern.getWidth() - pattern.getPaddingLeft() - pattern.getPaddingRight()) / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = pattern.getPaddingLeft() + ((cells[i] - 1) % 3 + 0.5f) * cell;
            float y = pattern.getPaddingTop() + ((cells[i] - 1) / 3 + 0.5f) * cell;
            // All events share the down time and step 1 ms apart; the moves pass through the
            // listed cell centres, and an up event at the last one ends the gesture.
            pattern.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, x, y, 0));
            if (i == cells.length - 1) {
                pattern.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static void store(ApplicationDataBase db, String pkg, boolean locked) {
        AppInfo info = new AppInfo();
        info.packageName = pkg;
        info.label = pkg;
        info.locked = locked;
        db.applicationModelDao().insert(info);
    }

    @Test
    public void lockedAppInFrontIsCoveredUntilUnlockedAndUnlockedAppIsLeftAlone() throws Exception {
        AppLockerUtils.SecurePrefs prefs = AppLockerUtils.getSecurePrefs(app);
        prefs.writeBoolean(AppLockerUtils.appLockerSetKey, true);
        prefs.setCorrectPattern("1236");
        PinCodeManager.getInstance().getAppLock().setPasscode("2580");
        ApplicationDataBase db = ApplicationDataBase.getInstance(app);
        store(db, BANK, true);
        store(db, CLOCK, false);
        // With the fingerprint locker on, a locked app reached from an unlocked one asks for the
        // lock screen once, however often the detector hands it on.
        prefs.setFingerPrintLocker(true);
        // Clock, then bank twice: an unlocked app followed by a locked one handed on repeatedly.
        // Exactly one Main3Activity start is expected from the three.
        for (String pkg : new String[] {CLOCK, BANK, BANK}) new LockLauncher(app, pkg);
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), asked.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The transparent activity, opened and closed again, leaves no receiver behind.
        Robolectric.buildActivity(Main3Activity.class, asked).create().destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.getIntentFilter().hasAction("CloseActivaty")));
        // Clears earlier entries so the next getNextStartedService returns the locker start the
        // detector requests.
        shadowOf(app).clearStartedServices();
        prefs.setFingerPrintLocker(false);
        ShadowSettings.setCanDrawOverlays(true);
        bringToFront(CLOCK);

        ServiceController<DetectorService> detector =
                Robolectric.buildService(DetectorService.class).create().startCommand(0, 1);
        // The system starts the locker the detector asked for, and reports both as running.
        Intent lockerStart = shadowOf(app).getNextStartedService();
        assertEquals(LockerService.class.getName(), lockerStart.getComponent().getClassName());
        // Robolectric records service starts without running them, so the locker is built by hand
        // from the requested intent.
        ServiceController<LockerService> locker =
                Robolectric.buildService(LockerService.class, lockerStart).create().startCommand(0, 1);
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (Class<?> service : new Class<?>[] {DetectorService.class, LockerService.class}) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, service);
            running.add(info);
        }
        // ActivityManager now lists both services as running, as a real system would after these
        // starts.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(running);
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl overlays = Shadow.extract(windowManager);
        // The first added overlay view is the pattern lock; its exact 720 by 1280 layout gives the
        // pattern view a real width, which draw needs to place touches on cells.
        View lock = overlays.getViews().get(0);
        lock.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        lock.layout(0, 0, 720, 1280);
        MaterialLockView pattern = lock.findViewById(R.id.pattern);

        // The clock is not locked: nothing covers it.
        assertTrue(checkUntil(100, () -> CLOCK.equals(LockSession.current.packageName)));
        // Once LockSession reports the clock as current, the detector has seen it, and the overlay
        // must still be hidden.
        assertNotEquals(View.VISIBLE, lock.getVisibility());

        bringToFront(BANK);
        assertTrue(checkUntil(100, () -> lock.getVisibility() == View.VISIBLE));
        // 1, 2, 3 misses the saved 1236, so the error text shows and the overlay stays; adding
        // cell 6 matches and hides it.
        draw(pattern, 1, 2, 3);
        assertEquals("Wrong Pattren. Try again.", ((TextView) lock.findViewById(R.id.callerName)).getText().toString());
        assertEquals(View.VISIBLE, lock.getVisibility());
        draw(pattern, 1, 2, 3, 6);
        assertNotEquals(View.VISIBLE, lock.getVisibility());
        // The bank stays open while it is in front.
        checkUntil(30, () -> false);
        assertNotEquals(View.VISIBLE, lock.getVisibility());

        // Leaving and coming back locks it again; this time the PIN opens it.
        bringToFront(CLOCK);
        // Waiting for the clock to become current again ensures the detector sees the bank leave
        // before it returns.
        assertTrue(checkUntil(100, () -> CLOCK.equals(LockSession.current.packageName)));
        bringToFront(BANK);
        assertTrue(checkUntil(100, () -> lock.getVisibility() == View.VISIBLE));
        lock.findViewById(R.id.pin_code).performClick();
        // Three seconds of main-looper time pass before the PIN overlay, the second view added to
        // the window manager, is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        PinCodeView pin = (PinCodeView) overlays.getViews().get(1);
        assertEquals(View.VISIBLE, pin.getVisibility());
        // 2580 is the stored passcode; after a further second both overlays must be hidden.
        for (int key : new int[] {R.id.pin_code_button_2, R.id.pin_code_button_5, R.id.pin_code_button_8, R.id.pin_code_button_0}) {
            pin.findViewById(key).performClick();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(View.VISIBLE, pin.getVisibility());
        assertNotEquals(View.VISIBLE, lock.getVisibility());

        // The detector is stopped, and with it the locker; home's App locker toggle, off and on,
        // starts both again, and the PIN opens the new lock. The stopped detector's thread is let go.
        long monitors = monitorThreads();
        detector.destroy();
        assertTrue(checkUntil(20, () -> monitorThreads() == monitors - 1));
        locker.destroy();
        // Both services are reported as stopped before home's toggle is used.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(new ArrayList<>());
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // Two clicks turn the toggle off and then on, with the main looper run after each.
        for (int toggle = 0; toggle < 2; toggle++) {
            home.findViewById(R.id.otherApps).performClick();
            shadowOf(getMainLooper()).idle();
        }
        // The toggle's queued starts are read in order, detector then locker, and each is built
        // and started by hand as above.
        Robolectric.buildService(DetectorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Robolectric.buildService(LockerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(running);
        List<View> views = overlays.getViews();
        // The restarted locker's overlay is the last view added to the window manager.
        View relock = views.get(views.size() - 1);
        bringToFront(CLOCK);
        assertTrue(checkUntil(100, () -> CLOCK.equals(LockSession.current.packageName)));
        bringToFront(BANK);
        assertTrue(checkUntil(100, () -> relock.getVisibility() == View.VISIBLE));
        relock.findViewById(R.id.pin_code).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        views = overlays.getViews();
        assertEquals(View.VISIBLE, views.get(views.size() - 1).getVisibility());
    }
}
