/*
 * Round image (a circle cut from the centre of the picture) with a thin white border, used for
 * avatars.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BorderCircleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;

    public BorderCircleImageView(Context context) {
        super(context);
        init();
    }

    public BorderCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BorderCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Two dp in pixels, so at density 3 the border is 6 px wide.
        borderWidth = 2 * getResources().getDisplayMetrics().density;
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the shorter side, so a non-square view shows a centred circle with
        // empty corners.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        // Clipping before super.onDraw cuts the picture to the circle. Restoring afterwards lets
        // the border be drawn without the clip.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // The radius is reduced by half the stroke so the whole stroke lies inside the clip
            // circle. In a 100 px view with a 6 px stroke, the circle is drawn at radius 47 and
            // covers 44 to 50.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2, borderPaint);
        }
    }
}
