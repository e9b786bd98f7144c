package com.miravio.secure.call.SecureCall;

import com.lw.internalmarkiting.OnAdCloseListener;

/**
 * Ad-close callback that continues by calling openPreview on the held activity.
 */
public final class BackgroundSecondAdCloseListener implements OnAdCloseListener {
    public final Background_Setting activity;

    public BackgroundSecondAdCloseListener(Background_Setting backgroundSetting) {
        this.activity = backgroundSetting;
    }

    @Override
    public final void onAdClosed() {
        this.activity.openPreview();
    }
}
