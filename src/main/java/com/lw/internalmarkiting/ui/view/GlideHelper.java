/*
 * Wraps one Glide request in a listener that maps Glide's two outcomes to the CallBack's onFailed
 * and onSuccess. Glide itself still puts the image into the view. Callers use the callback to
 * learn when a picture has arrived or failed.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads an image from a URL into an ImageView and tells how the load ended.
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    public static void load(Context context, String url, ImageView imageView, CallBack callBack) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
                callBack.onFailed();
                // Returning false leaves the failure to Glide's normal handling, such as an error
                // drawable if one is set; true would mean the listener consumed it.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                callBack.onSuccess();
                // Returning false lets Glide still set the drawable on the ImageView; true would
                // leave the view untouched.
                return false;
            }
        }).into(imageView);
    }

    public interface CallBack {
        void onFailed();

        void onSuccess();
    }
}
