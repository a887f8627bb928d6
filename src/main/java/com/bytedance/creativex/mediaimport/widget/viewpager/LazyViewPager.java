/*
 * A ViewPager that, during a drag, asks a LazyPagerAdapter to add the page being revealed once it
 * is at least a tenth in view. setAdapter keeps a typed reference, or null for any other adapter.
 */
package com.bytedance.creativex.mediaimport.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LazyViewPager extends ViewPager {

    public static final float preloadThreshold = 0.1f;

    public LazyPagerAdapter<?> lazyAdapter;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only called when lazyAdapter is non-null; the add is wrapped in startUpdate and finishUpdate
     * like any other pager change.
     */
    public final void preloadItem(int position, float positionOffset) {
        if (positionOffset >= preloadThreshold && lazyAdapter.isLazyItem(position)) {
            lazyAdapter.startUpdate(this);
            lazyAdapter.addLazyItem(this, position);
            lazyAdapter.finishUpdate(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (lazyAdapter != null) {
            // Equal positions mean dragging toward position + 1; a larger current item means
            // dragging back, where 1 - positionOffset is the revealed share, e.g. current 3,
            // position 2, offset 0.85 gives 0.15 and preloads page 2.
            if (getCurrentItem() == position) {
                preloadItem(position + 1, positionOffset);
            } else if (getCurrentItem() > position) {
                preloadItem(position, 1 - positionOffset);
            }
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        lazyAdapter = adapter instanceof LazyPagerAdapter ? (LazyPagerAdapter<?>) adapter : null;
    }
}
