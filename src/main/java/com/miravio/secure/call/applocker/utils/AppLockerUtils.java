/*
 * Shared helpers for the app locker: preference key names, theme-coloured button tinting, a
 * running-service check, icon bound scaling, and two preference wrappers. SecurePrefs keeps lock
 * settings in the private "SECURECALL" file and writes them with commit. ThemeHelper reads the
 * "ThemePref" file and takes drawables from an installed theme package or from this app. Both
 * nested classes extend the abstract outer class, so they use the key names unqualified.
 * tintButton builds its own ThemeHelper to read the font colour.
 */
package com.miravio.secure.call.applocker.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.Button;

import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.BitmapUtils;
import com.lw.internalmarkiting.ui.Common;

public abstract class AppLockerUtils {
    /**
     * The keys are public non-final statics, so reassigning one changes the key that every reader
     * and writer uses from then on.
     */
    public static String attemptCountKey = "No_Of_Attemts";
    public static String appLockerSetKey = "IsAppLockerSet";
    public static String callLockSetKey = "IsCallLockSet";
    public static String lockStatusKey = "LockStatus";
    public static String callStatusForLockKey = "CallStatusForLock";
    public static String actionTypeKey = "ActionType";
    public static String securityKey = "security";
    public static String disconnectAction = "Disconnect";
    public static String callStatusKey = "CallStatus";
    public static String correctPatternKey = "CorrectPattern";
    public static String firstTimeKey = "FirstTime";
    public static String tempPatternKey = "TempPattern";
    public static String enableLockerKey = "ENABLELOCKER";
    public static String disableLockerKey = "DISABLELOCKER";
    public static String listeningStartKey = "IsListeningStart";
    public static String fingerPrintLockerKey = "enableFingerPrintLocker";
    public static String currentThemeKey = "CurrentTheme";
    public static String currentThemePackageKey = "CurrentThemePackeg";
    public static String themePrefName = "ThemePref";
    public static String enablePictureKey = "EnablePicture";

