/*
 * Spaces RecyclerView items horizontally: every item after the first gets leftSpace before it, and
 * the last item also gets rightSpace after it.
 */
package com.ValdeNix.InsuranceForAndroid.view.index.recyclerDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IndexItemTagDecoration extends RecyclerView.ItemDecoration {

    public int leftSpace; // 列表间距
    public int rightSpace; // 最右侧间距

    public IndexItemTagDecoration(int leftSpace, int rightSpace) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // The two checks are independent. With three items, leftSpace 10 and rightSpace 30, item 0
        // gets nothing, item 1 gets left 10, and item 2 gets left 10 and right 30. A single item
        // gets only right 30.
        if (parent.getChildAdapterPosition(view) > 0){//标签之间距离

            outRect.left = leftSpace;
        }
        if (parent.getChildAdapterPosition(view) == state.getItemCount()-1){//尾的距离

            outRect.right = rightSpace;
        }
    }

}
