/*
 * ViewPager that paints a page indicator over its pages: a grey track, a grey dot to its left, a
 * yellow highlight and a fading yellow copy of the left dot. initialize fixes the horizontal
 * positions and onMeasure sets the vertical band near the bottom. onPageScrolled moves and
 * stretches the highlight while the first page is scrolled. dispatchDraw paints after the
 * children, so the indicator sits on top of them.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;

public class IndicatorViewPager extends ViewPager {

    /**
     * All sizes are in pixels; indicatorSpan is three dot widths and is how far the track reaches
     * beyond one dot.
     */
    public float dotSize, cornerRadius;
    public int maxAlpha = 255;
    public float indicatorSpan;
    public GradientDrawable indicatorDrawable = new GradientDrawable();
    public Rect indicatorBounds = new Rect();
    public int gap;
    public int highlightLeft;
    public int highlightRight;
    public int fadeAlpha;

    public int normalColor;
    public int selectedColor;
    public int bottomMargin;
    public int trailingEdge;

    public IndicatorViewPager(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public IndicatorViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Centres a width of four dots plus one gap on the screen width. For example, if dotSize is 18
     * and gap is 15, realWidth is 87, and on a 1080-pixel screen left is 540 - 43 = 497, right is
     * 515 and trailingEdge is 569.
     */
    public final void initialize(Context context) {
        dotSize = ScreenUtils.dip2px(context, 6.0f);
        cornerRadius = dotSize / 2f;
        normalColor = Color.parseColor("#e3e3e3");
        selectedColor = Color.parseColor("#ffc400");
        indicatorSpan = 3 * dotSize;
        gap = ScreenUtils.dip2px(context,5.0f);
        bottomMargin = ScreenUtils.dip2px(context,10.0f);
        fadeAlpha = maxAlpha;
        // 初始化indicator的位置
        int realWidth = (int) (dotSize + 3 * dotSize + gap);
        indicatorBounds.left = (ScreenUtils.getScreenWidth(context) / 2 - realWidth / 2);
        indicatorBounds.right = (int) (indicatorBounds.left + dotSize);
        highlightLeft = indicatorBounds.left;
        highlightRight = indicatorBounds.right;
        trailingEdge = (int) (highlightRight + indicatorSpan);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The track runs from highlightLeft to trailingEdge, and the extra dot sits one gap to the
        // left of highlightLeft, so both move with the highlight.
        indicatorDrawable.setColor(normalColor);
        indicatorDrawable.setBounds(highlightLeft, indicatorBounds.top, trailingEdge,
                indicatorBounds.bottom);
        indicatorDrawable.setCornerRadius(cornerRadius);
        indicatorDrawable.draw(canvas);

        indicatorDrawable.setBounds(
                (int) (highlightLeft - dotSize - gap),
                indicatorBounds.top,
                highlightLeft - gap,
                indicatorBounds.bottom);
        indicatorDrawable.setCornerRadius(cornerRadius);
        indicatorDrawable.draw(canvas);

        indicatorDrawable.setColor(selectedColor);
        indicatorDrawable.setBounds(highlightLeft, indicatorBounds.top, highlightRight,
                indicatorBounds.bottom);
        indicatorDrawable.setCornerRadius(cornerRadius);
        indicatorDrawable.draw(canvas);

        // Pads the hex alpha to two digits so the string forms an eight-digit ARGB color, e.g.
        // fadeAlpha 10 gives "a", which is padded to "0a".
        String hexString = Integer.toHexString(fadeAlpha);
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        indicatorDrawable.setColor(Color.parseColor("#" + hexString + "ffc400"));

        indicatorDrawable.setBounds(
                (int) (highlightLeft - dotSize - gap),
                indicatorBounds.top,
                highlightLeft - gap,
                indicatorBounds.bottom);
        indicatorDrawable.setCornerRadius(cornerRadius);
        indicatorDrawable.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Anchors the indicator band one dot tall, bottomMargin pixels above the measured bottom.
        indicatorBounds.top = (int) (getMeasuredHeight() - dotSize - bottomMargin);
        indicatorBounds.bottom = getMeasuredHeight() - bottomMargin;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e("offsetPixels", positionOffsetPixels + "");
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Only scrolling away from the first page moves the indicator; an offset of 0 keeps the
        // last positions.
        if (position != 0) {
            return;
        }
        if (positionOffset == 0 || positionOffsetPixels == 0) {
            return;
        }

        // With indicatorSpan 54 and a half-way offset of 540 pixels, highlightLeft and
        // trailingEdge shift by 540. highlightRight shifts by 540 and grows by 27 more, and
        // fadeAlpha becomes 127.
        highlightLeft = indicatorBounds.left + positionOffsetPixels;

        trailingEdge = (int) (indicatorBounds.right + indicatorSpan + positionOffsetPixels);
        highlightRight = indicatorBounds.right +
                (int) (indicatorSpan * positionOffset) + positionOffsetPixels;


        fadeAlpha = (int) (maxAlpha * (1 - positionOffset));
        Log.e("HexString", Integer.toHexString(fadeAlpha));
    }


}
