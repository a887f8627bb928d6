/*
 * A seek bar that ignores the platform's drawing and paints its own rounded line as the track and
 * a filled circle with a ring as the thumb, placed by progress over max. The constructor turns the
 * default sizes from dp into pixels, sets up three shared Paint objects and pads top and bottom by
 * the thumb radius. Each setter updates a field and its paint, then calls invalidate so that
 * onDraw, which reads only these fields and paints, redraws.
 */
package com.valdenix.hslib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class StyledSeekBar extends AppCompatSeekBar {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These values are pixels. Assigning them directly skips the paint update and the redraw that
     * the setters perform.
     */
    public float trackHeight;
    public float thumbRadius;
    public float thumbStrokeWidth;

    /**
     * Changing these public fields directly after construction does not reach the paints. Use the
     * setters instead.
     */
    public int trackColor = 0x4DFFFFFF;
    public int thumbInnerColor = 0xFFFC8B39;
    public int thumbStrokeColor = 0xFFFFFFFF;

    public StyledSeekBar(Context context) {
        this(context, null);
    }

    public StyledSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public StyledSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 使用 dp 转换默认尺寸
        float density = getResources().getDisplayMetrics().density;
        trackHeight = 2f * density;
        thumbRadius = 6f * density;
        thumbStrokeWidth = 2f * density;

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setColor(trackColor);

        thumbInnerPaint.setStyle(Paint.Style.FILL);
        thumbInnerPaint.setColor(thumbInnerColor);

        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(thumbStrokeWidth);
        thumbStrokePaint.setColor(thumbStrokeColor);

        // Ensure the seekbar area accommodates the thumb vertically
        int vPad = (int) thumbRadius;
        // This runs after super, so it replaces any padding given in XML and clears left and
        // right. Later changes to thumbRadius leave this vertical padding as it is.
        setPadding(0, vPad, 0, vPad);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The track is inset by the thumb radius plus 2 px on each side, so the thumb centre at
        // progress 0 or max keeps that distance from the padded edge.
        float left = getPaddingLeft() + thumbRadius + 2f;
        float right = getWidth() - getPaddingRight() - thumbRadius - 2f;
        float centerY = getHeight() / 2f;

        // 轨道
        canvas.drawLine(left, centerY, right, centerY, trackPaint);

        // 自定义拇指（Thumb）
        int max = getMax();
        int progress = getProgress();
        // A max of 0 gives ratio 0 rather than a NaN or infinite x. For example, progress 25 with
        // max 100 gives 0.25, so with left 20 and right 220 the thumb sits at x = 70.
        float ratio = (max == 0) ? 0f : (progress * 1.0f / max);
        float x = left + (right - left) * ratio;
        canvas.drawCircle(x, centerY, thumbRadius, thumbInnerPaint);
        // The ring is drawn after the fill so it lies on top. Its stroke is centred on the radius,
        // so half the stroke width reaches outside the circle.
        canvas.drawCircle(x, centerY, thumbRadius, thumbStrokePaint);
    }

    public void setTrackHeightDp(float dp) {
        this.trackHeight = dp * getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(trackHeight);
        invalidate();
    }

    public void setThumbRadiusDp(float dp) {
        this.thumbRadius = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setThumbStrokeWidthDp(float dp) {
        this.thumbStrokeWidth = dp * getResources().getDisplayMetrics().density;
        thumbStrokePaint.setStrokeWidth(thumbStrokeWidth);
        invalidate();
    }

    /** 设置轨道到边缘的左右内边距（dp）。为保证拇指可完整绘制，建议 >= thumbRadius。 */
    public void setHorizontalPaddingDp(float dp) {
        // The pixel value is truncated to an int, so 1.5 dp at density 2.0 gives 3 px.
        int hPad = (int) (dp * getResources().getDisplayMetrics().density);
        // 保持顶部/底部 padding 不变，仅修改左右
        setPadding(hPad, getPaddingTop(), hPad, getPaddingBottom());
        invalidate();
    }

    public void setTrackColor(int color) {
        this.trackColor = color;
        trackPaint.setColor(color);
        invalidate();
    }

    public void setThumbInnerColor(int color) {
        this.thumbInnerColor = color;
        thumbInnerPaint.setColor(color);
        invalidate();
    }

    public void setThumbStrokeColor(int color) {
        this.thumbStrokeColor = color;
        thumbStrokePaint.setColor(color);
        invalidate();
    }
}
