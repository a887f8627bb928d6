/*
 * Vertical gap between the rows of the basic-law link list: space px below every row but the last.
 */
package com.ValdeNix.InsuranceForAndroid.view.basic;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BasicLawDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public BasicLawDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : space);
    }
}
