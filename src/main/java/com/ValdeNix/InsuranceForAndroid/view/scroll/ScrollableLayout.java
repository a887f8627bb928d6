/*
 * Vertical layout whose first child is a header that scrolls away before the content below
 * (a sticky tab bar and pager) takes over: an upward drag first scrolls the layout until the
 * header is gone, a downward drag brings it back once the current inner list (from the helper)
 * is at its top. With setEduTitleBar the title bar fades in as the header leaves.
 */
package com.ValdeNix.InsuranceForAndroid.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private View headerView;
    private EduTitleBar titleBar;
    private View statusView;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setEduTitleBar(View headerView, EduTitleBar titleBar, View statusView) {
        this.headerView = headerView;
        this.titleBar = titleBar;
        this.statusView = statusView;
        updateTitle();
    }

    private int maxScroll() {
        View header = headerView != null ? headerView : getChildAt(0);
        int titleHeight = titleBar == null ? 0 : titleBar.getHeight() + (statusView == null ? 0 : statusView.getHeight());
        return header == null ? 0 : Math.max(0, header.getHeight() - titleHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content below the header gets the full height, so it can fill the screen once the
        // header has scrolled away.
        if (getChildCount() > 1) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            View last = getChildAt(getChildCount() - 1);
            measureChild(last, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), height + maxScroll());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy < 0;
                    dragging = up ? getScrollY() < maxScroll() : getScrollY() > 0 && helper.isTop();
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dy = (int) (lastY - ev.getY());
            lastY = ev.getY();
            scrollTo(0, Math.max(0, Math.min(maxScroll(), getScrollY() + dy)));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateTitle();
    }

    private void updateTitle() {
        if (titleBar == null) {
            return;
        }
        int max = maxScroll();
        int alpha = max == 0 ? 0 : Math.min(255, getScrollY() * 255 / max);
        titleBar.setAlpha(alpha);
        if (statusView != null) {
            statusView.setAlpha(alpha / 255f);
        }
    }
}
