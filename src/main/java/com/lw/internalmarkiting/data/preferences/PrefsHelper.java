package com.lw.internalmarkiting.data.preferences;

/**
 * When the promo apps were last downloaded.
 */
public interface PrefsHelper {
    boolean isDownloadedToday(String packageName);

    boolean isHotAppDownloadToday();

    boolean isPromoDownloadedToday();

    void updateDownloadDate();

    void updateDownloadDate(String packageName);
}
