/*
 * Fixed spacing around every row of a RecyclerView: left, right, top and bottom in px.
 */
package com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    /**
     * The constructor takes left, right, top, bottom, while Rect.set below takes left, top, right,
     * bottom.
     */
    public RecyclerViewItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every row gets the same offsets whatever its position, so neighbouring rows are bottom +
        // top apart, e.g. 10 and 10 give a 20 px gap.
        outRect.set(left, top, right, bottom);
    }
}
