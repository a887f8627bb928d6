/*
 * Look and limits of the crop window: snap and touch radii, initial padding, border, corner and
 * guideline strokes, the dimming background, and the smallest/largest crop window and result.
 * Sizes are pixels, converted from dp with the system display metrics.
 */
package com.volcengine.effectone.crop

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

class CropImageOptions {
    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

    var snapRadius = dp(3f)
    var touchRadius = dp(24f)
    var initialCropWindowPaddingRatio = 0.1f
    var borderLineThickness = dp(1f)
    var borderLineColor = Color.argb(170, 255, 255, 255)
    var borderCornerThickness = dp(3f)
    var borderCornerOffset = dp(1f)
    var borderCornerLength = dp(14f)
    var borderCornerColor = Color.WHITE
    var guidelinesThickness = dp(1f)
    var guidelinesColor = Color.argb(170, 255, 255, 255)
    var backgroundColor = Color.argb(119, 0, 0, 0)
    var minCropWindowWidth = dp(42f)
    var minCropWindowHeight = dp(42f)
    var minCropResultWidth = 40f
    var minCropResultHeight = 40f
    var maxCropResultWidth = 99999f
    var maxCropResultHeight = 99999f

    /** Throws IllegalArgumentException for a value the crop window can't work with. */
    fun validate() {
        require(touchRadius >= 0) { "Cannot set touch radius value to a number <= 0 " }
        require(snapRadius >= 0) { "Cannot set snap radius value to a number < 0 " }
        require(initialCropWindowPaddingRatio >= 0 && initialCropWindowPaddingRatio < 0.5f) {
            "Cannot set initial crop window padding value to a number < 0 or >= 0.5"
        }
        require(borderLineThickness >= 0 && borderCornerThickness >= 0 && guidelinesThickness >= 0) {
            "Cannot set line thickness value to a number less than 0"
        }
        require(minCropWindowWidth >= 0 && minCropWindowHeight >= 0) { "Cannot set min crop window size to a number < 0" }
        require(minCropResultWidth >= 0 && minCropResultHeight >= 0) { "Cannot set min crop result size to a number < 0" }
        require(maxCropResultWidth >= minCropResultWidth && maxCropResultHeight >= minCropResultHeight) {
            "Cannot set max crop result size to smaller value than min crop result size"
        }
    }
}
