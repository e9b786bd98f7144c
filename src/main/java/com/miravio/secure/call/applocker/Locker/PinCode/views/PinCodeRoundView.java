/*
 * Draws the PIN progress as pinLength evenly spaced circles and fills the first ones as refresh
 * reports the digits typed; each setter only stores its value and invalidates, so onDraw repaints.
 */
package com.miravio.secure.call.applocker.Locker.PinCode.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.miravio.secure.call.R;

/**
 * A row of dots, one per PIN digit: the dots for the digits typed so far are filled.
 */
public class PinCodeRoundView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pinLength = 4;
    private int filled = 0;

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.primaryText));
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        invalidate();
    }

    /** Fills the first pinSize dots. */
    public void refresh(int pinSize) {
        filled = pinSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each dot gets an equal slot of the width and sits centred in it, with a radius of a
        // quarter of the smaller of slot and height; e.g. 400 px wide, 4 dots, 60 px high: slot
        // 100, radius 15, centres at 50, 150, 250 and 350.
        float step = getWidth() / (float) pinLength;
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < pinLength; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
