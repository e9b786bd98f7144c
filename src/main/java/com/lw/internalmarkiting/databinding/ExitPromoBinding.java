/*
 * Declares typed references to the exit-promo layout's views: three AnimatingAdView slots, a text
 * view and two ConstraintLayouts. It has no binding variables, so it only holds the views. The
 * static inflate and bind methods pass R.layout.exit_promo to ViewDataBinding, use
 * DataBindingUtil's default component where the caller gives none, and cast the result to this
 * type.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.view.AnimatingAdView;

public abstract class ExitPromoBinding extends ViewDataBinding {
  /**
   * ad1 to ad3 are the app's AnimatingAdView; with no variables declared here, filling them is up
   * to the code that holds this binding.
   */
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

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored in the public fields
   * of the same names.
   */
  protected ExitPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatingAdView ad1, AnimatingAdView ad2, AnimatingAdView ad3, AppCompatTextView otherApps,
      ConstraintLayout smallContainer, ConstraintLayout smallRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad1 = ad1;
    this.ad2 = ad2;
    this.ad3 = ad3;
    this.otherApps = otherApps;
    this.smallContainer = smallContainer;
    this.smallRoot = smallRoot;
  }

  @NonNull
  public static ExitPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExitPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExitPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call or the one below. The cast holds only if the binding
    // made for exit_promo is an ExitPromoBinding.
    return (ExitPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exit_promo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExitPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ExitPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exit_promo, null, false, component);
  }

  public static ExitPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExitPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists; it must come from the exit_promo layout, since that
    // id is what is passed.
    return (ExitPromoBinding)bind(component, view, R.layout.exit_promo);
  }
}
