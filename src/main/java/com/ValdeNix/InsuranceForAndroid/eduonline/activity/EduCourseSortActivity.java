/*
 * Fetches the top-level course categories and shows them as a vertical tab list linked to a
 * ViewPager, with one EduCourseSortFragment per category keyed by its id. While loading,
 * PageStateView shows a loading state, then switches to content, error or no-data. Its reload
 * callback repeats the same request. On each successful response, a new ListIndicatorViewpager and
 * MyAdapter are built over the freshly received list.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.NameIdBean;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEducoursesortBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.EduCourseSortFragment;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.view.verticalscroll.ListIndicatorViewpager;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.valdenix.baselibrary.utils.ListUtil;

import java.util.List;

public class EduCourseSortActivity extends ScreenClipBaseActivity implements PageStateView.PageStateListener{
    private ActivityEducoursesortBinding binding;
    /**
     * Assigned only in the request's Success callback. MyAdapter reads it by position and is built
     * with this same list as its data, so tab positions and page positions index the same
     * categories.
     */
    private List<NameIdBean.NameValueBody> sortList;

    //viewpager适配器
    public class MyAdapter extends ListIndicatorViewpager.FragmentIndicatorAdapter {
        /**
         * Starts at 0, so the first tab is drawn as selected until setSelectPostion changes it.
         */
        private int selectedPosition;

        public MyAdapter(FragmentManager fm, List<NameIdBean.NameValueBody> datas) {
            super(fm, datas, R.layout.item_educoursesort, appContext);
        }

        @Override
        public int getCount() {
            // Counts the list given to the constructor, which is the same list as sortList.
            return getDatas().size();
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Builds a new fragment on each call, carrying only the category id at the same
            // position as its argument.
            Fragment fragment = EduCourseSortFragment.getCourseSortFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", sortList.get(position).id);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return -1;
        }

        @Override
        public void getViewForTab(ViewHolder viewholder, Object datas, int position) {
            NameIdBean.NameValueBody nameValueBody = sortList.get(position);
            TextView textView = viewholder.setText(R.id.tvCourseSort, nameValueBody.nodeName);
            // Only the tab at selectedPosition gets the highlight style: red bold text, a vertical
            // line drawable and a white background. Every other tab is reset to black normal text,
            // a transparent drawable and a grey background, so recycled tab views do not keep a
            // stale highlight.
            if (position == selectedPosition) {
                textView.setTextColor(ContextCompat.getColor(appContext, R.color.red_D44838));
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edu_subtitle_vertical_line, 0, 0, 0);
                textView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.white));
            } else {
                textView.setTextColor(ContextCompat.getColor(appContext, R.color.black_3));
                textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_left_tran, 0, 0, 0);
                textView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.gray_fa));
            }
        }

        /**
         * This only stores the index. The new styling appears the next time getViewForTab runs for
         * a tab.
         */
        public void setSelectPostion(int position) {
            this.selectedPosition = position;
        }
    }

    private void initView() {
        binding.sortTitleBar.setTitles(R.string.course_sort).setLineHidden(false).setIvRight2WithSrc(R.drawable.edu_search_icon).setIvRight2Listener(view -> {
            ActivityJumpUtil.openActivity(EduCourseSortActivity.this, EducationSearchActivity.class);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.tabmainIndicator.setLayoutManager(layoutManager);
        // Keeps one page on each side of the current page alive, so each neighbouring category
        // fragment is created ahead of time.
        binding.tabmanViewpager.setOffscreenPageLimit(1);
        // The loading view is shown before the request starts. Success, Failure and noData each
        // replace it with a final state.
        binding.pageStateView.startLoadView();
        getData();
    }

    private void setListener(){
        binding.pageStateView.setPageStateListener(this);
    }

    private void getData() {
        // The request sends no parameters. The response is parsed as NameIdBean before Success
        // receives it.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/category/listtop"), null, new MyNetSuccessState(appContext, NameIdBean.class) {
            @Override
            public void Failure(String requestMessage) {
                binding.pageStateView.startErrorView();
            }

            @Override
            public void Success(Object data) {
                binding.pageStateView.stopLoadView();
                NameIdBean nameIdBean  = (NameIdBean)data;
                sortList = nameIdBean.body;
                // When the list is null or empty, the loading view is stopped but no adapter is
                // attached, so the tab area stays blank rather than showing the no-data view.
                if(!ListUtil.isEmpty(sortList)){
                    ListIndicatorViewpager listIndicatorViewpager = new ListIndicatorViewpager(appContext, binding.tabmainIndicator, binding.tabmanViewpager);
                    MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), sortList);
                    myAdapter.setParent(true);
                    listIndicatorViewpager.setAdapter(myAdapter);
                }
            }

            @Override
            public void noData() {
                binding.pageStateView.startNoDataView();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEducoursesortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // The first request has already been sent by initView when the reload listener is
        // registered here. The listener only matters for retries from the error or no-data views.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reload() {
        // Repeats the category request. On success, the pager is rebuilt from scratch with the new
        // list.
        getData();
    }
}
