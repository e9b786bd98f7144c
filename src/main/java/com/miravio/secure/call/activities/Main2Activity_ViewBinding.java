/*
 * Wires the views of the Main2Activity layout to that activity. Each required view is found in the
 * given root, cast, stored in the activity's matching field and given a listener. Both checkboxes
 * report state changes to OnCheckChange, while the two rows and four buttons send taps to the
 * shared onViewClicked, which tells them apart by id. The binding keeps its own reference to each
 * view so unbind can detach every listener and null the activity's fields, and unbind may run only
 * once.
 */
package com.miravio.secure.call.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  private View viewCbAppLocker;

  private View viewOtherApps;

  private View viewCbCall;

  private View viewSecureCall;

  private View viewAdvanceSettings;

  private View viewCallSettings;

  private View viewAppLockAdvanceSettings;

  private View viewThemeSettings;

  public Main2Activity_ViewBinding(final Main2Activity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing cb_AppLocker view makes
    // findRequiredView fail with a message saying what needed it.
    view = Utils.findRequiredView(source, R.id.cb_AppLocker, "field 'cbAppLocker' and method 'OnCheckChange'");
    target.cbAppLocker = Utils.castView(view, R.id.cb_AppLocker, "field 'cbAppLocker'", AppCompatCheckBox.class);
    viewCbAppLocker = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherApps, "field 'otherApps' and method 'onViewClicked'");
    target.otherApps = Utils.castView(view, R.id.otherApps, "field 'otherApps'", LinearLayout.class);
    viewOtherApps = view;
    // Taps go through DebouncingOnClickListener, which drops further clicks that arrive before it
    // re-enables on the next frame, so a quick double tap on a row does not flip its box twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_call, "field 'cbCall' and method 'OnCheckChange'");
    target.cbCall = Utils.castView(view, R.id.cb_call, "field 'cbCall'", AppCompatCheckBox.class);
    viewCbCall = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.secure_call, "field 'secureCall' and method 'onViewClicked'");
    target.secureCall = Utils.castView(view, R.id.secure_call, "field 'secureCall'", LinearLayout.class);
    viewSecureCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanceSettings, "field 'advanceSettings' and method 'onViewClicked'");
    target.advanceSettings = Utils.castView(view, R.id.advanceSettings, "field 'advanceSettings'", Button.class);
    viewAdvanceSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Call_Settings, "field 'CallSettings' and method 'onViewClicked'");
    target.CallSettings = Utils.castView(view, R.id.Call_Settings, "field 'CallSettings'", Button.class);
    viewCallSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appLockAdvanceSettings, "field 'appLockAdvanceSettings' and method 'onViewClicked'");
    target.appLockAdvanceSettings = Utils.castView(view, R.id.appLockAdvanceSettings, "field 'appLockAdvanceSettings'", Button.class);
    viewAppLockAdvanceSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ThemeSettings has no field in the activity, so only its click listener is bound and unbind
    // has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.ThemeSettings, "method 'onViewClicked'");
    viewThemeSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Main2Activity target = this.target;
    // The target is cleared before anything else, so a second call sees null and throws instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAppLocker = null;
    target.otherApps = null;
    target.cbCall = null;
    target.secureCall = null;
    target.advanceSettings = null;
    target.CallSettings = null;
    target.appLockAdvanceSettings = null;

    ((CompoundButton) viewCbAppLocker).setOnCheckedChangeListener(null);
    viewCbAppLocker = null;
    viewOtherApps.setOnClickListener(null);
    viewOtherApps = null;
    ((CompoundButton) viewCbCall).setOnCheckedChangeListener(null);
    viewCbCall = null;
    viewSecureCall.setOnClickListener(null);
    viewSecureCall = null;
    viewAdvanceSettings.setOnClickListener(null);
    viewAdvanceSettings = null;
    viewCallSettings.setOnClickListener(null);
    viewCallSettings = null;
    viewAppLockAdvanceSettings.setOnClickListener(null);
    viewAppLockAdvanceSettings = null;
    viewThemeSettings.setOnClickListener(null);
    viewThemeSettings = null;
  }
}
