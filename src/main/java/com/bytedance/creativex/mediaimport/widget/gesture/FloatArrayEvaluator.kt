/*
 * Interpolates arrays element by element for animators, writing into the one array passed in, so
 * every frame returns that same instance.
 */
package com.bytedance.creativex.mediaimport.widget.gesture

import android.animation.TypeEvaluator

class FloatArrayEvaluator(private val mArray: FloatArray) :
    TypeEvaluator<FloatArray> {
    override fun evaluate(
        fraction: Float,
        startValue: FloatArray,
        endValue: FloatArray,
    ): FloatArray {
        val size = mArray.lastIndex
        for (i in 0..size) {
            mArray[i] = startValue[i] + (endValue[i] - startValue[i]) * fraction
        }
        return mArray
    }
}
