/*
 * Everything is drawn in onDraw. A filled green circle is sized to the smaller side. Once check()
 * sets the flag and requests a redraw, a white check stroke is drawn over the circle. No member
 * clears the flag.
 */
package com.miravio.secure.call;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A green circle that shows a white check mark once check() is called.
 */
public class CheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean checked;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void check() {
        checked = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All geometry scales with the smaller side, so the circle and mark stay centred and in
        // proportion in a non-square view.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        canvas.drawCircle(cx, cy, size / 2f, paint);
        if (checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 10f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.WHITE);
            path.reset();
            // For a 100 px view, cx = cy = 50, so the mark runs from (28,50) down to (45,67) and
            // up to (74,35), with a 10 px rounded stroke.
            path.moveTo(cx - size * 0.22f, cy);
            path.lineTo(cx - size * 0.05f, cy + size * 0.17f);
            path.lineTo(cx + size * 0.24f, cy - size * 0.15f);
            canvas.drawPath(path, paint);
        }
    }
}
