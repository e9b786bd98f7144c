/*
 * Declares the typed binding for the internal promo card: guidelines, images, a rating bar, a
 * click button and text views inside a ConstraintLayout. It is bound to two variables, a PromoApp
 * and a click handler. The fields are filled once by the subclass constructor from views the
 * library has located. The variable setters are abstract so the subclass can mark dirty state and
 * schedule rebinding. All the static inflate and bind overloads route through the data binding
 * library with the layout id, and the library creates the matching subclass.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.ui.view.InternalPromoView;

public abstract class LayoutInternalPromoBinding extends ViewDataBinding {
  /**
   * The three guidelines, the rating bar, ivClose and layoutRoot carry no expressions in this
   * binding; they are held so callers can reach them directly.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Button ivClick;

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
   * Card data shown by the layout; null is allowed and is read back by getPromoApp.
   */
  @Bindable
  protected PromoApp mPromoApp;

  /**
   * Holds the layout's clickHandler variable and is returned as it was set.
   */
  @Bindable
  protected InternalPromoView.ClickHandler mClickHandler;

  protected LayoutInternalPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glBottom, Guideline glEnd, Guideline glStart, Button ivClick,
      AppCompatImageView ivClose, AppCompatImageView ivFeature, AppCompatImageView ivIcon,
      ConstraintLayout layoutRoot, AppCompatRatingBar rb, AppCompatTextView tvAccountName,
      AppCompatTextView tvDes, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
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
   * Implementations store the value and decide whether to mark the views for rebinding.
   */
  public abstract void setPromoApp(@Nullable PromoApp promoApp);

  @Nullable
  public PromoApp getPromoApp() {
    return mPromoApp;
  }

  public abstract void setClickHandler(@Nullable InternalPromoView.ClickHandler clickHandler);

  @Nullable
  public InternalPromoView.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static LayoutInternalPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. The deprecated overloads take
    // one explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInternalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached and with no parent, so the caller must add getRoot to a view hierarchy
    // itself.
    return (LayoutInternalPromoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_internal_promo, null, false, component);
  }

  @NonNull
  public static LayoutInternalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInternalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated card is added to root before the
    // binding is returned.
    return (LayoutInternalPromoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_internal_promo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInternalPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInternalPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding class for this layout around a view that is
    // already inflated.
    return (LayoutInternalPromoBinding)bind(component, view, R.layout.layout_internal_promo);
  }
}
