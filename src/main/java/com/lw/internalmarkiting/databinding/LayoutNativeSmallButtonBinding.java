/*
 * Binds the layout_native_small_button layout, whose FrameLayout root must contain a
 * NativeAdTemplateView with id adView. Both inflate overloads end in bind, so a layout without
 * that view fails during inflation rather than on first use of the field.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.view.NativeAdTemplateView;

public final class LayoutNativeSmallButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdTemplateView adView;

  private LayoutNativeSmallButtonBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdTemplateView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeSmallButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and its own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSmallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which is
    // what bind expects, and never the parent.
    View root = inflater.inflate(R.layout.layout_native_small_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSmallButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.adView;
      NativeAdTemplateView adView = rootView.findViewById(id);
      // A null result means the layout lacks this id; control jumps past the return to the
      // exception below.
      if (adView == null) {
        break missingId;
      }

      return new LayoutNativeSmallButtonBinding((FrameLayout) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
