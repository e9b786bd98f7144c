/*
 * Robolectric tests of the call lock, run against the app's "SECURECALL" preferences, which setUp
 * fills with an active lock, the stored pattern "1235", intruder pictures, disconnect, 4 attempts
 * and caller-name display. Each test fakes a ringing call with a phone-state broadcast and expects
 * the app to start Secure_Lock_Service. It then builds that service from the captured intent and
 * inspects the overlay views the service adds to the window manager. The helpers ring, phoneState
 * and draw all idle the main looper after acting, so receivers, the service and overlay updates
 * have run before any assertion.
 */
package com.miravio.secure.call.SecureCall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.miravio.secure.call.MaterialLockView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.activities.MainActivity;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SecureCallLockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WindowManager windowManager;

    @Before
    public void setUp() {
        // The keys and spellings must match what the app reads exactly. commit() writes
        // synchronously, so the values are in place before the first broadcast.
        app.getSharedPreferences("SECURECALL", Context.MODE_PRIVATE).edit()
                .putBoolean("IsCallLockSet", true)
                .putString("CorrectPattern", "1235")
                .putBoolean("EnablePicture", true)
                .putBoolean("Disconnect", true)
                .putInt("No_Of_Attemts", 4)
                .putBoolean("ShowName", true)
                .commit();
        // overlays() reads this window manager's shadow to see which lock views are currently
        // attached.
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
    }

    @Test
    public void ringingCallIsLockedUntilTheRightPattern() {
        // A back camera (0) and a front one (1): the intruder photo takes the front one.
        int[] facing = {CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT};
        // Registers camera ids "0" and "1" with the lens facing taken from the array at the same
        // index, so id "1" is the front camera.
        for (int id = 0; id < facing.length; id++) {
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing[id]);
            shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera(String.valueOf(id), camera);
        }
        // Gives the caller-name lookup a contacts provider; the assertion below expects it to
        // resolve 0300111 to "Bob".
        Robolectric.setupContentProvider(PrivateNumbersTest.Contacts.class, ContactsContract.AUTHORITY);

        ServiceController<Secure_Lock_Service> lock = ring("0300111");
        List<View> overlays = overlays();
        // Exactly one overlay means only the pattern lock is showing at this point.
        assertEquals(1, overlays.size());
        assertEquals("Bob", ((TextView) overlays.get(0).findViewById(R.id.callerName)).getText().toString());
        MaterialLockView pattern = overlays.get(0).findViewById(R.id.pattern);

        // 1-2-3 is a wrong try against the stored "1235". Two wrong tries open no camera, and the
        // third opens camera "1", the front one.
        draw(pattern, 1, 2, 3);
        draw(pattern, 1, 2, 3);
        assertTrue(openedCameras().isEmpty());
        draw(pattern, 1, 2, 3);
        assertEquals("1", openedCameras().iterator().next().getId());
        // A fourth wrong try still leaves the lock up and the service running.
        draw(pattern, 1, 2, 3);
        assertEquals(1, overlays().size());
        assertFalse(shadowOf(lock.get()).isStoppedBySelf());

        // Dots 1, 2, 3, 5 match "1235", so the service stops itself; destroying it must then
        // remove the overlay.
        draw(pattern, 1, 2, 3, 5);
        assertTrue(shadowOf(lock.get()).isStoppedBySelf());
        lock.destroy();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void pinOrTheCallEndingRemovesTheLock() {
        // The PIN is set on the PinCodeManager singleton, which the lock's PIN pad checks against.
        PinCodeManager.getInstance().getLock().setPasscode("2580");
        ServiceController<Secure_Lock_Service> lock = ring("0300111");
        // Tapping the PIN option adds a second overlay, the PIN pad, at index 1 above the pattern
        // lock.
        overlays().get(0).findViewById(R.id.pin_code).performClick();
        View pinView = overlays().get(1);
        for (int key : new int[]{R.id.pin_code_button_2, R.id.pin_code_button_5, R.id.pin_code_button_8, R.id.pin_code_button_0}) {
            pinView.findViewById(key).performClick();
        }
        // Advances the clock 3 s so that delayed work after the fourth digit runs before the stop
        // is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shadowOf(lock.get()).isStoppedBySelf());
        lock.destroy();
        assertTrue(overlays().isEmpty());

        // Both a hang-up (IDLE) and an answered call (OFFHOOK) must stop the lock and remove its
        // overlay.
        for (String end : new String[]{TelephonyManager.EXTRA_STATE_IDLE, TelephonyManager.EXTRA_STATE_OFFHOOK}) {
            lock = ring("0300111");
            phoneState(end, null);
            assertTrue(end, shadowOf(lock.get()).isStoppedBySelf());
            lock.destroy();
            assertTrue(overlays().isEmpty());
            // Puts the phone state back to idle before the next round rings again.
            phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        }
    }

    @Test
    public void whitelistedNumbersRingThrough() {
        // Adds "Boss" 0300999 to the whitelist through the settings screen and the Private_Numbers
        // form, the way a user would.
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings.findViewById(R.id.whitelist).performClick();
        Private_Numbers add = Robolectric.buildActivity(Private_Numbers.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Add Whitelist Number", ((TextView) add.findViewById(R.id.tittle_message)).getText().toString());
        PrivateNumbersTest.type(add, "Boss", "0300999");
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(add.isFinishing());

        // A ring from the whitelisted number starts no service. ring() then shows that an unlisted
        // number still starts one.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "0300999");
        assertNull(shadowOf(app).getNextStartedService());
        ring("0300111");
    }

    /**
     * Precondition: the broadcast must start a service, otherwise started is null and
     * getComponent() throws. create() plus idle lets the service attach its overlay before the
     * caller looks.
     */
    private ServiceController<Secure_Lock_Service> ring(String number) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Secure_Lock_Service.class.getName(), started.getComponent().getClassName());
        ServiceController<Secure_Lock_Service> lock = Robolectric.buildService(Secure_Lock_Service.class, started).create();
        shadowOf(getMainLooper()).idle();
        return lock;
    }

    /**
     * The incoming number may be null; the end-of-call broadcasts pass null.
     */
    private void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(getMainLooper()).idle();
    }

    /** Drags a finger over the given dots (1-9, row by row) of the laid-out pattern view. */
    private static void draw(MaterialLockView view, int... dots) {
        // The padded area is split into a 3×3 grid. With a width of 300 and no padding, cellW is
        // 100; dot 5 has column (4 % 3) = 1 and row 4 / 3 = 1, so it is touched at (150, 150), the
        // centre of that cell.
        float cellW = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float cellH = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = view.getPaddingLeft() + ((dots[i] - 1) % 3 + 0.5f) * cellW;
            float y = view.getPaddingTop() + ((dots[i] - 1) / 3 + 0.5f) * cellH;
            // The first dot is a DOWN and later dots are MOVEs 1 ms apart. An UP at the last dot
            // ends the gesture so the view judges the pattern.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(start, start + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    private List<View> overlays() {
        // getViews() lists the views added through the window manager and not yet removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    private static Set<CameraDevice> openedCameras() {
        // Reflectively reads ShadowCameraManager's static "createdCameras" set, which holds the
        // cameras opened so far.
        return ReflectionHelpers.getStaticField(ShadowCameraManager.class, "createdCameras");
    }
}
