package com.miravio.secure.call.SecureCall;

import com.lw.internalmarkiting.OnAdCloseListener;

/**
 * Ad-close callback that continues by calling openThemes on the held activity.
 */
public final class BackgroundFirstAdCloseListener implements OnAdCloseListener {
    public final Background_Setting activity;

    public BackgroundFirstAdCloseListener(Background_Setting backgroundSetting) {
        this.activity = backgroundSetting;
    }

    @Override
    public final void onAdClosed() {
        this.activity.openThemes();
    }
}
