/*
 * Draws a ring-shaped progress indicator with a "progress/total" label in its centre. The
 * constructor reads styled attributes, falling back to dp defaults, and then builds the paints
 * from those values. onMeasure sizes the view to the circle's diameter unless the parent fixes the
 * size. setPercentData stores the total and animates progress toward the new value, and each frame
 * invalidates the view so onDraw repaints the ring, the swept arc and the label.
 */
package com.ValdeNix.InsuranceForAndroid.view.calendar;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;

/**
 * Description:(自绘圆形百分比进度条)
 */
public class CirclePercentCircle extends View {

    /**
     * 组件需要的其他变量
     */
    public Context context;
    /**
     * 组件的属性值
     */
    public int centerTextSize;
    public int circleRadius;
    public int arcWidth;
    /**
     * Starts at 0, so the first setPercentData call animates up from zero.
     */
    public int progress = 0;
    /**
     * Stays 0 until setPercentData runs; while it is 0, onDraw skips the foreground arc and draws
     * only the background ring.
     */
    public int total;
    public int centerTextColor;
    /**
     * 组件的其他属性值
     */
    public Rect textBounds;

    public RectF arcRect;

    public final int bgColor, fgColor;
    public Paint bgPaint, fgPaint, textPaint;

    private ValueAnimator mRunningAnimator;


    public CirclePercentCircle(Context context) {
        this(context, null);
    }

    public CirclePercentCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Each value falls back to its default when the attribute is absent; for example, an unset
        // circleRadius becomes 100dp in pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentCircle, defStyleAttr, 0);
        arcWidth = ta.getDimensionPixelSize(R.styleable.CirclePercentCircle_arcWidth, ScreenUtils.dip2px(context, 20.0F));
        centerTextColor = ta.getColor(R.styleable.CirclePercentCircle_centerTextColor, ContextCompat.getColor(this.context, R.color.orange_ffcfab));
        centerTextSize = ta.getDimensionPixelSize(R.styleable.CirclePercentCircle_centerTextSize, ScreenUtils.dip2px(context, 20.0F));
        circleRadius = ta.getDimensionPixelSize(R.styleable.CirclePercentCircle_circleRadius, ScreenUtils.dip2px(context, 100.0F));
        bgColor = ta.getColor(R.styleable.CirclePercentCircle_cirBgColor, ContextCompat.getColor(this.context, R.color.orange_ffcfab));
        fgColor = ta.getColor(R.styleable.CirclePercentCircle_cirFgColor, ContextCompat.getColor(this.context, R.color.orange_ff8429));
        ta.recycle();
        // Must run after the attribute reads, because stroke width, colours and text size are
        // copied from those fields.
        initPaints();
    }

    /**
     * 设置当前进度值
     */
    public static void setProgress(CirclePercentCircle circle, int progress) {
        // Writes the field only and does not invalidate; callers must trigger a redraw themselves.
        circle.progress = progress;
    }

    /**
     * 设置画笔属性
     */
    public final void initPaints() {
        // 背景圆环画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(arcWidth);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        // 进度条圆环画笔
        fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fgPaint.setStyle(Paint.Style.STROKE);
        fgPaint.setStrokeWidth(arcWidth);
        fgPaint.setColor(fgColor);
        fgPaint.setStrokeCap(Paint.Cap.ROUND);
        // 字体画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(centerTextColor);
        textPaint.setTextSize(centerTextSize);
        // These objects are created once and reused by every onDraw call.
        arcRect = new RectF();
        textBounds = new Rect();
    }

    public final int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY keeps the spec size. AT_MOST takes the smaller of the diameter and the limit, so
        // radius 300px with a 500px limit gives 500. UNSPECIFIED uses the full diameter.
        if (mode != MeasureSpec.EXACTLY) {
            int contentSize = circleRadius * 2;
            if (mode == MeasureSpec.AT_MOST) {
                // 自定义尺寸计算方式
                contentSize = Math.min(contentSize, size);
            }
            size = contentSize;
        }
        return size;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating by -90 makes angle 0 point straight up, so the sweep starts at the top and runs
        // clockwise. The arc rectangle is inset by half the stroke width so the stroke's outer
        // edge stays within circleRadius.
        canvas.rotate(-90, getWidth() / 2.0f, getHeight() / 2.0f);
        // 用RectF睛画个圆
        arcRect.set(getWidth() / 2.0f - circleRadius + arcWidth / 2.0f,
                getHeight() / 2.0f - circleRadius + arcWidth / 2.0f,
                getWidth() / 2.0f + circleRadius - arcWidth / 2.0f,
                getHeight() / 2.0f + circleRadius - arcWidth / 2.0f);
        // 画背景环
        canvas.drawArc(arcRect, 0, 360, false, bgPaint);
        // 画前进部分
        float sweepAngle = 0.0f;
        if (total != 0) {
            fgPaint.setColor(fgColor);
            // Multiplying by 360.0f first keeps the result fractional; progress 3 of total 12
            // sweeps 90 degrees.
            sweepAngle = progress * 360.0f / total;
            canvas.drawArc(arcRect, 0, sweepAngle, false, fgPaint);
        }
        // 画进度文字
        canvas.rotate(90, getWidth() / 2.0f, getHeight() / 2.0f);
        // Produces text such as "3/12", using the progress value of the current animation frame.
        String text = String.valueOf(progress).concat("/").concat(String.valueOf(total));
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The x position subtracts half the measured text width. The baseline is shifted down by
        // half the text height, which roughly centres the label vertically.
        canvas.drawText(text, getWidth() / 2.0f - textBounds.width() / 2.0f,
                getHeight() / 2.0f + textBounds.height() / 2.0f, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Its result is immediately replaced by the custom sizes below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    /**
     * 以动画方式将进度从当前值变到新值
     */
    public void setPercentData(int newProgress, int max, TimeInterpolator interpolator) {
        // The total is applied at once, so early frames show the new total with the old progress.
        total = max;
        if (mRunningAnimator != null) {
            mRunningAnimator.cancel();
        }
        ValueAnimator mProgressAnimator = ValueAnimator.ofInt(progress, newProgress);
        // Allows 30ms per unit of change; going from 0 to 50 takes 1500ms, and equal values give a
        // zero duration.
        mProgressAnimator.setDuration((long) ((Math.abs(progress - newProgress)) * 30f));
        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CirclePercentCircle.setProgress(CirclePercentCircle.this, (Integer) animation.getAnimatedValue());
                CirclePercentCircle.this.invalidate();
            }
        });
        mProgressAnimator.setInterpolator(interpolator);
        mRunningAnimator = mProgressAnimator;
        mProgressAnimator.start();
    }
}
