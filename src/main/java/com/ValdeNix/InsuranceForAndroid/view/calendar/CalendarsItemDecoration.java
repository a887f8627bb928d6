/*
 * Adds one fixed bottom gap below each RecyclerView item; no other side gets spacing.
 */
package com.ValdeNix.InsuranceForAndroid.view.calendar;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CalendarsItemDecoration extends RecyclerView.ItemDecoration {

    public int bottomOffset;

    public CalendarsItemDecoration(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Applies to every position, including the last item, so a gap also appears after the
        // final row.
        outRect.bottom = bottomOffset;
    }
}
