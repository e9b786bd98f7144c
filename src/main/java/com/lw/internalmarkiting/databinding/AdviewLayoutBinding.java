/*
 * Binds the adview_layout layout, rooted in a LinearLayout, to a RelativeLayout, two ImageViews
 * and the root itself. inflate builds the tree and calls bind, which looks up the three child IDs
 * and fails with the absent ID's name if any cannot be found.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;

public final class AdviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickableLayoutAdview;

  @NonNull
  public final ImageView close;

  /**
   * Same object as the private root; it is not looked up by ID, so it can never cause a
   * missing-view failure.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView singleImgAd;

  private AdviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickableLayoutAdview, @NonNull ImageView close,
      @NonNull LinearLayout layoutRoot, @NonNull ImageView singleImgAd) {
    this.rootView = rootView;
    this.clickableLayoutAdview = clickableLayoutAdview;
    this.close = close;
    this.layoutRoot = layoutRoot;
    this.singleImgAd = singleImgAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the attach happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.clickable_layout_adview;
      RelativeLayout clickableLayoutAdview = rootView.findViewById(id);
      if (clickableLayoutAdview == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findViewById; a root that is not a LinearLayout
      // throws ClassCastException here, before singleImgAd is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.singleImgAd;
      ImageView singleImgAd = rootView.findViewById(id);
      if (singleImgAd == null) {
        break missingId;
      }

      return new AdviewLayoutBinding((LinearLayout) rootView, clickableLayoutAdview, close,
          layoutRoot, singleImgAd);
    }
    // id names whichever of clickable_layout_adview, close or singleImgAd was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
