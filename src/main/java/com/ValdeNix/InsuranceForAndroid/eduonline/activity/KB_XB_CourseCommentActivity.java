/*
 * Shows one course's comments as a paged list with pull-to-refresh and load-more, and keeps it in
 * step with reports. onCreate reads the course id, builds the views, then loads the first page.
 * onRefresh and onLoadMore call loadComments with an item offset, and every response not overtaken
 * by a refresh goes through finishLoading before its items are appended to the shared comments
 * list. A ReportSuccessEvent,
 * delivered on the main thread, removes the reported comment from that list while the activity is
 * registered between onCreate and onDestroy.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentDetailHeadBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CourseCommentBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ReportSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityXbCoursecommentBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.KB_XB_CourseCommentAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemCourseCommentDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KB_XB_CourseCommentActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener {
    public KB_XB_CourseCommentAdapter adapter;
    /**
     * Set by onRefresh and cleared by onLoadMore or finishLoading; while true, the next successful
     * response replaces the list instead of extending it.
     */
    public boolean refreshing;
    /**
     * Every loaded comment in display order; its size is also the offset sent for the next page.
     */
    public List<KB_XB_CourseCommentBean.BodyBean.ListBean> comments;
    //当前课程的课程编号
    public String courseId;
    public ActivityXbCoursecommentBinding binding;

    /**
     * Creates the adapter, so it must run before onCreate hands the adapter its list and before
     * any response arrives.
     */
    private void initView() {
        binding.commentTitle.setTitles("课程评论").setLineHidden(false).setIvRight2WithSrc(
                R.drawable.edu_search_icon).setIvRight2Listener(view -> openSearch(view));
        binding.xbCoursecommentRecyclerview.addItemDecoration(new EduItemCourseCommentDecoration(Util.dp2px(appContext,
                15.0F), Util.dp2px(appContext, 15.0F)));
        binding.xbCoursecommentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.xbCoursecommentRecyclerview.setLoadingMoreEnabled(true);
        binding.xbCoursecommentRecyclerview.setPullRefreshEnabled(true);
        binding.xbCoursecommentRecyclerview.setLoadingListener(this);
        adapter = new KB_XB_CourseCommentAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                // The clicked row's own commentId and courseId are passed to the detail screen,
                // not the courseId field.
                KB_XB_CourseCommentBean.BodyBean.ListBean head = (KB_XB_CourseCommentBean.BodyBean.ListBean) data;
                ActivityJumpUtil.openActivity(KB_XB_CourseCommentActivity.this, KB_XB_CommentDetailActivity.class,
                        KB_XB_CommentDetailActivity.newBundle(new KB_XB_CommentDetailHeadBean(head.commentId, head.courseId)));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                return false;
            }
        });
        binding.xbCoursecommentRecyclerview.setAdapter(adapter);
    }

    /**
     * The extra key must match the one onCreate reads; without it courseId is null when the
     * request map is built.
     */
    public static Intent newIntent(Context context, String courseId) {
        Intent intent = new Intent(context, KB_XB_CourseCommentActivity.class);
        intent.putExtra("courseId", courseId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXbCoursecommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        courseId = getIntent().getStringExtra("courseId");
        initView();
        comments = new ArrayList<>();
        adapter.setDatas(comments);
        adapter.notifyDataSetChanged();
        loadComments("0");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReportSuccessEvent event) {
        // Removes only the first comment whose id matches; the break stops the loop right after
        // the removal has shifted the indexes, and an emptied list switches to the no-data view.
        for (int i = 0; i < comments.size(); i++) {
            if (TextUtils.equals(comments.get(i).commentId, event.commentId)) {
                comments.remove(i);
                adapter.notifyDataSetChanged();
                if (ListUtil.isEmpty(comments)) {
                    binding.xbCoursecommentPagestateview.startNoDataView();
                }
                break;
            }
        }
    }

    @SensorsDataInstrumented
    private void openSearch(View v) {
        ActivityJumpUtil.openActivity(this, EducationSearchActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadComments("0");
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        // The start index is an item offset, not a page number: with 20 comments loaded it sends
        // "20".
        loadComments(comments.size() + "");

    }

    /**
     * Each of the three callbacks below ignores a load-more response that arrives while a refresh
     * is pending, then calls finishLoading first, so a pending refresh can drop the old items
     * before anything is added.
     */
    public final void loadComments(String pageStartIndex) {
        final boolean refresh = refreshing;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("courseId", courseId);
        map.put("pageStartIndex", pageStartIndex);
        // The page size of 10 is the number the Success branch uses to decide whether more pages
        // exist.
        map.put("pageCountNum", 10);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COMMENT_ALL_LIST), map, new MyNetSuccessState(this, KB_XB_CourseCommentBean.class) {
            @Override
            public void Failure(String error) {
                // A failed request keeps whatever is shown, even during a refresh; the error view
                // appears only when there is nothing to show.
                if (refreshing && !refresh) return;
                finishLoading(true);
                if (ListUtil.isEmpty(comments)) {
                    binding.xbCoursecommentPagestateview.startErrorView();
                }
            }

            @Override
            public void Success(Object data) {
                if (refreshing && !refresh) return;
                finishLoading(false);
                KB_XB_CourseCommentBean source = (KB_XB_CourseCommentBean) data;
                if (!ListUtil.isEmpty(source.body.list)) {
                    // A short page ends the list: 7 items turn load-more off, 10 keep it on, and
                    // if the next page then comes back empty the else branch below turns it off.
                    if (source.body.list.size() % 10 != 0) {
                        //数据已经全部加载完成
                        binding.xbCoursecommentRecyclerview.setNoMore(true);
                    } else {
                        binding.xbCoursecommentRecyclerview.setNoMore(false);
                    }
                    // On a refresh finishLoading has already cleared the list, so this replaces
                    // the old comments; otherwise it appends the page.
                    comments.addAll(source.body.list);
                    adapter.setDatas(comments);
                    adapter.notifyDataSetChanged();
                } else {
                    //是否是第一次进来
                    if (ListUtil.isEmpty(comments)) {
                        binding.xbCoursecommentPagestateview.startNoDataView();
                    } else {
                        binding.xbCoursecommentRecyclerview.setNoMore(true);
                    }
                }
            }

            @Override
            public void noData() {
                if (refreshing && !refresh) return;
                finishLoading(false);
                if (ListUtil.isEmpty(comments)) {
                    binding.xbCoursecommentPagestateview.startNoDataView();
                }
            }
        });
    }

    /**
     * Runs first in every callback: it stops both loading indicators and ends the refresh state.
     * The flag is cleared even on failure, so the next success appends rather than replaces.
     */
    private void finishLoading(boolean fail) {
        binding.xbCoursecommentPagestateview.stopLoadView();
        binding.xbCoursecommentRecyclerview.onload();
        if (refreshing) {
            if (!fail) {
                // Cleared only on success, so a failed refresh of 30 shown comments still shows
                // those 30.
                comments.clear();
                adapter.notifyDataSetChanged();
            }
            refreshing = false;
        }
    }
}
