/*
 * Declares the typed binding for the hot promo layout: two text views inside a ConstraintLayout,
 * plus one bindable count. The setter for that count is abstract, and the implementing subclass
 * marks it dirty and rebinds the text. All the static inflate and bind overloads go through the
 * data binding library, so it can create the right subclass for the layout.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.lw.internalmarkiting.R;

public abstract class LayoutHotPromoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvHotApps;

  /**
   * Written by the subclass setter and read back by getPromoCount; null is allowed.
   */
  @Bindable
  protected Integer mPromoCount;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected LayoutHotPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatTextView tvCount, AppCompatTextView tvHotApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvCount = tvCount;
    this.tvHotApps = tvHotApps;
  }

  public abstract void setPromoCount(@Nullable Integer promoCount);

  @Nullable
  public Integer getPromoCount() {
    return mPromoCount;
  }

  @NonNull
  public static LayoutHotPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. The deprecated overloads let
    // callers pass one explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHotPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the library picks the binding class for
    // this layout, and the result is cast to this type.
    return (LayoutHotPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_promo,
        null, false, component);
  }

  @NonNull
  public static LayoutHotPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHotPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutHotPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_promo,
        root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHotPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHotPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id, so the library builds the binding for this layout around a view that
    // is already inflated.
    return (LayoutHotPromoBinding)bind(component, view, R.layout.layout_hot_promo);
  }
}
