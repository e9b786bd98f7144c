/*
 * Links the toolbar, ad layout, tab layout and view pager from the activity's layout into
 * ThemeActivity's fields by id. The lookups fail if any of those ids is absent, and the string in
 * each call names the field in the error. unbind() nulls all four fields once. A second call
 * throws because target has already been cleared.
 */
package com.miravio.secure.call.ThemeSettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.miravio.secure.call.R;

public class ThemeActivity_ViewBinding implements Unbinder {
  private ThemeActivity target;

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adViewLayout = Utils.findRequiredViewAsType(source, R.id.adViewLayout, "field 'adViewLayout'", LinearLayout.class);
    target.themeTabs = Utils.findRequiredViewAsType(source, R.id.themeTabs, "field 'themeTabs'", TabLayout.class);
    target.themeViewPager = Utils.findRequiredViewAsType(source, R.id.themeViewPager, "field 'themeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adViewLayout = null;
    target.themeTabs = null;
    target.themeViewPager = null;
  }
}
