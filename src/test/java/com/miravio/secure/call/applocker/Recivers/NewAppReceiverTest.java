package com.miravio.secure.call.applocker.Recivers;

import static android.os.Looper.getMainLooper;
import static com.miravio.secure.call.applocker.Activities.OtherApplicationTest.awaitAppListLoaders;
import static com.miravio.secure.call.applocker.Activities.OtherApplicationTest.installLaunchable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.Activities.AddNewApp;
import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewAppReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The app lists the installed apps in the background (at start, and when the app list opens in
     * an earlier test); new apps come after that.
     */
    @Before
    public void awaitLoaders() throws InterruptedException {
        awaitAppListLoaders();
    }

    private void broadcast(String action, String pkg) {
        // Robolectric registers manifest receivers by action only (no data scheme), so the
        // package broadcast is addressed to the receiver the system would deliver it to.
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)).setClass(app, NewAppReceiver.class));
        shadowOf(getMainLooper()).idle();
    }

    /** Installs the app, lets the receiver ask about it and answers with the given button. */
    private void installAndAnswer(String pkg, String label, int button) throws Exception {
        installLaunchable(pkg, label);
        broadcast(Intent.ACTION_PACKAGE_ADDED, pkg);
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(AddNewApp.class.getName(), asked.getComponent().getClassName());
        AddNewApp dialog = Robolectric.buildActivity(AddNewApp.class, asked).setup().get();
        assertEquals("Are you want to lock " + label + " ?",
                ((TextView) dialog.findViewById(R.id.text_discription)).getText().toString());
        dialog.findViewById(button).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void newAppIsOfferedStoredAsAnsweredAndRemovedWithItsPackage() throws Exception {
        ApplicationDataBase db = ApplicationDataBase.getInstance(app);
        installAndAnswer("com.example.game", "Game", R.id.button_lock);
        installAndAnswer("com.example.chat", "Chat", R.id.button_dont_lock);
        assertTrue(db.isLocked("com.example.game"));
        assertFalse(db.isLocked("com.example.chat"));
        assertEquals(1, db.applicationModelDao().findByPackage("com.example.chat").size());

        // A stored app is not offered again (e.g. an update).
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game");
        assertNull(shadowOf(app).getNextStartedActivity());

        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.game");
        assertTrue(db.applicationModelDao().findByPackage("com.example.game").isEmpty());
        assertEquals(1, db.applicationModelDao().findByPackage("com.example.chat").size());
    }
}
