/*
 * Interpolates each edge of a Rect linearly for animators, returning the shared reuse rect when
 * one is given and a new Rect otherwise.
 */
package com.bytedance.creativex.mediaimport.widget.gesture

import android.animation.TypeEvaluator
import android.graphics.Rect

class RectEvaluator(
    private var reuseRect: Rect?
) : TypeEvaluator<Rect> {
    override fun evaluate(fraction: Float, startValue: Rect?, endValue: Rect?): Rect? {
        // Both inputs are dereferenced with !!, so a null start or end throws. Offsets truncate
        // toward zero: 0 to 5 at fraction 0.5 gives 2.
        val left = startValue!!.left + ((endValue!!.left - startValue.left) * fraction).toInt()
        val top = startValue.top + ((endValue.top - startValue.top) * fraction).toInt()
        val right = startValue.right + ((endValue.right - startValue.right) * fraction).toInt()
        val bottom =
            startValue.bottom + ((endValue.bottom - startValue.bottom) * fraction).toInt()
        // Reuse the supplied rect when there is one instead of allocating a new one
        return if (reuseRect == null) {
            Rect(left, top, right, bottom)
        } else {
            reuseRect?.run {
                set(left, top, right, bottom)
                return@run this
            }
        }
    }

}
