/*
 * Turns touch events into an ordered list of grid cells. ACTION_DOWN clears the previous pattern
 * and starts drawing. Each move and the final lift hit-test every reported position, including
 * batched history, against the nine dots, and the lift reports the result to the listener. addCell
 * keeps the used grid and the pattern list in step, so a cell appears at most once. onDraw reads
 * both, plus the last touch point, to draw lines, the trailing segment and the dots.
 */
package com.miravio.secure.call;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A 3x3 pattern lock. The user drags a finger over the dots; when the finger lifts, the listener
 * gets the touched cells and the same cells as a string of digits 1-9 (row by row, top left is 1).
 */
public class MaterialLockView extends View {

    public enum DisplayMode {
        /** The pattern drawn is shown as it is (also while drawing). */
        Correct,
        /** The pattern drawn is shown in the error colour. */
        Wrong
    }

    /** One dot of the grid. */
    public static class PatternCell {
        private final int row;
        private final int column;

        PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /** The cell's digit, 1 to 9. */
        public int getId() {
            // Numbering is row-major: row 1, column 2 gives 1*3 + 2 + 1 = 6.
            return row * 3 + column + 1;
        }
    }

    /**
     * Receives the drawn patterns. Implementers override the step they need and call super.
     */
    public static abstract class PatternListener {
        /** Called when the finger lifts after touching at least one dot. */
        public void onPatternDetected(List<PatternCell> pattern, String simplePattern) {
            // The default step forwards to onPatternComplete, so a subclass overriding only
            // onPatternComplete still receives each pattern; an override of this method that skips
            // super stops that.
            onPatternComplete(pattern, simplePattern);
        }

        public void onPatternComplete(List<PatternCell> pattern, String simplePattern) {
        }
    }

    private final List<PatternCell> pattern = new ArrayList<>();
    /**
     * Mirrors pattern as a 3x3 lookup so addCell can reject a repeated cell without scanning the
     * list; clearPattern resets both together.
     */
    private final boolean[][] used = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.Correct;
    private PatternListener listener;
    /**
     * True only from a down event on an enabled view until the matching up or cancel; moves
     * outside that window are ignored.
     */
    private boolean drawing;
    /**
     * The latest finger position, used to draw the line from the last dot to the finger while
     * drawing.
     */
    private float touchX, touchY;

    public MaterialLockView(Context context) {
        this(context, null);
    }

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : used) {
            Arrays.fill(row, false);
        }
        // Because ACTION_DOWN calls this, a pattern shown as Wrong switches back to the normal
        // colour as soon as the user starts again.
        displayMode = DisplayMode.Correct;
        drawing = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int side = Math.min(width, height);
        // For an unconstrained dimension, such as inside a scroll view, getDefaultSize returns the
        // suggested minimum, so the other dimension is used instead and the view stays square.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) side = width;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) side = height;
        setMeasuredDimension(side, side);
    }

    private float cellWidth() {
        // Padding is subtracted before dividing, so dot centres stay inside the content area; for
        // example, 300 px wide with 15 px padding each side gives 90 px cells.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    /** The cell whose dot the point is on (within a third of the cell), or null. */
    private PatternCell hitCell(float x, float y) {
        // The hit radius is a third of the smaller cell side: with 90 px cells a touch must land
        // within 30 px of a centre, leaving 30 px gaps between dots where nothing is picked.
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (Math.hypot(x - centerX(column), y - centerY(row)) <= radius) {
                    return new PatternCell(row, column);
                }
            }
        }
        return null;
    }

    private void addCell(PatternCell cell) {
        // Sliding back over a dot already in the pattern adds nothing.
        if (used[cell.row][cell.column]) {
            return;
        }
        if (!pattern.isEmpty()) {
            // A line straight across a dot takes that dot too.
            PatternCell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row, dColumn = cell.column - last.column;
            // Both deltas even means the jump spans two rows or columns with a dot between. Java's
            // % gives 0 for -2, so reverse directions work too. From 1 (0,0) to 3 (0,2) the middle
            // (0,1) is added, giving "123"; 1 to 9 adds 5. (0,0) to (2,1) has an odd column delta,
            // so nothing is added.
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                int midRow = last.row + dRow / 2, midColumn = last.column + dColumn / 2;
                if (!used[midRow][midColumn]) {
                    used[midRow][midColumn] = true;
                    pattern.add(new PatternCell(midRow, midColumn));
                }
            }
        }
        used[cell.row][cell.column] = true;
        pattern.add(cell);
    }

    private void track(MotionEvent event) {
        // History holds the samples batched since the last event, so dots touched only by
        // intermediate samples are still picked up.
        for (int i = 0; i < event.getHistorySize(); i++) {
            PatternCell cell = hitCell(event.getHistoricalX(i), event.getHistoricalY(i));
            if (cell != null) addCell(cell);
        }
        PatternCell cell = hitCell(event.getX(), event.getY());
        if (cell != null) addCell(cell);
        // Stored after hit-testing so onDraw's trailing line ends at the newest finger position.
        touchX = event.getX();
        touchY = event.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts from an empty pattern in Correct mode.
                clearPattern();
                drawing = true;
                track(event);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    track(event);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    track(event);
                    // Cleared before invalidate so the redraw no longer shows the trailing line to
                    // the finger.
                    drawing = false;
                    invalidate();
                    // A lift that touched no dot reports nothing.
                    if (!pattern.isEmpty() && listener != null) {
                        StringBuilder digits = new StringBuilder();
                        for (PatternCell cell : pattern) {
                            digits.append(cell.getId());
                        }
                        // The listener gets a copy, so the next clearPattern doesn't empty the
                        // list it holds; for cells (0,0), (1,1), (2,2) the string is "159".
                        listener.onPatternDetected(new ArrayList<>(pattern), digits.toString());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is discarded without reporting anything.
                clearPattern();
                return true;
        }
        // Other masked actions, such as a second finger going down, fall through to default View
        // handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float unit = Math.min(cellWidth(), cellHeight());
        // Wrong turns the lines and selected dots red; otherwise they are blue.
        int lineColor = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x21, 0x96, 0xF3);
        pathPaint.setColor(lineColor);
        pathPaint.setStrokeWidth(unit / 12f);
        // Lines join consecutive cells in pattern order, so dots added automatically in the middle
        // are drawn as part of the path.
        for (int i = 1; i < pattern.size(); i++) {
            PatternCell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), pathPaint);
        }
        if (drawing && !pattern.isEmpty()) {
            PatternCell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, pathPaint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean selected = used[row][column];
                dotPaint.setColor(selected ? lineColor : Color.LTGRAY);
                // With 90 px cells, selected dots have a 15 px radius and others 9 px; the lines
                // are 7.5 px wide.
                canvas.drawCircle(centerX(column), centerY(row), selected ? unit / 6f : unit / 10f, dotPaint);
            }
        }
    }
}
