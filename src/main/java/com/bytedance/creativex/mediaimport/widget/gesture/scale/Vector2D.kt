/*
 * A PointF subclass that can scale itself to unit length and can report the signed angle in
 * degrees from a first vector to a second.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale

import android.graphics.PointF
import kotlin.math.sqrt

internal class Vector2D: PointF {
    constructor() : super()
    constructor(x: Float, y: Float) : super(x, y)

    fun normalize() {
        val magnitude = sqrt((x * x + y * y).toDouble()).toFloat()
        x /= magnitude
        y /= magnitude
    }

    companion object {

        /**
         * Normalizes both arguments in place, so callers see them changed. The difference of the
         * two atan2 results is not wrapped, so it can run from -360 to 360. Example: (1,0) to
         * (0,1) gives 90, and the reverse order gives -90.
         */
        fun getAngle(vector1: Vector2D, vector2: Vector2D): Float {
            vector1.normalize()
            vector2.normalize()

            val a1 = Math.atan2(vector1.y.toDouble(), vector1.x.toDouble())
            val a2 = Math.atan2(vector2.y.toDouble(), vector2.x.toDouble())
            return (180 / Math.PI * (a2 - a1)).toFloat()
        }
    }
}
