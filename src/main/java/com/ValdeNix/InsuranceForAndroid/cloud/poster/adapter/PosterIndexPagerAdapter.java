/*
 * Pages through a caller-supplied list of fragments, with tab titles read from a parallel array by
 * the same index. titles must have at least as many entries as fragments, or getPageTitle throws.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PosterIndexPagerAdapter extends FragmentPagerAdapter
{
    public String[] titles;
    public List<Fragment> fragments;

    public PosterIndexPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = list;
    }

    @Override
    public int getCount() {
        // Page count comes from the fragment list alone; the length of titles is never checked.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
