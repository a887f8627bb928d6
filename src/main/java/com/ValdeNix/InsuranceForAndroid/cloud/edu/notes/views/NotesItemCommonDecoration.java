/*
 * Divider gap of a vertical list: every item but the first is pushed down by the given spacing.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NotesItemCommonDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public NotesItemCommonDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing;
        }
    }
}
