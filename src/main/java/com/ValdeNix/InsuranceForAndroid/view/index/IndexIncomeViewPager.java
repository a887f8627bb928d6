/*
 * ViewPager whose swipe handling stays off until setScrollble(true) is called. While off, it
 * neither intercepts nor consumes touches, which leaves them to children and parents, but page
 * changes through setCurrentItem still work. setHeight swaps in new LinearLayout params to fix its
 * height or let it wrap.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以控制是否滑动的 ViewPager
 */
public class IndexIncomeViewPager extends ViewPager {

    public boolean isScrollble = false;//默认不滑动

    public IndexIncomeViewPager(Context context) {
        super(context);
    }

    public IndexIncomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 设置是否可滑动
     * @param isScrollble
     */
    public void setScrollble(boolean isScrollble) {
        this.isScrollble = isScrollble;
    }
    /**
     * 获取当前是否可滑动
     * @return
     */
    public boolean isScrollble() {
        return isScrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!isScrollble()){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!isScrollble()){
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The one-argument form always jumps without animation, unlike the base class; use the
     * two-argument form to animate.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * This replaces any existing layout params, so earlier margins or weight are lost; a height of
     * 0 keeps WRAP_CONTENT.
     */
    public void setHeight(int height) {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (height != 0) {
            params.height = height;
        }
        setLayoutParams(params);
    }
}
