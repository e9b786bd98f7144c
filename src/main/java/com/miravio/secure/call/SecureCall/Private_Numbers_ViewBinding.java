package com.miravio.secure.call.SecureCall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravio.secure.call.R;

/**
 * Binds the required views of Private_Numbers. findRequiredViewAsType throws if a view is missing
 * or has the wrong type.
 */
public class Private_Numbers_ViewBinding implements Unbinder {
    private Private_Numbers target;

    public Private_Numbers_ViewBinding(Private_Numbers private_Numbers, View view) {
        this.target = private_Numbers;
        private_Numbers.txtNumber = (EditText) Utils.findRequiredViewAsType(view, R.id.txtNunber, "field 'txtNumber'", EditText.class);
        private_Numbers.txtName = (EditText) Utils.findRequiredViewAsType(view, R.id.txtName, "field 'txtName'", EditText.class);
        private_Numbers.btnSave = (Button) Utils.findRequiredViewAsType(view, R.id.btnSave, "field 'btnSave'", Button.class);
        private_Numbers.btnCancel = (Button) Utils.findRequiredViewAsType(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        private_Numbers.error_msg = (TextView) Utils.findRequiredViewAsType(view, R.id.error_msg, "field 'error_msg'", TextView.class);
    }

    /**
     * Clears the view fields so the activity's views are not held. A second call throws, because
     * the target is already null.
     */
    @Override
    public void unbind() {
        Private_Numbers private_Numbers = this.target;
        if (private_Numbers != null) {
            this.target = null;
            private_Numbers.txtNumber = null;
            private_Numbers.txtName = null;
            private_Numbers.btnSave = null;
            private_Numbers.btnCancel = null;
            private_Numbers.error_msg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
