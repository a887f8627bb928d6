/*
 * Puts commonSpace before every item and also after the last one, so the gaps between items and at
 * both ends are equal.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.poster;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PosterShowItemDecoration extends RecyclerView.ItemDecoration {

    private int commonSpace;

    public PosterShowItemDecoration(int commonSpace) {
        this.commonSpace = commonSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = commonSpace;
        // With 3 items, only position 2 gets the trailing space.
        if (parent.getChildAdapterPosition(view) == (state.getItemCount() - 1)) {
            outRect.right = commonSpace;
        }
    }
}
