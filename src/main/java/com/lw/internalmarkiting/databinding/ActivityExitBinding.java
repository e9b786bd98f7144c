/*
 * Wraps the exit-screen layout. Its ad view and three buttons are looked up once and exposed as
 * final fields. Both inflate overloads end in bind, which does every lookup and stops at the first
 * required view that is absent. getRoot returns the ConstraintLayout to hand to setContentView or
 * a parent.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.view.NativeAdView;

/**
 * Instances come only from bind, so each public field is non-null once an instance exists.
 */
public final class ActivityExitBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdView nativeBottom;

  @NonNull
  public final Button viewCancel;

  @NonNull
  public final Button viewQuit;

  @NonNull
  public final Button viewRateUs;

  private ActivityExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdView nativeBottom, @NonNull Button viewCancel, @NonNull Button viewQuit,
      @NonNull Button viewRateUs) {
    this.rootView = rootView;
    this.nativeBottom = nativeBottom;
    this.viewCancel = viewCancel;
    this.viewQuit = viewQuit;
    this.viewRateUs = viewRateUs;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself rather than the parent.
    // Attaching is done separately just below, only when asked.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming the first view not found.
    // For example, if viewQuit is absent, id holds R.id.viewQuit and viewRateUs is never looked
    // up.
    missingId: {
      id = R.id.native_bottom;
      NativeAdView nativeBottom = rootView.findViewById(id);
      if (nativeBottom == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      Button viewCancel = rootView.findViewById(id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewQuit;
      Button viewQuit = rootView.findViewById(id);
      if (viewQuit == null) {
        break missingId;
      }

      id = R.id.viewRateUs;
      Button viewRateUs = rootView.findViewById(id);
      if (viewRateUs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityExitBinding((ConstraintLayout) rootView, nativeBottom, viewCancel,
          viewQuit, viewRateUs);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
