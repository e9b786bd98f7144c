/*
 * ButterKnife binding for Activity_unlock_pattern: it assigns the pin_code view to the pinCode
 * field and sends its clicks to onPinCodeClicked; unbind undoes both and throws if called twice.
 */
package com.miravio.secure.call.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class Activity_unlock_pattern_ViewBinding implements Unbinder {
  private Activity_unlock_pattern target;

  /**
   * Kept so unbind can remove the click listener after target is cleared.
   */
  private View pinCodeView;

  public Activity_unlock_pattern_ViewBinding(final Activity_unlock_pattern target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pin_code, "field 'pinCode' and method 'onPinCodeClicked'");
    target.pinCode = Utils.castView(view, R.id.pin_code, "field 'pinCode'", Button.class);
    pinCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap launches
    // PinCodeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Activity_unlock_pattern target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinCode = null;

    pinCodeView.setOnClickListener(null);
    pinCodeView = null;
  }
}
