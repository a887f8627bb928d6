/*
 * LinearLayoutManager whose smooth scrolls move at a fixed pixel rate instead of the density-based
 * default.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 固定滑动速度
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context) {
        super(context);
    }

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {

        // The scroller takes 0.2 ms per pixel regardless of display density, so scroll time grows
        // with distance: about 1000 pixels take roughly 200 ms. The target position is set before
        // starting, as LinearSmoothScroller requires.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            //返回：滑过1px时经历的时间(ms)。
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //返回值决定滑动的速度，越小滑动的越快
                return 0.2f;
            }


        };


        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

    }

}
