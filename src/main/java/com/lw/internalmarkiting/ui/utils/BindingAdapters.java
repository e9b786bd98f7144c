package com.lw.internalmarkiting.ui.utils;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.lw.internalmarkiting.AdsApp;

/**
 * DataBinding binding adapters
 */
public class BindingAdapters {
  /**
   * Uses the application context from AdsApp, not the ImageView's own context.
   */
  public static void setIcon(ImageView imageView, String iconUrl) {
    b.t(AdsApp.getContext()).q(iconUrl).D0(imageView);
  }
}
