/*
 * Greys a view out (mourning-day display) by drawing it through a zero-saturation layer paint,
 * and restores it.
 */
package com.valdenix.baselibrary.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class ViewGrayManager {
    private static final ViewGrayManager INSTANCE = new ViewGrayManager();
    /**
     * One paint is shared by every greyed view; saturation 0 turns each drawn colour into its
     * grey.
     */
    private final Paint grayPaint = new Paint();

    private ViewGrayManager() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static ViewGrayManager getInstance() {
        return INSTANCE;
    }

    public void setLayerGrayType(View view) {
        if (view != null) {
            // The view and its children are drawn into a hardware layer through the paint's colour
            // filter; this replaces any layer type the view had.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
        }
    }

    public void setLayerNormalType(View view) {
        if (view != null) {
            // Drops the layer and its paint, so the view draws in colour again.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
