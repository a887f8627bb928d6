/*
 * ViewPager that turns its pages by itself every interval ms, forward (direction 1) or backward
 * (0). With cycle on it wraps around at either end (without the swipe animation unless
 * borderAnimation); touching it pauses the scrolling when stopScrollWhenTouch.
 * autoScrollDurationFactor slows the page animation of automatic turns.
 */
package com.ValdeNix.InsuranceForAndroid.view.scroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * Milliseconds between automatic turns, and also the delay before the first turn after
     * startAutoScroll.
     */
    private long interval = 1500;
    /**
     * LEFT moves to the previous page; any other value moves forward.
     */
    private int direction = RIGHT;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean borderAnimation = true;
    private double autoScrollDurationFactor = 1.0;
    /**
     * Tells dispatchTouchEvent whether there is a loop to pause on touch-down.
     */
    private boolean autoScrolling;
    /**
     * Set only when a touch paused the loop, so lifting the finger restarts scrolling only in that
     * case, not after an explicit stopAutoScroll.
     */
    private boolean stoppedByTouch;
    private FactorScroller scroller;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run reposts itself, so the loop continues until its callbacks are removed.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (scroller != null) {
                // The factor applies only to the page scroll started during scrollOnce; it is
                // reset to 1 so user swipes keep their normal speed. With factor 3, a 200 ms
                // scroll takes 600 ms.
                scroller.factor = autoScrollDurationFactor;
            }
            scrollOnce();
            if (scroller != null) {
                scroller.factor = 1;
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        setScroller(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller(context);
    }

    /**
     * Reflection replaces ViewPager's private scroller with a FactorScroller that uses ViewPager's
     * own interpolator; if any step throws, scroller stays null and turns run at normal speed.
     */
    private void setScroller(Context context) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new FactorScroller(context, (Interpolator) interpolator.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing first keeps repeated start calls from queuing two loops.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(turn);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With zero or one page nothing turns, but run still reposts, so scrolling begins once
        // pages are added.
        if (count <= 1) {
            return;
        }
        // With 3 pages on page 2 going forward, next is 3 == count, so the pager wraps to page 0
        // when cycle is on and stays put otherwise.
        int next = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        if (next < 0) {
            if (cycle) {
                setCurrentItem(count - 1, borderAnimation);
            }
        } else if (next == count) {
            if (cycle) {
                setCurrentItem(0, borderAnimation);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            // Only a running loop is paused, so a touch cannot start scrolling that was never
            // started.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && autoScrolling) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL)
                    && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        // Events always reach ViewPager, so manual swiping works while the loop is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending turn is dropped on detach so the handler stops reposting; autoScrolling
        // keeps its value.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public void setAutoScrollDurationFactor(double factor) {
        this.autoScrollDurationFactor = factor;
    }

    private static class FactorScroller extends Scroller {
        double factor = 1;

        FactorScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Multiplying by the factor truncates to int, e.g. 250 ms times 1.5 gives 375 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
