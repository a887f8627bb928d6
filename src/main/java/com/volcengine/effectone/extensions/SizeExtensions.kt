/*
 * Converts numbers from dp to pixels using the system display metrics, and reads the context's
 * screen width and height in pixels, giving 0 when metrics are null.
 */
package com.volcengine.effectone.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel, so 1.5 px becomes 2, while dpFloat keeps the fraction.
 */
val <T : Number> T.dp: Int get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).roundToInt()


val <T : Number> T.dpFloat: Float get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

val Context.screenWidth get() = resources.displayMetrics?.widthPixels ?: 0

val Context.screenHeight get() = resources.displayMetrics?.heightPixels ?: 0
