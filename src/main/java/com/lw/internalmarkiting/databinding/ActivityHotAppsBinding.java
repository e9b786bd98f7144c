/*
 * Abstract binding for the hot-apps screen. It holds final references to ten views of
 * R.layout.activity_hot_apps and two bound variables: a PromoAppsAdapter and a showVideoAd flag.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload in
 * ViewDataBinding.bind, always with this layout id. The object returned is therefore the concrete
 * subclass registered for the layout, such as ActivityHotAppsBindingImpl. Its setters store the
 * value and schedule a rebind, while the getters here only read the stored fields.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.adapters.PromoAppsAdapter;

public abstract class ActivityHotAppsBinding extends ViewDataBinding {
  /**
   * Last adapter passed to setAdapter, or null until one is set. The subclass reads it when
   * bindings run, not when it is set.
   */
  protected PromoAppsAdapter mAdapter;

  /**
   * Boxed so it can stay unset. The subclass unboxes it with safeUnbox, so null behaves like
   * false.
   */
  protected Boolean mShowVideoAd;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView ivVideoAd;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHowApps;

  @NonNull
  public final AppCompatTextView textViewTips;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvVideoAd;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 0.
   */
  protected ActivityHotAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
      AppBarLayout appbar, AppCompatImageView ivVideoAd, ConstraintLayout linearLayout,
      ProgressBar progressBar, RecyclerView recyclerViewHowApps, AppCompatTextView textViewTips,
      Toolbar toolbar, AppCompatTextView tvVideoAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appbar = appbar;
    this.ivVideoAd = ivVideoAd;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerViewHowApps = recyclerViewHowApps;
    this.textViewTips = textViewTips;
    this.toolbar = toolbar;
    this.tvVideoAd = tvVideoAd;
  }

  /**
   * The implementation stores the adapter and schedules a rebind instead of updating the
   * RecyclerView at once.
   */
  public abstract void setAdapter(@Nullable PromoAppsAdapter adapter);

  @Nullable
  public PromoAppsAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The implementation stores the flag and schedules a rebind that shows or hides the video-ad
   * icon and label.
   */
  public abstract void setShowVideoAd(@Nullable Boolean showVideoAd);

  @Nullable
  public Boolean getShowVideoAd() {
    return mShowVideoAd;
  }

  @NonNull
  public static ActivityHotAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the others pass
   * DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  @Deprecated
  public static ActivityHotAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.activity_hot_apps.
    return (ActivityHotAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_apps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHotAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityHotAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_apps, null, false, component);
  }

  public static ActivityHotAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view tree onto this binding. The view must come from
    // R.layout.activity_hot_apps, or the lookup yields no matching binding.
    return (ActivityHotAppsBinding)bind(component, view, R.layout.activity_hot_apps);
  }
}
