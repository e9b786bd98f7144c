/*
 * Wraps the layout_native_ad_container layout, a FrameLayout root holding one
 * NativeAdTemplateView, in a typed binding. Inflation always goes through bind, which requires the
 * adView child and throws with its resource name when it is absent.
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

public final class LayoutNativeAdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdTemplateView adView;

  private LayoutNativeAdContainerBinding(@NonNull FrameLayout rootView,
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
  public static LayoutNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the binding controls attachment itself. With
    // attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_native_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.adView;
      NativeAdTemplateView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The root is cast only after adView is found, so a missing child is reported before a wrong
      // root type could raise ClassCastException.
      return new LayoutNativeAdContainerBinding((FrameLayout) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
