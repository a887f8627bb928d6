/*
 * Spacing for a one-column list of the learning home: edge px left and right, space px between
 * rows.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EduItemIndexSingleDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public EduItemIndexSingleDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(edge, 0, edge, position == state.getItemCount() - 1 ? 0 : space);
    }
}
