/*
 * Draws a ring whose arc grows clockwise from the top in proportion to progress over max, with the
 * percentage centred inside. The constructor reads radius, stroke width and colours from the
 * CircleProgressbar styleable and then builds the two paints from those fields, so initAttrs must
 * run before initPaints. onMeasure sizes the view to fit the ring unless it is given an exact
 * size. setProgress stores a new value and schedules a redraw.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;

public class CircleProgressBar extends View {

    public Paint ringPaint; // 绘制圆环的画笔
    public Paint textPaint; // 绘制文字画笔

    public int progress; // 进度
    public int max = 100; // 最大进度，规定默认值为 100
    public float textWidth; // 绘制字符串的宽度
    public float textHeight; // 绘制字符串的高度

    public float radius; // 圆环的半径
    public float strokeWidth; // 圆环的宽度
    public int ringColor; // 圆环的颜色
    public int textColor; // 文字颜色


    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaints();
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        // When an attribute is absent, the radius defaults to 80 and the stroke width to 10, both
        // in pixels.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressbar, 0, 0);
        radius = typedArray.getDimension(R.styleable.CircleProgressbar_cp_radius, 80);
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressbar_cp_strokeWidth, 10);
        ringColor = typedArray.getColor(R.styleable.CircleProgressbar_cp_ringColor, 0xff0000);
        textColor = typedArray.getColor(R.styleable.CircleProgressbar_cp_textColor, 0xffffff);
        typedArray.recycle();
    }

    public final void initPaints() {
        // 圆环画笔
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(strokeWidth);
        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(ScreenUtils.dip2px(getContext(), 13));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Text height is the size of the ascent plus the descent; onDraw moves the baseline down
        // by a quarter of it so the digits sit near the vertical centre.
        textHeight = (float) (Math.abs(fm.ascent) + fm.descent);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // A negative progress draws nothing at all, while values above max are not clamped.
        if (progress >= 0) {
            RectF rectF = new RectF(getWidth() / 2 - radius, getHeight() / 2 - radius,
                    getWidth() / 2 + radius, getHeight() / 2 + radius);
            canvas.drawArc(rectF, 0, 0, false, ringPaint);
            // The sweep is progress over max of a full turn, starting at twelve o'clock; for
            // example, progress 25 with max 100 gives a 90 degree arc that ends at three o'clock.
            canvas.drawArc(rectF, -90, ((float) progress / max) * 360, false, ringPaint);

            //画百分比数字
            String text = progress + "%";
            textWidth = textPaint.measureText(text, 0, text.length());
            canvas.drawText(text, getWidth() / 2 - textWidth / 2, getHeight() / 2 + textHeight / 4, textPaint);

        }
    }

    // 测定view大小
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // The preferred size is the ring diameter plus one stroke width, which is half a stroke
        // outside each side, plus padding; for example, radius 40 and stroke 5 with no padding
        // gives 85.
        int width = (int) (getPaddingLeft() + radius * 2 + strokeWidth + getPaddingRight());
        int height = (int) (getPaddingTop() + radius * 2 + strokeWidth + getPaddingBottom());

        // AT_MOST and UNSPECIFIED are both replaced by an exact spec of the computed size, so any
        // limit from the parent is not applied here.
        if (modeWidth != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        if (modeHeight != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * @param progress 进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets this be called from threads other than the UI thread.
        postInvalidate();
    }

}
