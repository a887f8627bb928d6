/*
 * Spaces a four-column grid so the outer edges get the full commonSpace, each inner gap is made of
 * half from each neighbour, and every item has commonSpace below it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.poster;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PosterMenuDecoration extends RecyclerView.ItemDecoration {

    private int commonSpace;

    public PosterMenuDecoration(int commonSpace) {
        this.commonSpace = commonSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With commonSpace 20, position 4 gets left 20 and right 10, position 7 gets left 10 and
        // right 20, and positions 5 and 6 sit 10 + 10 apart.
        if (parent.getChildAdapterPosition(view) % 4 == 0) {
            outRect.left = commonSpace;
        } else {
            outRect.left = commonSpace/2;
        }
        if ((parent.getChildAdapterPosition(view) - 3) % 4 == 0) {
            outRect.right = commonSpace;
        } else {
            outRect.right = commonSpace/2;
        }

        outRect.bottom = commonSpace;
    }
}
