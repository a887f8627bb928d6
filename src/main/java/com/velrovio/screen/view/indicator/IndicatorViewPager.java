/*
 * Couples an Indicator with a ViewPager: one adapter supplies both the tab views and the page
 * fragments; selecting a tab shows its page and turning a page selects its tab.
 */
package com.velrovio.screen.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Both directions compare the current index before setting it. A tab tap moves the pager, whose
 * page callback then finds the tab already selected and stops, so the two listeners never loop.
 */
public class IndicatorViewPager {
    private final Indicator indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener((selectItemView, select, preSelect) -> {
            if (viewPager.getCurrentItem() != select) {
                // Passing false jumps straight to the page instead of scrolling through the pages
                // in between.
                viewPager.setCurrentItem(select, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator.getCurrentItem() != position) {
                    // A swipe moves the tab selection with animation, which scrolls the tab row
                    // toward the new tab.
                    indicator.setCurrentItem(position, true);
                }
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter.pagerAdapter);
        // Setting the indicator's adapter may reset its selection (RecyclerIndicatorView goes back
        // to 0). The next line therefore realigns the tab with the page the pager already shows.
        indicator.setAdapter(adapter.tabAdapter);
        indicator.setCurrentItem(viewPager.getCurrentItem(), false);
    }

    public abstract static class IndicatorFragmentPagerAdapter {
        private Fragment currentFragment;

        final FragmentPagerAdapter pagerAdapter;
        final Indicator.IndicatorAdapter tabAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            // The FragmentManager keeps the created fragments, so getItem runs only for positions
            // it has no fragment for yet. getFragmentForPage is not called on every visit to a
            // page.
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    super.setPrimaryItem(container, position, object);
                    // The pager calls this for the page it treats as current, which keeps
                    // getCurrentFragment in step with swipes and tab taps.
                    currentFragment = (Fragment) object;
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        /** The fragment of the page on screen, or null before the pager showed one. */
        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        /**
         * Both adapters read the same getCount, so refreshing both keeps tabs and pages the same
         * in number.
         */
        public void notifyDataSetChanged() {
            pagerAdapter.notifyDataSetChanged();
            tabAdapter.notifyDataSetChanged();
        }
    }
}
