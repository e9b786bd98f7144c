/*
 * Records and checks promo download times in the default shared preferences. Per-package checks
 * store a millisecond timestamp and test it against a rolling 24-hour window. The promo-wide and
 * hot-app checks compare the current yyyyMMdd string with a stored one, so they reset at local
 * midnight. Writes use apply, which commits to disk asynchronously.
 */
package com.lw.internalmarkiting.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PrefsHelperImpl implements PrefsHelper {
  private static final String NONE = "";

  private static final String PROMO_DOWNLOAD_DATE = "PROMO_DOWNLOAD_DATE";
  private static final String RANDOM_APP_DOWNLOAD_DATE = "RANDOM_APP_DOWNLOAD_DATE ";
  private static final String PROMO = "PROMO ";
  private static final String HOT_APP_DOWNLOAD_DATE = "HOT_APP_DOWNLOAD_DATE";
  public static final String DATE_FORMAT = "yyyyMMdd";
  /**
   * 24 h × 60 min × 60 s × 1000 ms.
   */
  private static final long ONE_DAY_MILLIS = 86400000L;

  private final SharedPreferences preferences;

  public PrefsHelperImpl(Context context) {
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * The key is "PROMO " plus the package name, and a missing key yields -1 and so false. Example:
   * a save at 23:00 checked at 01:00 the next day gives a 2 h diff and true, where the date-based
   * checks would give false. A stored time later than now gives a negative diff and also counts as
   * today.
   */
  @Override public boolean isDownloadedToday(String packageName) {
    final long downloadTime = preferences.getLong(PROMO + packageName, -1);

    if (downloadTime == -1) {
      return false;
    }

    final long diff = System.currentTimeMillis() - downloadTime;
    return diff <= ONE_DAY_MILLIS;
  }

  @Override public boolean isHotAppDownloadToday() {
    return preferences.getString(HOT_APP_DOWNLOAD_DATE, NONE)
        .equals(new SimpleDateFormat(DATE_FORMAT, Locale.US).format(Calendar.getInstance().getTime()));
  }

  @Override public boolean isPromoDownloadedToday() {
    return preferences.getString(PROMO_DOWNLOAD_DATE, NONE)
        .equals(new SimpleDateFormat(DATE_FORMAT, Locale.US).format(Calendar.getInstance().getTime()));
  }

  @Override public void updateDownloadDate() {
    final String date = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(Calendar.getInstance().getTime());
    preferences.edit().putString(PROMO_DOWNLOAD_DATE, date).apply();
  }

  @Override public void updateDownloadDate(String packageName) {
    preferences.edit()
        .putLong(PROMO + packageName, System.currentTimeMillis())
        .apply();
  }
}
