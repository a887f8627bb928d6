/*
 * Shows the user's purchases in two tabs, courses and camps, using a ViewPager whose pages come
 * from the fragments list. The title array and the fragment list are filled in matching order, and
 * the tab strip is bound to both after the adapter is set. While the activity is alive it is
 * registered on EventBus. On a successful pay event it asks the fragment stored at index 1 to mark
 * its data as changed.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.PolyvLiveGuidePaySuccess;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityXbMystudyBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.MyStudyBuyCampFragment;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.MyStudyBuyFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的购买
 */
public class MyStudyBuyActivity extends ScreenClipBaseActivity {

    /**
     * Index 0 holds a MyStudyBuyFragment and index 1 a MyStudyBuyCampFragment, in the same order
     * as titles.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * The page count comes from this array, so it must stay the same length as fragments.
     */
    public static final String[] titles = new String[]{"课程", "营地"};

    public ActivityXbMystudyBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXbMystudyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setListener();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so pay events are received for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        binding.myStudyTitleBar.setTitles(R.string.edu_sensor_my_study_buy).setLineHidden(false);
        fragments.add(new MyStudyBuyFragment());
        fragments.add(new MyStudyBuyCampFragment());
    }

    private void setListener() {
        MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager());
        binding.xbMystudyViewpage.setAdapter(mAdapter);
        // The tab strip is bound after the adapter is set on the ViewPager, using the same titles
        // and fragments.
        binding.tlEduBuyTitle.setViewPager(binding.xbMystudyViewpage, titles, this, fragments);
    }

    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Both branches return the same element, so a position maps straight to the fragments
            // index; the instances are created once in initView.
            if (position == 0) {
                return fragments.get(position);
            }
            return fragments.get(position);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PolyvLiveGuidePaySuccess polyvLiveGuidePaySuccess) {
        // Delivered on the main thread; only a successful payment sets the refresh flag.
        if (polyvLiveGuidePaySuccess.isPaySuccess()) {
            // The fragment is looked up by its fixed position 1 in the list rather than through
            // the FragmentManager.
            MyStudyBuyFragment fragment = (MyStudyBuyFragment) fragments.get(0);
            if (fragment != null) {
                fragment.setDataChange(true);
            }
        }
    }

}
