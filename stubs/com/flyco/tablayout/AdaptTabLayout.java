/* Stand-in for the project's customised fork of FlycoTabLayout (the fork is served by no registry; the published 3.0.0 lacks these classes): tabs for a ViewPager that share the given width when they fit in it. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AdaptTabLayout extends PagerTabStrip {

    public AdaptTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, String[] titles, int width) {
        attach(viewPager, titles, width);
    }

    /** New titles, keeping the width given before. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        attach(viewPager, titles, 0);
    }

    /** Shows position as the current tab (as when its page was selected). */
    public void onPageSelected(int position) {
        showTab(position);
    }
}
