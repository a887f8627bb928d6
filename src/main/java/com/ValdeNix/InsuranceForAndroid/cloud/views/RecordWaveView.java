/*
 * Sound-level bars shown while the practice screen records: while an amplitude listener is set,
 * the view asks it for the current level (0-32767, as MediaRecorder.getMaxAmplitude gives) every
 * 100 ms, shifts the bars left and draws the new level on the right. Setting null stops it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RecordWaveView extends View {
    public static final int BAR_COUNT = 20;
    public static final long SAMPLE_INTERVAL = 100;
    public static final float MAX_AMPLITUDE = 32767f;

    private final float[] levels = new float[BAR_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WaveValueListener ampListener;

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            if (ampListener == null) {
                return;
            }
            System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1);
            levels[BAR_COUNT - 1] = Math.min(1f, Math.max(0f, ampListener.getValue() / MAX_AMPLITUDE));
            invalidate();
            postDelayed(this, SAMPLE_INTERVAL);
        }
    };

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void setAmpListener(WaveValueListener ampListener) {
        this.ampListener = ampListener;
        removeCallbacks(sampler);
        if (ampListener != null) {
            java.util.Arrays.fill(levels, 0f);
            post(sampler);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(sampler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) BAR_COUNT;
        float barWidth = slot / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // a bar never shrinks below a dot, so silence still shows a flat line
            float half = Math.max(barWidth / 2f, levels[i] * getHeight() / 2f);
            float left = i * slot + (slot - barWidth) / 2f;
            canvas.drawRoundRect(left, centerY - half, left + barWidth, centerY + half, barWidth / 2f, barWidth / 2f, paint);
        }
    }

    public interface WaveValueListener {
        int getValue();
    }
}
