package com.miravio.secure.call.ThemeSettings;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the theme tests share: a clean theme store, installed theme apps, waiting, list labels. */
public final class ThemeTests {
    private ThemeTests() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Empties the lists and the theme database that earlier tests in this JVM may have filled. */
    public static void reset() {
        ThemeActivity.installedThemes.clear();
        ThemeActivity.availableThemes.clear();
        ThemesDataBase db = ThemesDataBase.getInstance(app());
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ApplicationEntity");
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Resources");
    }

    public static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    public static ThemeResponse.ThemeApplication theme(String label, String url) {
        ThemeResponse.ThemeApplication theme = new ThemeResponse.ThemeApplication();
        theme.setLabel(label);
        theme.setUrl(url);
        theme.setImage("http://127.0.0.1:1/none.png");
        return theme;
    }

    /** Runs the main looper and the clock until the condition holds (background work runs meanwhile). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Lays the list out tall enough for all its rows. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    public static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((android.widget.TextView) list.getChildAt(i).findViewById(com.miravio.secure.call.R.id.label)).getText().toString());
        }
        return labels;
    }
}
