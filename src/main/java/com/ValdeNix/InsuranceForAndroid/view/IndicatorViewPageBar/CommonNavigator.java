/*
 * Row of tab titles from a CommonNavigatorAdapter with the adapter's indicator drawn under them.
 * In adjust mode the titles share the width equally; otherwise the row scrolls and keeps the
 * selected title at scrollPivotX of the width. Titles are told how far a swipe has moved from or
 * towards them (onLeave/onEnter) and which one is selected.
 */
package com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * setAdapter builds the title row when the view already has a parent; otherwise
 * onAttachToMagicIndicator builds it. adjustMode and the paddings are read only during a build, so
 * they must be set before it. The pager callbacks then keep the titles, the indicator and the
 * scroll position in step.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    /**
     * 0.5 keeps the selected title centred; 0 would align its centre with the left edge.
     */
    private float scrollPivotX = 0.5f;
    private int leftPadding;
    private int rightPadding;
    /**
     * Kept across rebuilds, so build can restore the same selection on the new title views.
     */
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Without a parent, the views are built later in onAttachToMagicIndicator.
        if (getParent() != null) {
            build();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        // Takes effect only at the next build. Changing it afterwards leaves the current layout as
        // it is.
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    private void build() {
        // Clears any earlier tree so that a rebuild replaces it. With no adapter, the navigator
        // stays empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        // In adjust mode, fillViewport stretches the content to the scroll view width so the
        // weight-1 titles split it equally. For example, 4 titles in 400 px get 100 px each.
        scrollView.setFillViewport(adjustMode);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        indicator = adapter.getIndicator(getContext());
        // The indicator is added before the titles, so the FrameLayout draws it beneath them. An
        // indicator that is not a View still receives the callbacks but is not shown.
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new ViewGroup.LayoutParams(adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Title objects that are not Views are skipped. In that case the child indexes used by
            // the callbacks no longer match the adapter positions.
            if (title instanceof View) {
                LinearLayout.LayoutParams params = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, params);
            }
        }
        // Applies the stored selection to the new titles and the indicator straight away.
        onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Nothing is reported until build has created the title row and an indicator.
        if (titleContainer == null || indicator == null) {
            return;
        }
        // Child bounds are relative to titleContainer, which shares the FrameLayout with the
        // indicator, so the rectangles are already in the indicator's coordinates. They are resent
        // on every layout so the indicator follows size changes.
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            bounds.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
        indicator.onPositionDataProvide(bounds);
    }

    private IPagerTitleView title(int index) {
        // Out-of-range indexes and non-title children give null. This lets onPageScrolled ask for
        // position + 1 on the last page without a check.
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        IPagerTitleView current = title(position);
        IPagerTitleView next = title(position + 1);
        if (current != null) {
            current.onLeave(position, count, positionOffset, true);
        }
        if (next != null) {
            next.onEnter(position + 1, count, positionOffset, true);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = title(i);
            if (title == null) {
                continue;
            }
            // A full onEnter or onLeave with offset 1 comes before onSelected or onDeselected,
            // settling any title left halfway by an interrupted swipe.
            if (i == position) {
                title.onEnter(i, count, 1, true);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1, true);
                title.onDeselected(i, count);
            }
        }
        // Scrolling applies only in non-adjust mode. For example, a title at left 300 with width
        // 100 in a 400 px view with pivot 0.5 gives target 300 + 50 − 200 = 150. Targets below
        // zero, for titles near the start, are clamped to 0.
        if (scrollView != null && !adjustMode && position < count) {
            View child = titleContainer.getChildAt(position);
            int target = (int) (child.getLeft() + child.getWidth() / 2f - scrollView.getWidth() * scrollPivotX);
            scrollView.smoothScrollTo(Math.max(0, target), 0);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Each attach rebuilds the row from the current adapter and settings. Detaching leaves the
        // views in place.
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
