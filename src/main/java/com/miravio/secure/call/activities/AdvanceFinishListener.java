/*
 * Ad-close callback that finishes the AdvanceActivity it holds, so the screen closes only after
 * the ad has been dismissed.
 */
package com.miravio.secure.call.activities;

import com.lw.internalmarkiting.OnAdCloseListener;

public final class AdvanceFinishListener implements OnAdCloseListener {
    public final AdvanceActivity activity;

    public AdvanceFinishListener(AdvanceActivity advanceActivity) {
        this.activity = advanceActivity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.finish();
    }
}
