/*
 * Binds AddNewApp's description TextView from its layout and clears it again on unbind. A binding
 * can be unbound once; a second call throws IllegalStateException.
 */
package com.miravio.secure.call.applocker.Activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class AddNewApp_ViewBinding implements Unbinder {
  private AddNewApp target;

  public AddNewApp_ViewBinding(AddNewApp target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing from the layout or isn't a TextView.
    target.textDiscription = Utils.findRequiredViewAsType(source, R.id.text_discription, "field 'textDiscription'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNewApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDiscription = null;
  }
}
