/*
 * Serves a list of fragments to a ViewPager by position. The list is held by reference, so the
 * page count and pages follow whatever that list holds when the pager asks.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab页ViewPager的Fragment适配器
 */
public class PolyvTabVPFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * 功能描述：用于ViewPager 嵌套Fragment的Adapter
     */
    public PolyvTabVPFragmentAdapter(FragmentManager fm,
                                     List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * This constructor keeps the empty default list, so fragments must be added to the public
     * field before the pager reads getCount.
     */
    public PolyvTabVPFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

}
