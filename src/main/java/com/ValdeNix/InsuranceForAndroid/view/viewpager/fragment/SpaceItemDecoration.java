/*
 * Spaces RecyclerView items in a two-column pattern, giving each item a bottom gap of space and
 * side gaps that alternate by adapter position parity.
 */
package com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // 底部偏移量
        outRect.bottom = space;

        // 第一个item的top设为0
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        }

        // 按奇偶位置设置左右偏移量
        if (parent.getChildAdapterPosition(view) % 2 != 0) {
            outRect.left = space;
            outRect.right = outRect.left / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space;
        }
    }
}
