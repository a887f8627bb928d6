/*
 * Connects a FixedIndicatorView and a ViewPager through one adapter that makes both the tab views
 * and the page fragments; the listener hears (previous page, new page) on every change.
 */
package com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager {
    private final FixedIndicatorView indicatorView;
    private final ViewPager viewPager;
    private OnIndicatorPageChangeListener pageChangeListener;
    /**
     * Starts at 0 and changes only in onPageSelected, so the first reported previous page is 0.
     */
    private int currentItem;

    public IndicatorViewPager(FixedIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Continuous scroll positions move the indicator bar and tab transitions with the
                // finger.
                indicatorView.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                int previous = currentItem;
                currentItem = position;
                // Resetting the offset to 0 snaps the indicator to the selected tab even before
                // the scroll settles.
                indicatorView.onPageScrolled(position, 0);
                if (pageChangeListener != null) {
                    pageChangeListener.onIndicatorPageChange(previous, position);
                }
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        // Tab views are built once per setAdapter, each fresh because convertView is null.
        View[] tabs = new View[adapter.getCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = adapter.getViewForTab(i, null, indicatorView);
        }
        // A tab tap animates the pager to its page.
        indicatorView.setTabs(tabs, index -> viewPager.setCurrentItem(index, true));
        viewPager.setAdapter(adapter.pagerAdapter);
        // Aligns the indicator with the pager's page after the new adapter is set.
        indicatorView.onPageScrolled(viewPager.getCurrentItem(), 0);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    public abstract static class IndicatorFragmentPagerAdapter {
        /**
         * The ViewPager uses this wrapped adapter; its getItem and getCount call the abstract
         * methods below.
         */
        final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            // With this behavior only the current page's fragment is resumed; the others stop at
            // STARTED.
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
