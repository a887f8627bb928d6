/*
 * Gives a two-column RecyclerView grid per-item margins from four sizes fixed at construction.
 * getItemOffsets picks the top from the row, left and right from the column, and adds bottom space
 * only to the last items.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.greetcard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <Pre>
 * 两列菜单列表的item间距设置
 *
 */
public class GreetItemCommonDecoration extends RecyclerView.ItemDecoration {
    private int leftRightSpace, middleSpace, topBottomSpace, topBottomCommonSpace;

    public GreetItemCommonDecoration(int leftRightSpace, int middleSpace, int topBottomSpace, int topBottomCommonSpace) {
        this.leftRightSpace = leftRightSpace;
        this.middleSpace = middleSpace;
        this.topBottomSpace = topBottomSpace;
        this.topBottomCommonSpace = topBottomCommonSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions 0 and 1 form the first row and get topBottomSpace; every later row gets
        // topBottomCommonSpace.
        if (parent.getChildAdapterPosition(view) <= 1) {
            outRect.top = topBottomSpace;
        } else {
            outRect.top = topBottomCommonSpace;
        }
        // Even positions are the left column: the outer edge gets leftRightSpace and the inner
        // edge middleSpace, mirrored for odd positions.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = leftRightSpace;
            outRect.right = middleSpace;
        } else {
            outRect.left = middleSpace;
            outRect.right = leftRightSpace;
        }

        // With 6 items the cutoff is 6-2 = 4, so positions 4 and 5 get bottom space; with 5 items
        // it is 5-3 = 2, so positions 2, 3 and 4 get it.
        if (state.getItemCount() % 2 == 0) {
            if (parent.getChildAdapterPosition(view) >= (state.getItemCount() - 2)) {
                outRect.bottom = topBottomSpace;
            }
        } else {
            if (parent.getChildAdapterPosition(view) >= (state.getItemCount() - 3)) {
                outRect.bottom = topBottomSpace;
            }
        }
    }
}
