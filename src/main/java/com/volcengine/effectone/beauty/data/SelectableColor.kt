/*
 * Pairs a packed color int with its float red, green and blue values and a mutable selection flag.
 */
package com.volcengine.effectone.beauty.data

import androidx.annotation.ColorInt

data class SelectableColor(
    @ColorInt val color: Int,
    val red: Float,
    val green: Float,
    val blue: Float,
    var selected: Boolean = false
)
