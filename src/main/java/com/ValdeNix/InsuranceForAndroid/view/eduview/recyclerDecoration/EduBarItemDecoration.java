/*
 * Spacing for the four-column grid of learning-bar icons: space px between rows.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EduBarItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public EduBarItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Adapter positions 0 to 3 make up the first row of four and get no top gap; each later
        // item gets space above it. For example, with space 20 item 4 is offset 20 px. A view with
        // no adapter position (-1) is also treated as first row.
        outRect.top = parent.getChildAdapterPosition(view) < 4 ? 0 : space;
    }
}
