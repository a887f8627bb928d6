/*
 * Interpolator returning 2^(−10t)·sin((t − factor/4)·2π/factor) + 1, which is 0 at t = 0 and then
 * overshoots and rings around 1.
 */
package com.volcengine.effectone.widget

import android.view.animation.Interpolator
import kotlin.math.pow
import kotlin.math.sin

class DialogHideInterpolator(private val factor: Float = DEFAULT_FACTOR) : Interpolator {

    companion object {
        const val DEFAULT_FACTOR = 2.3f
    }

    // Damped sine curve that settles at 1
    override fun getInterpolation(input: Float): Float {
        // Pins the final value to exactly 1.
        if (input == 1f)
            return 1f
        return (2.0.pow((-10 * input).toDouble()) * sin(
            (input - factor / 4) * (2 * Math.PI) / factor
        ) + 1).toFloat()
    }
}
