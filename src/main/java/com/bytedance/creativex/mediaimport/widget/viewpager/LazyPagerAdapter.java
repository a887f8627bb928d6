/*
 * Pager adapter whose pages are prepared in instantiateItem (kept in mLazyItems) but attached to
 * the pager only when they come into view: LazyViewPager calls addLazyItem while the page is
 * dragged in. getItem builds the page object for a position.
 */
package com.bytedance.creativex.mediaimport.widget.viewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class LazyPagerAdapter<T> extends PagerAdapter {

    protected SparseArray<T> mLazyItems = new SparseArray<>();

    public boolean isLazyItem(int position) {
        return mLazyItems.get(position) != null;
    }

    public abstract T addLazyItem(ViewGroup container, int position);

    public abstract T getItem(ViewGroup container, int position);
}
