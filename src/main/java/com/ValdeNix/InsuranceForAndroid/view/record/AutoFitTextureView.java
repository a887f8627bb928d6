/*
 * A TextureView that, once setAspectRatio gives it a width-to-height ratio, reports a measured
 * size of that ratio instead of the raw size it is offered; with either ratio part zero it
 * measures to the offered size.
 */
package com.ValdeNix.InsuranceForAndroid.view.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {

    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, (attrs), defStyle);
    }

    /**
     * Keeps the view at the set aspect ratio when one is set
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Zero in either part means no ratio, which is also the start state, and keeps the
        // divisions below from dividing by zero.
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // With ratio 16:9 and 1080x1080 offered, 1080 is not above 1080*16/9 = 1920, so the
            // else branch measures 1920x1080; the result can exceed the offered size, and integer
            // division truncates.
            if (width > height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

    /**
     * set aspect ratio
     *
     * @param width
     * @param height
     */
    public void setAspectRatio(int width, int height) {
        // Zero is accepted and turns the ratio off; requestLayout makes onMeasure run again, which
        // writing the public fields directly would not do.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }
}
