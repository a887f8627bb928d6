/*
 * A ViewPager that, once setScrollble(false) is called, blocks leftward swipes and reports short
 * taps through OnViewPagerClickListener. dispatchTouchEvent follows each gesture from down to up
 * using the position, distance and time fields. While scrolling is enabled, every event goes
 * straight to the ViewPager.
 */
package com.velrovio.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanotSlidingViewpager extends ViewPager {

    private boolean isCanScroll = true;
    private float beforeX;
    /**
     * These fields are static, so their values are shared by every instance of this pager.
     */
    private static float DownX, moveX, DownY, moveY;
    private static long currentMS;
    boolean isClick;

    public CanotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanotSlidingViewpager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    beforeX = ev.getX();
                    DownX = ev.getX();
                    DownY = ev.getY();
                    moveX = 0;
                    moveY = 0;
                    currentMS = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move adds only the step since the previous event, then DownX and DownY
                    // move to the current point, so moveX and moveY hold the total path travelled
                    // rather than the net offset.
                    moveX += Math.abs(ev.getX() - DownX);
                    moveY += Math.abs(ev.getY() - DownY);
                    DownX = ev.getX();
                    DownY = ev.getY();
                    // 向左滑动时拦截，禁止翻到下一页
                    if (ev.getX() - beforeX < 0) {
                        // Returning true consumes the move without passing it to the ViewPager, so
                        // a leftward drag never turns the page.
                        return true;
                    } else {
                        beforeX = ev.getX();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // For example, a release 150 ms after down with 12 px of x travel and 5 px of
                    // y travel counts as a click, while 250 ms, or 21 px on either axis, does not.
                    isClick = System.currentTimeMillis() - currentMS <= 200 &&
                            moveX <= 20 && moveY <= 20;
                    if (onViewPagerClickListener != null) {
                        if (isClick) {
                            onViewPagerClickListener.onClick();
                        }
                    }

                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isScrollble() {
        return isCanScroll;
    }

    public void setOnViewPagerClickListener(OnViewPagerClickListener onViewPagerClickListener) {
        this.onViewPagerClickListener = onViewPagerClickListener;
    }


    public void setScrollble(boolean scroll) {
        isCanScroll = scroll;
    }

    private OnViewPagerClickListener onViewPagerClickListener;

    public interface OnViewPagerClickListener {
        void onClick();
    }


}
