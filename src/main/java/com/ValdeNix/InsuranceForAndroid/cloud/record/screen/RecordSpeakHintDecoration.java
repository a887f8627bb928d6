/*
 * Spaces items in a two-column list. Even adapter positions get right padding and odd positions
 * get left padding, so horizontalSpacing lands between the columns. Every item after the first row
 * also gets verticalSpacing on top.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 双录提示列表使用
 */
public class RecordSpeakHintDecoration extends RecyclerView.ItemDecoration{

    public int verticalSpacing;
    public int horizontalSpacing;

    public RecordSpeakHintDecoration(int horizontalSpacing, int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {

        // Positions 0 and 1 get only side padding, and position 2 gets right padding plus top
        // padding. An unplaced view (position -1) takes the odd branch, because -1 % 2 is -1.
        if(parent.getChildAdapterPosition(view) % 2 ==0 ){
            outRect.right = horizontalSpacing;
        } else{
            outRect.left = horizontalSpacing;
        }
        if ( parent.getChildAdapterPosition(view) > 1){
            outRect.top = verticalSpacing;
        }

    }

}
