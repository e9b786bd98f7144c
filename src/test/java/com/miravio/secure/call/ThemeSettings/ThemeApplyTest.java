/*
 * Tests for applying an installed theme and for the offer dialog of a theme that isn't installed.
 * setUp clears the theme store and installs a Forest package backed by this app's resources. It
 * registers ForestProvider under the Forest authority, starts a local ThemeServer on the stub TSV,
 * points ApiClient.baseUrl at it, and waits for ThemeLoadTask to list two available themes. open()
 * drives ThemeActivity to the DialogActivity for one theme, and tearDown stops the server and
 * restores the original base URL. waitUntil from ThemeTests interleaves main-looper time with real
 * sleeps so that background loading can finish.
 */
package com.miravio.secure.call.ThemeSettings;

import static com.miravio.secure.call.ThemeSettings.ThemeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.CheckView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.Chose_image;
import com.miravio.secure.call.activities.Activity_unlock_pattern;
import com.miravio.secure.call.activities.DialogActivity;
import com.miravio.secure.call.activities.WallpaperBaseActivity;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.task.ThemeLoadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeApplyTest {
    /**
     * Serves as the installed package name, the key for its resources and the prefix of its
     * provider authority.
     */
    static final String FOREST = "com.miravio.forest.secure.call";

    /**
     * The Forest theme app's provider: its wallpapers are this app's, in reverse order. Like a
     * database-backed provider, it returns only the columns asked for.
     */
    public static class ForestProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor's row builder drops values for columns that aren't in the projection,
            // so each caller gets only the columns it asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The first row, "themepromo", carries wallpaper_pre6 and is not part of the numbered
            // series.
            cursor.newRow().add("_id", 0).add("name", "themepromo").add("Res_ID", R.drawable.wallpaper_pre6);
            int[] ids = {R.drawable.wallpaper_pre10, R.drawable.wallpaper_pre9, R.drawable.wallpaper_pre8,
                    R.drawable.wallpaper_pre7, R.drawable.wallpaper_pre6, R.drawable.wallpaper_pre5,
                    R.drawable.wallpaper_pre4, R.drawable.wallpaper_pre3, R.drawable.wallpaper_pre2, R.drawable.wallpaper_pre1};
            // Row "wallpaper_pre1" gets ids[0] = wallpaper_pre10, and row "wallpaper_pre10" gets
            // wallpaper_pre1. The tests below expect wallpaperRes1 to end up as wallpaper_pre10.
            for (int i = 0; i < 10; i++) cursor.newRow().add("_id", 0).add("name", "wallpaper_pre" + (i + 1)).add("Res_ID", ids[i]);
            return cursor;
        }

        /**
         * The provider only needs query; the other methods do nothing and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private ThemeServer server;
    /**
     * Captured when each test instance is created, so tearDown can undo the redirect to the stub
     * server.
     */
    private final String placeholder = ApiClient.baseUrl;

    @Before
    public void setUp() throws Exception {
        reset();
        installApp(FOREST);
        // Lets lookups of the Forest package's resources return this app's resources, where the
        // provider's drawable ids are valid.
        ShadowPackageManager.resources.put(FOREST, app().getResources());
        Robolectric.setupContentProvider(ForestProvider.class, FOREST + ".provider");
        // Port 0 lets the system choose a free port; baseUrl() reports the one actually bound.
        server = ThemeServer.start(new File("stubs/themeserver/data/themes.tsv"), 0);
        ApiClient.baseUrl = server.baseUrl();
        new ThemeLoadTask(app()).execute();
        // ThemeLoadTask works in the background, so the test waits until both server themes are
        // listed.
        waitUntil(() -> ThemeActivity.availableThemes.size() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
        ApiClient.baseUrl = placeholder;
    }

    /** Opens ThemeActivity, taps the named theme on its page and opens the DialogActivity it starts. */
    private static ActivityController<DialogActivity> open(Class<?> page, String label) {
        // Opens ThemeActivity, finds the fragment of the requested page, and taps the image in the
        // row whose label matches. A label that isn't listed makes indexOf return -1, so
        // getChildAt yields null and the test fails. The dialog is then built from the intent
        // ThemeActivity started, and its title is checked against the label.
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        for (androidx.fragment.app.Fragment f : themes.getSupportFragmentManager().getFragments()) {
            if (!page.isInstance(f)) continue;
            RecyclerView list = f.getView().findViewById(R.id.recycler_view);
            list.getChildAt(labels(list).indexOf(label)).findViewById(R.id.image).performClick();
        }
        Intent started = shadowOf(themes).getNextStartedActivity();
        ActivityController<DialogActivity> dialog = Robolectric.buildActivity(DialogActivity.class, started).setup();
        assertEquals(label, ((TextView) dialog.get().findViewById(R.id.Tittle)).getText().toString());
        return dialog;
    }

    @Test
    public void applyingAnInstalledThemeGivesTheLockScreensItsWallpapers() {
        // Grants storage permissions first, so applying doesn't stop at a permission request.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DialogActivity preview = open(InstalledThemes.class, "Forest").get();
        android.widget.ImageView picture = preview.findViewById(R.id.image);
        waitUntil(() -> picture.getDrawable() != null);

        // Apply shows a dialog with a check mark and the theme's title, and stores FOREST as the
        // current theme package in the theme preferences.
        preview.findViewById(R.id.apply).performClick();
        Dialog applied = ShadowDialog.getLatestDialog();
        assertTrue(applied.isShowing());
        assertNotNull((CheckView) applied.findViewById(R.id.check));
        assertEquals("Forest", ((TextView) applied.findViewById(R.id.title)).getText().toString());
        AppLockerUtils.ThemeHelper prefs = AppLockerUtils.getThemePrefs(app(), 0);
        assertEquals(FOREST, prefs.getThemeString(AppLockerUtils.currentThemePackageKey, ""));

        // OK imports the provider's wallpapers and closes the preview; wallpaperRes1 becoming
        // wallpaper_pre10 shows the provider's row order was used.
        applied.findViewById(R.id.ok).performClick();
        waitUntil(() -> WallpaperBaseActivity.wallpaperRes1 == R.drawable.wallpaper_pre10);
        waitUntil(preview::isFinishing);

        Chose_image grid = Robolectric.buildActivity(Chose_image.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // The list needs a layout pass before it has child rows to click.
        layout(list);
        list.getChildAt(0).findViewById(R.id.image).performClick();
        Activity_unlock_pattern lock = Robolectric.buildActivity(Activity_unlock_pattern.class).setup().get();
        // The pattern lock screen must be built on the wallpaper chosen in the grid, here the
        // first one, wallpaper_pre10.
        assertEquals(R.drawable.wallpaper_pre10,
                shadowOf(lock.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId());

        // A wallpaper screen that opens before the theme is imported imports it from the provider.
        reset();
        // Sets a different wallpaper, so the wait below only passes if Chose_image imports the
        // theme again.
        WallpaperBaseActivity.wallpaperRes1 = R.drawable.wallpaper_pre1;
        Robolectric.buildActivity(Chose_image.class).setup();
        waitUntil(() -> WallpaperBaseActivity.wallpaperRes1 == R.drawable.wallpaper_pre10);
    }

    @Test
    public void anAvailableThemeOffersDownloadAndCancel() {
        DialogActivity offer = open(AvailableThemes.class, "Ocean").get();
        TextView download = offer.findViewById(R.id.apply), cancel = offer.findViewById(R.id.uninstall);
        // For a theme not installed, the two buttons read Download and Cancel. Download opens the
        // store page for the theme's package and closes the dialog.
        assertEquals("Download", download.getText().toString());
        assertEquals("Cancel", cancel.getText().toString());
        download.performClick();
        assertEquals("market://details?id=com.miravio.ocean.secure.call",
                shadowOf(offer).getNextStartedActivity().getData().toString());
        waitUntil(offer::isFinishing);

        ActivityController<DialogActivity> shown = open(AvailableThemes.class, "Sunset");
        DialogActivity second = shown.get();
        android.widget.ImageView picture = second.findViewById(R.id.image);
        waitUntil(() -> picture.getDrawable() != null);
        // Cancel after the picture has loaded closes the dialog without starting anything.
        second.findViewById(R.id.uninstall).performClick();
        waitUntil(second::isFinishing);
        assertEquals(null, shadowOf(second).getNextStartedActivity());
        // Once destroyed it no longer hears the close broadcast and its image loader stops.
        long loaders = picassoDispatchers();
        shown.pause().stop().destroy();
        waitUntil(() -> picassoDispatchers() < loaders);
        // Clears the finishing flag, so the assertion below shows only whether the broadcast would
        // finish the destroyed screen.
        shadowOf(second).resetIsFinishing();
        LocalBroadcastManager.getInstance(app()).sendBroadcastSync(new Intent(DialogActivity.CLOSE_ACTION));
        assertFalse(second.isFinishing());

        // Cancel before the picture has loaded closes too.
        DialogActivity early = open(AvailableThemes.class, "Sunset").get();
        early.findViewById(R.id.uninstall).performClick();
        waitUntil(early::isFinishing);

        // Recreated after the process died, no theme is set: the screen just closes.
        DialogActivity.theme = null;
        // DialogActivity.theme is static; with it null, a freshly built dialog finishes at once.
        assertTrue(Robolectric.buildActivity(DialogActivity.class).setup().get().isFinishing());
    }

    /**
     * Counts live threads whose names start with "Picasso-Dispatcher"; a drop after destroy shows
     * the dialog's loader thread ended.
     */
    private static long picassoDispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Picasso-Dispatcher")).count();
    }
}
