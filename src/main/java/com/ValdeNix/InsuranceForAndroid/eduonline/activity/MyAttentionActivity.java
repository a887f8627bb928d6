/*
 * Hosts a LecturerListsFragment set up to show the lecturers the user follows, under a titled
 * header; the binding is inflated first because initView and setListener both reach the views
 * through it.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityMyAttentionBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.LecturerListsFragment;

/**
 * 我的关注
 */
public class MyAttentionActivity extends ScreenClipBaseActivity {

    public ActivityMyAttentionBinding binding;

    private void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.attentionLayout) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The "WhatIsShow" argument set to "attention" selects which list the shared fragment
        // shows.
        bundle.putString("WhatIsShow", "attention");
        Fragment fragment = new LecturerListsFragment();
        fragment.setArguments(bundle);
        // setMaxLifecycle(RESUMED) lets the added fragment reach the resumed state along with the
        // activity. The transaction needs setContentView to have run first so that
        // R.id.attentionLayout exists.
        getSupportFragmentManager().beginTransaction().add(R.id.attentionLayout, fragment).show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit();
    }

    private void setListener() {
        binding.attentionTitle.setTitles(R.string.course_my_attaction);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyAttentionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
