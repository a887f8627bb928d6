/*
 * Gives every RecyclerView item the same offsets: topSpace above it and commonSpace on its left
 * and right, with no bottom offset.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecordCommonDecoration extends RecyclerView.ItemDecoration {


    private int topSpace;
    private int commonSpace;

    public RecordCommonDecoration(int topSpace,int commonSpace) {
        this.topSpace = topSpace;
        this.commonSpace = commonSpace;
    }


    /**
     * The values are used as raw pixels. With no bottom offset, the gap between two neighbouring
     * items is exactly topSpace.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = topSpace;
        outRect.left = commonSpace;
        outRect.right = commonSpace;
    }
}
