/*
 * Shows a paged list of courses, optionally headed by a list of lecturers, for the search,
 * category and index entry points. setView reads the argument bundle, findViewById builds the list
 * and routes item clicks, and setListener starts the first load unless a sensorKey was passed in.
 * requestData posts the query, and its callbacks merge the reply into the shared courseList and
 * lecturers lists and switch pageStateView between loading, empty and error states. onRefresh,
 * onLoadMore and refreshUi all go through requestData. Each uses the current size of courseList as
 * the paging offset.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseListBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseListResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.TeacherInfoBean;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.CourseListAdapter;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyAttentionAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemCommonSingleDecoration;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表页和搜索页中的fragment
 */
public class CourseListFragment extends LazyFragment implements XRecyclerView.LoadingListener {
    public XRecyclerView recyclerView;
    public PageStateView pageStateView;
    /**
     * The adapter holds this same list instance. It is only cleared and appended in place, never
     * reassigned, so notifyDataSetChanged sees every change.
     */
    public List<CourseListBean> courseList;
    public CourseListAdapter courseListAdapter;

    /**
     * The code compares it against "EduSearch", "EduCourseSort" and "EduIndex"; any other value
     * keeps the screenPage and screenPosition arguments for click tracking.
     */
    public String higherLevel;//上级入口，可以通过固定的值区分不同的上级
    public String categoryId;
    public String searchKeyWord;
    public String lecturerId;
    /**
     * "3" is never sent to the server, and "1" is labelled as the paid ranking when a course is
     * clicked.
     */
    public String courseRankingType;//3为最新课程

    //列表顶部的讲师列表
    public XRecyclerView topRecyclerView;
    /**
     * Stays null until a first-page reply carries lecturers, because it is created together with
     * the header view.
     */
    public List<TeacherInfoBean> lecturers;
    public MyAttentionAdapter lecturerAdapter;
    public View headerView;
    //课程详情的来源页面和位置
    public String screenPage;
    public String screenPosition;
    //最近一次请求是否返回了数据
    public boolean hasData;
    //排行榜列表标记（-1默认，1付费，2免费）
    public int sensorKey = -1;
    //标记付费列表是否请求过
    public boolean rankingPaidLoaded;
    //标记免费列表是否请求过
    public boolean rankingFreeLoaded = false;

    @Override
    public void setView() {
        setContentView(R.layout.fragment_course_lsit);
        // getArguments must not be null here, so the fragment should be built through
        // getCourseListFragment with a bundle.
        higherLevel = getArguments().getString("higherLevel");//区分上级从哪个入口进入的
        categoryId = getArguments().getString("categoryId");
        searchKeyWord = getArguments().getString("searchKeyWord");
        lecturerId = getArguments().getString("lecturerId");
        courseRankingType = getArguments().getString("courseRankingType");
        // Defaults to -1, which means the fragment loads its own first page in setListener.
        sensorKey = getArguments().getInt("sensorKey", -1);
        screenPage = getArguments().getString("screenPage", "");
        screenPosition = getArguments().getString("screenPosition", "");
    }

