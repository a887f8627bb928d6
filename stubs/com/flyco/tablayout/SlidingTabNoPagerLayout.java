/* Stand-in for the project's customised fork of FlycoTabLayout (the fork is served by no registry; the published 3.0.0 lacks these classes): scrolling tabs without a ViewPager. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabNoPagerLayout extends TabStrip {

    public SlidingTabNoPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tab titles (the strip has no pager; taps only select tabs). */
    public void setViewPager(String[] titles) {
        buildTabs(titles, 0);
    }
}
