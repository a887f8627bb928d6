/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page is keyed by its own View: it is
 * added on instantiate, removed on destroy and matched by identity.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 表情页
 */
public class PolyvEmoPagerAdapter extends PagerAdapter {

    /**
     * 上下文
     */
    public Context context;

    public List<View> views;

    public PolyvEmoPagerAdapter(List<View> views, Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size.
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The same View instance is added each time, so it must not already be attached to another
        // parent.
        View view = views.get(position);
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return view == (object);
    }
}
