/*
 * Keeps a view at a fixed width:height ratio once setAspectRatio has been called: from the
 * measured width (widthFixed) or height it computes the other side.
 */
package com.volcengine.effectone.widget

import android.util.AttributeSet
import android.view.View

class FixedAspectRatioViewHelper(private val view: View, attrs: AttributeSet?) {
    private var widthFactor = 0f
    private var heightFactor = 0f

    var isEnabled = false
        private set
    var isWidthFixed = true
        private set

    fun setAspectRatio(widthFactor: Float, heightFactor: Float, widthFixed: Boolean) {
        this.widthFactor = widthFactor
        this.heightFactor = heightFactor
        isWidthFixed = widthFixed
        isEnabled = widthFactor > 0f && heightFactor > 0f
        view.requestLayout()
    }

    /** [width, height] with the unknown side (passed as 0) computed from the known one. */
    fun calculateDimension(width: Int, height: Int): IntArray =
        if (isWidthFixed) intArrayOf(width, (width * heightFactor / widthFactor).toInt())
        else intArrayOf((height * widthFactor / heightFactor).toInt(), height)
}
