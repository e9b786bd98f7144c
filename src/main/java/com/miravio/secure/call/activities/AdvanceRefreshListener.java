/*
 * Ad-close callback that calls onBackgroundSettingsClicked on its AdvanceActivity, so that action
 * waits until the ad has been dismissed.
 */
package com.miravio.secure.call.activities;

import com.lw.internalmarkiting.OnAdCloseListener;

public final class AdvanceRefreshListener implements OnAdCloseListener {
    public final AdvanceActivity activity;

    public AdvanceRefreshListener(AdvanceActivity advanceActivity) {
        this.activity = advanceActivity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.onBackgroundSettingsClicked();
    }
}
