/*
 * Ad-close callback that calls onPinCodeClicked on the AdvanceActivity it holds, so that step runs
 * only after the ad has been dismissed.
 */
package com.miravio.secure.call.activities;

import com.lw.internalmarkiting.OnAdCloseListener;

public final class AdvanceAdCloseListener implements OnAdCloseListener {
    public final AdvanceActivity activity;

    public AdvanceAdCloseListener(AdvanceActivity advanceActivity) {
        this.activity = advanceActivity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.onPinCodeClicked();
    }
}
