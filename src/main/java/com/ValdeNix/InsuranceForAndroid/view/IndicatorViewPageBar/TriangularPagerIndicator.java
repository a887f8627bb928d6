/*
 * Indicator of a thin line along the bottom with a small triangle notch under the selected tab,
 * moving with the swipe.
 */
package com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a line across the full width along the bottom edge, with a small upward-pointing triangle
 * standing on it and centred on anchorX.
 */
public class TriangularPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Set by onPositionDataProvide, which keeps the list object it is given. It starts empty, so
     * scroll events are ignored until bounds arrive.
     */
    private List<Rect> titleBounds = new ArrayList<>();
    private int lineColor;
    /**
     * Horizontal centre of the triangle in px. A value of 0 means it has not been placed yet,
     * which onPositionDataProvide relies on.
     */
    private float anchorX;

    public TriangularPagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes are in dp and converted by screen density. At density 2 the line is 2px tall and
        // the triangle is 28px wide and 8px tall.
        float density = getResources().getDisplayMetrics().density;
        float lineHeight = 1 * density;
        float triangleWidth = 14 * density;
        float triangleHeight = 4 * density;
        paint.setColor(lineColor);
        canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getHeight(), paint);
        path.reset();
        // The triangle's base sits on the top edge of the line, so the two shapes join with no
        // gap.
        path.moveTo(anchorX - triangleWidth / 2, getHeight() - lineHeight);
        path.lineTo(anchorX, getHeight() - lineHeight - triangleHeight);
        path.lineTo(anchorX + triangleWidth / 2, getHeight() - lineHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleBounds.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last title. On the last page `next` is the same as
        // `current`, so the triangle stays put. For example, with centres 100 and 300, position 0
        // and offset 0.25 give anchorX = 100 + 200 × 0.25 = 150.
        Rect current = titleBounds.get(Math.min(position, titleBounds.size() - 1));
        Rect next = titleBounds.get(Math.min(position + 1, titleBounds.size() - 1));
        anchorX = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        // Only sets the first placement, on the first title's centre. Later bounds updates keep
        // the current anchor. There is no invalidate here, so the new position appears on the next
        // draw.
        if (!titleBounds.isEmpty() && anchorX == 0) {
            anchorX = titleBounds.get(0).exactCenterX();
        }
    }
}
