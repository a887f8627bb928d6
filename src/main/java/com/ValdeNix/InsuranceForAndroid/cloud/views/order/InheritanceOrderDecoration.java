/*
 * Spaces out RecyclerView items by one fixed gap.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.order;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class InheritanceOrderDecoration extends RecyclerView.ItemDecoration{
    private int commonSpace;

    public InheritanceOrderDecoration(int commonSpace) {
        this.commonSpace = commonSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the first one included, gets commonSpace pixels above it and no other
        // offset.
        outRect.top = commonSpace;
    }
}
