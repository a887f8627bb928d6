/*
 * Draws a progress ring as a stroked arc that starts at 12 o'clock and sweeps clockwise in
 * proportion to a 0–100 progress value. init reads the color and stroke width from attributes.
 * onMeasure sizes the arc's bounding box from the measured width, and setProgress turns progress
 * into a sweep angle and triggers a redraw.
 */
package com.valdenix.baselibrary.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.valdenix.baselibrary.R

class CircularProgressView @JvmOverloads constructor(private val mContext: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : View(mContext, attrs, defStyleAttr) {
    //画笔颜色
    private var progressBarColor = 0

    //默认进度条宽度
    private var lineWidth = 0

    //轮廓
    private var rectF: RectF? = null

    //画笔
    private var mPaint: Paint? = null

    //角度
    private var mAngle = 0

    private var mProgress = 0

    private var mText: String? = null

    fun getProgress(): Int {
        return mProgress
    }

    fun getText(): String? {
        return mText
    }

    //设置值
    fun setProgress(progress: Int) {
        var progress = progress
        // Integer math: progress 50 gives 50 * 360 / 100 = 180 degrees; anything above 100 is
        // clamped to 100 with a full 360 sweep.
        if (progress > MAX_PROGRESS) {
            mAngle = 360
            progress = MAX_PROGRESS
        } else {
            mAngle = progress * 360 / MAX_PROGRESS
        }
        mProgress = progress
        invalidate()
    }

    fun setText(mText: String?) {
        this.mText = mText
        invalidate()
    }

    fun init(attrs: AttributeSet?) {
        //画笔
        mPaint = Paint()
        //坐标
        rectF = RectF()
        //属性
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        progressBarColor = typedArray.getColor(R.styleable.CircleProgressBar_progressColor, ContextCompat.getColor(mContext,
                R.color.base_red_ff3333))
        // Stroke width in pixels, 20 when the attribute is absent.
        lineWidth = typedArray.getDimensionPixelOffset(R.styleable.CircleProgressBar_lineWidth, 20)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(rectF!!, -90f, mAngle.toFloat(), false, mPaint!!)
        canvas.save()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both axes use measuredWidth. With width 200 and lineWidth 20: center 100, radius 90, box
        // from 30 to 170, so the 20px stroke covers 20 to 40 on each side.
        val center = measuredWidth / 2
        val radius = center - lineWidth / 2
        mPaint!!.isAntiAlias = true
        mPaint!!.strokeWidth = lineWidth.toFloat()
        mPaint!!.style = Paint.Style.STROKE
        mPaint!!.color = progressBarColor
        rectF!!.set((center - radius + lineWidth).toFloat(), (center - radius + lineWidth).toFloat(), (center + radius - lineWidth).toFloat(), (center
                + radius - lineWidth).toFloat())
    }

    companion object {
        private const val MAX_PROGRESS = 100
    }

    /**
     * This block must stay below the property declarations. Kotlin runs initializers in text
     * order, so if it were placed earlier, the null defaults of mPaint and rectF would overwrite
     * what init creates, and the !! calls in onMeasure and onDraw would fail.
     */
    init {
        init(attrs)
    }
}
