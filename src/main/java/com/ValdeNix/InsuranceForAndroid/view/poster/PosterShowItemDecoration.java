/*
 * Gives every item itemSpacing on its left and the last item also on its right, so N items sit
 * between N + 1 equal gaps.
 */
package com.ValdeNix.InsuranceForAndroid.view.poster;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PosterShowItemDecoration extends RecyclerView.ItemDecoration{
    public int itemSpacing;

    public PosterShowItemDecoration(int itemSpacing) {
        super();
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = itemSpacing;
        // Other items keep a right offset of zero.
        if (parent.getChildAdapterPosition(view) == state.getItemCount()-1) {
            outRect.right = itemSpacing;
        }
    }
}
