/*
 * A GridView meant to sit in a scrolling parent: it measures every row, and its touch handling
 * shares drags with the parent. bottomFlag, set from outside with setBottomFlag, makes
 * onInterceptTouchEvent ask the parent not to intercept. A mostly horizontal drag, or a downward
 * drag while the grid is at its top, clears it again. dispatchTouchEvent and onTouchEvent keep
 * separate gesture state, and both reset it on ACTION_DOWN.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 外套一个带有滚动的父布局
 */
public class NoScrollGridView extends GridView {

    public boolean bottomFlag;

    public int startRawY;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the grid report its full content height. The size is
        // shifted right because a MeasureSpec stores its mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 3,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    public float lastX,lastY;
    public float totalDeltaX,totalDeltaY;
    public float currentX,currentY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                totalDeltaX = 0;
                totalDeltaY = 0;

                lastX = ev.getX();
                lastY = ev.getY();

                break;

            case MotionEvent.ACTION_MOVE:
                currentX = ev.getX();
                currentY = ev.getY();

                // Absolute steps are summed, so back-and-forth movement adds up instead of
                // cancelling.
                totalDeltaX += Math.abs(currentX - lastX);
                totalDeltaY += Math.abs(currentY - lastY);

                lastX = currentX;
                lastY = currentY;

                // While horizontal travel exceeds vertical, MOVE events return false and never
                // reach the grid's own handling.
                if (totalDeltaX > totalDeltaY) {
                    bottomFlag = false;
                    return false;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        System.out.println("getParent()=" + getParent().getClass());
        if (bottomFlag) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int rawY = (int) ev.getRawY();
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = rawY - startRawY;
                System.out.println("deltaY=" + deltaY);
                // rawY grows downward, so a positive delta means the finger moved down since
                // ACTION_DOWN.
                if (deltaY > 0) {
                    final View child = getChildAt(0);
                    if (child != null) {
                        //gridView已经显示到顶部了
                        if (getFirstVisiblePosition() == 0 && child.getTop() == 0) {
                            bottomFlag = false;
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        final int top = child.getTop();
                        final int padding = getPaddingTop();
                        System.out.println("getPaddingTop()=" + getPaddingTop());
                        // A looser check than the one above: the first child may sit up to 8 px
                        // from the top padding.
                        if (getFirstVisiblePosition() == 0 && Math.abs(top - padding) <= 8) {
                            bottomFlag = false;
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setBottomFlag(boolean bottomFlag) {
        this.bottomFlag = bottomFlag;
    }
}
