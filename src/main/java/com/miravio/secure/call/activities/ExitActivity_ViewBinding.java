/*
 * Connects the exit screen's views to ExitActivity. The constructor finds the rate-us, cancel and
 * quit buttons in the given root and stores each one in the activity's field. All three taps go to
 * the single onViewClicked method, which tells them apart by view id. The binding keeps its own
 * reference to each view so that unbind can later detach the listeners and null the activity's
 * fields, and unbind may run only once per binding.
 */
package com.miravio.secure.call.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class ExitActivity_ViewBinding implements Unbinder {
  private ExitActivity target;

  private View viewButtonRateus;

  private View viewCancel;

  private View viewQuit;

  public ExitActivity_ViewBinding(final ExitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted text naming what needed it, so
    // a layout without this button fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.button_rateus, "field 'buttonRateus' and method 'onViewClicked'");
    target.buttonRateus = Utils.castView(view, R.id.button_rateus, "field 'buttonRateus'", AppCompatButton.class);
    viewButtonRateus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", AppCompatButton.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", AppCompatButton.class);
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonRateus = null;
    target.cancel = null;
    target.quit = null;

    viewButtonRateus.setOnClickListener(null);
    viewButtonRateus = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
  }
}
