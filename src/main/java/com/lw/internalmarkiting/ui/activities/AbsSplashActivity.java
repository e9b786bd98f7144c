/*
 * Splash base that posts a delayed action while the activity is resumed and cancels it when
 * paused.
 */
package com.lw.internalmarkiting.ui.activities;

import androidx.databinding.ViewDataBinding;

public abstract class AbsSplashActivity<T extends ViewDataBinding> extends FullScreenActivity<T> {


    public abstract Runnable getAction();

    public abstract long getDelay();


    @Override
    protected void onPause() {
        super.onPause();
        // removeCallbacks matches by Runnable identity, so getAction must return the same instance
        // each call or the pending post survives the pause.
        handler.removeCallbacks(getAction());
    }


    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(getAction(), getDelay());
    }
}
