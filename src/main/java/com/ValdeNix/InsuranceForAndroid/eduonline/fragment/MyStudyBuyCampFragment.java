/*
 * Shows the user's purchased camps in a paged list with pull-to-refresh and load-more, keeping
 * page bookkeeping in ListLoadDataHelper. This fragment is the helper's observer: onLoadStart
 * fetches the requested page, loadBuyCampPage hands the records and a has-more flag to loadEnd,
 * and onLoadEnd merges the result into records according to its status. Refresh and reload go
 * through refreshData, and load-more goes through loadMoreData. Tapping a record opens its camp
 * page in a web view.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CampBuyResult;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderHttp;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderNetState;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.MyStudyBuyCampAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.eduview.recyclerDecoration.EduBuyCompDecoration;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MyStudyBuyCampFragment extends LazyFragment implements OnLoadMoreListener,
        ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<CampBuyResult.BodyBean.RecordsBean>>, PageStateView.PageStateListener {

    public RecyclerView recyclerView;
    /**
     * Starts out null until onLoadEnd assigns the first non-empty result; the adapter is built
     * before that happens.
     */
    public List<CampBuyResult.BodyBean.RecordsBean> records;
    public ListLoadDataHelper loadDataHelper;
    public SmartRefreshLayout refreshLayout;
    public MyStudyBuyCampAdapter adapter;
    public PageStateView pageStateView;

    public static MyStudyBuyCampFragment getInstance() {
        return new MyStudyBuyCampFragment();
    }

    @Override
    public void findViewById() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.myStudyBuyCampRecycler);
        pageStateView = (PageStateView) findViewById(R.id.pageStateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new EduBuyCompDecoration(Util.dp2px(context, 10.0F)));
        adapter = new MyStudyBuyCampAdapter(records);
        View headerView = LayoutInflater.from(context).inflate(R.layout.edu_header_mystudy_buy_camp, null);
        // The header view is added before the adapter is attached, so it sits above the records.
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> openCampWebPage(adapter, view, position));
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDataHelper.refreshData();
            }
        });
        // Created after the listeners are wired; the refresh listener above reads loadDataHelper
        // only when it fires, by which time it is set. initData then starts the first load behind
        // the loading view.
        loadDataHelper = new ListLoadDataHelper(1, this);
        pageStateView.startLoadView();
        loadDataHelper.initData();
    }

    /**
     * Builds the camp page URL from the H5 address of GROWTH_CAMP_INDEX, the title text, and
     * "&campId=" with the tapped record's id. getWebViewUrl then adds the user id and token before
     * the page opens.
     */
    private void openCampWebPage(BaseQuickAdapter adapter, View view, int position) {
        String path = DTapi.GROWTH_CAMP_INDEX;
        String title = "已购列表";
        String urlA = DTapi.getActivityH5Uri(path).concat(title);
        urlA = urlA.concat("&campId=").concat(records.get(position).id);
        String url = DTapi.getWebViewUrl(urlA, UserInfoDataManager.getInstance(context).getUserId(), UserInfoDataManager.getInstance(context).getToken());
        ActivityJumpUtil.openWebActivity(context, url);
    }

    /**
     * A full page of 10 means another page may exist: 10 records give true, while 7 give false and
     * end load-more. The threshold must match pageSize in loadBuyCampPage.
     */
    public boolean hasLoadMore(int size) {
        return size >= 10;
    }

    @Override
    public void onLoadStart(int pageIndex, ListLoadStatus status, Object extra) {
        loadBuyCampPage(pageIndex);
    }

    /**
     * Requests one page unencrypted, with pageNum sent as text and a page size of 10. On success
     * the records go to the helper. On failure it toasts, ends the refresh or load-more and shows
     * the error view only when nothing is listed yet. No data stops the loading view and ends the
     * load with no records.
     */
    public final void loadBuyCampPage(int pageIndex) {
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("pageNum", String.valueOf(pageIndex));
        maps.put("pageSize", 10);
        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.CAMP_MY_BUY), maps, new ShopHeaderNetState(activity, CampBuyResult.class) {
            @Override
            public void Success(Object sucess) {
                pageStateView.stopLoadView();
                CampBuyResult result = (CampBuyResult) sucess;
                loadDataHelper.loadEnd(result.body.records, hasLoadMore(result.body.records.size()));
            }

            @Override
            public void Failure(String error) {
                if (ListUtil.isEmpty(records)) {
                    pageStateView.startErrorView();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                showShortToast(error);
            }

            @Override
            public void noData() {
                pageStateView.stopLoadView();
                loadDataHelper.loadEnd(null, false);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onLoadEnd(List<CampBuyResult.BodyBean.RecordsBean> data, boolean hasLoadMore, ListLoadStatus status, Object extra, Object extra2) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (status == ListLoadStatus.LOAD_MORE) {
            if (!ListUtil.isEmpty(records)) {
                if (!ListUtil.isEmpty(data)) {
                    records.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (!ListUtil.isEmpty(data)) {
                    records = data;
                    adapter.setNewData(records);
                }
            }
        } else {
            if (!ListUtil.isEmpty(data)) {
                records = data;
                adapter.setNewData(records);
            } else {
                pageStateView.startNoDataView();
            }
        }
        if (!hasLoadMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // Page numbering is left to the helper; this only forwards the request.
        loadDataHelper.loadMoreData();
    }

    @Override
    public void reload() {
        // A retry from the error state restarts through the helper, the same way as
        // pull-to-refresh.
        loadDataHelper.refreshData();
    }

    @Override
    public void setView() {
        setContentView(R.layout.fragment_edu_mystudy_buy_camp);
    }
}
