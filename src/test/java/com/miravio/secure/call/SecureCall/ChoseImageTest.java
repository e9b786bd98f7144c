/*
 * Checks that tapping a wallpaper tile in Chose_image stores that wallpaper for Preview and
 * Activity_unlock_pattern, which read it back when built without an intent. The first test reaches
 * the grid from Background_Setting's setDefault button and taps the fourth bundled tile. The
 * second makes current a theme app whose database entry names only wallpaper_pre1, and sets
 * WallpaperBaseActivity.wallpaperRes4 to 0. It still expects the fourth tile to store
 * wallpaper_pre4.
 */
package com.miravio.secure.call.SecureCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.ThemeSettings.ResourceEntity;
import com.miravio.secure.call.ThemeSettings.ThemeTests;
import com.miravio.secure.call.ThemeSettings.ThemesDataBase;
import com.miravio.secure.call.activities.Activity_unlock_pattern;
import com.miravio.secure.call.activities.WallpaperBaseActivity;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ChoseImageTest {

    @Test
    public void tappedBundledWallpaperBecomesTheLockScreenBackground() {
        Background_Setting screen = Robolectric.buildActivity(Background_Setting.class).setup().get();
        screen.findViewById(R.id.setDefault).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Chose_image.class.getName(), next.getComponent().getClassName());

        Chose_image grid = Robolectric.buildActivity(Chose_image.class, next).setup().get();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // Measured and laid out by hand at 1080 by 8000 pixels. RecyclerView only makes child
        // views for rows inside its bounds, and this height yields all ten tiles.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        assertEquals(10, list.getChildCount());
        // Child 3 is the fourth tile; the click goes to the image inside it.
        list.getChildAt(3).findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a tile finishes the grid.
        assertTrue(grid.isFinishing());

        Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
        // getCreatedFromResId tells which drawable resource the background was made from.
        assertEquals(R.drawable.wallpaper_pre4,
                shadowOf(preview.findViewById(R.id.mainLayou).getBackground()).getCreatedFromResId());
        Activity_unlock_pattern lock = Robolectric.buildActivity(Activity_unlock_pattern.class).setup().get();
        assertEquals(R.drawable.wallpaper_pre4,
                shadowOf(lock.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void tappedTileThatShowsTheAppsOwnWallpaperStoresThatWallpaper() {
        // A theme app that gave only wallpaper_pre1, in a fresh process: slot 4 has no id.
        String meadow = "com.miravio.meadow.secure.call";
        ThemeTests.installApp(meadow);
        // Resources looked up for the theme's package come from the test application.
        ShadowPackageManager.resources.put(meadow, ThemeTests.app().getResources());
        ResourceEntity first = new ResourceEntity();
        first.name = "wallpaper_pre1";
        // The entry gives wallpaper_pre1 the id of wallpaper_pre10; slot 4 gets no entry.
        first.resId = R.drawable.wallpaper_pre10;
        first.packageName = meadow;
        ThemesDataBase.getInstance(ThemeTests.app()).getThemeDao().insertResource(first);
        // Makes meadow the current theme package.
        AppLockerUtils.getThemePrefs(ThemeTests.app(), 0).putThemeString(AppLockerUtils.currentThemePackageKey, meadow);
        WallpaperBaseActivity.wallpaperRes4 = 0;

        Chose_image grid = Robolectric.buildActivity(Chose_image.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // Lays out the grid so its tiles exist as child views.
        ThemeTests.layout(list);
        list.getChildAt(3).findViewById(R.id.image).performClick();
        Activity_unlock_pattern lock = Robolectric.buildActivity(Activity_unlock_pattern.class).setup().get();
        assertEquals(R.drawable.wallpaper_pre4,
                shadowOf(lock.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId());
    }
}
