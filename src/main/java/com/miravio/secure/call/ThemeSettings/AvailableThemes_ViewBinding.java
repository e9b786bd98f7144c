/*
 * Links the recycler_view and NotConn views from the inflated layout into AvailableThemes' fields.
 * unbind() clears them so the fragment does not hold a destroyed view. Each lookup fails if the
 * layout lacks that id, and the string names the field in the error.
 */
package com.miravio.secure.call.ThemeSettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class AvailableThemes_ViewBinding implements Unbinder {
  private AvailableThemes target;

  @UiThread
  public AvailableThemes_ViewBinding(AvailableThemes target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.NotConn = Utils.findRequiredViewAsType(source, R.id.NotConn, "field 'NotConn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableThemes target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.NotConn = null;
  }
}
