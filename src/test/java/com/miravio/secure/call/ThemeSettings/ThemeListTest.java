/*
 * Tests for filling ThemeActivity's Installed and Available lists: from the stub server, from the
 * database when offline, the error toast when the server can't be reached, and what remains after
 * the screen is recreated. setUp clears the shared theme state and installs only the Forest
 * package, so a theme counts as installed only if its package is Forest. Just one test starts a
 * server; tearDown stops it when present and restores the original base URL either way. The
 * reflection helpers count the local-broadcast receivers and image-loader threads that the screens
 * leave behind.
 */
package com.miravio.secure.call.ThemeSettings;

import static com.miravio.secure.call.ThemeSettings.ThemeTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.Background_Setting;
import com.miravio.secure.call.task.ThemeLoadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {
    private ThemeServer server;
    /**
     * Captured per test instance, so a test that redirects the base URL is undone in tearDown.
     */
    private final String placeholder = ApiClient.baseUrl;

    @Before
    public void setUp() {
        reset();
        installApp("com.miravio.forest.secure.call");
    }

    @After
    public void tearDown() {
        // Only the server-backed test starts a server, so it may be null here.
        if (server != null) server.stop();
        ApiClient.baseUrl = placeholder;
    }

    /**
     * Returns the view of the first fragment of the given type. If that page isn't among the
     * fragments, an AssertionError fails the test.
     */
    private static View page(ThemeActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Counts live threads named exactly "Picasso-Dispatcher", the image loader's worker.
     */
    private static long loaderThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    /** How many receivers the lists' "Loaded" broadcast reaches (the manager has no public count). */
    private static int loadedReceivers() throws Exception {
        // Reads LocalBroadcastManager's private action-to-receivers map and takes the "Loaded"
        // entry. With no receivers the entry is null, and the count is 0.
        Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        List<?> receivers = (List<?>) ((Map<?, ?>) actions.get(LocalBroadcastManager.getInstance(app()))).get("Loaded");
        return receivers == null ? 0 : receivers.size();
    }

    /** Hands the network's return to the screen's callback from another thread, as the system does. */
    private static void networkBack(ShadowConnectivityManager network) throws InterruptedException {
        // Calls onAvailable on the first registered callback from a new thread. join() ensures the
        // call has finished before the test goes on.
        Thread thread = new Thread(() -> network.getNetworkCallbacks().iterator().next().onAvailable(null));
        thread.start();
        thread.join();
    }

    @Test
    public void serverThemesFillInstalledAndAvailableWithPictures() throws Exception {
        server = ThemeServer.start(new File("stubs/themeserver/data/themes.tsv"), 0);
        ApiClient.baseUrl = server.baseUrl();
        ThemesDao dao = ThemesDataBase.getInstance(app()).getThemeDao();
        // Ocean is stored but its package isn't installed. After loading it must appear only under
        // Available, and the database keeps only Forest.
        dao.insertApplication(theme("Ocean", "com.miravio.ocean.secure.call")); // no longer installed
        new ThemeLoadTask(app()).execute();
        waitUntil(() -> ThemeActivity.availableThemes.size() == 2);

        Background_Setting settings = Robolectric.buildActivity(Background_Setting.class).setup().get();
        settings.findViewById(R.id.themes).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, opened).setup().get();
        RecyclerView installed = page(activity, InstalledThemes.class).findViewById(R.id.recycler_view);
        RecyclerView available = page(activity, AvailableThemes.class).findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Default", "Forest"), labels(installed));
        assertEquals(Arrays.asList("Ocean", "Sunset"), labels(available));
        ImageView ocean = available.getChildAt(0).findViewById(R.id.image);
        waitUntil(() -> ocean.getDrawable() != null);
        // With a server reached, the not-connected notice stays hidden.
        assertEquals(View.GONE, page(activity, AvailableThemes.class).findViewById(R.id.NotConn).getVisibility());
        // Rebinding and re-laying out both lists three times must start no new loader threads, so
        // the count stays equal.
        long loaders = loaderThreads();
        for (int i = 0; i < 3; i++) {
            installed.getAdapter().notifyDataSetChanged();
            available.getAdapter().notifyDataSetChanged();
            layout(installed);
            layout(available);
        }
        assertEquals(loaders, loaderThreads());
        // Selecting tab 1 makes the Available page the current listener, and tab 0 switches it
        // back to Installed.
        activity.themeTabs.getTabAt(1).select();
        assertEquals(AvailableThemes.class, activity.currentListener.getClass());
        activity.themeTabs.getTabAt(0).select();
        assertEquals(InstalledThemes.class, activity.currentListener.getClass());

        // Only the installed Forest theme remains stored; the stale Ocean row is gone.
        List<ThemeResponse.ThemeApplication> stored = dao.getAllApplications();
        assertEquals(1, stored.size());
        assertEquals("com.miravio.forest.secure.call", stored.get(0).getUrl());
    }

    @Test
    public void offlineListsComeFromTheDatabase() {
        ThemesDataBase.getInstance(app()).getThemeDao().insertApplication(theme("Forest", "com.miravio.forest.secure.call"));
        // A null active network makes the device look offline, so the task uses the database:
        // Default plus the stored Forest make 2 installed entries.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new ThemeLoadTask(app()).execute();
        waitUntil(() -> ThemeActivity.installedThemes.size() == 2);

        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals(View.VISIBLE, page(activity, AvailableThemes.class).findViewById(R.id.NotConn).getVisibility());
        assertEquals(Arrays.asList("Default", "Forest"), labels(page(activity, InstalledThemes.class).findViewById(R.id.recycler_view)));
        assertEquals(0, ThemeActivity.availableThemes.size());
    }

    @Test
    public void anUnreachableServerIsReportedOnTheMainThread() {
        // Port 9 on localhost is expected to refuse connections. The failure must reach the user
        // as a toast, and the installed list stays empty.
        ApiClient.baseUrl = "http://127.0.0.1:9/";
        new ThemeLoadTask(app()).execute();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ThemeActivity.installedThemes.size());
    }

    @Test
    public void aTurnedScreenLeavesNoOldListsBehind() throws Exception {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE));
        // The baseline is taken before the screen exists, so receivers registered earlier are not
        // counted.
        int receivers = loadedReceivers();
        ActivityController<ThemeActivity> screen = Robolectric.buildActivity(ThemeActivity.class).setup();
        // The connection comes back as the screen turns: the old list hears of it once its views are gone.
        networkBack(network);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, one network callback remains, and the "Loaded" receivers are just two
        // above the baseline; the old screen's registrations are gone.
        assertEquals(1, network.getNetworkCallbacks().size());
        assertEquals(receivers + 2, loadedReceivers());
    }
}
