/*
 * A SeekBar that flips its drawing and hands swapped dimensions to the base size handling.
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
        // Together the three calls map a drawn point (x, y) to (width - x, height - 2y), mirroring
        // both axes and doubling vertical distances.
        c.rotate(-180);
        c.translate(-getWidth(), -getHeight());
        c.scale(1, 2);
        super.onDraw(c);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height, and their old values, reach the base class swapped.
        super.onSizeChanged(h, w, oldh, oldw);
    }
}
