/*
 * Spaces a four-column grid such as the poster menu. Outer columns get the full spacing on their
 * outer side and half inside, so each inner gap is two halves, and every item gets the full
 * spacing below.
 */
package com.ValdeNix.InsuranceForAndroid.view.poster;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PosterMenuDecoration extends RecyclerView.ItemDecoration{
    public int spacing;

    public PosterMenuDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) % 4 == 0) {
            outRect.left = spacing;
        } else {
            outRect.left = spacing / 2;
        }

        // (position - 3) % 4 is 0 for 3, 7, 11 and so on, the fourth column. With spacing 10,
        // position 0 gets left 10 and right 5, and position 3 gets left 5 and right 10.
        if ((parent.getChildAdapterPosition(view)-3) % 4 == 0) {
            outRect.right = spacing;
        } else {
            outRect.right = spacing / 2;
        }

        outRect.bottom = spacing;

    }
}
