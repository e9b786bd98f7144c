// Stand-in for com.flask.colorpicker.ColorPickerView (the QuadFlask colour picker, not served by
// any registry): a square of density x density round swatches, one hue per column (all around the
// colour circle) and, per row, from white through the full colour to black. Touching a swatch
// selects its colour and tells the OnColorSelectedListener when the finger lifts.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /**
     * How the swatches look: FLOWER draws pale swatches small and strong ones large, CIRCLE
     * draws all the same size.
     */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int selectedColor = Color.WHITE;
    private int selectedCell = -1;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        // A thin grey edge keeps white swatches visible on a white dialog.
        edge.setStyle(Paint.Style.STROKE);
        edge.setColor(Color.LTGRAY);
    }

    /**
     * Swatches per row and per column; at least 2.
     */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        selectedCell = findCell(selectedColor);
        invalidate();
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    /**
     * Selects the colour; the swatch showing it is ringed if there is one.
     */
    public void setSelectedColor(int color) {
        selectedColor = color;
        selectedCell = findCell(color);
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Row 0 is white; saturation rises to the middle row, then the value falls to black.
     */
    private float[] hsv(int column, int row) {
        float t = row / (float) (density - 1);
        float hue = 360f * column / density;
        return t <= 0.5f ? new float[]{hue, t * 2, 1f} : new float[]{hue, 1f, (1 - t) * 2};
    }

    private int colorAt(int cell) {
        return Color.HSVToColor(hsv(cell % density, cell / density));
    }

    private int findCell(int color) {
        for (int cell = 0; cell < density * density; cell++) {
            if (colorAt(cell) == (color | 0xFF000000)) {
                return cell;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.round(280 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(wanted, widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / (float) density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellSize = cellSize();
        for (int cell = 0; cell < density * density; cell++) {
            float[] hsv = hsv(cell % density, cell / density);
            float scale = wheelType == WHEEL_TYPE.FLOWER ? 0.5f + 0.4f * hsv[1] : 0.9f;
            float cx = getPaddingLeft() + (cell % density + 0.5f) * cellSize;
            float cy = getPaddingTop() + (cell / density + 0.5f) * cellSize;
            fill.setColor(Color.HSVToColor(hsv));
            canvas.drawCircle(cx, cy, cellSize / 2 * scale, fill);
            canvas.drawCircle(cx, cy, cellSize / 2 * scale, edge);
            if (cell == selectedCell) {
                // Dark ring on light swatches, light ring on dark ones.
                ring.setColor(hsv[2] > 0.6f && hsv[1] < 0.6f ? Color.DKGRAY : Color.LTGRAY);
                canvas.drawCircle(cx, cy, cellSize / 2 - ring.getStrokeWidth() / 2, ring);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cellSize = cellSize();
        float x = event.getX() - getPaddingLeft();
        float y = event.getY() - getPaddingTop();
        int column = (int) Math.floor(x / cellSize);
        int row = (int) Math.floor(y / cellSize);
        if (column >= 0 && column < density && row >= 0 && row < density) {
            int cell = row * density + column;
            if (cell != selectedCell) {
                selectedCell = cell;
                selectedColor = colorAt(cell);
                invalidate();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            if (listener != null && selectedCell >= 0) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
