/*
 * Abstract binding for the interstitial screen. It holds final references to twelve views of
 * R.layout.activity_interstitial and two variables: a PromoApp and an
 * InterstitialActivity.ClickHandler. All inflate overloads reach ViewDataBinding.inflateInternal,
 * and both bind overloads reach ViewDataBinding.bind, each with this layout id. The result is the
 * registered concrete subclass, such as ActivityInterstitialBindingImpl. That subclass fills the
 * icon and texts from the PromoApp and routes clicks back to it; the getters here only return the
 * stored fields.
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
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

public abstract class ActivityInterstitialBinding extends ViewDataBinding {
  /**
   * Item shown on the screen; its name, description, account name and image URL feed the views,
   * and its methods receive the clicks. Null until setPromoApp is called.
   */
  protected PromoApp mPromoApp;

  /**
   * Stored by the subclass without marking anything dirty or scheduling a rebind.
   */
  protected InterstitialActivity.ClickHandler mClickHandler;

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
   * The four guidelines, layoutRoot, rb and ivClose are held only as references. The subclass
   * binds data just to the icon, the three text views and the ivClick button.
   */
  protected ActivityInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glBottom, Guideline glEnd, Guideline glStart, Guideline glTop,
      AppCompatButton ivClick, AppCompatImageView ivClose, AppCompatImageView ivIcon,
      ConstraintLayout layoutRoot, AppCompatRatingBar rb, AppCompatTextView tvAccountName,
      AppCompatTextView tvDes, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.ivClick = ivClick;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.layoutRoot = layoutRoot;
    this.rb = rb;
    this.tvAccountName = tvAccountName;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the item and schedules a rebind that refreshes the icon and the
   * three texts.
   */
  public abstract void setPromoApp(@Nullable PromoApp promoApp);

  @Nullable
  public PromoApp getPromoApp() {
    return mPromoApp;
  }

  public abstract void setClickHandler(@Nullable InterstitialActivity.ClickHandler clickHandler);

  @Nullable
  public InterstitialActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass
   * DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  @Deprecated
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.activity_interstitial.
    return (ActivityInterstitialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_interstitial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInterstitialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_interstitial, null, false, component);
  }

  public static ActivityInterstitialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterstitialBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view tree onto this binding. The view must come from
    // R.layout.activity_interstitial.
    return (ActivityInterstitialBinding)bind(component, view, R.layout.activity_interstitial);
  }
}
