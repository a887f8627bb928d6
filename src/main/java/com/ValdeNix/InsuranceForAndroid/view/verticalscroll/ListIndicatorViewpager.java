/*
 * Connects a vertical tab list (VerticalListView) with a ViewPager through one adapter that is
 * both the list's adapter (one row per item, drawn by getViewForTab) and the source of the page
 * fragments. Selecting a row shows its page; swiping to a page selects its row. With setParent
 * the pages are kept only while near the current one (state adapter), otherwise all are kept.
 */
package com.ValdeNix.InsuranceForAndroid.view.verticalscroll;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

import java.util.List;

public class ListIndicatorViewpager {
    private final VerticalListView listView;
    private final ViewPager viewPager;

    public ListIndicatorViewpager(Context context, VerticalListView listView, ViewPager viewPager) {
        this.listView = listView;
        this.viewPager = viewPager;
    }

    public void setAdapter(FragmentIndicatorAdapter adapter) {
        // The same adapter supplies the list rows, while the pager below asks it for fragments by
        // the same positions.
        listView.setAdapter(adapter);
        listView.setOnItemSelectListener((itemView, newPosition, oldPosition) -> {
            // A row selection jumps the pager without animation, and every selection is accepted
            // by returning true.
            viewPager.setCurrentItem(newPosition, false);
            return true;
        });
        // The parent flag is read once here, so setParent must be called before setAdapter. The
        // state adapter can drop fragments that are far from the current page; the other adapter
        // keeps all of them. Both variants forward the same three methods.
        PagerAdapter pages = adapter.parent
                ? new FragmentStatePagerAdapter(adapter.fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return adapter.getFragmentForPage(position);
                    }

                    @Override
                    public int getCount() {
                        return adapter.getCount();
                    }

                    @Override
                    public int getItemPosition(@NonNull Object object) {
                        // The default POSITION_UNCHANGED means notifyDataSetChanged keeps the
                        // existing fragments in place.
                        return adapter.getItemPosition(object);
                    }
                }
                : new FragmentPagerAdapter(adapter.fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return adapter.getFragmentForPage(position);
                    }

                    @Override
                    public int getCount() {
                        return adapter.getCount();
                    }

                    @Override
                    public int getItemPosition(@NonNull Object object) {
                        return adapter.getItemPosition(object);
                    }
                };
        viewPager.setAdapter(pages);
        // Swiping the pager selects the matching row, and the row listener above moves the pager
        // in the other direction.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listView.setCurrentItem(position);
            }
        });
        // Starts with the first row selected, matching the pager's first page.
        listView.setCurrentItem(0);
    }

    public abstract static class FragmentIndicatorAdapter<T> extends CommonAdapter<T> {
        final FragmentManager fragmentManager;
        /**
         * False by default, which selects the FragmentPagerAdapter variant.
         */
        boolean parent;

        public FragmentIndicatorAdapter(FragmentManager fragmentManager, List<T> datas, int layoutId, Context context) {
            super(datas, layoutId, context);
            this.fragmentManager = fragmentManager;
        }

        public void setParent(boolean parent) {
            this.parent = parent;
        }

        /**
         * The page count for the pager; the list's rows come from the adapter's data, and both are
         * indexed by the same positions.
         */
        public abstract int getCount();

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        public abstract void getViewForTab(ViewHolder viewHolder, Object item, int position);

        @Override
        public void converts(ViewHolder holder, T item, int position, int viewType) {
            // Rows are drawn by getViewForTab; the viewType is not passed on.
            getViewForTab(holder, item, position);
        }
    }
}
