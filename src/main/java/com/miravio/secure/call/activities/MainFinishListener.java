/*
 * Ad-close callback that finishes the MainActivity it holds, so the screen closes only after the
 * ad has been dismissed.
 */
package com.miravio.secure.call.activities;

import com.lw.internalmarkiting.OnAdCloseListener;

public final class MainFinishListener implements OnAdCloseListener {
    public final MainActivity activity;

    public MainFinishListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.finish();
    }
}
