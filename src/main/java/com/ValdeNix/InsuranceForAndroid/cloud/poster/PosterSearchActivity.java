/*
 * Runs a poster search screen that shows saved search history, sends the typed or picked keyword
 * to the server page by page, and lists the matching posters in a two-column grid. History is held
 * in searchHistory and mirrored to local storage as a JSON string list, re-read whenever the input
 * box becomes empty. A search clears paging through loadHelper.initData(); the helper calls back
 * onLoadStart, which fires requestData, and the network result returns through onSearchSuccess and
 * loadHelper.loadEnd into onLoadEnd, which merges or replaces searchResults. Pull-to-refresh,
 * load-more and the error view's reload all go through the same helper, so searchKeyword must be
 * set before any of them runs.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterIndexListAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter.PosterSearchHistoryAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.StaticInfoStorage;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.PosterLibSensorUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPosterSearchBinding;
import com.ValdeNix.InsuranceForAndroid.view.poster.PosterItemCommonDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.SDcardRW;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.home.sensor.PosterSensorBean;
import com.valdenix.net.beans.poster.PosterItemBean;
import com.valdenix.net.beans.poster.PosterListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.RequestBodyUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PosterSearchActivity extends HandleBaseActivity implements OnLoadMoreListener,
        ListLoadDataHelper.ListLoadDataLifeCycleObserver<List<PosterItemBean>>, PageStateView.PageStateClickListener, View.OnClickListener {
    public ActivityPosterSearchBinding posterSearchBinding;

    public PosterSearchHistoryAdapter historyAdapter;
    public PosterIndexListAdapter resultAdapter;

    /**
     * Backing list of the history adapter; it is replaced by freshly parsed lists, so every
     * replacement must be handed back to historyAdapter via setNewInstance.
     */
    public List<String> searchHistory = new ArrayList<>();
    /**
     * Backing list of the result grid; onLoadEnd either appends to it or swaps it for a new page,
     * and onResultItemClick indexes it by adapter position.
     */
    public List<PosterItemBean> searchResults = new ArrayList<>();
    public int itemWidth;
    public int itemHeight;

    /**
     * Keyword sent as the title filter in requestData and written to history; it is set only on an
     * editor search action or a history click.
     */
    public String searchKeyword;

    /**
     * Paging coordinator that turns initData, refreshData and loadMoreData into onLoadStart and
     * onLoadEnd callbacks on this activity.
     */
    public ListLoadDataHelper loadHelper;

    /**
     * Number of items the server has returned so far for the current search, counted before
     * filtering.
     */
    private int loadedRawCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        posterSearchBinding = ActivityPosterSearchBinding.inflate(getLayoutInflater());
        setContentView(posterSearchBinding.getRoot());

        // Two columns share the screen width minus 40dp of gaps, e.g. a 1080px screen at density 3
        // gives (1080 - 120) / 2 = 480px per item.
        itemWidth = (ScreenUtils.getScreenWidth(appContext) - ScreenUtils.dip2px(appContext, 40)) / 2;
        // Keeps a 168:260 width-to-height ratio, so a 480px wide item becomes 480 / 168 * 260 =
        // 742.86, truncated to 742px.
        itemHeight = (int) (itemWidth / 168f * 260);
        posterSearchBinding.rvSearchHistory.setLayoutManager(new LinearLayoutManager(appContext,
                RecyclerView.VERTICAL, false));
        historyAdapter = new PosterSearchHistoryAdapter(searchHistory);
        posterSearchBinding.rvSearchHistory.setAdapter(historyAdapter);

        posterSearchBinding.rvSearchResult.setLayoutManager(new GridLayoutManager(appContext, 2));
        posterSearchBinding.rvSearchResult.addItemDecoration(new PosterItemCommonDecoration(
                ScreenUtils.dip2px(appContext,15), ScreenUtils.dip2px(appContext,5),
                ScreenUtils.dip2px(appContext,15), ScreenUtils.dip2px(appContext,10)
        ));
        resultAdapter = new PosterIndexListAdapter(searchResults, itemWidth, itemHeight);
        posterSearchBinding.rvSearchResult.setAdapter(resultAdapter);

        // Created before setListener, because the refresh and load-more listeners registered there
        // call into it.
        loadHelper = new ListLoadDataHelper(1,PosterSearchActivity.this);
        setListener();
    }

    /**
     *  先隐藏loading，再把本页数据交给loadHelper处理
     */
    private void onSearchSuccess(int page, PosterListResult result) {
        // The loading view is stopped before the page goes to the helper, so an empty result can
        // still switch to the empty view in onLoadEnd.
        posterSearchBinding.pageStateView.stopLoadView();

        // Whether more pages exist is decided here from the raw server list and total, before
        // onLoadEnd filters out items.
        loadHelper.loadEnd(result.datas.list, hasLoadMore(page == 1, result.datas.list, result.datas.total));
    }

    private void onSearchError(Throwable throwable) {
        // Any request failure, on any page, swaps the whole page to the error view; its reload
        // calls reload() and restarts from the first page.
        if(posterSearchBinding.refreshLayout.isRefreshing()) {
            posterSearchBinding.refreshLayout.finishRefresh();
        }
        resultAdapter.getLoadMoreModule().loadMoreFail();
        posterSearchBinding.pageStateView.startErrorView();
    }

    /**
     *  如果是删除某一项，读取本地历史后删除并保存；如果是删除全部，直接清除即可。
     */
    public final void updateHistory(String historyItem, boolean isClearAll) {
        // Clearing everything writes an empty string, which applyLoadedHistory and
        // removeHistoryItem treat as "no stored history" and skip parsing.
        if(isClearAll) {
            SDcardRW.initSDcardRW().writeDate("", StaticInfoStorage.POSTER_SEARCH_HISTORY,appContext);
            searchHistory.clear();
            historyAdapter.notifyDataSetChanged();
            posterSearchBinding.rlSearchHistory.setVisibility(View.GONE);
        } else {
            // A single delete reads storage first so the removal applies to the stored list rather
            // than to the possibly trimmed in-memory one.
            SDcardRW.initSDcardRW().readDate(appContext, StaticInfoStorage.POSTER_SEARCH_HISTORY,
                    (content) -> {
                        removeHistoryItem(historyItem, content);
                    });
        }
    }

    /**
     *  用读取到的本地历史content删除指定条目并保存
     */
    public final void removeHistoryItem(String item, String content) {
        // With empty stored content the current in-memory list is used as is, so the delete still
        // affects what is on screen.
        if(!TextUtils.isEmpty(content)) {
            searchHistory = GsonTransformUtil.getInstance().stringToList(content, String.class);
        }
        // Removes only the first matching entry; saveSearchHistory keeps entries unique, so one
        // match is expected.
        searchHistory.remove(item);
        if(ListUtil.isEmpty(searchHistory)) {
            posterSearchBinding.rlSearchHistory.setVisibility(View.GONE);
        }
        historyAdapter.setNewInstance(searchHistory);
        String result = GsonTransformUtil.getInstance().listToJson(searchHistory);
        SDcardRW.initSDcardRW().writeDate(result, StaticInfoStorage.POSTER_SEARCH_HISTORY,appContext);
    }

    /**
     *  设置历史记录（最多10条），有记录时显示历史区域
     */
    public final void applyLoadedHistory(String content) {
        if(!TextUtils.isEmpty(content)) {
            searchHistory = GsonTransformUtil.getInstance().stringToList(content, String.class);
        }
        if(!ListUtil.isEmpty(searchHistory)) {
            // Only the first 10 entries are shown; subList is a view over the parsed list, so the
            // stored JSON may still hold more.
            if (searchHistory.size() > 10) {
                searchHistory = searchHistory.subList(0, 10);
            }
            posterSearchBinding.rlSearchHistory.setVisibility(View.VISIBLE);
        } else {
            posterSearchBinding.rlSearchHistory.setVisibility(View.GONE);
        }
        historyAdapter.setNewInstance(searchHistory);
    }

    public final void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped entry becomes the keyword and is run exactly like a typed search, then moved
        // to the front of history.
        searchKeyword = searchHistory.get(position);
        posterSearchBinding.etSearchContent.setText(searchKeyword);
        posterSearchBinding.etSearchContent.setSelection(searchKeyword.length());
        posterSearchBinding.rlSearchHistory.setVisibility(View.GONE);
        // Search starts before saveSearchHistory, but both run on the main thread, so the request
        // reads the new keyword either way.
        loadHelper.initData();
        saveSearchHistory();
        InputTools.hideKeyboard(posterSearchBinding.etSearchContent);
    }

    public final void onHistoryDelete(String item) {
        updateHistory(item, false);
    }

    public final void onResultItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When isShowAuthDialog("2") returns true the tap ends here: no detail page opens and no
        // click event is tracked.
        if(isShowAuthDialog("2")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", searchResults.get(position).id);
        bundle.putString("posterType", "搜索");
        bundle.putString("refererTitle", "搜索页");
        // Opens the detail screen with the poster id and a source label, then reports the click
        // with the same item's product and poster fields.
        ActivityJumpUtil.openActivity(PosterSearchActivity.this, PosterDetailActivity.class, bundle);
        PosterSensorBean posterSensorBean = new PosterSensorBean(appContext);
        posterSensorBean.relatedName = searchResults.get(position).productName;
        posterSensorBean.relatedNo = searchResults.get(position).productId;
        posterSensorBean.posterName = searchResults.get(position).title;
        posterSensorBean.posterNo = searchResults.get(position).id;
        posterSensorBean.posterType = "搜索";
        PosterLibSensorUtil.posterClick(appContext, posterSensorBean);
    }

    public final void loadSearchHistory() {
        SDcardRW.initSDcardRW().readDate(appContext, StaticInfoStorage.POSTER_SEARCH_HISTORY,(content) -> {applyLoadedHistory(content);});
    }

    /**
     *  通用的空结果展示
     */
    public final void showEmptyState() {
        // Pull-to-refresh is disabled while the empty view shows; the empty state is left through
        // a new search, which calls initData, and refresh is enabled again once results arrive.
        posterSearchBinding.refreshLayout.setEnableRefresh(false);
        posterSearchBinding.pageStateView.startNoImageView(R.drawable.poster_search_no_data);
    }

    /**
     *  更新 list，遍历这个list，只要不是1的条目全部删除
     */
    public void filterResult(List<PosterItemBean> list) {
        // Filters in place through the iterator, so the list passed in, later stored as
        // searchResults, loses every item whose status is not "1".
        Iterator<PosterItemBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            PosterItemBean next = iterator.next();
            if(!TextUtils.equals(next.status, "1")) {
                iterator.remove();
            }
        }
    }

    /**
     *  往历史记录中记录东西。
     *
     *  1、如果已经包含，先删除，再添加到最前方；
     *  2、不包含，直接添加到最前方
     *
     */
    public final void saveSearchHistory() {
        try {
            // Moves the keyword to the front so history stays unique and newest first, e.g. [a, b,
            // c] with keyword b becomes [b, a, c]; a new keyword d gives [d, a, b, c].
            if (searchHistory.contains(searchKeyword)) {
                searchHistory.remove(searchKeyword);
                searchHistory.add(0, searchKeyword);
                String result = GsonTransformUtil.getInstance().listToJson(searchHistory);
                SDcardRW.initSDcardRW().writeDate(result, StaticInfoStorage.POSTER_SEARCH_HISTORY,appContext);
            } else {
                searchHistory.add(0, searchKeyword);
                String result = GsonTransformUtil.getInstance().listToJson(searchHistory);
                SDcardRW.initSDcardRW().writeDate(result, StaticInfoStorage.POSTER_SEARCH_HISTORY,appContext);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty page counts as 0 items, so an empty page ends paging unless the server total
     * is above what is already loaded.
     */
    public boolean hasLoadMore(boolean firstPage, List<PosterItemBean> list, int total) {
        int listSize;
        if(ListUtil.isEmpty(list)) {
            listSize = 0;
        } else {
            listSize = list.size();
        }

        if(firstPage) {
            loadedRawCount = listSize;
            return listSize < total;
        } else {
            // Adds this page to the raw count of earlier pages, e.g. total 25 with 20 loaded and a
            // page of 5 gives 25 < 25, false, so load-more stops.
            loadedRawCount += listSize;
            return loadedRawCount < total;
        }
    }

    public void setListener() {
        posterSearchBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHelper.refreshData();
            }
        });

        // History taps and per-item delete taps are routed to the named handlers above.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {onHistoryItemClick(adapter, view, position);});
        historyAdapter.setDeleteClickListener((item) -> {onHistoryDelete(item);});

        // The adapter's load-more module calls onLoadMore when the grid nears its end, which asks
        // the helper for the next page.
        resultAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {onResultItemClick(adapter, view, position);});

        posterSearchBinding.tvDeleteHistory.setOnClickListener(this);
        posterSearchBinding.ivSearchRightCancel.setOnClickListener(this);
        posterSearchBinding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear icon; clearing the box, by hand or via the clear
                // icon, reloads and shows the stored history again.
                if (s.toString().length() > 0) {
                    posterSearchBinding.ivSearchRightCancel.setVisibility(View.VISIBLE);
                } else {
                    loadSearchHistory();
                    posterSearchBinding.ivSearchRightCancel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        posterSearchBinding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search key starts a search; returning false lets other
                // actions use default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is trimmed, so surrounding spaces never reach the request or the
                    // history.
                    searchKeyword = posterSearchBinding.etSearchContent.getText().toString().trim();
                    posterSearchBinding.rlSearchHistory.setVisibility(View.GONE);
                    loadHelper.initData();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        saveSearchHistory();
                    }
                    InputTools.hideKeyboard(posterSearchBinding.etSearchContent);
                    return true;
                } else {
                    return false;
                }
            }
        });
        posterSearchBinding.tvTitleRight.setOnClickListener(this);

        // History is read once here when the screen opens, so it shows before any typing.
        loadSearchHistory();
    }

    @Override
    public void onLoadEnd(List<PosterItemBean> list, boolean hasMore, ListLoadStatus loadStatus, Object param1, Object param2) {
        // Refresh is finished here on every load outcome except a request error, which goes to
        // onSearchError.
        if(posterSearchBinding.refreshLayout.isRefreshing()) {
            posterSearchBinding.refreshLayout.finishRefresh();
        }

        // Filtering runs before merging, so a page can become empty after filtering even though
        // the server returned items.
        if(!ListUtil.isEmpty(list)) {
            filterResult(list);
        }

        // Load-more appends to existing results; if nothing was shown yet, a non-empty page is
        // used as the first page instead.
        if(loadStatus == ListLoadStatus.LOAD_MORE) {
            if(!ListUtil.isEmpty(searchResults)) {
                if(!ListUtil.isEmpty(list)) {
                    searchResults.addAll(list);
                    resultAdapter.notifyDataSetChanged();
                }
            } else {
                if(!ListUtil.isEmpty(list)) {
                    searchResults = list;
                    resultAdapter.setNewInstance(list);
                    posterSearchBinding.rvSearchResult.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Initial load or refresh replaces the results; an empty page clears the grid and
            // shows the empty view.
            if(!ListUtil.isEmpty(list)) {
                searchResults = list;
                resultAdapter.setNewInstance(list);
                posterSearchBinding.rvSearchResult.setVisibility(View.VISIBLE);
                posterSearchBinding.refreshLayout.setEnableRefresh(true);
            } else {
                searchResults.clear();
                resultAdapter.notifyDataSetChanged();
                showEmptyState();
            }
        }

        // loadMoreEnd shows the no-more-data footer; loadMoreComplete re-arms load-more for the
        // next page.
        if(!hasMore) {
            resultAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            resultAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadStart(int page, ListLoadStatus loadStatus, Object status) {
        // The page number comes from loadHelper; requestData is the single place that hits the
        // network.
        requestData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        // Load-more goes through the helper so it can advance the page number and report LOAD_MORE
        // in onLoadEnd.
        loadHelper.loadMoreData();
    }

    @Override
    public void reload() {
        // Called from the page state view's error screen; retries from the first page with the
        // current keyword.
        loadHelper.initData();
    }

    public void requestData(int pageNum) {
        // Request body: paging fields at the top level and the search filter nested under "param",
        // with 10 items per page.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        SimpleArrayMap<String, Object> paramMap = new ArrayMap<>();

        paramMap.put("menuId","");
        paramMap.put("title", searchKeyword);
        paramsMap.put("pageNum", String.valueOf(pageNum));
        paramsMap.put("pageSize","10");
        paramsMap.put("param", paramMap);

        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .posterIdList(RequestBodyUtil.toAddDefaultRequest(appContext, paramsMap))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((posterListResult) -> onSearchSuccess(pageNum, posterListResult), (throwable -> onSearchError(throwable)));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // The title's right button hides the keyboard before leaving, so it does not stay up over
        // the previous screen.
        if (id == R.id.tvTitleRight) {
            InputTools.hideKeyboard(posterSearchBinding.tvTitleRight);
            onBackPressed();
        } else if (id == R.id.ivSearchRightCancel) {
            // Clearing the text triggers onTextChanged, which hides this icon and reloads history.
            posterSearchBinding.etSearchContent.setText("");
        } else if(id == R.id.tvDeleteHistory) {
            // The item argument is ignored when clearing everything.
            updateHistory("", true);
        }
        // Every click handled here is reported to Sensors analytics, after the action runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
