/*
 * Shows a lecturer's courses as a paged list with pull-to-refresh and load-more, fetched ten at a
 * time from a POST endpoint keyed by lecturer id and item offset. findViewById reads the lecturer
 * id from the arguments and builds the list in setUI. setUI uses the host LecturerDetailActivity
 * that onAttach stored, so the fragment is expected to be attached to that activity first.
 * onRefresh and reload request offset 0, which replaces the list; onLoadMore requests from the
 * current list size, which appends. Tapping an item opens the course detail screen with fixed
 * referral fields.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseListBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseListResult;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.CourseListAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemCommonSingleDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲师课程列表
 */
public class LecturerCourseListFragment extends ScrollAbleFragment implements XRecyclerView.LoadingListener ,
        PageStateView.PageStateListener{
    /**
     * Set in onAttach only when the host is a LecturerDetailActivity; its pageStateView is started
     * in setUI and stopped by the request callbacks.
     */
    public LecturerDetailActivity lecturerActivity;
    public String lecturerId;

    public XRecyclerView recyclerView;
    public CourseListAdapter courseAdapter;
    public List<CourseListBean> courseList;
    public boolean isFirstPage;

    @Override
    public void findViewById() {
        setContentView(R.layout.fragment_lecturer_course_list);
        // Replaces whatever setLecturerId stored before this runs.
        lecturerId = getArguments().getString("teacherId");
        setUI();
    }

    @Override
    public void setListener() {
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);

        courseAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                // The item object is the clicked bean from the adapter's data, cast back to
                // CourseListBean.
                CourseListBean courseBean = (CourseListBean) o;

                CourseDetailParamsBean paramsBean = new CourseDetailParamsBean();
                paramsBean.setLocal(false);
                paramsBean.setGoodsId(courseBean.id);
                paramsBean.refererTitle = "讲师详情页";
                paramsBean.refererSource = "APP";
                paramsBean.refererModule = "学吧";
                paramsBean.refererAssemblyName = "讲师课程列表";
                // Joins title and assembly name with an underscore, giving "讲师详情页_讲师课程列表".
                paramsBean.timeAddFlag = paramsBean.refererTitle + "_" + paramsBean.refererAssemblyName;

                context.startActivity( CourseDetailActivity.newIntent(context, paramsBean));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object o, int i) {
                return false;
            }
        });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only forwards the click to the analytics tracker; no view in this fragment gets its own
        // handling here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setUI() {
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerview_leturer);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new EduItemCommonSingleDecoration(Util.dp2px(context,15f)));//Item边距

        // The adapter is given this same list instance, and later pages refill it in place before
        // being passed to setDatas.
        courseList = new ArrayList<>();
        courseAdapter = new CourseListAdapter(context, (ArrayList<CourseListBean>) courseList );
        recyclerView.setAdapter(courseAdapter);

        // Starts the full-screen loader; Success always stops it, while noData and Failure stop it
        // only when the list is still empty.
        lecturerActivity.pageStateView.startLoadView();//全屏页面开始加载view
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    /**
     * pageStartIndex is an item offset, not a page number: 0 replaces the list, any other value
     * appends to it.
     */
    public void updateUi(int pageStartIndex){

        if (pageStartIndex == 0)
            isFirstPage = true;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("lecturerId",lecturerId);
        params.put("pageStartIndex",pageStartIndex+"");
        // Page size 10 must match the threshold in Success, which decides whether more pages
        // exist.
        params.put("pageCountNum","10");

        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/goods/findPageList"), params, new MyNetSuccessState(context,CourseListResult.class) {

            @Override
            public void Success(Object result) {

                // Every callback calls onload to end the refresh or load-more indicator, so the
                // list never stays in its loading state.
                recyclerView.onload();
                lecturerActivity.pageStateView.stopLoadView();

                CourseListResult courseResult = (CourseListResult) result;
                List<CourseListBean> tempList = courseResult.body.dataList;
                // Fewer than 10 items marks the last page; for example, 7 returned turns load-more
                // off, while exactly 10 leaves it on, and the next request may then return fewer.
                if(tempList.size() < 10 ){
                    recyclerView.setNoMore(true);
                }else{
                    recyclerView.setNoMore(false);
                }

                // A refresh clears first so items from the earlier load are not kept alongside the
                // new first page.
                if(pageStartIndex == 0){
                    courseList.clear();
                    courseList.addAll(tempList);
                } else{
                    courseList.addAll(tempList);
                }
                courseAdapter.setDatas(courseList);

            }

            @Override
            public void noData() {
                recyclerView.onload();
                // The loader stays up only while nothing is shown yet; if items are already
                // listed, it is left as is.
                if( courseAdapter.getItemCount() == 0){
                    lecturerActivity.pageStateView.stopLoadView();
                }
            }

            @Override
            public void Failure(String errorString) {
                recyclerView.onload();
                showShortToast(R.string.load_fail);
                if( courseAdapter.getItemCount() == 0){
                    lecturerActivity.pageStateView.stopLoadView();
                }
            }
        });
    }


    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        if(context instanceof LecturerDetailActivity){
            lecturerActivity = (LecturerDetailActivity)context;
        }
    }

    @Override
    public void onLoadMore() {
        // The next offset equals the number of items already loaded; after 20 items the request
        // uses pageStartIndex 20.
        updateUi(courseList.size());
    }

    @Override
    public void onRefresh() {
        updateUi(0);
    }

    public void setFlashAble(boolean flashAble){
        // Skips the call when the list view has not been built yet.
        if (recyclerView != null)
            recyclerView.setPullRefreshEnabled(flashAble);
    }

    @Override
    public void reload() {
        updateUi(0);
    }
}
