/*
 * Gives RecyclerView items horizontal offsets so each gap between neighbours is twice space, while
 * the outer ends of the list get none.
 */
package com.ValdeNix.InsuranceForAndroid.view.index.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IndexEduItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public IndexEduItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // With space 8 and four items, item 0 gets right 8, items 1 and 2 get 8 on both sides, and
        // item 3 gets left 8, so every gap is 16. A lone item takes this first branch.
        if (parent.getChildAdapterPosition(view) == 0){
            outRect.right = space;
        }else if (parent.getChildAdapterPosition(view) == state.getItemCount()-1){
            outRect.left = space;
        }else if (parent.getChildAdapterPosition(view) >= 1){
            outRect.right = outRect.left = space;
        }

    }

}
