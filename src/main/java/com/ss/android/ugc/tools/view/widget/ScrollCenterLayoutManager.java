/*
 * LinearLayoutManager that aims to bring a target item to the middle of the list. Instant scrolls
 * put the item's start at half the width minus 45dp, which centres an item about 90dp wide. Smooth
 * scrolls reuse one lazily created scroller. That scroller lines the item's centre up with the
 * parent's centre and moves at a fixed speed per inch.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tools.utils.UIUtils;

public class ScrollCenterLayoutManager extends LinearLayoutManager {

    public RecyclerView.SmoothScroller smoothScroller;
    public Context context;


    public ScrollCenterLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public ScrollCenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    public ScrollCenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * Created once with the first context passed, then cached. Later calls return the same
     * instance whatever context they pass.
     */
    public final RecyclerView.SmoothScroller getSmoothScroller(Context context) {
        if (smoothScroller == null) {
            smoothScroller = new ScrollCenterLayoutManager.InnerSmoothScroller(context);

        }
        return smoothScroller;
    }

    @Override
    public void scrollToPosition(int position) {
        // Example: width 1080px at density 3 makes 45dp=135px, so the item's start lands at
        // 540-135=405px.
        float spaceW =
                getWidth() / 2 - UIUtils.dip2Px(context, 45.0F);
        scrollToPositionWithOffset(position, (int) spaceW);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = getSmoothScroller(recyclerView.getContext());
        // The target must be set before startSmoothScroll, which uses it to find the view to
        // scroll to.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class InnerSmoothScroller extends LinearSmoothScroller {
        public InnerSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Gives 200 ms per inch of travel, slower than the library default. At 480 dpi that is
            // about 0.42 ms per pixel.
            return 200f / (float) displayMetrics.densityDpi;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Ignores snapPreference and returns the distance between centres. Example: box
            // 0..1000 (centre 500) and view 100..300 (centre 200) gives dt=300.
            return (boxStart + (boxEnd - boxStart) / 2)
                    - (viewStart + (viewEnd - viewStart) / 2);
        }
    }

}
