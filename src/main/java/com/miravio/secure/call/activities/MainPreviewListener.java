/*
 * Ad-close callback that calls openWhitelistScreen on its MainActivity, so that navigation waits
 * until the ad has been dismissed.
 */
package com.miravio.secure.call.activities;

import com.lw.internalmarkiting.OnAdCloseListener;

public final class MainPreviewListener implements OnAdCloseListener {
    public final MainActivity activity;

    public MainPreviewListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.openWhitelistScreen();
    }
}
