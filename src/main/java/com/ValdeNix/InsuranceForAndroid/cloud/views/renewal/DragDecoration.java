/*
 * Gap between the rows of a drag-sort list: every row but the last gets the spacing below it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.renewal;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DragDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public DragDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
