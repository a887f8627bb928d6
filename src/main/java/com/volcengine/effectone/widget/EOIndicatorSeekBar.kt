/*
 * Extends the standard seek bar to draw its current value as text above the thumb, mapping raw
 * progress onto a separate display range. progress/max gives a fraction from 0 to 1 that is both
 * reported as intensity and scaled into showRangeStart..showRangEnd for the drawn number. onDraw
 * adds the text after the normal seek bar drawing, but only while the indicator is enabled.
 */
package com.volcengine.effectone.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import com.volcano.publish.album.R
import com.volcengine.effectone.utils.SizeUtil

import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

open class EOIndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    var showRangeStart: Int = 0
    var showRangEnd: Int = 100

    private val textPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.TextPrimary)
            textSize = SizeUtil.dp2pxF(14f)
        }
    }

    /**
     * Captured from paddingTop when the view is constructed. Later padding changes do not move it;
     * only updatePaintTextBaseLineY does, and it takes dp.
     */
    private var textBaseLineY = paddingTop.toFloat()

    private var indicatorEnabled = true

    private fun drawValueText(canvas: Canvas) {
        val currentValue = getCurrentValue().toString()
        val textWidth = textPaint.measureText(currentValue)
        val drawable = progressDrawable.bounds
        // The x position follows the thumb: fraction times track width, moved left by half the
        // text width to centre the text, and offset by paddingStart to line up with the track.
        canvas.drawText(currentValue, drawable.width() * getProgressFraction() - textWidth / 2 + paddingStart,
                        textBaseLineY, textPaint)
    }

    private fun getProgressFraction(): Float {
        return progress * 1.0f / max
    }

    fun drawIndicatorProgress(enable: Boolean) {
        indicatorEnabled = enable
    }

    /** 设置进度条显示范围 */
    fun setRange(start: Int, end: Int) {
        showRangeStart = start
        showRangEnd = end
    }

    @FloatRange(from = 0.0, to = 1.0)
    fun getIntensity(): Float {
        return getProgressFraction()
    }

    @FloatRange(from = 0.0, to = 1.0)
    fun progress2Intensity(progressValue: Int): Float {
        return progressValue * 1.0f / max
    }

    fun setIntensity(@FloatRange(from = 0.0, to = 1.0) intensity: Float) {
        // Rounds to the nearest step; for example, with max 200, intensity 0.5 becomes progress
        // 100.
        val progressValue = (intensity * max).roundToInt()
        setProgress(progressValue)
    }

    fun updatePaintTextColor(textColor: Int) {
        // Takes a colour resource id, not a colour value.
        textPaint.color = ContextCompat.getColor(context, textColor)
    }

    fun updatePaintTextSize(textSize: Float) {
        textPaint.textSize = SizeUtil.dp2pxF(textSize)
    }

    fun updatePaintTextBaseLineY(y: Float) {
        textBaseLineY = SizeUtil.dp2pxF(y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indicatorEnabled) {
            drawValueText(canvas)
        }
    }

    private fun getCurrentValue(): Int {
        // Example: with range -50..50 and progress 30 of 100, the value is 0.3 × 100 − 50 = −20.
        // The result is then clamped to the range.
        return (getProgressFraction() * (showRangEnd - showRangeStart) + showRangeStart).roundToInt().let {
            if (it < showRangeStart) {
                showRangeStart
            } else if (it > showRangEnd) {
                showRangEnd
            } else {
                it
            }
        }
    }
}
