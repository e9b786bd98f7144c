/*
 * Declares typed fields for the interstitial promo dialog's views plus a PromoApp variable, and
 * leaves copying that variable into the views to a subclass. Every static inflate and bind
 * overload ends in ViewDataBinding with R.layout.dialog_interstitial and casts the result to this
 * type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Callers
 * hand the dialog its data through setPromoApp and read it back with getPromoApp.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;

public abstract class DialogInterstitialBinding extends ViewDataBinding {
  /**
   * The four Guideline fields, the rb rating bar, ivClose and layoutRoot receive no bound values;
   * the implementation finds them by id only.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatButton ivClick;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFeature;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatRatingBar rb;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The PromoApp currently shown. It is null until set, and DialogInterstitialBindingImpl writes
   * it in setPromoApp.
   */
  protected PromoApp mPromoApp;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored in the public
   * field of the same name.
   */
  protected DialogInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glBottom, Guideline glEnd, Guideline glStart, Guideline glTop,
      AppCompatButton ivClick, AppCompatImageView ivClose, AppCompatImageView ivFeature,
      AppCompatImageView ivIcon, ConstraintLayout layoutRoot, AppCompatRatingBar rb,
      AppCompatTextView tvAccountName, AppCompatTextView tvDes, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.ivClick = ivClick;
    this.ivClose = ivClose;
    this.ivFeature = ivFeature;
    this.ivIcon = ivIcon;
    this.layoutRoot = layoutRoot;
    this.rb = rb;
    this.tvAccountName = tvAccountName;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  /**
   * In DialogInterstitialBindingImpl this stores the value, marks it dirty and requests a rebind;
   * a null value clears the texts and images on the next pass.
   */
  public abstract void setPromoApp(@Nullable PromoApp promoApp);

  @Nullable
  public PromoApp getPromoApp() {
    return mPromoApp;
  }

  @NonNull
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call or the one below. The cast holds only if the binding
    // made for dialog_interstitial is a DialogInterstitialBinding.
    return (DialogInterstitialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_interstitial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogInterstitialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_interstitial, null, false, component);
  }

  public static DialogInterstitialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInterstitialBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one. The view must come from the
    // dialog_interstitial layout, since that id is what gets passed.
    return (DialogInterstitialBinding)bind(component, view, R.layout.dialog_interstitial);
  }
}
