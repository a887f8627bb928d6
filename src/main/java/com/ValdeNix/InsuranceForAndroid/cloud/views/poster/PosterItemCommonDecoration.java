/*
 * Spaces a two-column grid: even positions form the left column and odd positions the right, the
 * first row gets its own top gap, and the last row gets a bottom gap.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.poster;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PosterItemCommonDecoration extends RecyclerView.ItemDecoration {

    private int leftRightSpace;
    private int middleSpace;
    private int topBottomSpace;
    /**
     * 上下之间间距
     */
    private int topBottomCommonSpace;

    public PosterItemCommonDecoration(int leftRightSpace, int middleSpace, int topBottomSpace, int topBottomCommonSpace) {
        this.leftRightSpace = leftRightSpace;
        this.middleSpace = middleSpace;
        this.topBottomSpace = topBottomSpace;
        this.topBottomCommonSpace=topBottomCommonSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions 0 and 1 make up the first row and take topBottomSpace; every later item takes
        // topBottomCommonSpace above it.
        if (parent.getChildAdapterPosition(view) <= 1)
            outRect.top = topBottomSpace;
        else
            outRect.top = topBottomCommonSpace;
        // A left-column item gets the outer margin on its left and middleSpace toward its
        // neighbour; a right-column item mirrors this.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = leftRightSpace;
            outRect.right = middleSpace;
        } else {
            outRect.left = middleSpace;
            outRect.right = leftRightSpace;
        }
        // With 6 items the limit is 4, so positions 4 and 5 get the bottom gap; with 5 items the
        // limit is 2, so positions 2, 3 and 4 get it.
        if (state.getItemCount() % 2 == 0) {
            if (parent.getChildAdapterPosition(view) >= state.getItemCount() - 2) {
                outRect.bottom = topBottomSpace;
            }
        } else {
            if (parent.getChildAdapterPosition(view) >= state.getItemCount() - 3) {
                outRect.bottom = topBottomSpace;
            }
        }
    }
}
