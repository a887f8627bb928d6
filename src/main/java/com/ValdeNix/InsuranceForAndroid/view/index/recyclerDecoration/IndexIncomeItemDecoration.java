/*
 * Spaces the cells of a two-column StaggeredGridLayoutManager grid so the outer margins and the
 * middle gap match. Every cell also gets space above it.
 */
package com.ValdeNix.InsuranceForAndroid.view.index.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class IndexIncomeItemDecoration extends RecyclerView.ItemDecoration{

    public int space;

    public IndexIncomeItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes the rect before the offsets below are set.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = space;

        // The cast requires StaggeredGridLayoutManager layout params and throws ClassCastException
        // for any other layout manager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        // With space 20, an even span gets left 20 and right 10, and an odd span gets left 10 and
        // right 20. The shared middle gap is then 10 + 10 = 20, equal to each outer edge.
        if (layoutParams.getSpanIndex() % 2 == 0){ //偶数:向右偏
            outRect.left = space;
            outRect.right = space / 2;
        }else {//奇数：向左偏
            outRect.left = space / 2;
            outRect.right = space;
        }


    }

}
