/*
 * Lists comments for the item identified by sourceId, with paging, pull-to-refresh, liking,
 * reporting and an evaluate button. ListLoadDataHelper runs the paging: initData, refreshData and
 * loadMoreData lead to onLoadStart, which re-checks whether the user has already evaluated and
 * posts loadComments for the page number it is given. The response's records and a has-more flag
 * go back to dataHelper.loadEnd. The finished load then arrives in onLoadEnd with its load status,
 * which decides whether the records replace or extend comments. The list refreshes on resume,
 * after a login, and after a successful evaluation, both received through EventBus while the
 * fragment is registered between setView and onDestroy.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.OriginalCommentsResult;
import com.ValdeNix.InsuranceForAndroid.bean.event.EvaluateCourseSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderHttp;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderNetState;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReportActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.OriginalCommentsAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduBuyCompDecoration;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原创评论列表
 */

public class OriginalCommentFragment extends LazyFragment implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<OriginalCommentsResult.BodyBean.RecordsBean>>, PageStateView.PageStateListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView commentRecycler;
    private OriginalCommentsAdapter adapter;
    private ListLoadDataHelper dataHelper;
    private PageStateView pageStateView;
    private List<OriginalCommentsResult.BodyBean.RecordsBean> comments;
    private String sourceId;
    private TextView evaluateView;//评价按钮
    private String commentTitle;

    /**
     * The argument is read back in findViewById, so create instances this way or getArguments()
     * will lack "sourceId".
     */
    public static OriginalCommentFragment getInstance(String sourceId){
        OriginalCommentFragment commentFragment = new OriginalCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", sourceId);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }


    @Override
    public void setView() {
        // Registered before the layout is set and unregistered in onDestroy, so both event
        // handlers work for the whole life of the fragment.
        EventBus.getDefault().register(this);
        setContentView(R.layout.fragment_original_comment);
    }

    @Override
    public void findViewById() {
        sourceId = getArguments().getString("sourceId");
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        commentRecycler = (RecyclerView) findViewById(R.id.originalCommonRecycler);
        pageStateView = (PageStateView) findViewById(R.id.pageStateView);
        evaluateView = (TextView) findViewById(R.id.tvCommonCourse);
        commentRecycler.setLayoutManager(new LinearLayoutManager(context));
        commentRecycler.addItemDecoration(new EduBuyCompDecoration(Util.dp2px(context, 10)));
        // comments has no value yet at this point; the adapter's data is supplied later through
        // setNewData in onLoadEnd.
        adapter = new OriginalCommentsAdapter(comments);
        commentRecycler.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the evaluate button is handled here; the tracking call below runs for every click.
        if(v.getId() == R.id.tvCommonCourse){
            if (isEvaluationAuthority()) { // 评价
                ActivityJumpUtil.openEvaluateOriginalActivity(context, sourceId);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setListener() {
        evaluateView.setOnClickListener(this);
        adapter.setOnPraiseClick(data -> onPraise(data));
        adapter.setOnReportClick(this::startReport);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新，需要加载最新的数据
                dataHelper.refreshData();
            }
        });
        // The helper is created after all the listeners are attached, and initData then triggers
        // the first onLoadStart.
        dataHelper = new ListLoadDataHelper<>(1, this);
        pageStateView.startLoadView();
        dataHelper.initData();
    }

    private void onPraise(String commentId){
        thumbComment(commentId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvaluateCourseSuccessEvent event) {
        if (evaluateView != null) {
            evaluateView.setVisibility(View.GONE);
        }
        dataHelper.refreshData();
    }

    /**
     * Posts a like for one comment and, when the server reports status "1", updates the matching
     * local item rather than reloading the list.
     */
    private void thumbComment(String commentId){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", commentId);
        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.CAMP_COMMON_THUMB), params
                , new ShopHeaderNetState(activity,null){
                    @Override
                    public void Failure(String failCallback) {
                        showShortToast(failCallback);
                    }

                    @Override
                    public void Success(Object result) {
                        try {
                            JSONObject responseObject = new JSONObject((String) result);
                            String status = responseObject.optString("status");
                            String message = responseObject.optString("message");
                            if(TextUtils.equals("1", status)){
                                for(int i = 0;i < comments.size();i++){
                                    // Matches on commonId and stops at the first hit, so a single
                                    // like changes only one item.
                                    if(TextUtils.equals(comments.get(i).commonId, commentId)){
                                        comments.get(i).thumbed = "1";
                                        // An empty count becomes "1"; otherwise it is parsed and
                                        // incremented, so "5" becomes "6".
                                        if(TextUtils.isEmpty(comments.get(i).thumbNum)){
                                            comments.get(i).thumbNum = "1";
                                        }else{
                                            int thumpNum = Integer.valueOf(comments.get(i).thumbNum);
                                            thumpNum++;
                                            comments.get(i).thumbNum = String.valueOf(thumpNum);
                                        }
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // The server's message is shown whether or not the like succeeded.
                            showShortToast(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void noData() {

                    }
                });
    }

    @Override
    public void onLoadEnd(List<OriginalCommentsResult.BodyBean.RecordsBean> loadData, boolean hasMore, ListLoadStatus loadStatus, Object data, Object pageData) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (loadStatus == ListLoadStatus.LOAD_MORE) {
            // For load-more with an empty current list, the batch is taken as the first data and
            // set as new.
            if(!ListUtil.isEmpty(this.comments)) {
                if (!ListUtil.isEmpty(loadData)) {
                    this.comments.addAll(loadData);
                    adapter.notifyDataSetChanged();
                }
            }else{
                if(!ListUtil.isEmpty(loadData)){
                    this.comments = loadData;
                    adapter.setNewData(loadData);
                }
            }
        } else {
            // For the initial load or a refresh, non-empty records replace the list, while an
            // empty result shows the "暂无评价" state.
            if (!ListUtil.isEmpty(loadData)) {
                this.comments = loadData;
                adapter.setNewData(loadData);
            } else {
                pageStateView.startNoTextView("暂无评价");
            }
        }
        // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the next scroll
        // to the end request another page.
        if (!hasMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    @Override
    public void onLoadMore() {
        dataHelper.loadMoreData();
    }

    @Override
    public void onLoadStart(int pageSize, ListLoadStatus loadStatus, Object data) {
        checkEvaluated();
        loadComments(pageSize);
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        if (dataHelper != null) {
            dataHelper.refreshData();
        }
    }

    /**
     * The argument named pageSize is sent as "pageNum"; the number of rows per page is always 10.
     */
    private void loadComments(int pageSize){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageNum", String.valueOf(pageSize));
        params.put("pageSize", 10);
        params.put("sourceId", sourceId);
        params.put("token", UserInfoDataManager.getInstance(context).getToken());
        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.CAMP_COMMON_LIST), params
                , new ShopHeaderNetState(activity,OriginalCommentsResult.class){
                    @Override
                    public void Failure(String failCallback) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (dataHelper.getListLoadStatus() == ListLoadStatus.LOAD_MORE) {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                        // A failure leaves loaded comments on screen and shows the error view only
                        // when there are none.
                        if(ListUtil.isEmpty(comments)){
                            pageStateView.startErrorView();
                        }
                        showShortToast(failCallback);
                    }

                    @Override
                    public void Success(Object result) {
                        pageStateView.stopLoadView();
                        OriginalCommentsResult originalCommentsResult = (OriginalCommentsResult) result;
                        // The has-more flag comes from the batch size, so a full page of 10 allows
                        // another request.
                        dataHelper.loadEnd(originalCommentsResult.body.records, hasLoadMore(originalCommentsResult.body.records.size()));
                    }

                    @Override
                    public void noData() {
                        pageStateView.stopLoadView();
                        dataHelper.loadEnd(new ArrayList<>(), false);
                    }
                });
    }

    /**
     * 满一页（10条）时认为还有下一页数据
     */
    public boolean hasLoadMore(int removeSize) {
        return removeSize >= 10;
    }

    /**
     * Logged-out users get no request, and the button keeps its current visibility.
     */
    private void checkEvaluated() {
        if (!UserInfoDataManager.getInstance(context).isLogin()) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("sourceId", sourceId);
        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.CAMP_IS_COMMON), arrayMap, new ShopHeaderNetState(activity, null) {
            @Override
            public void Success(Object result) {
                try {
                    JSONObject resCall = new JSONObject((String) result);
                    String status = resCall.optString("status");
                    JSONObject bodyObject = resCall.optJSONObject("body");
                    // A status of "1" with a body object means the user has already evaluated, so
                    // the button is hidden; any other reply shows it.
                    if (TextUtils.equals(status, "1") && bodyObject != null) {
                        evaluateView.setVisibility(View.GONE);
                    } else {
                        evaluateView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Failure(String failCallback) {
            }

            @Override
            public void noData() {
            }
        });
    }

    @Override
    public void reload() {
        checkEvaluated();
        dataHelper.refreshData();
    }

    private void startReport(String commentId){
        Intent intent = KB_XB_ReportActivity.newIntent(activity, commentId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        dataHelper.refreshData();
    }
}
