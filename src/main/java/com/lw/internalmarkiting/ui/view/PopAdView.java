/*
 * Custom frame that shows one promo image inside an inflated pop-ad layout, and hides or reveals
 * that layout's root as the image load fails or succeeds. The two shorter constructors chain to
 * the three-argument one. That constructor inflates the layout into this view, caches the image
 * and root views, and loads the two pop animations. animateAd joins those animations into an
 * endless out-and-in loop.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lw.internalmarkiting.R;

public class PopAdView extends FrameLayout {
    private ImageView imageView;
    private View rootAd;

    private final Animation popOut;
    private final Animation popIn;

    public PopAdView(@NonNull Context context) {
        this(context, null);
    }

    public PopAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_pop_ad, this, true);

        imageView = findViewById(R.id.imageView);
        rootAd = findViewById(R.id.rootAd);

        // The layout editor has no loaded image, so the root is forced visible there to keep a
        // preview; at runtime, only updateContent changes it within this class.
        if (isInEditMode()) {
            rootAd.setVisibility(VISIBLE);
        }

        popOut = AnimationUtils.loadAnimation(context, R.anim.pop_out);
        popIn = AnimationUtils.loadAnimation(context, R.anim.pop_in);
    }

    /**
     * Each animation's end starts the other, so once popOut starts, the view keeps alternating out
     * and in until something else clears the animation; both use an ease-in-out curve.
     */
    private void animateAd() {
        if (popOut != null) {
            startAnimation(popOut);
            popOut.setInterpolator(new AccelerateDecelerateInterpolator());
            popOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startAnimation(popIn);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        if (popIn != null) {
            popIn.setInterpolator(new AccelerateDecelerateInterpolator());
            popIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startAnimation(popOut);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Loads the image at url asynchronously into imageView; the whole ad root is hidden on failure
     * and shown on success, so a failed load leaves no empty frame on screen.
     */
    public void updateContent(String url) {
        GlideHelper.load(getContext(), url, imageView, new GlideHelper.CallBack() {
            @Override
            public void onFailed() {
                rootAd.setVisibility(GONE);
            }

            @Override
            public void onSuccess() {
                rootAd.setVisibility(VISIBLE);
            }
        });
    }
}