    /**
     * Tints the button background with the theme font colour, or white when none is stored;
     * SRC_ATOP keeps the background's own shape and transparency.
     */
    public static void tintButton(Button button, Context context) {
        try {
            int color = new ThemeHelper(context).getThemeInt(BitmapUtils.fontColorKey, Color.WHITE);
            Drawable background = button.getBackground();
            // Any background that is not a shape, gradient or colour drawable is cast to
            // BitmapDrawable. Another type throws ClassCastException, and a null background fails
            // on setColorFilter; both are caught below, and the button is left untinted.
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            } else {
                ((BitmapDrawable) background).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call opens a new wrapper over the same preferences file, so instances see each other's
     * committed writes.
     */
    public static SecurePrefs getSecurePrefs(Context context) {
        return new SecurePrefs(context);
    }

    public static ThemeHelper getThemePrefs(Context context,int mode) {
        return new ThemeHelper(context);
    }

    /**
     * Matches the fully qualified class name against every running service the system reports; a
     * SecurityException while querying yields false.
     */
    public static boolean isServiceRunning(Class<?> cls, Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                    return true;
                }
            }
            return false;
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * For drawables wider than 30 px, both divisors become intrinsic size / 50, at least 1. A
     * 200x200 icon gives divisor 4, so bounds are 50x50; a 48x48 icon keeps 48x48. Both bound
     * dimensions divide the intrinsic width, so the height divisor only changes the second value.
     * Only Resources.NotFoundException is caught here.
     */
    public static Drawable scaleDrawable(Drawable drawable, Context context) {
        try {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (drawable.getIntrinsicWidth() > 30) {
                width = Math.max(1, drawable.getIntrinsicWidth() / 50);
                height = Math.max(1, drawable.getIntrinsicHeight() / 50);
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / width, drawable.getIntrinsicWidth() / (height));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // The same drawable object is returned with its bounds changed in place; a null drawable
        // throws NullPointerException, which the catch does not cover.
        return drawable;
    }

    /**
     * Wrapper over the private "SECURECALL" preferences; its private constructor means instances
     * come from getSecurePrefs.
     */
    public static class SecurePrefs extends AppLockerUtils {
        SharedPreferences prefs;

        private SecurePrefs(Context context) {
            prefs = context.getSharedPreferences("SECURECALL", Context.MODE_PRIVATE);
        }

        public void setFingerPrintLocker(boolean lockerEnable) {
            writeBoolean(fingerPrintLockerKey, lockerEnable);
        }

        public boolean readBoolean(String prefName, boolean defaultValue) {
            return prefs.getBoolean(prefName, defaultValue);
        }

        public int readInt(String prefName, int defaultValue) {
            return prefs.getInt(prefName, defaultValue);
        }

        public String getCorrectPattern() {
            // "0" marks that no pattern is stored; hasPattern relies on the same default.
            return prefs.getString(correctPatternKey, "0");
        }

        public String readString(String prefName, String defaultValue) {
            return prefs.getString(prefName, defaultValue);
        }

        public boolean isFingerPrintLocker() {
            return prefs.getBoolean(fingerPrintLockerKey, false);
        }

        public boolean hasPattern() {
            // A saved pattern equal to the string "0" is therefore reported as no pattern.
            return !prefs.getString(correctPatternKey, "0").equals("0");
        }

        public void writeBoolean(String prefName, boolean value) {
            // commit writes synchronously before returning, so the value is persisted once this
            // call ends; its success flag is discarded.
            prefs.edit().putBoolean(prefName, value).commit();
        }

        public void writeInt(String prefName, int value) {
            prefs.edit().putInt(prefName, value).commit();
        }

        public void writeString(String prefName, String value) {
            prefs.edit().putString(prefName, value).commit();
        }

        /**
         * Overwrites any earlier pattern. Afterwards hasPattern is true unless the value is "0" or
         * null, since putting a null string removes the key.
         */
        public void setCorrectPattern(String correctPattern) {
            writeString(correctPatternKey, correctPattern);
        }
    }



    /**
     * Loads theme state once, at construction: the chosen theme package from "ThemePref"
     * (defaulting to this app's own package), whether that theme is active, and the Resources to
     * draw from. Later getters and putters use the same preferences, but themeActive and
     * themeResources are not refreshed when the preferences change.
     */
    public static class ThemeHelper extends AppLockerUtils {
        Context context;
        /**
         * True only when the stored package is installed and is not this app's own package.
         */
        private boolean themeActive = false;
        Resources themeResources;
        SharedPreferences themePrefs;
        private final String themePackage;

        public ThemeHelper(Context context) {
            this.context = context;
            themePrefs = context.getSharedPreferences(themePrefName, Context.MODE_PRIVATE);
            String themePackage = themePrefs.getString(currentThemePackageKey, context.getPackageName());
            this.themePackage = themePackage;
            // When the stored package is not installed, every theme preference is wiped and
            // themeActive stays false; the field still holds the missing package name.
            if (!Common.isAppInstalled(themePackage)) {
                clearThemePrefs();
            } else {
                this.themeActive = !themePackage.equals(context.getPackageName());
            }
            try {
                // If the package cannot be resolved, this app's own Resources are used instead, so
                // drawable lookups still have a source.
                this.themeResources = context.getPackageManager().getResourcesForApplication(themePackage);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                this.themeResources = context.getResources();
            }
        }

        /**
         * If the defaultTheme flag (true when unset) is false, backgroundKey is read as a colour,
         * white by default. Otherwise backgroundKey is read as a drawable id, resolved in the
         * theme package's Resources when the theme is active and in this app's Resources
         * otherwise. Any exception falls back to the bundled wallpaper_pre5.
         */
        public void applyWallpaper(View view) {
            // setBackground exists from API 16 (Jelly Bean); older versions need
            // setBackgroundDrawable.
            int sdkVersion = android.os.Build.VERSION.SDK_INT;
            boolean themeBoolean = getThemeBoolean(BitmapUtils.defaultTheme, true);
            if (this.themeActive) {
                if (!themeBoolean) {
                    try {
                        // If backgroundKey holds a non-int value, getInt throws
                        // ClassCastException, and the catch shows the bundled wallpaper.
                        view.setBackgroundColor(this.themePrefs.getInt(BitmapUtils.backgroundKey, Color.WHITE));
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.setBackgroundResource(R.drawable.wallpaper_pre5);
                    }
                } else if (sdkVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    try {
                        // With nothing stored, the default id comes from getDrawableId. If the
                        // theme package has no wallpaper_pre5, that id is 0, getDrawable(0)
                        // throws, and the bundled wallpaper is used.
                        view.setBackground(this.themeResources.getDrawable(this.themePrefs.getInt(BitmapUtils.backgroundKey, getDrawableId("wallpaper_pre5"))));
                    } catch (Exception e) {
                        view.setBackgroundResource(R.drawable.wallpaper_pre5);
                    }
                } else {
                    try {
                        view.setBackgroundDrawable(this.themeResources.getDrawable(this.themePrefs.getInt(BitmapUtils.backgroundKey, getDrawableId("wallpaper_pre5"))));
                    } catch (Exception e) {
                        view.setBackgroundResource(R.drawable.wallpaper_pre5);
                    }
                }
            } else if (!themeBoolean) {
                try {
                    view.setBackgroundColor(this.themePrefs.getInt(BitmapUtils.backgroundKey, Color.WHITE));
                } catch (Exception e) {
                    e.printStackTrace();
                    view.setBackgroundResource(R.drawable.wallpaper_pre5);
                }
            } else if (sdkVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    // Here the stored id is resolved against this app's own Resources; an id with
                    // no drawable there throws and lands in the catch.
                    view.setBackground(this.context.getResources().getDrawable(this.themePrefs.getInt(BitmapUtils.backgroundKey, R.drawable.wallpaper_pre5)));
                } catch (Exception e) {
                    view.setBackgroundResource(R.drawable.wallpaper_pre5);
                }
            } else {
                try {
                    view.setBackgroundDrawable(this.context.getResources().getDrawable(this.themePrefs.getInt(BitmapUtils.backgroundKey, R.drawable.wallpaper_pre5)));
                } catch (Exception e) {
                    view.setBackgroundResource(R.drawable.wallpaper_pre5);
                }
            }
        }

        /**
         * Uses apply, which writes asynchronously, unlike the put methods below, which commit
         * synchronously.
         */
        public void clearThemePrefs() {
            SharedPreferences.Editor edit = this.themePrefs.edit();
            edit.clear();
            edit.apply();
        }

        public boolean getThemeBoolean(String key, boolean defaultValue) {
            return this.themePrefs.getBoolean(key, defaultValue);
        }

        public int getDrawableId(String name) {
            // Returns 0 when the package has no drawable of that name, as Resources.getIdentifier
            // does.
            return this.themeResources.getIdentifier(name, "drawable", this.themePackage);
        }

        public int getThemeInt(String key, int defaultValue) {
            return this.themePrefs.getInt(key, defaultValue);
        }

        public Resources getThemeResources() {
            return this.themeResources;
        }

        public String getThemeString(String key, String defaultValue) {
            return this.themePrefs.getString(key, defaultValue);
        }

        public boolean isThemeActive() {
            return this.themeActive;
        }

        public void putThemeBoolean(String key, boolean value) {
            // commit persists the value before returning; themeActive and themeResources are not
            // recomputed.
            this.themePrefs.edit().putBoolean(key, value).commit();
        }

        public void putThemeInt(String key, int value) {
            this.themePrefs.edit().putInt(key, value).commit();
        }

        public void putThemeString(String key, String value) {
            this.themePrefs.edit().putString(key, value).commit();
        }
    }
}
