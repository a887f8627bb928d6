/* Stand-in for the project's customised fork of FlycoTabLayout (the fork is served by no registry; the published 3.0.0 lacks these classes): tabs without a ViewPager that share the given width when they fit in it. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class NoPageAdaptTabLayout extends TabStrip {

    public NoPageAdaptTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabDatas(String[] titles, int width) {
        buildTabs(titles, width);
    }

    public void setCurrentTab(int position) {
        showTab(position);
    }
}
