/*
 * Draws a seek bar whose filled segment grows from a center point in either direction instead of
 * from the left edge. onDraw paints a full-width background track, then a progress rectangle
 * between the center position and the current progress position, and only then lets the superclass
 * draw. The center is derived from the inherited showRangeStart and showRangEnd. The two paints
 * are created lazily from theme colors and can be recolored or given a shader through the update
 * methods.
 */
package com.volcengine.effectone.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.volcano.publish.album.R

import kotlin.jvm.JvmOverloads

open class EOTwoWayIndicatorSeekBar @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EOIndicatorSeekBar(context, attrs, defStyleAttr) {

    private val progressPaintLazy: Lazy<Paint> = lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.Primary)
            style = Paint.Style.FILL
        }
    }

    private val backgroundPaintLazy: Lazy<Paint> = lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.BGInput3)
            style = Paint.Style.FILL
        }
    }

    private val progressPaint: Paint by progressPaintLazy
    private val backgroundPaint: Paint by backgroundPaintLazy


    private val centerPercent: Float
        get() = if (showRangeStart < 0) (0 - showRangeStart) * 1f / (showRangEnd - showRangeStart) else 0f

    override fun onDraw(canvas: Canvas) {
        val bg = progressDrawable
        if (bg is LayerDrawable) {
            val progressLeft: Float
            val progressRight: Float
            // Without a layer tagged android.R.id.progress, the method returns before
            // super.onDraw, so nothing is drawn at all.
            val progressDrawable = bg.findDrawableByLayerId(android.R.id.progress) ?: return
            val bound = progressDrawable.bounds
            val leftWidth = bound.width() * centerPercent
            val targetProgressWidth = progress * 1f / max * bound.width()
            // The rectangle always spans from the smaller to the larger of the center and progress
            // positions. For example, on a 200px track with the center at 100 and progress at 25%
            // (50px), it runs from 50 to 100, each plus paddingStart.
            if (targetProgressWidth > leftWidth) {
                progressLeft = leftWidth + paddingStart
                progressRight = targetProgressWidth + paddingStart
            } else {
                progressLeft = targetProgressWidth + paddingStart
                progressRight = leftWidth + paddingStart
            }

            // Drawable bounds are shifted by paddingStart and paddingTop to place both rectangles
            // in view coordinates.
            canvas.drawRect(
                paddingStart.toFloat(),
                paddingTop + bound.top.toFloat(),
                paddingStart + bound.width().toFloat(),
                paddingTop + bound.bottom.toFloat(),
                backgroundPaint
            )
            canvas.drawRect(
                progressLeft,
                paddingTop + bound.top.toFloat(),
                progressRight,
                paddingTop + bound.bottom.toFloat(),
                progressPaint
            )
        }
        super.onDraw(canvas)
    }

    /**
     * Changes the existing paint in place without calling invalidate, so the new color appears
     * only on the next draw.
     */
    fun updateBackgroundPaintColor(@ColorRes textColor: Int) {
        backgroundPaint.color = ContextCompat.getColor(context, textColor)
    }

    fun updateProgressPaintColor(@ColorRes textColor: Int) {
        progressPaint.color = ContextCompat.getColor(context, textColor)
    }

    /**
     * While a shader is set, it replaces the solid progress color when filling the progress
     * rectangle; the shader works in the same view coordinates as that rectangle.
     */
    fun updateProgressPaintShader(shader: Shader) {
        progressPaint.shader = shader
    }
}
