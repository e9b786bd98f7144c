// Stand-in for com.flask.colorpicker.builder.ColorPickerClickListener (the QuadFlask colour
// picker, not served by any registry): the positive button of a colour picker dialog.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /**
     * selectedColor is the colour chosen when the button was pressed; allColors holds the
     * dialog's chosen colours (this picker keeps one).
     */
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
