/*
 * Spacing for the two-column grid of a course category: top px above the first row, edge px at the
 * outer sides, space px between the columns and rowSpace px below each row.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EduItemCourseSortDecoration extends EduItemIndexDoubleDecoration {
    private final int top;

    public EduItemCourseSortDecoration(int top, int edge, int space, int rowSpace) {
        super(space, edge, rowSpace);
        this.top = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = parent.getChildAdapterPosition(view) < 2 ? top : 0;
    }
}
