/*
 * Spaces a horizontal tag row: every item after the first is pushed right by commonSpace, and the
 * last item gets endSpace on its right.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IndexItemTagDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线尺寸
     */
    private int commonSpace,endSpace;

    public IndexItemTagDecoration(int commonSpace, int endSpace) {
        this.commonSpace = commonSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) > 0){
            outRect.left = commonSpace;
        }
        // With commonSpace 4, endSpace 12 and three items, the left offsets are 0, 4, 4 and the
        // right offsets are 0, 0, 12. A single item gets only the right 12.
        if(parent.getChildAdapterPosition(view) == state.getItemCount() -1) {
            outRect.right = endSpace;
        }
    }

}
