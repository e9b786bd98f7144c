/*
 * Ad-close callback that finishes the held Private_Numbers activity once the interstitial closes,
 * or at once when none was shown.
 */
package com.miravio.secure.call.SecureCall;

import com.lw.internalmarkiting.OnAdCloseListener;

public final class PrivateNumbersAdCallback implements OnAdCloseListener {
    public final Private_Numbers activity;

    public PrivateNumbersAdCallback(Private_Numbers privateNumbers) {
        this.activity = privateNumbers;
    }

    @Override
    public final void onAdClosed() {
        this.activity.finish();
    }
}
