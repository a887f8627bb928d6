/*
 * Row of equally wide tabs with a scroll bar under the selected one; IndicatorViewPager fills it
 * from its adapter and keeps it in step with the pager. Tapping a tab selects its page.
 */
package com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.slidebar.ColorBar;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {
    private ColorBar scrollBar;
    private OnTransitionTextListener transitionListener;
    private OnTabClickListener tabClickListener;
    /**
     * The page to the left of the current scroll position, as reported by the pager.
     */
    private int position;
    /**
     * The fraction from 0 to 1 of the way toward position + 1.
     */
    private float offset;

    public FixedIndicatorView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener transitionListener) {
        this.transitionListener = transitionListener;
        updateTabs();
    }

    void setTabs(View[] tabs, OnTabClickListener listener) {
        // Calling setTabs again replaces the old tabs and their click listener.
        removeAllViews();
        tabClickListener = listener;
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // Each click reports its tab index, which IndicatorViewPager turns into a page change.
            tabs[i].setOnClickListener(v -> {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    void onPageScrolled(int position, float offset) {
        this.position = position;
        this.offset = offset;
        updateTabs();
        invalidate();
    }

    private void updateTabs() {
        if (transitionListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // With position 1 and offset 0.25, tab 1 gets 0.75, tab 2 gets 0.25 and all other tabs
            // get 0.
            float selected = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            transitionListener.onTransition(getChildAt(i), selected);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No bar is drawn until a scroll bar and tabs exist and position is a valid tab.
        if (scrollBar == null || getChildCount() == 0 || position >= getChildCount()) {
            return;
        }
        View tab = getChildAt(position);
        // The bar slides by the current tab's width times the offset: a tab at 200 px with width
        // 100 and offset 0.5 puts the bar at 250 px.
        int left = (int) (tab.getLeft() + tab.getWidth() * offset);
        Drawable bar = scrollBar.getDrawable();
        // The bar is as wide as the current tab and sits flush with the bottom edge at the
        // ColorBar's height.
        bar.setBounds(left, getHeight() - scrollBar.getHeight(), left + tab.getWidth(), getHeight());
        bar.draw(canvas);
    }

    interface OnTabClickListener {
        void onTabClick(int index);
    }
}
