/*
 * Spacing for a vertical list of comments: space px below each comment, edge px at both sides.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EduItemCourseCommentDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public EduItemCourseCommentDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = edge;
        outRect.right = edge;
        outRect.bottom = space;
    }
}
