/*
 * Wraps the GIF ad layout, whose root is a ConstraintLayout holding one image view, and exposes
 * both through the ViewBinding interface. Both inflate paths end in bind, which requires the image
 * view and throws, naming its id, if it is absent.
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

public final class LayoutGifAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the one root view into both fields.
   */
  @NonNull
  public final ConstraintLayout gifAdRoot;

  @NonNull
  public final AppCompatImageView imageView;

  private LayoutGifAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gifAdRoot, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.gifAdRoot = gifAdRoot;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGifAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGifAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters; the
    // view is added only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gif_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGifAdBinding bind(@NonNull View rootView) {
    // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
    ConstraintLayout gifAdRoot = (ConstraintLayout) rootView;

    int id = R.id.imageView;
    AppCompatImageView imageView = rootView.findViewById(id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutGifAdBinding((ConstraintLayout) rootView, gifAdRoot, imageView);
  }
}
