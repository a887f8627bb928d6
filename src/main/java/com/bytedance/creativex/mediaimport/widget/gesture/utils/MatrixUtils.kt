/*
 * Helpers for a drag-to-dismiss gesture and for comparing matrices. The vertical drag distance,
 * taken as a share of the view's height, fades alpha and shrinks scale linearly. Once the drag
 * reaches one full height, both stay at their limits. Matrices are compared entry by entry with a
 * tolerance of 1.0.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.utils

import android.graphics.Matrix
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

object MatrixUtils {

    /**
     * 自动关闭功能。最小下滑幅度值为 0.2
     */
    const val EXIT_MIN_TRANSLATION_FACTOR_VALUE = 0.2f

    const val MAX_TRANSLATION_FACTOR_VALUE = 1.0f

    const val MAX_SCALE_FACTOR_VALUE = 1.0f

    fun isFloatEqual(firstValue: Float, secondValue: Float): Boolean {
        return abs(firstValue - secondValue) < 1.0f
    }

    /**
     * Example: on a view 1000 high, a drag of -250 gives a factor of 0.25 and alpha 0.75. A drag
     * of 1500 is capped at a factor of 1, which gives alpha 0.
     */
    fun getAlphaValue(viewRect: RectF, totalTranslationY: Float): Float {
        val maxTranslationValue = MAX_TRANSLATION_FACTOR_VALUE * viewRect.height()
        val alphaFactor = min(MAX_TRANSLATION_FACTOR_VALUE, abs(totalTranslationY) / maxTranslationValue)
        return 1.0f - alphaFactor
    }

    /**
     * Moves scale from 1.0 toward minScaleValue by the same capped factor. With minScaleValue 0.5
     * and a drag of 250 on a view 1000 high, the result is 1 + (-0.5 × 0.25) = 0.875.
     */
    fun getScaleValue(minScaleValue: Float, viewRect: RectF,
                      totalTranslationY: Float): Float {
        val maxTranslationValue = MAX_TRANSLATION_FACTOR_VALUE * viewRect.height()
        val scaleFactor = min(MAX_SCALE_FACTOR_VALUE, abs(totalTranslationY) / maxTranslationValue)
        return 1.0f + (minScaleValue - 1.0f) * scaleFactor
    }

    /**
     * The 1.0 tolerance applies to all nine entries, scale entries included.
     */
    fun isEqual(left: Matrix, right: Matrix): Boolean {
        val startValue = FloatArray(9)
        left.getValues(startValue)
        val endValue = FloatArray(9)
        right.getValues(endValue)

        for (index in 0..8) {
            if (!isFloatEqual(startValue[index], endValue[index])) {
                return false
            }
        }

        return true
    }

    /**
     * Returns the length of the matrix's first column, which is the x-axis scale even when the
     * matrix also rotates. Example: values 0.6 and 0.8 give 1.0.
     */
    fun scaleValue(matrix: Matrix): Float {
        val matrixValue = FloatArray(9)
        matrix.getValues(matrixValue)
        val scaleX = matrixValue[Matrix.MSCALE_X]
        val scaleY = matrixValue[Matrix.MSKEW_Y]
        return sqrt(scaleX * scaleX + scaleY * scaleY)
    }
}
