/*
 * Ad-close callback that calls openBackgroundSettings on its Main2Activity, so that navigation
 * waits until the ad has been dismissed.
 */
package com.miravio.secure.call.activities;

import com.lw.internalmarkiting.OnAdCloseListener;

public final class Main2PreviewListener implements OnAdCloseListener {
    public final Main2Activity activity;

    public Main2PreviewListener(Main2Activity main2Activity) {
        this.activity = main2Activity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.openBackgroundSettings();
    }
}