    @Override
    public void findViewById() {
        recyclerView = (XRecyclerView) findViewById(R.id.rvListCourse);
        recyclerView.setLoadingMoreEnabled(true);//能够上拉加载
        recyclerView.setPullRefreshEnabled(true);//能下拉刷新
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new EduItemCommonSingleDecoration(Util.dp2px(context, 15.0F)));
        pageStateView = (PageStateView) findViewById(R.id.pageStateView);
        courseList = new ArrayList<>();
        // The cast holds because courseList was just created as an ArrayList.
        courseListAdapter = new CourseListAdapter(context, (ArrayList<CourseListBean>) courseList);
        recyclerView.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                // targetType "1" opens the native course detail; any other value opens the web
                // view with the item's targetUrl.
                if (courseList.get(position).targetType.equals("1")) {
                    CourseDetailParamsBean courseDetailParamsBean = new CourseDetailParamsBean();
                    courseDetailParamsBean.setLocal(false);
                    courseDetailParamsBean.setGoodsId(courseList.get(position).id);
                    // Starts from the tracking values passed in and overrides them for known entry
                    // points. For example, "EduIndex" with courseRankingType "1" gives page
                    // "课程列表页" and position "收费课排行榜". Any type other than "3" or "1", null
                    // included, is labelled as the free ranking.
                    String page = screenPage;
                    String positionName = screenPosition;
                    if (TextUtils.equals("EduSearch", higherLevel)) {
                        page = "搜索列表页";
                        positionName = "搜索列表";
                    } else if (TextUtils.equals("EduCourseSort", higherLevel)) {
                        page = "课程分类页";
                        positionName = "课程分类列表";
                    } else if (TextUtils.equals("EduIndex", higherLevel)) {
                        if (TextUtils.equals("3", courseRankingType)) {
                            page = "学吧首页";
                            positionName = "最新课程";
                        } else if (TextUtils.equals("1", courseRankingType)) {
                            page = "课程列表页";
                            positionName = "收费课排行榜";
                        } else {
                            page = "课程列表页";
                            positionName = "免费课排行榜";
                        }
                    }
                    courseDetailParamsBean.refererTitle = page;
                    courseDetailParamsBean.refererSource = "APP";
                    courseDetailParamsBean.refererModule = "学吧";
                    courseDetailParamsBean.refererAssemblyName = positionName;
                    // Joins title and module name with an underscore, e.g. "搜索列表页_搜索列表" for a
                    // search entry.
                    courseDetailParamsBean.timeAddFlag = courseDetailParamsBean.refererTitle + "_"
                            + courseDetailParamsBean.refererAssemblyName;
                    context.startActivity(CourseDetailActivity.newIntent(context, courseDetailParamsBean));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("webViewUrl", courseList.get(position).targetUrl);
                    openActivity(WebViewActivity_V2.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                return false;
            }
        });
    }

    @Override
    public void setListener() {
        recyclerView.setLoadingListener(this);
        // With a sensorKey set, nothing loads here; data then arrives only through refreshUi,
        // pull-to-refresh or load-more.
        if (sensorKey == -1) {
            pageStateView.startTranLoadView();
            requestData(0);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //外界更新数据的方法
    public void refreshUi(String searchTitle, int newSensorKey) {
        // Storing the key here makes the next reply take the no-search-result path when empty and
        // set the ranking loaded flag.
        sensorKey = newSensorKey;
        searchKeyWord = searchTitle;
        pageStateView.startTranLoadView();
        requestData(0);
    }

    /**
     * 课程列表数据请求
     *
     * @param pageStartIndex 起始位置，0为重新加载
     */
    public void requestData(final int pageStartIndex) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // The offset is sent as a string while the page size of 10 is sent as a number.
        param.put("pageStartIndex", "" + pageStartIndex);
        param.put("pageCountNum", 10);
        param.put("categoryId", categoryId);
        // Lecturers are asked for only on the first page of a search, so load-more pages never
        // change the header.
        if (TextUtils.equals(higherLevel, "EduSearch") && pageStartIndex == 0) {
            param.put("appendLecturer", "1");
        }
        param.put("searchKeyWord", searchKeyWord);
        param.put("lecturerId", lecturerId);
        // Every value except "3", null included, is passed on as the ranking type.
        if (!TextUtils.equals("3", courseRankingType)) {//排除是最新的课程
            param.put("courseRankingType", courseRankingType);
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/goods/findPageList"), param, new MyNetSuccessState(activity, CourseListResult.class) {
            @Override
            public void Success(Object object) {
                pageStateView.stopLoadView();
                recyclerView.onload();
                // Flags are cleared first so that, after this reply, they describe only this
                // reply.
                hasData = false;
                rankingPaidLoaded = false;
                rankingFreeLoaded = false;
                CourseListResult courseListResult = (CourseListResult) object;
                // The empty path is taken only when both courses and lecturers are missing;
                // lecturers alone still count as data.
                if (ListUtil.isEmpty(courseListResult.body.dataList) && ListUtil.isEmpty(courseListResult.body.lecturerList)) {//请求数据为空，且没有讲师
                    // This branch shows the no-search-result view only for a first page and does
                    // not call setNoMore.
                    if (sensorKey != -1) {//显示搜索暂无结果页（包含了暂无数据页）
                        if (pageStartIndex == 0)
                            pageStateView.startNoSearchResultView();
                    } else {//显示暂无数据页
                        //课程集合为空，并且首次请求返回也没有讲师
                        if (ListUtil.isEmpty(courseList) && ListUtil.isEmpty(lecturers)) {
                            pageStateView.startNoDataView();
                        }
                        recyclerView.setNoMore(true);
                    }
                } else {
                    hasData = true;
                    if (pageStartIndex == 0) {//重新加载
                        //先处理老师列表
                        if (!ListUtil.isEmpty(courseListResult.body.lecturerList)) {//有讲师（注意重新加载会走这里，需要重置）
                            // The header is inflated and added to recyclerView only once; later
                            // first-page reloads reuse it and only swap the lecturer data.
                            if (topRecyclerView == null) {
                                View header = LayoutInflater.from(context).inflate(R.layout.header_edu_course_list, null);
                                topRecyclerView = (XRecyclerView) header.findViewById(R.id.rvTop);
                                headerView = header.findViewById(R.id.line);
                                headerView.setVisibility(View.VISIBLE);
                                topRecyclerView.setLoadingMoreEnabled(false);
                                topRecyclerView.setPullRefreshEnabled(false);
                                topRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                lecturers = new ArrayList<>();
                                lecturerAdapter = new MyAttentionAdapter(context, (ArrayList<TeacherInfoBean>) lecturers, "courseList");
                                topRecyclerView.setAdapter(lecturerAdapter);
                                lecturerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("teacherId", lecturers.get(position).teacherId);
                                        openActivity(LecturerDetailActivity.class, bundle);
                                    }

                                    @Override
                                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                                        return false;
                                    }
                                });
                                recyclerView.addHeaderView(header);
                            }
                            // Cleared and refilled in place because lecturerAdapter holds this
                            // same list.
                            lecturers.clear();
                            lecturers.addAll(courseListResult.body.lecturerList);
                            lecturerAdapter.notifyDataSetChanged();
                        } else {//没有讲师
                            // The header stays attached; only its separator is hidden and the
                            // lecturer list emptied.
                            if (topRecyclerView != null) {
                                headerView.setVisibility(View.GONE);
                                lecturers.clear();
                                lecturerAdapter.notifyDataSetChanged();
                            }
                        }
                        //处理课程列表
                        courseList.clear();
                        if (!ListUtil.isEmpty(courseListResult.body.dataList)) {//老师列表下面的课程列表
                            courseList.addAll(courseListResult.body.dataList);
                        }
                    } else {//加载更多
                        // Load-more appends after the current items. With 20 items shown, the
                        // request that produced this page was sent with pageStartIndex 20.
                        courseList.addAll(courseListResult.body.dataList);
                    }
                    // One notify covers every change to courseList made above.
                    courseListAdapter.notifyDataSetChanged();
                }
                //处理排行榜标记
                if (sensorKey != -1) {
                    if (sensorKey == 1) {
                        rankingPaidLoaded = true;
                    } else {
                        if (sensorKey == 2) {
                            rankingFreeLoaded = true;
                        }
                    }
                }
                // Cleared so that later refreshes and load-more follow the plain, non-search
                // paths.
                sensorKey = -1;
            }

            @Override
            public void Failure(String ErrMag) {
                // Stops the refresh or load-more spinner either way; the error view replaces the
                // page only when no course is shown yet.
                pageStateView.stopLoadView();
                recyclerView.onload();
                if (ListUtil.isEmpty(courseList)) {
                    pageStateView.startErrorView();
                }
            }

            @Override
            public void noData() {
                pageStateView.stopLoadView();
                recyclerView.onload();
                // Like the empty-reply path, the no-data view appears only when neither courses
                // nor lecturers are on screen.
                if (ListUtil.isEmpty(courseList) && ListUtil.isEmpty(lecturers)) {
                    pageStateView.startNoDataView();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts from offset 0, which also re-requests lecturers for search.
        requestData(0);
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of courses already held. After two full pages of 10, the next
        // request asks from index 20.
        requestData(courseList.size());
    }

    public static CourseListFragment getCourseListFragment(Bundle bundle) {
        // Creating the fragment here ensures getArguments in setView returns the caller's bundle
        // with the entry point, filters and tracking values.
        CourseListFragment courseListFragment = new CourseListFragment();
        courseListFragment.setArguments(bundle);
        return courseListFragment;
    }
}
