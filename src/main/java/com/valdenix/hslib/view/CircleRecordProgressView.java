/*
 * Draws a round record control: a filled centre dot that turns red while recording, a faint full
 * ring, and, only while recording, a clockwise arc from the top that grows with progressMillis
 * over maxMillis. Setters store the new state and call invalidate, and onDraw reads all fields at
 * draw time. Sizes are given in dp and turned into pixels with the display density. With no size
 * given, the view measures to 72 dp.
 */
package com.valdenix.hslib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleRecordProgressView extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF ringBounds = new RectF();

    public float strokeWidth = 8f;

    public long progressMillis = 0;
    /**
     * Starts at 1, and setMaxMillis accepts only positive values, so the progress divisor is never
     * zero.
     */
    public long maxMillis = 1;

    public int trackColor = 0x55FFFFFF;
    public int progressColor = 0xFFFFFFFF;
    public int dotColor = 0xFFFFFFFF;
    public int recordingColor = 0xFFFF5C5C;

    public boolean recording = false;

    public CircleRecordProgressView(Context context) {
        super(context);
        initPaints();
    }

    public CircleRecordProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleRecordProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
        // The stroke becomes 4 dp here, replacing the field default before the paints use it.
        strokeWidth = dpToPx(getContext(), 4);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(trackColor);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the ring by half the stroke plus 2 dp, so the stroke, which is centred on the
        // bounds, is not clipped: at density 2 that is 4 + 4 = 8 px.
        float padding = strokeWidth / 2f + dpToPx(getContext(), 2);
        ringBounds.set(padding, padding, w - padding, h - padding);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves the stroke plus a 6 dp gap around the dot: a 144 px view at density 2 gives 72 -
        // 8 - 12 = 52 px.
        float dotRadius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth - dpToPx(getContext(), 6);

        dotPaint.setColor(recording ? recordingColor : dotColor);
        canvas.drawCircle(cx, cy, dotRadius, dotPaint);

        // -90 degrees starts the arcs at the top, and a positive sweep runs clockwise.
        canvas.drawArc(ringBounds, -90, 360, false, trackPaint);
        if (recording) {
            // For example 15000 of 60000 ms gives 0.25, a 90 degree arc, capped at a full circle.
            float progress = progressMillis * 1f / Math.max(1, maxMillis);
            if (progress > 1f) {
                progress = 1f;
            }
            float sweep = 360f * progress;
            canvas.drawArc(ringBounds, -90, sweep, false, progressPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A mode with no limit keeps the 72 dp default, AT_MOST takes the smaller value, and
        // EXACTLY takes the given size.
        int desiredSize = (int) dpToPx(getContext(), 72);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = desiredSize;
        int height = desiredSize;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(desiredSize, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredSize, heightSize);
        }

        setMeasuredDimension(width, height);
    }

    public void setMaxMillis(long maxMillis) {
        if (maxMillis > 0) {
            this.maxMillis = maxMillis;
            invalidate();
        }
    }

    public void setProgressMillis(long progressMillis) {
        this.progressMillis = progressMillis < 0 ? 0 : progressMillis;
        invalidate();
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        if (!recording) {
            // Ending the recording also clears the progress, so the next recording starts with an
            // empty arc.
            progressMillis = 0;
        }
        invalidate();
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
