/*
 * Spaces items of a two-column grid. The first two positions get edgeSpacing on top and the rest
 * get innerSpacing. Even and odd positions get mirrored side insets, and items near the end get
 * edgeSpacing below.
 */
package com.ValdeNix.InsuranceForAndroid.view.poster;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PosterItemCommonDecoration extends RecyclerView.ItemDecoration{
    public int spacingLeft;
    public int spacingRight;
    public int edgeSpacing;
    public int innerSpacing;

    public PosterItemCommonDecoration(int left, int right, int edgeSpacing, int innerSpacing) {
        super();
        this.spacingLeft = left;
        this.spacingRight = right;
        this.edgeSpacing = edgeSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildAdapterPosition(view) <= 1) {
            outRect.top = edgeSpacing;
        } else {
            outRect.top = innerSpacing;
        }

        // Even positions take spacingLeft on the left and spacingRight on the right, and odd ones
        // the reverse, so the two columns mirror each other.
        if (parent.getChildAdapterPosition(view) % 2 == 0 ) {
            outRect.left = spacingLeft;
            outRect.right = spacingRight;
        } else {
            outRect.left = spacingRight;
            outRect.right = spacingLeft;
        }

        // With 6 items, positions 4 and 5 get the bottom edge. With 5 items the threshold is 2, so
        // positions 2, 3 and 4 get it.
        if (state.getItemCount() % 2 == 0) {
            if (parent.getChildAdapterPosition(view) >= state.getItemCount() - 2) {
                outRect.bottom = edgeSpacing;
            }
        } else {
            if (parent.getChildAdapterPosition(view) >= state.getItemCount() - 3) {
                outRect.bottom = edgeSpacing;
            }
        }



    }
}
