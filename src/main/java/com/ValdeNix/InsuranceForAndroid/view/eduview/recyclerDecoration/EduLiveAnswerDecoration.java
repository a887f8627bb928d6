/*
 * Spacing for the live room's answer list: space px below each answer.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EduLiveAnswerDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public EduLiveAnswerDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is set, so the last answer also gets space px below it and the first has
        // none above.
        outRect.bottom = space;
    }
}
