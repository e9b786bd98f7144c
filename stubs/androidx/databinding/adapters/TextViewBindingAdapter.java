// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not
// served by any registry): the adapter the generated bindings call for android:text.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same characters, so a rebind with an
     * unchanged value leaves the view (and its cursor or selection) alone. Null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        CharSequence now = text == null ? "" : text;
        if (TextUtils.equals(old == null ? "" : old, now)) {
            return;
        }
        view.setText(text);
    }
}
