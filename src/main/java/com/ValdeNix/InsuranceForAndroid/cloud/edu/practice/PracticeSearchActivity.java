/*
 * Shows a search screen for practice scripts: the user types a title, presses Enter, and the
 * matching results are loaded one page at a time into a list that can be refreshed and loaded
 * further. The activity is passed to a ListLoadDataHelper as its observer. Its onLoadStart
 * override turns the helper's page number into a network request. The reply goes back through
 * loadEnd, and onLoadEnd merges each page into the shared records list that the adapter displays.
 * Tapping a row opens the detail screen with that record's id.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.NotesItemCommonDecoration;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.adapter.PracticeListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPracticeSearchBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.PageStateView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeSearchActivity extends BaseActivity implements ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<PracticeListBean>>, OnLoadMoreListener, PageStateView.PageStateClickListener {
    public ActivityPracticeSearchBinding binding;

    public PracticeListAdapter adapter;

    /**
     * Read from the search box when the first page is requested, so later pages keep the same
     * query.
     */
    public String keyword;

    public ListLoadDataHelper listLoadHelper;

    /**
     * Row data for the adapter and for the click handler. onLoadEnd may replace it with the list
     * it hands to the adapter.
     */
    public List<PracticeListBean> records = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPracticeSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.titleSearchBar.setTextHint("输入对练标题");
        binding.titleSearchBar.setLeftClick(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The keyboard is hidden only when InputTools reports it as showing, before the
                // screen is left.
                if (InputTools.KeyBoard(appContext)) {
                    InputTools.hideKeyboard(view);
                }
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.titleSearchBar.setSearchFousableTrue();
        // Search starts from the keyboard's Enter key rather than from text changes, so no request
        // is sent while the user is typing.
        binding.titleSearchBar.getSearch().setOnEditorActionListener((v, actionId, event) -> onSearchKey(v, actionId, event));

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listLoadHelper.refreshData();
            }
        });
        binding.recyclerNotesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerNotesList.addItemDecoration(new NotesItemCommonDecoration(ScreenUtils.dip2px(appContext, 1)));
        adapter = new PracticeListAdapter(records);
        binding.recyclerNotesList.setAdapter(adapter);
        // Scrolling near the end calls onLoadMore on this activity, which asks the helper for the
        // next page.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);

        adapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The position comes from the adapter, so records must be the same list the
                // adapter shows. onLoadEnd keeps the two in step.
                bundle.putString("recordId", records.get(position).id);
                ActivityJumpUtil.openActivity(PracticeSearchActivity.this, PracticeInfoActivity.class, bundle);
            }
        });

        // The helper is created after the adapter and the listeners, because a refresh or
        // load-more can only reach it after this line runs.
        listLoadHelper = new ListLoadDataHelper(1, this);

        binding.pageStateView.setPageStateClickListener(this);
    }

    /**
     * Only Enter key events count. Both key-down and key-up are consumed so the system does
     * nothing else with them, but the search starts only on key-up, so one press sends one search.
     * When the editor action carries no key event, false is returned and nothing happens.
     */
    private boolean onSearchKey(TextView v, int actionId, KeyEvent event) {
        if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                listLoadHelper.initData();
                return true;
            }
            return true;
        }
        return false;
    }

    private void requestSearch(int pageNum) {
        // An empty or whitespace-only keyword shows a toast and returns before any request is
        // made. An empty page is passed to loadEnd in that case.
        if (pageNum == 1) {
            keyword = binding.titleSearchBar.getSearch().getText().toString().trim();
        }
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToastShort(appContext, R.string.write_searchcontent);
            listLoadHelper.loadEnd(new ArrayList<PracticeListBean>(), false);
            return;
        }

        // Pages hold 10 items. pageNum comes from the helper, and page 1 is the first page.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("scriptName", keyword);
        // The subscription is bound to the DESTROY event, so a reply that arrives after the
        // activity is destroyed is not delivered. The network work runs on the io scheduler, and
        // the result is handled on the main thread.
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://edu.practice.example/")
                .practiceList(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(this.<PracticeListResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(practiceListResult -> onSearchResult(pageNum, practiceListResult), throwable -> onLoadError(throwable));

    }

    /**
     * Both branches pass the page, even an empty one, to the helper's loadEnd with a more-flag
     * from hasLoadMore. Page 1 is treated as a refresh.
     */
    public final void onSearchResult(int pageNum, PracticeListResult practiceListResult) throws Throwable {
        binding.pageStateView.stopLoadView();
        InputTools.hideKeyboard(binding.titleSearchBar);
        if (!ListUtil.isEmpty(practiceListResult.body.records)) {
            listLoadHelper.loadEnd(practiceListResult.body.records, hasLoadMore(pageNum == 1, practiceListResult.body.records, practiceListResult.body.total));
        } else {
            listLoadHelper.loadEnd(practiceListResult.body.records, hasLoadMore(pageNum == 1, practiceListResult.body.records, practiceListResult.body.total));
        }
    }

    /**
     * The error view replaces the list. If the throwable has no message, a fixed text is shown
     * instead.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        listLoadHelper.loadEnd(new ArrayList<PracticeListBean>(), true);
        binding.pageStateView.startErrorView();
        String msg = throwable.getMessage();
        ToastUtil.showToastShort(appContext, TextUtils.isEmpty(msg) ? "人机对练列表获取失败" : msg);
    }

    /**
     * On page 1 only this page's size is compared with total; on later pages it is added to the
     * rows already shown. It runs before onLoadEnd appends the new rows. Example: total 25, rows
     * shown 20, page 3 brings 5, and 25 < 25 is false, so loading stops.
     */
    public boolean hasLoadMore(boolean isRefresh, List<PracticeListBean> list, int total) {
        int length = ListUtil.isEmpty(list) ? 0 : list.size();
        if (isRefresh) {
            return length < total;
        } else {
            return (length + adapter.getData().size()) < total;
        }
    }

    @Override
    public void onLoadStart(int pageNum, ListLoadStatus listLoadStatus, Object o) {
        // Every start status, whether init, refresh or load-more, goes through requestSearch with
        // the helper's page number.
        requestSearch(pageNum);
    }

    @Override
    public void onLoadEnd(List<PracticeListBean> practiceListBeans, boolean hasMore, ListLoadStatus listLoadStatus, Object o, Object o1) {
        // Stops the pull-to-refresh spinner no matter which kind of load just ended.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // A new search clears the old results first. Without this, an empty reply to a new search
        // would leave the previous rows in records.
        if (listLoadStatus == ListLoadStatus.INIT) {
            records.clear();
            adapter.notifyDataSetChanged();
        }
        // If there are existing rows, the page is appended and the whole list is redrawn; an empty
        // page changes nothing. If there are no rows yet, the page becomes the list itself.
        if (listLoadStatus == ListLoadStatus.LOAD_MORE) {
            if (!ListUtil.isEmpty(records)) {
                if (!ListUtil.isEmpty(practiceListBeans)) {
                    records.addAll(practiceListBeans);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (!ListUtil.isEmpty(practiceListBeans)) {
                    records = practiceListBeans;
                    adapter.setNewInstance(practiceListBeans);
                }
            }
        } else {
            // For init and refresh, the page replaces the list. An empty reply shows the no-data
            // view instead.
            if (!ListUtil.isEmpty(practiceListBeans)) {
                records = practiceListBeans;
                adapter.setNewInstance(practiceListBeans);
            } else {
                binding.pageStateView.startNoDataView();
            }
        }
        // loadMoreEnd marks that there are no further pages; loadMoreComplete re-arms the
        // load-more trigger for the next scroll.
        if (!hasMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        listLoadHelper.loadMoreData();
    }

    @Override
    public void reload() {
        // The page state view's retry action restarts loading through the helper's refresh path.
        listLoadHelper.refreshData();
    }
}
