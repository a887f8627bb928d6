/*
 * A grid layout manager that measures itself from its items: onMeasure asks the recycler for each
 * item's view, measures it through measureScrapChild, and adds the sizes up into its own height.
 * Each result goes into the shared mMeasuredDimension array, and onMeasure reads it right after
 * each call.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.poster;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapHeightGridLayoutManager extends GridLayoutManager {

    private static final int CHILD_WIDTH = 0;
    private static final int CHILD_HEIGHT = 1;
    private static final int DEFAULT_CHILD_SIZE = 100;
    private final int[] childDimensions = new int[2];
    private boolean hasChildSize;
    private int childSize = DEFAULT_CHILD_SIZE;
    private int[] mMeasuredDimension = new int[2];

    public WrapHeightGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Takes the view for a position from the recycler and measures it with the caller's width spec
     * and a height spec built from heightSpec, the vertical padding and the item's layout height.
     * It records the size plus margins, then hands the view back to the recycler.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(widthSpec, childHeightSpec);
            measuredDimension[CHILD_WIDTH] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[CHILD_HEIGHT] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int height = 0;
        int width = 0;
        int childCount = getItemCount();
        for (int i = 0; i < childCount; i++) {
            try {
                measureScrapChild(recycler, i,
                        widthSpec,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        mMeasuredDimension);
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
                continue;
            }
            // In vertical orientation the height is the sum of the heights of the first item of
            // each row, and the width comes from item 0 alone. For example, with a span count of
            // one, three items 40 high with 5 top and 5 bottom margin give a height of 150.
            if (getOrientation() == HORIZONTAL) {
                if (i == 0) {
                    height = mMeasuredDimension[CHILD_HEIGHT];
                }
                width = width + mMeasuredDimension[CHILD_WIDTH];
            } else {
                if (i % getSpanCount() == 0) {
                    height = height + mMeasuredDimension[CHILD_HEIGHT];
                }
                if (i == 0) {
                    width = mMeasuredDimension[CHILD_WIDTH];
                }
            }
        }
        // Only EXACTLY replaces the summed height with the given size; the other modes fall
        // through and keep the sum.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(widthSize, height);
    }
}
