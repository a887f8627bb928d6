/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerIndicator;

/** A line under the selected tab (the tab is found in the navigator's first child). */
public class PLVLinePagerIndicator extends View implements IPLVPagerIndicator {
    /** Line as wide as the tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line as wide as the tab's content. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mode;
    private float lineHeight;
    private float xOffset;
    private float roundRadius;
    private int selected;

    public PLVLinePagerIndicator(Context context) {
        this(context, null);
    }

    public PLVLinePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * This stub uses only the first color, while the real indicator keeps every color and, as the
     * pager scrolls, blends from the color of the current tab to that of the next, picking each by
     * tab index modulo the number of colors.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!(getParent() instanceof ViewGroup) || ((ViewGroup) getParent()).getChildCount() == 0) {
            return;
        }
        View first = ((ViewGroup) getParent()).getChildAt(0);
        if (!(first instanceof ViewGroup) || selected >= ((ViewGroup) first).getChildCount()) {
            return;
        }
        View tab = ((ViewGroup) first).getChildAt(selected);
        float left = tab.getLeft() + xOffset;
        float right = tab.getRight() - xOffset;
        if (mode == MODE_WRAP_CONTENT) {
            left = tab.getLeft() + tab.getPaddingLeft();
            right = tab.getRight() - tab.getPaddingRight();
        }
        rect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
