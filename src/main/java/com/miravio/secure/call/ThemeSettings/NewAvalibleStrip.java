/*
 * A LinearLayout used as a custom tab view. Only the one-argument constructor inflates
 * new_avalible_page_strip into itself. ThemeActivity then reads its newCounter and Tittle views.
 * The constructors used for XML inflation add no children.
 */
package com.miravio.secure.call.ThemeSettings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.miravio.secure.call.R;

public class NewAvalibleStrip extends LinearLayout {
    public NewAvalibleStrip(Context context) {
        super(context);
        inflateLayout(context);
    }

    public NewAvalibleStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NewAvalibleStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this strip.
        inflater.inflate(R.layout.new_avalible_page_strip,
                this, true);
    }
}
