/*
 * Voice-level bars of the voice red-envelope dialog: startCheckVoice starts listening, each
 * addVoiceSize (0-100, three times the recognizer's 0-30 volume) shifts the bars left and draws the
 * new level on the right, stopMessage stops and clears them.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.practive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class AudioRecordAnim extends View {
    public static final int BAR_COUNT = 15;
    public static final float MAX_SIZE = 100f;

    private final float[] levels = new float[BAR_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * addVoiceSize is ignored unless this is true; startCheckVoice sets it and stopMessage clears
     * it.
     */
    private boolean checking;

    public AudioRecordAnim(Context context) {
        this(context, null);
    }

    public AudioRecordAnim(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordAnim(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void startCheckVoice() {
        checking = true;
        // Earlier levels are cleared so a new session starts from flat bars.
        Arrays.fill(levels, 0f);
        invalidate();
    }

    public void addVoiceSize(int size) {
        if (!checking) {
            return;
        }
        // The oldest level at index 0 is dropped and every other level moves one bar left, which
        // frees index 14 for the new value.
        System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1);
        // The level is clamped to 0..1: a size of 45 gives 0.45, a negative size gives 0 and 150
        // gives 1.
        levels[BAR_COUNT - 1] = Math.min(1f, Math.max(0f, size / MAX_SIZE));
        invalidate();
    }

    public void stopMessage() {
        checking = false;
        Arrays.fill(levels, 0f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 300 px wide view gives 20 px slots with 10 px bars, each centred with 5
        // px on either side.
        float slot = getWidth() / (float) BAR_COUNT;
        float barWidth = slot / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // A bar is never shorter than its own width, so a silent level draws a dot, and a full
            // level reaches the view's full height.
            float half = Math.max(barWidth / 2f, levels[i] * getHeight() / 2f);
            float left = i * slot + (slot - barWidth) / 2f;
            canvas.drawRoundRect(left, centerY - half, left + barWidth, centerY + half, barWidth / 2f, barWidth / 2f, paint);
        }
    }
}
