/*
 * Spaces a vertical list: the first item gets commonSpace above and below it, and every other item
 * gets it only below.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IndexDiscountDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线尺寸
     */
    private int commonSpace;

    public IndexDiscountDecoration(int commonSpace) {
        this.commonSpace = commonSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With commonSpace 3px and three items there are 3px above the first item and 3px after
        // each item, so every gap is even.
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = commonSpace;
            outRect.bottom = commonSpace;
        } else {
            outRect.bottom = commonSpace;
        }
    }

}
