/*
 * Shows the user's course vouchers in two tabs, unused and used, each a VouchersCourseFragment
 * told which set to show by a vouchersType argument. onCreate inflates the binding, sets the title
 * and calls setScrollble(false) on the pager, then setupViewPager builds both fragments and joins
 * the tab indicator to the pager through IndicatorViewPager. The inner MyAdapter supplies tab
 * labels from string resources and returns fragments from the shared fragments list by position.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityVouchersBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.VouchersCourseFragment;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.IndicatorViewPager;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.slidebar.ColorBar;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.transition.OnTransitionTextListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class VouchersCourseActivity extends ScreenClipBaseActivity {
    public ActivityVouchersBinding binding;
    public ArrayList<Fragment> fragments;
    public IndicatorViewPager indicatorViewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityVouchersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setupViewPager();
    }

    private void initView() {
        binding.voucherTitle.setTitles(R.string.edu_my_course_vouchers).setLineHidden(false);
        binding.vouchersPager.setScrollble(false);
    }

    public final void setupViewPager() {
        // With only two pages, a limit of 2 keeps the fragments for both pages alive while either
        // one is shown.
        binding.vouchersPager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        Fragment unused = new VouchersCourseFragment();
        Bundle args = new Bundle();
        // Type "0" goes with the first tab and "1" with the second; this order must match tabStr
        // in MyAdapter, since both are read at the same position.
        args.putString("vouchersType", "0");
        unused.setArguments(args);
        fragments.add(unused);
        Fragment used = new VouchersCourseFragment();
        Bundle args2 = new Bundle();
        args2.putString("vouchersType", "1");
        used.setArguments(args2);
        fragments.add(used);
         // The selection bar uses button_red with a size of 3 dp converted to pixels.
         ColorBar   moveBar = new ColorBar(getApplicationContext(), ContextCompat.getColor(context,R.color.button_red)
                 , Util.dp2px(context, 3));
        binding.voucherIndicator.setScrollBar(moveBar);
        //设置顶部文字渐变
        OnTransitionTextListener transitionTextListener=new OnTransitionTextListener().setColor(ContextCompat.getColor(context,R.color.button_red),
                ContextCompat.getColor(context,R.color.black_6));
        // Equal sizes mean that only the text colour changes between selected and unselected tabs.
        transitionTextListener.setSize(12,12);
        binding.voucherIndicator.setOnTransitionListener(transitionTextListener);
        indicatorViewPager=new IndicatorViewPager(binding.voucherIndicator,binding.vouchersPager);
        // The adapter is attached only after fragments is filled, because getFragmentForPage reads
        // that list.
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void findViewById() {

    }



    public class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * Labels are read from resources when the adapter is built, and their count drives
         * getCount, so fragments must hold at least that many entries.
         */
        public String[] tabStr=new String[]{getResources().getString(R.string.unused), getResources().getString(R.string.used)};
        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabStr.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only relabelled; the root of the tab_top layout
            // must be a TextView for the cast below to succeed.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView topTab = (TextView) convertView;
            topTab.setText(tabStr[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }
    }
}
