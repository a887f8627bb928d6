/*
 * Draws an image cell with a rounded stroke border and, when enabled, a recommend-tag bitmap near
 * its top. The stroke width doubles as padding, so the image sits inside the border. onMeasure
 * narrows the view to one cell width and sets contentRect, which onDraw uses for the border and
 * the tag's position.
 */
package com.ss.android.ugc.tools.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.ugc.tools.utils.UIUtils

class VideoCoverFrameView @JvmOverloads constructor(context: Context) : AppCompatImageView(context) {

    private val strokePaint: Paint
    private var strokeWidth: Float = 0.toFloat()
    private var showRecommendTag = false
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    var itemCount = 7
    var fixSize: Int? = null
    private var contentRect = RectF()
    var recommendTag: Bitmap? = null

    init {
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.WHITE
        // Converted from dp to whole pixels, then used as paint width, padding and corner radius.
        strokeWidth = UIUtils.dip2Px(context, NORMAL_STROKE_WIDTH_DP.toFloat()).toInt().toFloat()
        strokePaint.strokeWidth = strokeWidth
        setPadding(strokeWidth.toInt(), strokeWidth.toInt(), strokeWidth.toInt(), strokeWidth.toInt())
    }

    fun drawRecommendTag(draw: Boolean) {
        // Ignored when no bitmap is set; redraws only when the flag changes.
        recommendTag ?: return
        val oldState = showRecommendTag
        showRecommendTag = draw
        if (oldState != showRecommendTag) {
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The bitmap is recycled here, so a new one must be assigned before the tag can show after
        // reattaching.
        if (recommendTag?.isRecycled == false) {
            recommendTag?.recycle()
        }
        recommendTag = null
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(contentRect, strokeWidth, strokeWidth, strokePaint)
        if (showRecommendTag && recommendTag != null) {
            // Example: a content height of 88 px at top 1 gives a tag top of 88 × 0.06818182 + 1 =
            // 7 px; the tag is centred horizontally.
            val top = contentRect.height() * BG_TOP_MARGIN_RATIO + contentRect.top
            val left = (contentRect.width() - recommendTag!!.width) / 2 + contentRect.left
            val dst = RectF(left, top, left + recommendTag!!.width, top + recommendTag!!.height)
            canvas.drawBitmap(recommendTag!!, null, dst, bitmapPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: 476 px at density 2 gives 476 / 68 = 7 cells. With zero cells, super's
        // measurement and the old contentRect stay.
        itemCount = (measuredWidth / UIUtils.dip2Px(context, ITEM_WIDTH_DP)).toInt()
        if (itemCount == 0) {
            return
        }
        // A set fixSize that differs from itemCount decides the width instead: 476 / 8 = 59 px.
        val itemHeight = if (fixSize != null && itemCount != fixSize) {
            measuredWidth / fixSize!!
        } else {
            measuredWidth / itemCount
        }
        val height = measuredHeight
        // An inset of half the stroke keeps the whole stroke inside the view bounds.
        val strokeOffset = strokeWidth / 2
        contentRect.set(strokeOffset, strokeOffset, itemHeight - strokeOffset, height - strokeOffset)
        setMeasuredDimension(itemHeight, height)
    }


    fun setStrokeColor(strokeColor: Int) {
        strokePaint.color = strokeColor
    }

    fun setStrokeWidth(strokeWidth: Int) {
        // Changes only the paint; padding, inset and corner radius keep their init values.
        strokePaint.strokeWidth = strokeWidth.toFloat()
    }

    companion object {
        private const val TAG_SIZE_DP = 46f
        private const val ITEM_WIDTH_DP = 34f
        const val NORMAL_STROKE_WIDTH_DP = 2
        const val BG_TOP_MARGIN_RATIO = 0.06818182f
        const val BG_HEIGHT_RATIO = 0.3181818f
        const val BG_WIDTH_RATIO = 0.7741935f
        private const val UNSET_VALUE = -1
    }
}
