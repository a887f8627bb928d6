/*
 * A SeekBar that draws itself turned half round inside its own bounds.
 */
package com.ValdeNix.InsuranceForAndroid.view.record;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * seek bar reverse
 */

public class ReverseSeekBar extends AppCompatSeekBar {

    public ReverseSeekBar(Context context) {
        super(context);
    }

    public ReverseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReverseSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas c) {
        // Together the two calls map a drawn point (x, y) to (width - x, height - y), mirroring
        // both axes.
        c.rotate(-180);
        c.translate(-getWidth(), -getHeight());
        super.onDraw(c);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The half turn keeps the axes, so width and height reach the base class as they are.
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
