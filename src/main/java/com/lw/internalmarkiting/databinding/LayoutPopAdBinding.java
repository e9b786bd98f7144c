/*
 * Gives typed access to the layout_pop_ad layout: an AppCompatImageView found by id and the
 * ConstraintLayout root, exposed both as rootView and as rootAd. inflate builds the tree and
 * passes it to bind, which throws a NullPointerException naming the image view's id if that view
 * is missing.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;

public final class LayoutPopAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootAd;

  private LayoutPopAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout rootAd) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootAd = rootAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the addView below is the only
    // attachment and happens at most once.
    View root = inflater.inflate(R.layout.layout_pop_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopAdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // rootAd is not looked up by id; it is the root cast to ConstraintLayout, so rootAd and
      // getRoot() return one object.
      ConstraintLayout rootAd = (ConstraintLayout) rootView;

      return new LayoutPopAdBinding((ConstraintLayout) rootView, imageView, rootAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
