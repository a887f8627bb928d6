/*
 * Adds horizontal spacing around the inner header items of a RecyclerView. Among adapter positions
 * below headerCount, the first and last headers get zero offsets and each header between them gets
 * spacing on both sides. Positions at or past headerCount keep the offsets passed in.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.index;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    public int headerCount;
    public int spacing;

    public HeaderItemDecoration(int headerCount, int spacing) {
        this.headerCount = headerCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < headerCount) {
            // With headerCount 4, positions 0 and 3 get no offset, while 1 and 2 get spacing on
            // the left and right.
            if (position == 0 || position == headerCount - 1) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.right = outRect.left = spacing;
            }
        }
    }
}
