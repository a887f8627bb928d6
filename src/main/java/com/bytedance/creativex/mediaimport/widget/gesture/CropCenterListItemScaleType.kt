/*
 * Builds a center-crop matrix that scales the preview rect about its own center until it just
 * covers a list item's rect, then moves its center onto the item's center.
 */
package com.bytedance.creativex.mediaimport.widget.gesture

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.min

class CropCenterListItemScaleType : ListItemScaleType {
    override fun getMatrix(previewBaseRect: RectF, fromRect: Rect): Matrix {
        val matrix = Matrix()
        // Preview 1000x2000 and item 100x100 give min(10, 20) = 10, so the scale is 0.1.
        val scale = 1.0f / min(
            previewBaseRect.width() / fromRect.width(),
            previewBaseRect.height() / fromRect.height(),
        )
        matrix.setScale(scale, scale, previewBaseRect.centerX(), previewBaseRect.centerY())
        matrix.postTranslate(
            fromRect.centerX() - previewBaseRect.centerX(),
            fromRect.centerY() - previewBaseRect.centerY(),
        )
        return matrix
    }
}
