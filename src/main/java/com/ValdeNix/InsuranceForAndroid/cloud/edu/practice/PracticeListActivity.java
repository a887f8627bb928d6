/*
 * Shows a server-paged list of practice records. The helper drives paging and calls onLoadStart,
 * which requests one page of 10 records. The response goes back to the helper through loadEnd, and
 * the page is merged into practiceBeans in onLoadEnd, which also updates the adapter and the
 * load-more state. Pull-to-refresh and scrolling to the end both go through the helper, so the
 * helper, not this activity, tracks which page comes next. Tapping an item opens its details by
 * record id, and the title bar's right icon opens search.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.adapter.PracticeListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPracticeListBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.practice.PracticeListBean;
import com.valdenix.net.beans.practice.PracticeListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PracticeListActivity extends BaseActivity implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver {

    public ActivityPracticeListBinding binding;
    public PracticeListAdapter adapter;
    /**
     * Backing list for the adapter and the source read by item clicks; a first or refreshed page
     * replaces it and load-more appends to it.
     */
    public List<PracticeListBean> practiceBeans = new ArrayList<>();
    public ListLoadDataHelper loadDataHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPracticeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.practiceTitle.setTextTitle("人机对练")
                .setTitleLeftImage(com.valdenix.baselibrary.R.drawable.base_title_back_black)
                .setTitleRightImage(R.drawable.edu_search_icon)
                .setTitleLeftClick(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        PracticeListActivity.this.onBackPressed();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setTitleRightClick(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        ActivityJumpUtil.openActivity(PracticeListActivity.this, PracticeSearchActivity.class);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The helper field is read only when a refresh actually fires, so registering this
                // listener before the helper is created below is fine.
                loadDataHelper.refreshData();
            }
        });

        binding.rvPracticeList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        adapter = new PracticeListAdapter(practiceBeans);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        binding.rvPracticeList.setAdapter(adapter);
        // The starting value 1 matches the first-page test in onPracticeListLoaded, which treats
        // pageNum 1 as the first page.
        loadDataHelper = new ListLoadDataHelper<>(1, this);
        // A tap on the error view loads the first page again.
        binding.pageStateView.setPageStateClickListener(() -> loadDataHelper.refreshData());
        // Must come after the helper is assigned, because setListener ends by calling initData,
        // which starts the first load.
        setListener();
    }

    private void setListener() {

        adapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes practiceBeans directly, so the list must stay in step with
                // what the adapter shows.
                bundle.putString("recordId", practiceBeans.get(position).id);
                ActivityJumpUtil.openActivity(PracticeListActivity.this, PracticeInfoActivity.class, bundle);
            }
        });

        loadDataHelper.initData();
    }

    @Override
    public void onLoadStart(int loadStatus, ListLoadStatus curLoadStatus, Object loadPara) {
        // The int handed in by the helper is used directly as the page number.
        requestData(loadStatus);
    }

    @Override
    public void onLoadEnd(List data, boolean hasNextPage, ListLoadStatus curLoadStatus, Object nextPageNo, Object loadPara) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // Load-more pages are appended; any other status, such as the initial load or a refresh,
        // replaces the whole list.
        if (curLoadStatus == ListLoadStatus.LOAD_MORE) {
            if (!ListUtil.isEmpty(data)) {
                practiceBeans.addAll(data);
                adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount() + practiceBeans.size() - data.size(), data.size());
            }
        } else {
            if (!ListUtil.isEmpty(data)) {
                // From here on the field refers to the response list, so later load-more appends
                // go into that list.
                practiceBeans = data;
                adapter.setNewInstance(practiceBeans);
            } else {
                practiceBeans.clear();
                adapter.notifyDataSetChanged();
                binding.pageStateView.startNoDataView();
            }
        }
        // Checked again after merging, so a load-more that returns nothing on an already empty
        // list still shows the no-data view.
        if (ListUtil.isEmpty(practiceBeans)) {
            binding.pageStateView.startNoDataView();
        }
        // loadMoreEnd stops further load-more requests, while loadMoreComplete re-arms load-more
        // for the next scroll to the end.
        if (!hasNextPage) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        loadDataHelper.loadMoreData();
    }

    public void requestData(final int pageNum) {
        ArrayMap params = new ArrayMap<String, String>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");

        // Bound to the activity's DESTROY event so the response is dropped once the activity is
        // gone; the request runs on the io scheduler and the callbacks on the main thread because
        // they touch views.
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://api.example/")
                .practiceList(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(practiceListResult -> onPracticeListLoaded(pageNum, practiceListResult), throwable -> showLoadError(throwable));
    }

    /**
     * hasLoadMore is evaluated as an argument before loadEnd runs, so when it reads the adapter's
     * data, that data does not yet include this page.
     */
    public final void onPracticeListLoaded(int pageNum, PracticeListResult practiceListResult) throws Throwable {
        binding.pageStateView.stopLoadView();
        if (!ListUtil.isEmpty(practiceListResult.body.records)) {
            loadDataHelper.loadEnd(practiceListResult.body.records, hasLoadMore(pageNum == 1, practiceListResult.body.records, practiceListResult.body.total));
        } else {
            loadDataHelper.loadEnd(practiceListResult.body.records, hasLoadMore(pageNum == 1, practiceListResult.body.records, practiceListResult.body.total));
        }
    }

    private void showLoadError(Throwable throwable) throws Throwable {
        // Shows the error view, whose tap reloads the first page, then a toast with the exception
        // message, or the fixed fallback text when the message is null or empty.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh(false);
        }
        if (adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
        binding.pageStateView.startErrorView();
        String errMsg = throwable.getMessage();
        ToastUtil.showToastShort(appContext, TextUtils.isEmpty(errMsg) ? "人机对练列表获取失败" : errMsg);
    }

    /*
     * 本地分页数据判断是否加载到底
     * */
    public boolean hasLoadMore(boolean isFirstPage, List<PracticeListBean> lisPageList, int total) {
        // A null or empty page counts as 0. Example with total 25: page 1 returns 10, and 10 < 25
        // gives true. Page 2 returns 10 with 10 already shown, and 20 < 25 gives true. Page 3
        // returns 5, and 25 < 25 gives false, so load-more ends.
        int curSize = ListUtil.isEmpty(lisPageList) ? 0 : lisPageList.size();
        if (isFirstPage) {
            return curSize < total;
        }
        // Later pages add the count already held by the adapter to this page's count before
        // comparing it with the server total.
        return adapter.getData().size() + curSize < total;
    }
}
