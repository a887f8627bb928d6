/*
 * Interpolates a Matrix for property animators by blending each of its nine values linearly
 * between the start and end matrices.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.utils

import android.animation.TypeEvaluator
import android.graphics.Matrix

class MatrixEvaluator : TypeEvaluator<Matrix> {

    private val startValues = FloatArray(9)
    private val endValues = FloatArray(9)
    private val resultMatrix = Matrix()

    /**
     * The same Matrix instance is returned and overwritten on every call, so a caller must copy it
     * to keep a frame. Example: entries 1 and 3 at fraction 0.5 give 2.
     */
    override fun evaluate(fraction: Float, startValue: Matrix, endValue: Matrix): Matrix? {
        startValue.getValues(startValues)
        endValue.getValues(endValues)
        for (i in startValues.indices) {
            val diff = endValues[i] - startValues[i]
            endValues[i] = startValues[i] + fraction * diff
        }
        resultMatrix.setValues(endValues)
        return resultMatrix
    }
}
