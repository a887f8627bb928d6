/*
 * Spacing for a two-column grid of the learning home: edge px at the outer sides, space px
 * between the columns, rowSpace px between rows.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EduItemIndexDoubleDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;
    private final int rowSpace;

    public EduItemIndexDoubleDecoration(int space, int edge, int rowSpace) {
        this.space = space;
        this.edge = edge;
        this.rowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean left = position % 2 == 0;
        outRect.left = left ? edge : space / 2;
        outRect.right = left ? space / 2 : edge;
        outRect.bottom = rowSpace;
    }
}
