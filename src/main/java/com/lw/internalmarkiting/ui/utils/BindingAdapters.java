/*
 * Data-binding helper that loads an icon URL into an ImageView.
 */
package com.lw.internalmarkiting.ui.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lw.internalmarkiting.AdsApp;

/**
 * DataBinding binding adapters
 */
public class BindingAdapters {
  /**
   * Uses the application context, so loads follow the app's lifecycle.
   */
  public static void setIcon(ImageView imageView, String iconUrl) {
    Glide.with(AdsApp.getContext()).load(iconUrl).into(imageView);
  }
}
