/*
 * Draws a filled circle of a chosen color centred in the view. When selected, the fill shrinks and
 * a white ring is drawn around it. setPanelColor and setSelected store their state and call
 * invalidate so that onDraw repaints.
 */
package com.volcengine.effectone.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.volcengine.effectone.utils.EOUtils

class ColorCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val borderWidth = EOUtils.sizeUtil.dp2pxF(1.5f)
    private val borderPaint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.STROKE
            this.strokeWidth = borderWidth
            this.color = Color.WHITE
        }
    }
    private val panelPaint by lazy {
        Paint().apply {
            this.isAntiAlias = true
        }
    }

    private var selected = false
    private var panelColor: Int = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Moving the origin to the centre lets every circle be drawn at (0, 0). All radii derive
        // from the width only.
        canvas.translate((measuredWidth / 2f), (measuredHeight / 2f))
        if (selected) {
            // Shrunken color circle surrounded by a white ring
            canvas.drawCircle(
                0f,
                0f,
                measuredWidth / 2f - EOUtils.sizeUtil.dp2pxF(1.5f) - borderWidth,
                panelPaint
            )
            // A stroke is centred on its path, so a radius of w/2 − border/2 puts the ring's outer
            // edge on w/2. Example: with a 60px width and 3px per 1.5dp, the ring spans 27–30px
            // and the fill has radius 30 − 3 − 3 = 24px, leaving a 3px gap.
            canvas.drawCircle(0f, 0f, measuredWidth / 2f - borderWidth / 2f, borderPaint)
        } else {
            canvas.drawCircle(0f, 0f, measuredWidth / 2f, panelPaint)
        }
        canvas.restore()
    }

    fun setPanelColor(color: Int) {
        this.panelColor = color
        panelPaint.color = panelColor
        invalidate()
    }

    override fun setSelected(flag: Boolean) {
        selected = flag
        invalidate()
    }
}
