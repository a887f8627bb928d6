/*
 * Shows a titled page that hosts SelectVerifyFragment for one course, passing it the goodsId read
 * from the launching intent.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivitySelectVerifyListBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.SelectVerifyFragment;

public class SelectVerifyFriendActivity extends ScreenClipBaseActivity {

    public String goodsId;//课程id
    public ActivitySelectVerifyListBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectVerifyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Expects the launching intent to carry extras with a "goodsId" string; getExtras()
        // returns null when the intent has no extras.
        goodsId = getIntent().getExtras().getString("goodsId");
        initView();
    }

    private void initView() {
        binding.editAddr.setTitles(R.string.edu_select_verify_friend).setLineHidden(false);
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.lecturerLayout);
        if (restored instanceof SelectVerifyFragment) {
            ((SelectVerifyFragment) restored).setActivity(this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        SelectVerifyFragment selectVerifyFragment = new SelectVerifyFragment();
        // The fragment receives this activity and the goodsId bundle before it is added.
        selectVerifyFragment.setActivity(this);
        selectVerifyFragment.setArguments(bundle);
        // Adds the fragment into the lecturerLayout container, shows it, caps its lifecycle at
        // RESUMED, and commits asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.lecturerLayout, selectVerifyFragment).show(selectVerifyFragment).setMaxLifecycle(selectVerifyFragment, Lifecycle.State.RESUMED).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
