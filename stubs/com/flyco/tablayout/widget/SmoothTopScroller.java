/* Stand-in for the project's customised fork of FlycoTabLayout (the fork is served by no registry; the published 3.0.0 lacks these classes): a RecyclerView smooth scroller that brings the target item to the top. */
package com.flyco.tablayout.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SmoothTopScroller extends LinearSmoothScroller {
    public SmoothTopScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
