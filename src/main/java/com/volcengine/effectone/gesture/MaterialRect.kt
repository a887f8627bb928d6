/*
 * Immutable value holding a material's size, center, rotation, canvas size and offsets.
 */
package com.volcengine.effectone.gesture

import android.util.SizeF

data class MaterialRect(
    val width: Float, val height: Float, val centerX: Float, val centerY: Float,
    val rotate: Int, val canvasSize: SizeF, val xOffset: Float, val yOffset: Float
)
