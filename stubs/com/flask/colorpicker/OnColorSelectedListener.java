// Stand-in for com.flask.colorpicker.OnColorSelectedListener (the QuadFlask colour picker, not
// served by any registry): told the colour the user touched in a ColorPickerView.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
