/* Stand-in for the project's customised fork of FlycoTabLayout (the fork is served by no registry; the published 3.0.0 lacks these classes): a tab strip that follows a ViewPager (tap selects the page, a page change selects the tab). */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

abstract class PagerTabStrip extends TabStrip {
    protected ViewPager viewPager;
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            showTab(position);
        }
    };

    PagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void attach(ViewPager viewPager, String[] titles, int fitWidth) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        buildTabs(titles, fitWidth);
        showTab(viewPager.getCurrentItem());
    }

    @Override
    protected void onTabSelected(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        super.onTabSelected(position);
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
        showTab(position);
    }
}
