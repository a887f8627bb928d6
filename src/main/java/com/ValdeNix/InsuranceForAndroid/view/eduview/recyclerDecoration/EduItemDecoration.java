/*
 * Spacing for a horizontal list of cards: edge px before the first and after the last card, half
 * of space on each side between two cards.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EduItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public EduItemDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edge : space / 2;
        outRect.right = position == state.getItemCount() - 1 ? edge : space / 2;
    }
}
