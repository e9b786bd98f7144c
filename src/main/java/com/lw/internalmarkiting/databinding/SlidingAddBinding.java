/*
 * Binds the sliding_add layout: a RelativeLayout root containing a ViewFlipper and two image
 * views. inflate delegates to bind, which resolves ViewFlipper, next and previous by ID. bind uses
 * the root itself for internalAd, so getRoot and internalAd return the same object.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;

public final class SlidingAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFlipper ViewFlipper;

  @NonNull
  public final RelativeLayout internalAd;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView previous;

  private SlidingAddBinding(@NonNull RelativeLayout rootView, @NonNull ViewFlipper ViewFlipper,
      @NonNull RelativeLayout internalAd, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView previous) {
    this.rootView = rootView;
    this.ViewFlipper = ViewFlipper;
    this.internalAd = internalAd;
    this.next = next;
    this.previous = previous;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sliding_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ViewFlipper;
      ViewFlipper ViewFlipper = rootView.findViewById(id);
      if (ViewFlipper == null) {
        break missingId;
      }

      // The root layout itself is the internalAd view
      RelativeLayout internalAd = (RelativeLayout) rootView;

      id = R.id.next;
      AppCompatImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      AppCompatImageView previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      return new SlidingAddBinding((RelativeLayout) rootView, ViewFlipper, internalAd, next,
          previous);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
