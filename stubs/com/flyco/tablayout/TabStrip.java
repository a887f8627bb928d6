/*
 * Stand-in for the project's customised fork of FlycoTabLayout (the fork is served by no registry; the published 3.0.0 lacks these classes): the common tab strip. A horizontally scrolling row of text tabs with an underline under the
 * current one. With a fit width the tabs share that width evenly when they fit in it, otherwise
 * each tab is as wide as its text. A tap asks the listener's interceptClick first, then reselects
 * or selects (onTabSelected does what selecting means for each kind of strip).
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabStrip extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private final LinearLayout container;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    protected String[] titles = new String[0];
    protected int currentTab;
    protected OnTabSelectListener listener;
    private int fitWidth;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#E22613"));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Rebuilds the tabs; fitWidth 0 keeps the last one. */
    protected void buildTabs(String[] titles, int fitWidth) {
        this.titles = titles == null ? new String[0] : titles;
        if (fitWidth > 0) {
            this.fitWidth = fitWidth;
        }
        container.removeAllViews();
        int padding = (int) (12 * density);
        float total = 0;
        for (int i = 0; i < this.titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(this.titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> onTabClick(position));
            total += tab.getPaint().measureText(this.titles[i]) + 2 * padding;
            container.addView(tab);
        }
        boolean share = this.fitWidth > 0 && total <= this.fitWidth;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setLayoutParams(share
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (currentTab >= this.titles.length) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private void onTabClick(int position) {
        if (listener != null && listener.interceptClick(position)) {
            return;
        }
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        onTabSelected(position);
    }

    /** A tap selected another tab. */
    protected void onTabSelected(int position) {
        showTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    /** Marks the tab current and scrolls it into view. */
    protected void showTab(int position) {
        if (position < 0 || position >= titles.length) {
            return;
        }
        currentTab = position;
        updateTabStyles();
        View tab = container.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = container.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float width = 16 * density;
        float height = 2 * density;
        float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        canvas.drawRect(left, getHeight() - height, left + width, getHeight(), indicatorPaint);
    }
}
