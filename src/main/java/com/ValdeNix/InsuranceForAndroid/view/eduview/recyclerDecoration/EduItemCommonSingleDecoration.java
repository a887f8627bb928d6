/*
 * Spacing for a single-column card list: space px at both sides, above the first card and below every card.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EduItemCommonSingleDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public EduItemCommonSingleDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.bottom = space;
    }
}
