/*
 * Presents a menu of original-content entries: one native course screen and five web pages.
 * onCreate reads an optional "teacherId" extra, which only decides whether the native course row
 * is shown, then routes every row's click to onClick. Each web row builds its address from the
 * same compose H5 path plus a row index and the current user's id and token, then opens it in the
 * app's web activity.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityMyComposeBinding;
import com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 原创库
 */
public class MyComposeActivity extends ScreenClipBaseActivity implements View.OnClickListener {
    public ActivityMyComposeBinding binding;
    public String teacherId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyComposeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null or empty when the opener passes no teacher id; initView treats both the same way.
        teacherId = getIntent().getStringExtra("teacherId");
        initView();
        setListener();
    }

    private void initView() {
        binding.eduTitleBar.setTitles("原创库");
        // The course row is made visible only for a non-empty teacherId; otherwise it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(teacherId)) {//讲师进来 显示
            binding.hrvEduCourse.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        // All six rows share the activity as their listener, so onClick tells them apart by view
        // id.
        binding.hrvEduCourse.setOnClickListener(this);
        binding.hrvCampCourse.setOnClickListener(this);
        binding.hrvCampLive.setOnClickListener(this);
        binding.hrvCampExercises.setOnClickListener(this);
        binding.hrvCampData.setOnClickListener(this);
        binding.hrvCampRobot.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hrvEduCourse) {
            ActivityJumpUtil.openEduCourse(MyComposeActivity.this);
        } else if (v.getId() == R.id.hrvCampCourse) {
            // The row index is appended as a string to the GROWTH_COURSE_COMPOSE H5 path: course
            // 0, live 1, exercises 2, data 3, robot 4. For example, tapping hrvCampData appends
            // "3". getWebViewUrl then combines that path with the user id and token read from
            // UserInfoDataManager at click time.
            ActivityJumpUtil.openWebActivity(MyComposeActivity.this, DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_COURSE_COMPOSE).concat("0"), UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken()));
        } else if (v.getId() == R.id.hrvCampLive) {
            ActivityJumpUtil.openWebActivity(MyComposeActivity.this, DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_COURSE_COMPOSE).concat("1"), UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken()));
        } else if (v.getId() == R.id.hrvCampExercises) {
            ActivityJumpUtil.openWebActivity(MyComposeActivity.this, DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_COURSE_COMPOSE).concat("2"), UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken()));
        } else if (v.getId() == R.id.hrvCampData) {
            ActivityJumpUtil.openWebActivity(MyComposeActivity.this, DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_COURSE_COMPOSE).concat("3"), UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken()));
        } else if (v.getId() == R.id.hrvCampRobot) {
            ActivityJumpUtil.openWebActivity(MyComposeActivity.this, DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.GROWTH_COURSE_COMPOSE).concat("4"), UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken()));
        }
        // Tracking runs after the branch chain, so every click is reported, including ids that
        // match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
