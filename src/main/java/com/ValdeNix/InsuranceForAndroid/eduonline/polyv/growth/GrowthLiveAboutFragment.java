/*
 * Shows a live class's title and introduction text, both passed in through the fragment arguments.
 * newInstance() stores the two strings in a Bundle, findViewById() inflates the layout and keeps
 * the two TextViews, and setListener() reads the arguments back into those views. setListener()
 * therefore needs findViewById() to have run first. onClick() only reports the click to the
 * Sensors Data tracking helper.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.growth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Describe 生长课堂直播详情页
 */
public class GrowthLiveAboutFragment extends LazyFragment{
		public TextView liveTitleView; //title
		public PageStateView pageStateView;
		public String liveName;
		public String liveProfiles;
		public TextView introductionView;


	public static GrowthLiveAboutFragment newInstance(String liveTitle,String liveProfiles) {
			GrowthLiveAboutFragment fragment = new GrowthLiveAboutFragment();
			Bundle bundle = new Bundle();
			bundle.putString("liveName", liveTitle);
			bundle.putString("liveProfiles", liveProfiles);
			fragment.setArguments(bundle);
			return fragment;
		}

	@Override
	public void findViewById() {
		this.setContentView(R.layout.fragment_growth_live_about);
		liveTitleView=(TextView) findViewById(R.id.tvLiveTitle);
		introductionView=(TextView) findViewById(R.id.xb_polyvliveabout_introduction);
	}




	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void setListener() {
		// getArguments() is null when the fragment was made without newInstance() or
		// setArguments(), and this line then throws; a missing key yields a null string.
		liveName=getArguments().getString("liveName");
		liveProfiles=getArguments().getString("liveProfiles");
		liveTitleView.setText(liveName);
		introductionView.setText(liveProfiles);
	}



}
