/*
 * Spacing for a vertical list of purchased camps and comments: space px below each item.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EduBuyCompDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public EduBuyCompDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
