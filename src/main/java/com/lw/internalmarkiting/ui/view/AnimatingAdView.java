/*
 * Runs an endless scale pulse tied to the window lifecycle: it starts each time the view is
 * attached and is cleared when the view is detached.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A promo icon that gently grows and shrinks while it is on screen to draw the eye.
 */
public class AnimatingAdView extends AppCompatImageView {

    public AnimatingAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scales from 100% to 90% around the view's own centre (pivot 0.5 on both axes), so the
        // icon shrinks in place instead of toward its top-left corner; REVERSE then grows it back.
        ScaleAnimation pulse = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(700);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before detaching so the infinite animation doesn't keep running for a view that
        // is off screen.
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
