/*
 * Shows the user's purchased courses in a two-column pull-to-refresh grid and opens a course's
 * detail page when an item is tapped. Pages are requested 10 items at a time, with an item offset
 * rather than a page number. onRefresh and onLoadMore set the shared refreshing flag, and
 * loadCourses posts the request. Each callback first calls finishLoad, which clears courseList for
 * a successful refresh, and only then appends the new items, so a refresh replaces the list while
 * load-more extends it. setDataChange records an outside change that is applied as a single
 * refresh the next time the fragment starts.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyStudyRecentResult;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyStudyBuyAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduItemStudyDoubleDecoration;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.valdenix.baselibrary.utils.ListUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的学习-已购
 */

public class MyStudyBuyFragment extends LazyFragment implements XRecyclerView.LoadingListener {

    /**
     * Created in findViewById; setListener and the network callbacks rely on it already being
     * found.
     */
    private XRecyclerView recyclerView;
    /**
     * The one list behind the adapter: created empty in setListener, cleared by finishLoad on a
     * successful refresh, and appended to by every successful page.
     */
    private List<MyStudyRecentResult.BodyBean> courseList;
    private PageStateView pageStateView;
    private MyStudyBuyAdapter adapter;
    /**
     * True only between onRefresh and the next finishLoad, so finishLoad can tell a refresh from a
     * load-more.
     */
    private boolean refreshing;
    /**
     * Set from outside by setDataChange and consumed by onFragmentStartLazy.
     */
    private boolean dataChanged;//数据是否改变
    private int requestSeq;

    @Override
    public void findViewById() {
        setContentView(R.layout.fragment_edu_mystudy_buy);
        recyclerView = (XRecyclerView) findViewById(R.id.myStudyBuyRecycler);
        pageStateView = (PageStateView) findViewById(R.id.pageStateView);
        // Two columns, so every row holds two purchased courses.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.addItemDecoration(new EduItemStudyDoubleDecoration(Util.dp2px(context, 15), Util.dp2px(context, 10)));
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // The flag is reset before refreshing, so one change causes only one reload however often
        // the fragment restarts.
        if(dataChanged){
            dataChanged = false;
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        // The offset is the number of items already held, so after two full pages the request is
        // sent with "20".
        loadCourses(courseList.size() + "");
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // A refresh always restarts at offset "0"; the old items stay on screen until finishLoad
        // clears them once the response arrives.
        loadCourses("0");
    }

    @Override
    public void setListener() {
        // courseList and adapter are created here rather than in findViewById, so loadCourses and
        // its callbacks must not run before this method.
        courseList = new ArrayList<>();
        adapter = new MyStudyBuyAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Shows the loading view until the first finishLoad stops it.
        pageStateView.startLoadView();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, Object data, int i) {
                MyStudyRecentResult.BodyBean bodyBean = (MyStudyRecentResult.BodyBean) data;
                CourseDetailParamsBean paramsBean = new CourseDetailParamsBean();
                paramsBean.setLocal(false);
                paramsBean.setGoodsId(bodyBean.goodsId);

                paramsBean.refererTitle = "已购";
                paramsBean.refererSource = "APP";
                paramsBean.refererModule = "学吧";
                paramsBean.refererAssemblyName = "已购课程列表";
                // Joins the title and module name, giving "已购_已购课程列表".
                paramsBean.timeAddFlag = paramsBean.refererTitle + "_" + paramsBean.refererAssemblyName;
                startActivity(CourseDetailActivity.newIntent(activity, paramsBean));
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, Object data, int i) {
                return false;
            }
        });
        // First load, at offset "0" with refreshing still false, so nothing is cleared.
        loadCourses("0");
    }

    private void loadCourses(String startIndex){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageStartIndex", startIndex);
        params.put("pageCountNum", 10);
        final int seq = ++requestSeq;
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.MYCOURSE), params
                , new MyNetSuccessState(activity,MyStudyRecentResult.class){
                    @Override
                    public void Failure(String failCallback) {
                        if (seq != requestSeq) return;
                        // On a failed refresh, passing true keeps the old list on screen; the
                        // error view appears only when there is nothing to show.
                        finishLoad(true);
                        if(ListUtil.isEmpty(courseList)){
                            pageStateView.startErrorView();
                        }
                    }

                    @Override
                    public void Success(Object result) {
                        if (seq != requestSeq) return;
                        finishLoad(false);
                        MyStudyRecentResult recentResult = (MyStudyRecentResult) result;
                        if(recentResult.body != null) {
                            // 不足一页（10条）时认为没有更多数据
                            if (recentResult.body.size() < 10) {
                                recyclerView.setNoMore(true);
                            } else {
                                recyclerView.setNoMore(false);
                            }
                            courseList.addAll(recentResult.body);
                            adapter.setDatas(courseList);
                            adapter.notifyDataSetChanged();
                        }else{
                            if (ListUtil.isEmpty(courseList)) {
                                pageStateView.startNoDataView();
                            } else {
                                recyclerView.setNoMore(true);
                            }
                        }
                    }

                    @Override
                    public void noData() {
                        if (seq != requestSeq) return;
                        finishLoad(false);
                        if(ListUtil.isEmpty(courseList)){
                            pageStateView.startNoDataView();
                        }
                    }
                });
    }

    /**
     * Must run before new items are merged, because on a successful refresh it clears the list the
     * callback then fills.
     */
    private void finishLoad(boolean isError){
        pageStateView.stopLoadView();
        recyclerView.onload();
        if(refreshing){
            if(!isError) {
                courseList.clear();
                adapter.setDatas(courseList);
                adapter.notifyDataSetChanged();
            }
            refreshing = false;
        }
    }

    /**
     * Redraws the current items without any request, and does nothing before setListener has
     * created the adapter.
     */
    public void cacheRefresh(){
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    public void setDataChange(boolean change){
        dataChanged = change;
    }
}
