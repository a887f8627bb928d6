/*
 * Adds a top gap of topOffset pixels above list items from adapter position 4 onward, leaving the
 * first four items without spacing.
 */
package com.ValdeNix.InsuranceForAndroid.view.order;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @description
 * 续保单列表分割
 *
*/
public class RenewalOrderClassDecoration extends RecyclerView.ItemDecoration {

    public int topOffset ;

    /**
     * 构造
     * @param  topOffset 分割偏移
     * */
    public RenewalOrderClassDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions 0 to 3 get no offset, and NO_POSITION (-1) also falls through, leaving outRect
        // untouched.
        if(position > 3){
            outRect.top = topOffset;
        }
    }
}
