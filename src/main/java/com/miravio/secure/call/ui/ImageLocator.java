package com.miravio.secure.call.ui;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageLocator {

    /**
     * Returns the on-screen bounds of the image drawn by the ImageView.
     *
     * @param imageView source ImageView
     * @return int[4] = {left, top, width, height}, all zero if the ImageView or its drawable is null
     */
    public static int[] getRenderedBounds(ImageView imageView) {
        final int[] bounds = new int[4];

        // ImageView
        if (imageView == null) return bounds;

        // drawable of ImageView
        if (imageView.getDrawable() == null) return bounds;

        // image matrix, scale and translations
        final float[] matrixValues = new float[9];
        // Only the scale entries are read. The translation entries are ignored, and the image is
        // assumed centred in the view.
        imageView.getImageMatrix().getValues(matrixValues);
        final float scaleX = matrixValues[Matrix.MSCALE_X];
        final float scaleY = matrixValues[Matrix.MSCALE_Y];

        // intrinsic width and height
        final Drawable drawable = imageView.getDrawable();
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();

        // rendered width and height
        final int width = Math.round(intrinsicWidth * scaleX);
        final int height = Math.round(intrinsicHeight * scaleY);
        bounds[2] = width;
        bounds[3] = height;

        // widget width and height
        final int widgetWidth = imageView.getWidth();
        final int widgetHeight = imageView.getHeight();

        // widget position on screen
        final int[] position = new int[2];
        // These are screen coordinates, not view-relative. Before layout the view width and height
        // are 0.
        imageView.getLocationOnScreen(position);

        // left and top border, screen corrections
        final int left = position[0] + (widgetWidth - width) / 2;
        final int top = position[1] + (widgetHeight - height) / 2;
        bounds[0] = left;
        bounds[1] = top;

        return bounds;
    }
}
