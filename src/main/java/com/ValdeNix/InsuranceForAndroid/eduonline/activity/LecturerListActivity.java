/*
 * Shows the lecturer list. A LecturerListsFragment, given the argument WhatIsShow="lecturer",
 * fills the content area, and tapping the title search bar opens EducationSearchActivity.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityLecturerListBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.LecturerListsFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述：讲师列表页面
 */
public class LecturerListActivity extends ScreenClipBaseActivity {

    public ActivityLecturerListBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLecturerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.titleSearchBar.setTextHint(getString(R.string.input_search_keyword));
        binding.titleSearchBar.setSearchClick(this::openSearch);
        if (getSupportFragmentManager().findFragmentById(R.id.lecturerLayout) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("WhatIsShow", "lecturer");
        Fragment fragment = new LecturerListsFragment();
        fragment.setArguments(bundle);
        // Adds the fragment into lecturerLayout, caps its lifecycle at RESUMED, and commits
        // asynchronously; a new fragment is added only when none was restored.
        getSupportFragmentManager().beginTransaction().add(R.id.lecturerLayout, fragment).
            show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).
            commit();
    }

    @SensorsDataInstrumented
    private void openSearch(View view) {
        // Opens the search screen first, then records the click for analytics.
        ActivityJumpUtil.openActivity(this, EducationSearchActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
