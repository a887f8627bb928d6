/*
 * Shows a course list screen: it reads seven optional string extras from the launching Intent,
 * picks the title from courseRankingType, and adds a CourseListFragment that receives all seven
 * values in its argument Bundle. The title bar's right icon opens EducationSearchActivity. All
 * list loading is left to the fragment.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityCourseListBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.CourseListFragment;

public class CourseListActivity extends ScreenClipBaseActivity {
    private ActivityCourseListBinding binding;
    /**
     * Each field comes from getStringExtra in onCreate, so any of them is null when the caller did
     * not supply it. They are forwarded to the fragment unchanged.
     */
    private String higherLevel,courseRankingType,categoryId,searchKeyWord,lecturerId,screenPage,screenPosition;

    private void initView() {
        // TextUtils.equals tolerates null, so a missing courseRankingType takes the last branch.
        // "3" and "1" each get their own title, and anything else gets the default list title.
        if (TextUtils.equals("3",courseRankingType)){
            binding.courseTitle.setTitles("最新课程");
        }else if (TextUtils.equals("1",courseRankingType)){
            binding.courseTitle.setTitles("收费课列表");
        }else {
            binding.courseTitle.setTitles("课程列表");
        }
        binding.courseTitle.setLineHidden(false).setIvRight2WithSrc(R.drawable.edu_search_icon).setIvRight2Listener(view -> {
            ActivityJumpUtil.openActivity(CourseListActivity.this, EducationSearchActivity.class);
        });
        Bundle bundle = new Bundle();
        bundle.putString("higherLevel",higherLevel);
        bundle.putString("courseRankingType",courseRankingType);
        bundle.putString("categoryId",categoryId);
        bundle.putString("searchKeyWord",searchKeyWord);
        bundle.putString("lecturerId",lecturerId);
        bundle.putString("screenPage",screenPage);
        bundle.putString("screenPosition",screenPosition);
        CourseListFragment courseListFragment = CourseListFragment.getCourseListFragment(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // setMaxLifecycle(RESUMED) lets the added fragment move all the way to resumed along with
        // the activity.
        if (fragmentManager.findFragmentById(R.id.courseListLayout) == null) {
            fragmentTransaction.add(R.id.courseListLayout,courseListFragment).show(courseListFragment).setMaxLifecycle(courseListFragment, Lifecycle.State.RESUMED).commit();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCourseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        higherLevel = getIntent().getStringExtra("higherLevel");
        courseRankingType = getIntent().getStringExtra("courseRankingType");
        categoryId = getIntent().getStringExtra("categoryId");
        searchKeyWord = getIntent().getStringExtra("searchKeyWord");
        lecturerId = getIntent().getStringExtra("lecturerId");
        screenPage = getIntent().getStringExtra("screenPage");
        screenPosition = getIntent().getStringExtra("screenPosition");
        // Must run after the extras are read, because initView copies the fields into the
        // fragment's Bundle at this point.
        initView();
    }
}
