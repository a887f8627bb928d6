/*
 * Shows one menu's greeting-card templates as a two-column grid that pages in and refreshes.
 * ListLoadDataHelper drives the paging. The first time the fragment is visible, and on
 * pull-to-refresh, retry or scroll-to-end, the helper is asked to load, and its onLoadStart
 * callback sends requestData for a page. The response goes through hasLoadMore into
 * loadHelper.loadEnd, whose onLoadEnd callback replaces or extends the shared items list and sets
 * the load-more state. Tapping a card asks a logged-out user to log in. Otherwise it opens the
 * making screen with the template id and logs the click.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.greetcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.GreetCardClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.adapter.GreetIndexListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.GreetCardSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.greetcard.GreetItemCommonDecoration;
import com.ValdeNix.InsuranceForAndroid.databinding.FragmentGreetIndexListBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.base.BaseFragment;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.greet.GreetItemBean;
import com.valdenix.net.beans.greet.GreetListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GreetIndexListFragment extends BaseFragment
        implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<GreetItemBean>>, PageStateView.PageStateClickListener {
    public FragmentGreetIndexListBinding binding;
    /**
     * Sent as the menu filter on every page request and passed on to the making screen.
     */
    public String menuId;
    public String refererSource;
    public GreetIndexListAdapter adapter;
    /**
     * Must be the same list the adapter shows, because onItemClick reads it at the adapter's
     * position.
     */
    public List<GreetItemBean> items = new ArrayList<>();
    public ListLoadDataHelper loadHelper;
    public int itemWidth;
    public int itemHeight;

    /**
     * Assigns the fields directly on the new instance and also keeps them in its arguments bundle.
     */
    public static GreetIndexListFragment getInstance(String menuId, String refererSource) {
        GreetIndexListFragment greetIndexListFragment = new GreetIndexListFragment();
        greetIndexListFragment.menuId = menuId;
        greetIndexListFragment.refererSource = refererSource;
        Bundle args = new Bundle();
        args.putString("menuId", menuId);
        args.putString("refererSource", refererSource);
        greetIndexListFragment.setArguments(args);
        return greetIndexListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGreetIndexListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            menuId = args.getString("menuId");
            refererSource = args.getString("refererSource");
        }
        // Half the width left after 40dp. Height keeps a 168:260 shape. For example, a 1080 px
        // screen at density 3 gives (1080 − 120) / 2 = 480 wide and 480 / 168 × 260 ≈ 742 high.
        itemWidth = (ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 40)) / 2;
        itemHeight = (int) ((itemWidth / 168f) * 260f);
        binding.recyclerGreetList.setLayoutManager(new GridLayoutManager(appContext, 2));
        binding.recyclerGreetList.addItemDecoration(
                new GreetItemCommonDecoration(
                        ScreenUtils.dip2px(appContext, 15),
                        ScreenUtils.dip2px(appContext, 5),
                        ScreenUtils.dip2px(appContext, 15),
                        ScreenUtils.dip2px(appContext, 10)
                )
        );
        adapter = new GreetIndexListAdapter(items, itemWidth, itemHeight);
        binding.recyclerGreetList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // With load-more enabled, reaching the list end calls onLoadMore, which asks the helper
        // for the next page.
        this.adapter.getLoadMoreModule().setEnableLoadMore(true);
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHelper.refreshData();
            }
        });
        // The helper starts at page 1 and calls back into this fragment as its observer. It is
        // built before onFirstVisible needs it.
        loadHelper = new ListLoadDataHelper(1, this);
        binding.pageStateView.setPageStateClickListener(this);
    }

    @Override
    public void reload() {
        loadHelper.refreshData();
    }

    public void requestData(int pageNum) {
        SimpleArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("menuId", menuId);
        paramsMap.put("title", "");
        paramsMap.put("pageNum", String.valueOf(pageNum));
        // Pages are a fixed 10 items with an empty title filter. The lambda captures pageNum, so
        // each response is judged against the page it asked for.
        paramsMap.put("pageSize", "10");
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .greetCardList(
                        RequestBodyUtil.toAddDefaultRequest(paramsMap))
                .compose(this.bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResult -> onListLoaded(pageNum, listResult), this::onRequestError);
    }

    private void onRequestError(Throwable throwable) throws Throwable {
        // Any failure shows the error view. Its retry comes back through reload as a full refresh.
        loadHelper.loadEnd(new ArrayList<GreetItemBean>(), true);
        binding.pageStateView.startErrorView();
    }


    public final void onListLoaded(int pageNum, GreetListResult listResult) throws Throwable {
        // Lifts the error view a failed load left; an empty page shows its own state in onLoadEnd.
        binding.pageStateView.stopLoadView();
        loadHelper.
                loadEnd(listResult.datas.list, hasLoadMore(pageNum == 1, listResult.datas.list, listResult.datas.total));
    }

    public boolean hasLoadMore(boolean isRefresh, List<GreetItemBean> list, int datasCount) {
        boolean hasMore = false;
        int size = ListUtil.isEmpty(list) ? 0 : list.size();
        if (isRefresh) {
            // On refresh, more exists if this page holds fewer than total. For example, 10 of 25
            // means true.
            if (size < datasCount) {
                hasMore = true;
            }
        } else if (adapter.getData().size() + size < datasCount) {
            hasMore = true;
        }
        return hasMore;
    }

    /**
     * Keeps only the items whose status is "1".
     */
    public void filterResult(List<GreetItemBean> list) {
        // Removes through the iterator in place, so the list must support removal. An item whose
        // status is null is removed as well.
        Iterator<GreetItemBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!TextUtils.equals(iterator.next().status, "1")) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFirstVisible() {
        loadHelper.initData();
    }

    @Override
    public void onReVisible() {

    }

    @Override
    public void onLoadStart(int pageNum, ListLoadStatus method, @Nullable Object extra) {
        requestData(pageNum);
    }

    @Override
    public void onLoadEnd(List<GreetItemBean> dataList, boolean hasMore, ListLoadStatus method, @Nullable Object extra, @Nullable Object ext1) {
        // Stops the pull-to-refresh spinner whichever way the load ended.
        if (this.binding.refreshLayout.isRefreshing()) {
            this.binding.refreshLayout.finishRefresh();
        }
        if (method == ListLoadStatus.LOAD_MORE) {
            // When items is empty there is nothing to append to, so a loaded page replaces the
            // list as on refresh.
            if (!ListUtil.isEmpty(items)) {
                if (!ListUtil.isEmpty(dataList)) {
                    items.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (!ListUtil.isEmpty(dataList)) {
                    items = dataList;
                    adapter.setNewInstance(dataList);
                }
            }
        } else {
            if (!ListUtil.isEmpty(dataList)) {
                // Reassigns items to the same list given to the adapter, so the two stay shared.
                items = dataList;
                adapter.setNewInstance(dataList);
            } else {
                // An empty refresh shows the no-data view and leaves the current list as it is.
                binding.pageStateView.startNoDataView();
            }
        }
        // loadMoreEnd stops further scroll-to-end loads. loadMoreComplete lets the next one call
        // onLoadMore.
        if (!hasMore) {
            this.adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            this.adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        loadHelper.loadMoreData();
    }

    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A logged-out user gets only the login dialog, whose button opens the login page, and the
        // screen does not open.
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            LoginAlertDialog loginAlertDialog = new LoginAlertDialog(mActivity);
            loginAlertDialog.setClickListener(GreetIndexListFragment.this::openLoginPage).
                    setTextViewMessage(getString(R.string.login_make_greet_card)).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("menuId", menuId);
        bundle.putString("templateId", items.get(position).templateId);
        bundle.putString("refererTitle", "选择贺卡");
        bundle.putString("refererModule", "贺卡");
        bundle.putString("refererAssemblyName", refererSource);
        ActivityJumpUtil.openActivity(mActivity, GreetMakingActivity.class, bundle);
        // Logged after the screen is opened, with the tapped card's title as the element name.
        trackElementClick(items.get(position).title);
    }

    private void trackElementClick(String elementName) {
        GreetCardClickSensorBean greetCardClickSensorBean = new GreetCardClickSensorBean();
        greetCardClickSensorBean.title = "选择贺卡";
        greetCardClickSensorBean.elementName = elementName;
        greetCardClickSensorBean.refererSource = refererSource;
        GreetCardSensorUtil.greetingCardsListPageElementView(appContext, greetCardClickSensorBean);
    }

    public final void openLoginPage() {
        // Opens the login page, at a path with isBackAction=1 added to the default base URL.
        ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/login" + "?isBackAction=1"), true);
    }

}
