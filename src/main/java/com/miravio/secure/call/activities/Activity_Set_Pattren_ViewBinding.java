/*
 * ButterKnife binding for Activity_Set_Pattren: the constructor assigns the pattern_message
 * TextView found in source, and unbind nulls that field.
 */
package com.miravio.secure.call.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class Activity_Set_Pattren_ViewBinding implements Unbinder {
  private Activity_Set_Pattren target;

  public Activity_Set_Pattren_ViewBinding(Activity_Set_Pattren target, View source) {
    this.target = target;

    target.pattern_message = Utils.findRequiredViewAsType(source, R.id.pattern_message, "field 'pattern_message'", TextView.class);
  }

  @Override
  public void unbind() {
    Activity_Set_Pattren target = this.target;
    // Clearing target makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pattern_message = null;
  }
}
