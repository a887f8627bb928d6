/*
 * Draws a round color swatch that changes shape when selected. onMeasure sizes the view to the
 * full outer diameter. onLayout derives the center and the ring's bounding rect from the measured
 * size. onDraw fills innerColor, either as one full-size disc or, when selected, as a smaller disc
 * with a ring around it. setInnerColor and setSelected store state and invalidate, and onDraw
 * relies on paint from readAttributes.
 */
package com.valdenix.hslib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.valdenix.hslib.R;
import com.valdenix.hslib.tools.resources.ColorItem;

public class ColorCircleView extends View {

    public final String TAG = "ColorCircleView";

    /**
     * Inner disc radius when selected; radius + ringPadding + ringWidth is the outer radius used
     * for sizing and for the unselected disc.
     */
    public float radius;
    public float ringPadding;
    public float ringWidth;
    public int ringColor;
    public int centerX;
    public int centerY;

    public ColorItem innerColor;

    /**
     * Created in readAttributes; its color is reset from innerColor on every onDraw.
     */
    public Paint paint;
    /**
     * Rebuilt on every onLayout and read by drawRing, so it is null before the first layout pass.
     */
    public RectF arcRect;

    public boolean selected = false;

    public ColorCircleView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ColorCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ColorCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public ColorCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public final void drawRing(Canvas canvas) {
        // Copies the shared paint so the stroke settings never leak into the fill paint used by
        // onDraw.
        Paint ringPaint = new Paint(paint);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringColor);
        // Starting at 360 and sweeping 360 degrees draws a closed ring. The stroke is centered on
        // arcRect, so radius 18, padding 4 and width 1.5 cover radii 22 to 23.5.
        canvas.drawArc(arcRect, 360, 360, false, ringPaint);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorCircleView);

        radius = typedArray.getDimension(R.styleable.ColorCircleView_circle_radius, 18f);
        ringPadding = typedArray.getDimension(R.styleable.ColorCircleView_ring_padding, 4f);
        ringWidth = typedArray.getDimension(R.styleable.ColorCircleView_ring_width, 1.5f);
        ringColor = typedArray.getColor(R.styleable.ColorCircleView_ring_color, context.getResources().getColor(R.color.colorWhite));

        // The values are already copied into fields, so the TypedArray can be released here.
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(innerColor.toInt());

        if (selected) {
            canvas.drawCircle(centerX, centerY, radius, paint);
            drawRing(canvas);
        } else {
            // Unselected, the disc reaches the full outer radius and fills the area the gap and
            // ring take when selected.
            canvas.drawCircle(centerX, centerY, radius + ringPadding + ringWidth, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        centerX = width / 2;
        centerY = height / 2;

        // Inset by half the stroke width so the stroke's outer edge falls exactly at radius +
        // ringPadding + ringWidth from the center.
        arcRect = new RectF(
                centerX - radius - (ringWidth / 2) - ringPadding,
                centerY - radius - (ringWidth / 2) - ringPadding,
                centerX + radius + (ringWidth / 2) + ringPadding,
                centerY + radius + (ringWidth / 2) + ringPadding
        );

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The cast truncates the sum before doubling: 18 + 4 + 1.5 = 23.5 becomes 23, so the view
        // measures 46 by 46 whatever the parent's measure spec.
        int desireLen = (int) (radius + ringPadding + ringWidth) * 2;

        setMeasuredDimension(desireLen, desireLen);
    }

    public void setInnerColor(ColorItem innerColor) {
        this.innerColor = innerColor;
        this.invalidate();
    }

    /**
     * Overrides View.setSelected without calling super, so only this class's field changes before
     * the redraw.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        this.invalidate();
    }

}
