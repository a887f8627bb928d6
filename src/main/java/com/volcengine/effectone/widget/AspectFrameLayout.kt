/*
 * FrameLayout that, while its aspect helper is enabled, derives one side from the other through
 * the helper before measuring children. If width is the fixed side and arrives EXACTLY, height is
 * computed from it. If height is the fixed side and arrives EXACTLY, width is computed from it.
 * Any other case measures as a plain FrameLayout.
 */
package com.volcengine.effectone.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AspectFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    private val aspectHelper = FixedAspectRatioViewHelper(this, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(aspectHelper.isEnabled) {
            val widthFixed = aspectHelper.isWidthFixed
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && widthFixed) {
                val widthSize = MeasureSpec.getSize(widthMeasureSpec)
                // calculateDimension returns width at index 0 and height at index 1. The unknown
                // side is passed in as 0, and the computed side is forced EXACTLY so children see
                // a fixed size.
                val result = aspectHelper.calculateDimension(widthSize, 0)
                val heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(result[1], MeasureSpec.EXACTLY)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && !widthFixed) {
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)
                val result = aspectHelper.calculateDimension(0, heightSize)
                val widthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(result[0], MeasureSpec.EXACTLY)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Sets the aspect ratio used when measuring.
     * @param widthFactor Width ratio
     * @param heightFactor Height ratio
     * @param widthFixed Whether the width is the measurement base value
     */
    fun setAspectRatio(widthFactor: Float, heightFactor: Float, widthFixed: Boolean) {
        aspectHelper.setAspectRatio(widthFactor, heightFactor, widthFixed)
    }
}
