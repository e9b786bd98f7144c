/*
 * Declares typed references to the start-promo dialog's views plus a startPromo variable holding
 * the PromoApp to show, and leaves copying its values into the views to a subclass. Every static
 * inflate and bind method ends in ViewDataBinding with R.layout.dialog_start_promo and casts the
 * result to this type. DataBindingUtil's default component is used when the caller gives none.
 * Callers set the PromoApp through setStartPromo and read it back with getStartPromo.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;

public abstract class DialogStartPromoBinding extends ViewDataBinding {
  /**
   * cancel, rb and the four Guideline fields receive no bound values; the implementation finds
   * them by id only.
   */
  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final AppCompatTextView discription;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The layout's root CardView, taken from slot 0 of the bindings array in the implementation.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final AppCompatButton ok;

  @NonNull
  public final AppCompatRatingBar rb;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvAccountName;

  /**
   * The PromoApp currently bound. It is null until setStartPromo is called.
   */
  protected PromoApp mStartPromo;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored in the public
   * field of the same name.
   */
  protected DialogStartPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cancel, AppCompatTextView discription, Guideline glBottom, Guideline glEnd,
      Guideline glStart, Guideline glTop, AppCompatImageView icon, CardView mainLayout,
      AppCompatButton ok, AppCompatRatingBar rb, AppCompatTextView title,
      AppCompatTextView tvAccountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.discription = discription;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.ok = ok;
    this.rb = rb;
    this.title = title;
    this.tvAccountName = tvAccountName;
  }

  /**
   * In DialogStartPromoBindingImpl this stores the value, sets its dirty bit and requests a
   * rebind, so the views update on the next pass and not during the call.
   */
  public abstract void setStartPromo(@Nullable PromoApp startPromo);

  @Nullable
  public PromoApp getStartPromo() {
    return mStartPromo;
  }

  @NonNull
  public static DialogStartPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStartPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call or the one below. The cast holds only if the binding
    // made for dialog_start_promo is a DialogStartPromoBinding.
    return (DialogStartPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_start_promo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogStartPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogStartPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_start_promo, null, false, component);
  }

  public static DialogStartPromoBinding bind(@NonNull View view) {
    // Binds an existing view tree from the dialog_start_promo layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStartPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_start_promo, since that layout id is what is passed.
    return (DialogStartPromoBinding)bind(component, view, R.layout.dialog_start_promo);
  }
}
