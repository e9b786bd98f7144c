/*
 * Binds the layout_small_ad layout: three AnimatingAdView slots, two text views, an inner
 * container and the ConstraintLayout root. inflate creates the view tree, and bind resolves six
 * required children by id in a fixed order. bind stops at the first missing child and names it in
 * a NullPointerException. The root itself is stored twice, as rootView and smallRoot, so both
 * fields point at the same object.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.view.AnimatingAdView;

public final class LayoutSmallAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatingAdView ad1;

  @NonNull
  public final AnimatingAdView ad2;

  @NonNull
  public final AnimatingAdView ad3;

  @NonNull
  public final AppCompatTextView otherApps;

  @NonNull
  public final ConstraintLayout smallContainer;

  @NonNull
  public final ConstraintLayout smallRoot;

  @NonNull
  public final AppCompatTextView tvAccountInfo;

  private LayoutSmallAdBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatingAdView ad1,
      @NonNull AnimatingAdView ad2, @NonNull AnimatingAdView ad3,
      @NonNull AppCompatTextView otherApps, @NonNull ConstraintLayout smallContainer,
      @NonNull ConstraintLayout smallRoot, @NonNull AppCompatTextView tvAccountInfo) {
    this.rootView = rootView;
    this.ad1 = ad1;
    this.ad2 = ad2;
    this.ad3 = ad3;
    this.otherApps = otherApps;
    this.smallContainer = smallContainer;
    this.smallRoot = smallRoot;
    this.tvAccountInfo = tvAccountInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attachment gives a free-standing tree that the caller must
    // add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_small_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallAdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order ad1, ad2, ad3, otherApps, smallContainer, tvAccountInfo. If both
    // ad2 and tvAccountInfo were absent, id would still hold ad2 when the break fires, so only ad2
    // is reported.
    missingId: {
      id = R.id.ad1;
      AnimatingAdView ad1 = rootView.findViewById(id);
      if (ad1 == null) {
        break missingId;
      }

      id = R.id.ad2;
      AnimatingAdView ad2 = rootView.findViewById(id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.ad3;
      AnimatingAdView ad3 = rootView.findViewById(id);
      if (ad3 == null) {
        break missingId;
      }

      id = R.id.otherApps;
      AppCompatTextView otherApps = rootView.findViewById(id);
      if (otherApps == null) {
        break missingId;
      }

      id = R.id.smallContainer;
      ConstraintLayout smallContainer = rootView.findViewById(id);
      if (smallContainer == null) {
        break missingId;
      }

      // smallRoot is the root cast, not a looked-up child. It sits between lookups without
      // changing id, so a failure after it still reports tvAccountInfo.
      ConstraintLayout smallRoot = (ConstraintLayout) rootView;

      id = R.id.tvAccountInfo;
      AppCompatTextView tvAccountInfo = rootView.findViewById(id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      return new LayoutSmallAdBinding((ConstraintLayout) rootView, ad1, ad2, ad3, otherApps,
          smallContainer, smallRoot, tvAccountInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
