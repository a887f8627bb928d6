/*
 * Backs a ViewPager with a fixed list of prebuilt LinearLayout pages. Each page view is attached
 * to the container when the pager instantiates it and detached when the pager destroys it, and the
 * view itself serves as the page key.
 */
package com.velrovio.screen.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

 public class MyViewPagerAdapter extends PagerAdapter {

    private List<LinearLayout> viewLists;

    public MyViewPagerAdapter(List<LinearLayout> views) {
        viewLists = views;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return null != viewLists ? viewLists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

}
