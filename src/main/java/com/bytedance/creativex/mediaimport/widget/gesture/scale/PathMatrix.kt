/*
 * Turns a nine-value matrix array into a transform whose mapped video rect is centred on a
 * translation point, and passes the result to callback after every change, including once during
 * construction.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

class PathMatrix(videoRect: Rect?, values: FloatArray, private val callback: (Matrix) -> Unit) {
    private val matrix = Matrix()
    private val videoRect = RectF(videoRect)
    private val mappedRect = RectF()
    /**
     * The array is cloned, so later changes to the caller's array have no effect.
     */
    private val values = values.clone()
    private var translationX = 0f
    private var translationY = 0f

    init {
        updateMatrix()
    }

    // Applies the values, then moves the mapped rect's center onto the translation point
    private fun updateMatrix() {
        matrix.setValues(values)
        matrix.mapRect(mappedRect, videoRect)
        // For example, a 2x scale of (0,0,100,50) maps to a centre of (100,50), and a translation
        // of (300,200) then shifts it by (200,150).
        matrix.postTranslate(translationX - mappedRect.centerX(), translationY - mappedRect.centerY())
        callback(matrix)
    }

    fun setTranslation(translation: PointF) {
        translationX = translation.x
        translationY = translation.y
        updateMatrix()
    }

    fun setValues(values: FloatArray) {
        // Only values.size entries are copied, and the rest keep their earlier values.
        System.arraycopy(values, 0, this.values, 0, values.size)
        updateMatrix()
    }
}
