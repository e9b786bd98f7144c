/*
 * Binds a SplashActivity's toolbar and four buttons from an inflated view tree, then releases them
 * again. The constructor looks up each view by id, stores the toolbar on the activity and sends
 * every click to one of the activity's onViewClicked handlers. unbind removes the listeners and
 * drops every reference, so it must run once, after the constructor.
 */
package com.miravio.secure.call.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private SplashActivity target;

  private View shareView;

  private View rateUsView;

  private View moreView;

  private View letMeInView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only labels the error that is raised when the id is missing from the
    // layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.button_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rateus, "method 'onViewClicked'");
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other three buttons, this one calls the no-argument onViewClicked overload, so
    // its handler receives no view.
    view = Utils.findRequiredView(source, R.id.LetMeIn, "method 'onViewClicked'");
    letMeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here with a clear message instead of reaching the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    shareView.setOnClickListener(null);
    shareView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    letMeInView.setOnClickListener(null);
    letMeInView = null;
  }
}
