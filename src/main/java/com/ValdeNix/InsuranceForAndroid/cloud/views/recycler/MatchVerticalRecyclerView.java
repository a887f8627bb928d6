/*
 * Vertical list placed inside a scrolling parent: it measures itself at the full height of its
 * items, so the parent scrolls and every row is laid out.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MatchVerticalRecyclerView extends RecyclerView {

    public MatchVerticalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MatchVerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchVerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
