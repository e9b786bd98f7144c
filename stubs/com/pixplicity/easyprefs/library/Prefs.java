// Stand-in for com.pixplicity.easyprefs.library.Prefs (EasyPrefs, not served by any registry):
// static access to one SharedPreferences file, chosen once through Prefs.Builder.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

public final class Prefs {

    private static SharedPreferences prefs;

    private Prefs() {
    }

    private static SharedPreferences get() {
        if (prefs == null) {
            throw new IllegalStateException(
                    "Prefs is not set up: call Prefs.Builder().build() first");
        }
        return prefs;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }

    public static final class Builder {
        private Context context;
        private int mode = ContextWrapper.MODE_PRIVATE;
        private String prefsName;
        private boolean useDefault;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * The file's name; the package name when not set.
         */
        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        /**
         * true uses the app's default preferences file ("<package>_preferences") instead of the
         * named one.
         */
        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            this.useDefault = useDefault;
            return this;
        }

        public void build() {
            if (context == null) {
                throw new IllegalStateException("Prefs.Builder needs a context");
            }
            String name = prefsName == null || prefsName.isEmpty() ? context.getPackageName()
                    : prefsName;
            if (useDefault) {
                name = context.getPackageName() + "_preferences";
            }
            prefs = context.getSharedPreferences(name, mode);
        }
    }
}
