/*
 * Shows one menu's posters as a two-column grid, loading pages of ten from the server with
 * pull-to-refresh and load-more. Paging state is delegated to a ListLoadDataHelper: its observer
 * callbacks onLoadStart and onLoadEnd bracket each request, with requestData and onPageLoaded in
 * between. The first load waits until the fragment first becomes visible, not view creation. Each
 * page is filtered to items with status "1" before it replaces or extends posterList. Tapping a
 * poster opens PosterDetailActivity and reports the click with the poster and product fields.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterIndexListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.PosterLibSensorUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.FragmentPosterIndexListBinding;
import com.ValdeNix.InsuranceForAndroid.view.poster.PosterItemCommonDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.home.sensor.PosterSensorBean;
import com.valdenix.net.beans.poster.PosterItemBean;
import com.valdenix.net.beans.poster.PosterListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PosterIndexListFragment extends HandleBaseFragment implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<PosterItemBean>>, PageStateView.PageStateClickListener {
    public FragmentPosterIndexListBinding binding;
    /**
     * Set by getInstance and read back from the arguments in onViewCreated; sent as the menuId
     * request parameter.
     */
    public String menuId;
    /**
     * Holds the menu name from getInstance and is forwarded as the poster type to the detail
     * screen and analytics.
     */
    public String posterType;
    public int itemWidth;
    public int itemHeight;
    /**
     * The adapter's backing list; onLoadEnd replaces this reference when a page replaces the
     * contents, so it must stay the same list the adapter shows.
     */
    public List<PosterItemBean> posterList = new ArrayList<>();
    public PosterIndexListAdapter adapter;
    public ListLoadDataHelper loadDataHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPosterIndexListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            menuId = getArguments().getString("menuId");
            posterType = getArguments().getString("posterType");
        }
        // Item size comes from screen width less 40 dp, halved per column, then scaled by 260/168.
        // For example, a 1080 px screen at density 3 gives 960 px, item width 480 and height 742
        // after truncation.
        int colunmWidth = ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 40);
        itemWidth = colunmWidth / 2;
        itemHeight = (int) (itemWidth / 168.0f * 260.0f);
        binding.recyclerPosterList.setLayoutManager(new GridLayoutManager(appContext, 2));
        binding.recyclerPosterList.addItemDecoration(new PosterItemCommonDecoration(ScreenUtils.dip2px(appContext, 15), ScreenUtils.dip2px(appContext, 5),
                ScreenUtils.dip2px(appContext, 15), ScreenUtils.dip2px(appContext, 10)));
        adapter = new PosterIndexListAdapter(posterList, itemWidth, itemHeight);
        binding.recyclerPosterList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The listener reads loadDataHelper only when a refresh happens, so creating the
                // helper a few lines later is enough.
                loadDataHelper.refreshData();
            }
        });
        // onPageLoaded treats page number 1 as the first page when counting what remains.
        loadDataHelper = new ListLoadDataHelper(1, this);
        binding.pageStateView.setPageStateClickListener(this);
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When isShowAuthDialog returns true, the tap neither opens the detail screen nor is
        // reported.
        if (isShowAuthDialog("2")) return;
        Bundle bundle = new Bundle();
        // position indexes posterList, which must be the list the adapter is currently showing.
        bundle.putString("id", posterList.get(position).id);
        bundle.putString("posterType", posterType);
        bundle.putString("refererTitle", "海报首页");
        ActivityJumpUtil.openActivity(mActivity, PosterDetailActivity.class, bundle);
        PosterSensorBean sensorBean = new PosterSensorBean(appContext);
        sensorBean.relatedName = posterList.get(position).productName;
        sensorBean.relatedNo = posterList.get(position).productId;
        sensorBean.posterName = posterList.get(position).title;
        sensorBean.posterNo = posterList.get(position).id;
        sensorBean.posterType = posterType;
        PosterLibSensorUtil.posterClick(appContext, sensorBean);
    }

    public void requestData(int page) {
        // Filter fields go in a nested "param" map, with an empty title, while the page number and
        // a fixed page size of 10 go in the outer map as strings.
        Map<String, Object> param = new ArrayMap<>();
        param.put("menuId", menuId);
        param.put("title", "");
        Map<String, Object> params = new ArrayMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "10");
        params.put("param", param);
        // Bound to the DETACH lifecycle event, so responses after the fragment detaches are not
        // delivered to onPageLoaded.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).posterIdList(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(posterListResult -> {
                    onPageLoaded(page, posterListResult);
                }, this::onRequestError)
        ;
    }

    private void onRequestError(Throwable throwable) throws Throwable {
        loadDataHelper.loadEnd(null, true);
        adapter.getLoadMoreModule().loadMoreFail();
        binding.pageStateView.startErrorView();
    }

    public final void onPageLoaded(int pageNum, PosterListResult posterListResult) throws Throwable {
        // hasLoadMore runs here before onLoadEnd appends the page, so the adapter count it uses
        // still excludes the new items. The error view a failed load left is lifted first; an
        // empty page shows its own state in onLoadEnd.
        binding.pageStateView.stopLoadView();
        loadDataHelper.loadEnd(posterListResult.datas.list, hasLoadMore(pageNum == 1, posterListResult.datas.list, posterListResult.datas.total));
    }

    @Override
    public void onLoadMore() {
        loadDataHelper.loadMoreData();
    }

    @Override
    public void onReVisible() {

    }

    @Override
    public void onFirstVisible() {
        // First load is deferred until the fragment first becomes visible, so off-screen tabs do
        // not request until they are shown.
        loadDataHelper.initData();
    }

    /**
     * Menu id and name are written into fields and into the fragment's arguments, which
     * onViewCreated reads back after the system recreates the fragment.
     */
    public static PosterIndexListFragment getInstance(String id, String title) {
        PosterIndexListFragment f = new PosterIndexListFragment();
        f.menuId = id;
        f.posterType = title;
        Bundle args = new Bundle();
        args.putString("menuId", id);
        args.putString("posterType", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadStart(int pageNum, ListLoadStatus status, Object extra) {
        requestData(pageNum);
    }

    @Override
    public void onLoadEnd(List<PosterItemBean> result, boolean hasLoadMore, ListLoadStatus status, Object extra, Object extra2) {
        // Closes the pull-to-refresh spinner whether the page succeeded with items or came back
        // empty.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (!ListUtil.isEmpty(result)) {
            // Filtering happens in place before the list is used, so the result list must allow
            // removal.
            filterResult(result);
        }
        if (status == ListLoadStatus.LOAD_MORE) {
            // A load-more page is appended when items are already shown, otherwise it becomes the
            // whole list; an empty load-more page changes nothing.
            if (!ListUtil.isEmpty(posterList)) {
                if (!ListUtil.isEmpty(result)) {
                    posterList.addAll(result);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (!ListUtil.isEmpty(result)) {
                    posterList = result;
                    adapter.setNewInstance(result);
                }
            }

        } else {
            // Refresh and initial loads replace the contents, and an empty result switches the
            // page to the no-data view.
            if (!ListUtil.isEmpty(result)) {
                posterList = result;
                adapter.setNewInstance(result);
            } else {
                binding.pageStateView.startNoDataView();
            }
        }
        // loadMoreEnd stops further load-more requests, while loadMoreComplete lets the next
        // scroll to the bottom ask for another page.
        if (!hasLoadMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void reload() {
        // Retry from the error or no-data view restarts from a refresh, not from the failed page.
        loadDataHelper.refreshData();
    }

    /**
     * Compares items shown so far plus this page against the server total. With a total of 25, a
     * first page of 10 gives 10 < 25, true; a later page of 5 after 20 shown gives 25 < 25, false.
     * A null page counts as 0.
     */
    public boolean hasLoadMore(boolean isFirstPage, List<PosterItemBean> listDatasBeans, int totalCount) {
        int size = ListUtil.isEmpty(listDatasBeans) ? 0 : listDatasBeans.size();
        if (isFirstPage) {
            return size < totalCount;
        } else {
            return size > 0 && adapter.getData().size() + size < totalCount;
        }
    }

    public void filterResult(List<PosterItemBean> result) {
        Iterator<PosterItemBean> iterator = result.iterator();
        while (iterator.hasNext()) {
            PosterItemBean item = iterator.next();
            // TextUtils.equals tolerates a null status, which simply fails the match, so such
            // items are removed too.
            if (!TextUtils.equals(item.status, "1")) {
                iterator.remove();
            }
        }
    }
}
