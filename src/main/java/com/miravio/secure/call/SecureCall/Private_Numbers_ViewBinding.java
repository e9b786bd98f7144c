/*
 * ButterKnife binding for Private_Numbers. The constructor looks up five views in the source view
 * by id and stores them in the activity's fields; findRequiredViewAsType fails if a view is
 * missing or has the wrong type. The number field comes from R.id.txtNunber. unbind sets those
 * fields to null and drops the target, so a second call throws IllegalStateException.
 */
package com.miravio.secure.call.SecureCall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

public class Private_Numbers_ViewBinding implements Unbinder {
    private Private_Numbers target;

    public Private_Numbers_ViewBinding(Private_Numbers target, View source) {
        this.target = target;
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNunber, "field 'txtNumber'", EditText.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.error_msg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'error_msg'", TextView.class);
    }

    @Override
    public void unbind() {
        Private_Numbers target = this.target;
        if (target != null) {
            // The target is cleared before the fields, so any later unbind finds null and reaches
            // the exception.
            this.target = null;
            target.txtNumber = null;
            target.txtName = null;
            target.btnSave = null;
            target.btnCancel = null;
            target.error_msg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
