/*
 * Connects DialogActivity's layout to its four view fields and two click handlers. The constructor
 * finds each view by id, failing if one is missing, and gives apply and uninstall debounced
 * listeners that call onViewClicked and onUninstallClicked. unbind clears the fields and both
 * listeners and may run only once.
 */
package com.miravio.secure.call.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class DialogActivity_ViewBinding implements Unbinder {
    private DialogActivity target;

    /**
     * Kept so unbind can still remove the listeners after the activity's fields are cleared.
     */
    private View applyView;
    private View uninstallView;

    public DialogActivity_ViewBinding(DialogActivity target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.Tittle = Utils.findRequiredViewAsType(source, R.id.Tittle, "field 'Tittle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
        target.apply = Utils.castView(view, R.id.apply, "field 'apply'", Button.class);
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.uninstall, "field 'uninstall' and method 'onUninstallClicked'");
        target.uninstall = Utils.castView(view, R.id.uninstall, "field 'uninstall'", Button.class);
        uninstallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUninstallClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.Tittle = null;
        target.apply = null;
        target.uninstall = null;

        applyView.setOnClickListener(null);
        applyView = null;
        uninstallView.setOnClickListener(null);
        uninstallView = null;

    }
}
