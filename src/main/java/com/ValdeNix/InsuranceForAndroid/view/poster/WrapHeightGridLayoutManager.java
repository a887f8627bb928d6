/*
 * Sizes a grid RecyclerView to its content by measuring every item ahead of layout. onMeasure asks
 * measureScrapChild for each position in turn. That method fetches the view from the recycler,
 * measures it, writes its margin-inclusive size into childSize and recycles it. Sizes are summed
 * along the orientation, the first item's size is taken across it, and the total becomes the
 * measured height.
 */
package com.ValdeNix.InsuranceForAndroid.view.poster;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapHeightGridLayoutManager extends GridLayoutManager {

    public static final int HORIZONTAL_ORIENTATION = 0;

    public static final int VERTICAL_ORIENTATION = 1;

    public static final int DEFAULT_MAX_HEIGHT = 100;

    /**
     * Reused output buffer from measureScrapChild: [0] holds the width and [1] the height, both
     * including margins.
     */
    public int[] childSize;

    public int maxHeight;

    public final int[] measuredSize = new int[2];

    public boolean measured;

    public WrapHeightGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        childSize = new int[2];
        maxHeight = DEFAULT_MAX_HEIGHT;
    }

    public final void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSize,int heightSize, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            // The child height spec comes from the given spec, the vertical padding and the item's
            // layout height. widthSize here is the RecyclerView's full width spec, passed to the
            // child unchanged.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSize, getPaddingTop() + getPaddingBottom(),
                    p.height);
            view.measure(widthSize, childHeightSpec);
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Returns the view to the recycler so the real layout pass can reuse it.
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
        int width = 0;
        int height = 0;
        // In a vertical grid each row adds the size of its first item: with a span count of two,
        // eight items 50 px tall measure 200 px high.
        for (int i = 0; i < getItemCount(); i++) {
            try{
                measureScrapChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
                continue;
            }

            if (getOrientation() == VERTICAL_ORIENTATION) {
                if (i % getSpanCount() == 0) {
                    height += childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            } else {
                width += childSize[0];
                if (i == 0) {
                    height = childSize[1];
                }
            }
        }

        // The summed height is used unless the parent fixed the height exactly; the width is taken
        // from the size in widthSpec.
        setMeasuredDimension(widthSize, heightMode != View.MeasureSpec.EXACTLY ? height : heightSize);

    }

}
