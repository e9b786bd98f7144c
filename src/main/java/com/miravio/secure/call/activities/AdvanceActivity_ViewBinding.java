/*
 * Connects AdvanceActivity's layout to its fields and click handlers. The constructor looks up
 * each required view by id, which fails if the layout lacks it, and stores three views into the
 * activity's fields. It gives four views a debounced click listener: the fingerprint row calls
 * onViewClicked, while the background, Changepettren and enable_picture views all call Onclick
 * with themselves so it can switch on id. unbind undoes this once, clearing the activity's fields
 * and the listeners.
 */
package com.miravio.secure.call.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class AdvanceActivity_ViewBinding implements Unbinder {
    private AdvanceActivity target;

    /**
     * The clickable views are kept here because three of them have no field in the activity, and
     * unbind must still remove their listeners.
     */
    private View enableFingerPrintLockView;
    private View backgroundView;
    private View changePatternView;
    private View enablePictureView;

    public AdvanceActivity_ViewBinding(AdvanceActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and method and appears only in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.enable_fingerPrintLock, "field 'enableFingerPrintLock' and method 'onViewClicked'");
        target.enableFingerPrintLock = Utils.castView(view, R.id.enable_fingerPrintLock, "field 'enableFingerPrintLock'", LinearLayout.class);
        enableFingerPrintLockView = view;
        // The debounced listener drops clicks that arrive before the reset it posts on the main
        // thread has run, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.fingerPrintLock = Utils.findRequiredViewAsType(source, R.id.fingerPrintLock, "field 'fingerPrintLock'", AppCompatCheckBox.class);
        target.pictureCapturing = Utils.findRequiredViewAsType(source, R.id.pictureCapturing, "field 'pictureCapturing'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.background, "method 'Onclick'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // The Changepettren view's click reaches Onclick, which opens the pattern screen.
        view = Utils.findRequiredView(source, R.id.Changepettren, "method 'Onclick'");
        changePatternView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // Clicks come from the enable_picture row, not the pictureCapturing checkbox.
        view = Utils.findRequiredView(source, R.id.enable_picture, "method 'Onclick'");
        enablePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdvanceActivity target = this.target;
        // Bindings are single use: a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enableFingerPrintLock = null;
        target.fingerPrintLock = null;
        target.pictureCapturing = null;

        enableFingerPrintLockView.setOnClickListener(null);
        enableFingerPrintLockView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        changePatternView.setOnClickListener(null);
        changePatternView = null;
        enablePictureView.setOnClickListener(null);
        enablePictureView = null;

    }
}
