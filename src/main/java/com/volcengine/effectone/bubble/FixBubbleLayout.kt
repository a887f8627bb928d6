/*
 * The bubble itself: draws a rounded body in the background colour (with an optional border) and
 * a tail on one side, at bubbleOffset pixels along that side, and lays its content out inside the
 * body. Orientation says where the tail is: 0 top, 1 left, 2 right, 3 bottom (the bubble sits
 * below, right of, left of or above its anchor). Without needPath nothing is drawn behind the
 * content; with needPressFade the bubble dims while pressed.
 */
package com.volcengine.effectone.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.LinearLayout

class FixBubbleLayout(context: Context) : LinearLayout(context) {
    private val density = resources.displayMetrics.density
    private val tail = 7 * density
    private val radius = 8 * density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = density }
    private val path = Path()
    private val body = RectF()
    private var orientation = 3
    private var needPath = true
    private var needPressFade = false
    private var hasBorder = false

    var bubbleOffset = 0
        private set

    init {
        setWillNotDraw(false)
        applyPadding()
    }

    fun setBgColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        hasBorder = true
        invalidate()
    }

    fun setNeedPath(needPath: Boolean) {
        this.needPath = needPath
        invalidate()
    }

    fun setNeedPressFade(needPressFade: Boolean) {
        this.needPressFade = needPressFade
    }

    fun setBubbleOrientation(orientation: Int) {
        this.orientation = orientation
        applyPadding()
        invalidate()
    }

    fun setBubbleParams(orientation: Int, bubbleOffset: Int) {
        this.bubbleOffset = bubbleOffset
        setBubbleOrientation(orientation)
    }

    private fun applyPadding() {
        val t = tail.toInt()
        setPadding(if (orientation == 1) t else 0, if (orientation == 0) t else 0,
            if (orientation == 2) t else 0, if (orientation == 3) t else 0)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (needPressFade) alpha = if (pressed) 0.75f else 1f
    }

    override fun onDraw(canvas: Canvas) {
        if (!needPath) return
        val w = width.toFloat()
        val h = height.toFloat()
        body.set(if (orientation == 1) tail else 0f, if (orientation == 0) tail else 0f,
            if (orientation == 2) w - tail else w, if (orientation == 3) h - tail else h)
        path.reset()
        path.addRoundRect(body, radius, radius, Path.Direction.CW)
        // The tail's tip sits bubbleOffset along its side, kept clear of the rounded corners.
        val along = if (orientation == 0 || orientation == 3) w else h
        val at = bubbleOffset.toFloat().coerceIn(radius + tail, (along - radius - tail).coerceAtLeast(radius + tail))
        when (orientation) {
            0 -> { path.moveTo(at - tail, tail); path.lineTo(at, 0f); path.lineTo(at + tail, tail) }
            3 -> { path.moveTo(at - tail, h - tail); path.lineTo(at, h); path.lineTo(at + tail, h - tail) }
            1 -> { path.moveTo(tail, at - tail); path.lineTo(0f, at); path.lineTo(tail, at + tail) }
            else -> { path.moveTo(w - tail, at - tail); path.lineTo(w, at); path.lineTo(w - tail, at + tail) }
        }
        path.close()
        canvas.drawPath(path, fillPaint)
        if (hasBorder) canvas.drawPath(path, borderPaint)
    }
}
