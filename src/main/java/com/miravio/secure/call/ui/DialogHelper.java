package com.miravio.secure.call.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * Confirmation dialogs. The buttons report back to the context's DialogActionListener with the
 * id the dialog was shown with.
 */
public class DialogHelper {

    public interface DialogActionListener {
        void onPositiveClick(int id);

        void onNeutralClick(int id);

        void onNegativeClick(int id);
    }

    private final Context context;
    private final DialogActionListener listener;

    public DialogHelper(Context context) {
        this.context = context;
        this.listener = (DialogActionListener) context;
    }

    /**
     * Shows title (when not empty), message and the positive and negative buttons. The dialog
     * can be dismissed without a choice only when cancelable is set.
     */
    public AlertDialog showMessage(String title, String message, String positive, String negative, final int id, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> listener.onPositiveClick(id))
                .setNegativeButton(negative, (dialog, which) -> listener.onNegativeClick(id));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }
}
