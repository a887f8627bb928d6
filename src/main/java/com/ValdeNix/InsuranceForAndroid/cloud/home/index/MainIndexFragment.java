/*
 * Builds the app's home screen: a configurable header of modules above a two-column, tabbed
 * product feed. onViewCreated first renders the home configuration cached on disk, or fetches it;
 * fetchHomeIndex and onHomeIndexLoaded then rebuild the screen and rewrite that cache.
 * renderHomeContent resets all per-render state and sends each module to an add* method that
 * stacks views in the adapter header; a product module starts requestFeedTabs, which fills
 * feedCaches and the tab strip. Feed pages go through ListLoadDataHelper into onLoadStart, then
 * loadFeedPage, then one of three requests, and back through onLoadEnd into the selected tab's
 * cache. EventBus events drive refreshes, login changes and the floating upload view, while
 * loadNextViewUrl fetches badge counts one view at a time.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.index;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.HomeBackEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.HomePreviewIdEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.IndexInflateFinishEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.IndexRecordUploadEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginOutEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.TabClickEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.home.ViewHolderBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.UploadRecordBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.view.ViewBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.home.debug.DebugToolsActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.FeedPosterShowActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.LinearLayoutRender;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.HomeSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.bottom.BottomFiveInside;
import com.ValdeNix.InsuranceForAndroid.cloud.views.bottom.IOnViewReClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.IndexDiscountDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.RecordUploadHomeDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.family.FamilyPoolView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.grid.GridBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.grid.GridImageFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.icons.IconDefGridView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.icons.IconGridFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.UploadIndexFloatingView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.schedule.ScheduleView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.title.TitleFactory;
import com.ValdeNix.InsuranceForAndroid.databinding.FragmentHomeIndexContentBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordUploadSQLHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.BaseMemorySaveManager;
import com.valdenix.baselibrary.utils.CacheDataUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.ViewGrayManager;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.event.RefreshIndexEvent;
import com.valdenix.net.beans.event.ServiceLoginOutEvent;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.FeedCacheBean;
import com.valdenix.net.beans.home.FeedDiscountResult;
import com.valdenix.net.beans.home.FeedItemBean;
import com.valdenix.net.beans.home.HomeIndexResult;
import com.valdenix.net.beans.home.IndexFeedResult;
import com.valdenix.net.beans.home.IndexFeedTabResult;
import com.valdenix.net.beans.home.MessageCountResult;
import com.valdenix.net.beans.home.TaskMessageResult;
import com.valdenix.net.beans.home.sensor.HomeFeedSensorBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.retorift.ServerDefinedException;
import com.valdenix.net.statue.NetStateUtils;
import com.valdenix.net.statue.NetWorkState;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.oss.OSSResumeUploadHelper;
import com.valdenix.share.beans.ShareMediaBean;
import com.flyco.tablayout.SlidingTabNoPagerLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainIndexFragment extends HandleBaseFragment implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver {
    /**
     * Views that header modules reported with a non-empty data URL through their
     * IInsertDataCallBack. loadNextViewUrl walks them in list order to fetch counts.
     * renderHomeContent clears the list on every render, so views from a replaced header are never
     * updated.
     */
    public List<ViewHolderBean> viewHolders = new ArrayList<>();
    /**
     * Cursor for the sequential badge chain in loadNextViewUrl. It advances after every response,
     * success or failure, and goes back to 0 once it passes the end of viewHolders.
     */
    public int viewHolderIndex;
    /**
     * True while the badge chain is running. onReVisible checks it so that a second chain does not
     * start and move the same shared cursor.
     */
    public boolean loadingViewUrls;

    /**
     * Index into feedCaches of the selected feed tab. renderHomeContent sets it to 0 and tab
     * selection sets it. Every feed request and callback reads feedCaches.get(tabIndex), so the
     * index must be in range when a response arrives.
     */
    public int tabIndex;
    /**
     * One entry per feed tab, in tab-strip order, holding that tab's loaded items, last page and
     * whether more pages exist. Switching tabs shows the cached items again instead of reloading
     * them.
     */
    public List<FeedCacheBean> feedCaches = new ArrayList<>();

    public BottomFiveInside bottomFiveView;

    public PageStateView pageStateView;
    public HomeIndexAdapter feedAdapter;
    public ListLoadDataHelper listLoadHelper;

    /**
     * Created in onViewCreated. It is attached only after requestFeedTabs has added the tab strip,
     * and renderHomeContent detaches it at the start of every rebuild, so it never runs against a
     * list whose tabs are not built.
     */
    public RecyclerView.OnScrollListener scrollListener;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Last value passed to setBackToTopState. The bottom navigation is told only when this value
     * changes, not on every idle scroll.
     */
    public boolean backToTopShown = true;

    public FragmentHomeIndexContentBinding binding;

    public ScheduleView scheduleView;

    public IconDefGridView iconGridView;

    /**
     * Time of the last accepted tap on the floating button. onFloatBtnClick ignores taps that come
     * within 2 seconds of it.
     */
    public long lastClickTime = 0;
    /**
     * Running sum of -dy from onScrolled. Scrolling the content down makes it negative, and that
     * is the trigger the idle-scroll handler uses to start the first feed load.
     */
    public int scrollOffset;
    /**
     * Measured height of the header layout, filled in when LinearLayoutRender reports that layout
     * has finished.
     */
    public int headerHeight;
    public HeaderItemDecoration headerDecoration;
    /**
     * Handle of the feed page request in flight. HomeBackEvent disposes it to cancel the load.
     */
    public Disposable feedRequest;
    /**
     * Handle of the tab request in flight. requestFeedTabs cancels the previous one, so a slow old
     * response cannot append a second set of tabs.
     */
    public Disposable feedTabRequest;

    /**
     * The 60-second retry timer started when the server answers 429. A successful load disposes
     * it, and so does onDestroyView.
     */
    public Disposable pollTimer;
    public int pendingCount;
    /**
     * Makes sure the scroll trigger calls initData once. onHomeIndexLoaded clears it after each
     * network render, and the first downward scroll that ends sets it again.
     */
    public boolean loadingMore = false;
    /**
     * When non-empty, home requests use the page-id endpoint and send this value as "pageId"
     * instead of "pageType". HomePreviewIdEvent sets it.
     */
    public String previewId;

    /**
     * 记录上一次请求时间, 刷新不要超过1次/min.
     */
    public long lastRequestTime;

    /**
     * Layout-manager state read from the saved bundle in onViewCreated and applied in
     * onViewStateRestored, which the framework calls after onViewCreated.
     */
    public Parcelable savedRecyclerState;

    /**
     * The one floating upload view. It is null whenever nothing is shown, and showUploadFloating
     * reuses it while it exists.
     */
    public UploadIndexFloatingView uploadView;

    /**
     * Registration runs from attach to detach, not for the life of the view. Subscribers can
     * therefore receive events while the fragment is attached but its view is torn down.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus rejects registering a subscriber that is already registered, so the unregister must
     * come before the register.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeIndexContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The retry timer is disposed so its callback cannot refresh against a view that no longer
     * exists. Any exception while clearing the title bar is ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pollTimer != null && !pollTimer.isDisposed()) {
            pollTimer.dispose();
        }
        try {
            if (binding != null) {
                binding.indexTitleBar.removeAllViews();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保存当前 RecyclerView 位置
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding.rvIndexFragment != null) {
            RecyclerView.LayoutManager layoutManager = binding.rvIndexFragment.getLayoutManager();
            if (layoutManager != null) {
                outState.putParcelable("recycler_state", layoutManager.onSaveInstanceState());
            }
        }
    }

    /**
     * 恢复 RecyclerView 位置
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedRecyclerState != null && binding.rvIndexFragment != null) {
            RecyclerView.LayoutManager layoutManager = binding.rvIndexFragment.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(savedRecyclerState);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            savedRecyclerState = savedInstanceState.getParcelable("recycler_state");
        }
        // An APN type of 0 shows the same offline banner that onNetWorkStateChange shows for
        // NetWorkState.NONE.
        if (NetStateUtils.getAPNType(appContext) == 0) {
            binding.netWorkStatue.setVisibility(View.VISIBLE);
        }
        // Makes the spacer view as tall as the system status bar so the content starts below it.
        binding.transStatusView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(appContext);
        binding.transStatusView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.white));
        binding.refreshLayout.setOnRefreshListener(refresh -> refreshHomeIndex());
        // Two-column staggered grid. GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the layout manager
        // move items between columns to close gaps left by items of different heights;
        // renderFeedList sets the same strategy again on every tab switch.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.rvIndexFragment.setLayoutManager(layoutManager);
        feedAdapter = new HomeIndexAdapter(null, appContext);
        // The adapter's load-more module calls this fragment's onLoadMore, which hands off to
        // listLoadHelper.loadMoreData.
        feedAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        binding.rvIndexFragment.setAdapter(feedAdapter);
        // Change animations are turned off so notifyItemChanged redraws an item in place instead
        // of cross-fading it.
        RecyclerView.ItemAnimator animator = binding.rvIndexFragment.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) animator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        feedAdapter.setHeaderViewAsFlow(true);
        /**
         * 先读取缓存,再从网络获取新的
         */
        listLoadHelper = new ListLoadDataHelper(1, MainIndexFragment.this);
        // The cache is read and parsed on the io thread and delivered on the main thread. An empty
        // cache makes the mapper return null, and RxJava treats that as an error. An empty cache
        // therefore ends in the error consumer too, just like a parse failure: the cache key is
        // cleared and a fresh request is made.
        Observable.just("").map(new Function<String, HomeIndexResult>() {
            @Override
            public HomeIndexResult apply(String s) throws Throwable {
                String beanCache = CacheDataUtil.readDate("homeIndexCache", appContext);
                if (!TextUtils.isEmpty(beanCache)) {
                    return GsonTransformUtil.getInstance().stringToBean(beanCache, HomeIndexResult.class);
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomeIndexResult>() {
            @Override
            public void accept(HomeIndexResult homeIndexResult) throws Throwable {
                // A cache hit restores the saved page version and renders the cached modules with
                // showLoading true, which scrolls to the top. This method makes no network request
                // in that case.
                if (homeIndexResult != null) {
                    BaseMemorySaveManager.getInstance().indexPageVersion = homeIndexResult.datas.version;
                    renderHomeContent(homeIndexResult.datas.modelSwitch, homeIndexResult.datas.content, true);
                } else {
                    refreshHomeIndex();
                }
            }
        }, throwable -> {
            CacheDataUtil.clearData("homeIndexCache", appContext);
            refreshHomeIndex();
        });
        /**
         * 列表底部的加载/无数据状态视图
         */
        pageStateView = new PageStateView(appContext);
        RecyclerView.LayoutParams waterFallLayoutParams = new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth(appContext), ScreenUtils.getScreenHeight(appContext) / 2);
        pageStateView.setLayoutParams(waterFallLayoutParams);
        pageStateView.startLoadView();
        feedAdapter.addFooterView(pageStateView);

        // Picks the target link by redirectType: "2" uses redirectUrl, anything else uses
        // productDetailLink. If the link holds placeholders, isShowAuthDialog("2") and then
        // showAuthDialog for "1" and "2" are checked in order, and a true result stops navigation.
        // The redirect branch only looks for {userId}, while the detail branch also looks for
        // {token}.
        feedAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FeedItemBean feedItemBean = (FeedItemBean) adapter.getItem(position);
                String url = "";
                if (TextUtils.equals(feedItemBean.redirectType, "2")) {
                    if (StringUtil.contains(feedItemBean.redirectUrl, "{userId}")) {
                        if (isShowAuthDialog("2")) return;
                        if (StringUtil.contains(feedItemBean.redirectUrl, "1") && showAuthDialog("1"))
                            return;
                        if (StringUtil.contains(feedItemBean.redirectUrl, "2") && showAuthDialog("2"))
                            return;
                    }
                    url = UrlManager.addUrlParams(appContext, feedItemBean.redirectUrl);
                } else {
                    if (StringUtil.contains(feedItemBean.productDetailLink, "{token}") || StringUtil.contains(feedItemBean.productDetailLink, "{userId}")) {
                        if (isShowAuthDialog("2")) return;
                        if (StringUtil.contains(feedItemBean.productDetailLink, "1") && showAuthDialog("1"))
                            return;
                        if (StringUtil.contains(feedItemBean.productDetailLink, "2") && showAuthDialog("2"))
                            return;
                    }
                    url = UrlManager.addUrlParams(appContext, feedItemBean.productDetailLink);
                }
                // The page opens first. After that the click is recorded on the server (only when
                // logged in and the id is non-empty) and reported to analytics.
                ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendSensorUrl(url, "首页", "feed"));
                /**
                 * 处理Feed流点击
                 */
                saveFeedClickRecord(feedItemBean.productId);
                /**
                 *  上报神策 feed流item 点击
                 */
                HomeFeedSensorBean homeFeedSensorBean = new HomeFeedSensorBean();
                homeFeedSensorBean.contentName = feedItemBean.productName;
                homeFeedSensorBean.contentNo = feedItemBean.productId;
                homeFeedSensorBean.contentType = "产品";
                homeFeedSensorBean.elementName = "条目";
                HomeSensorUtil.feedStreamClick(appContext, homeFeedSensorBean);
            }
        });

        // Share, data and discount buttons inside a feed item go to shareFeedItem, onFeedItemClick
        // and onFeedDiscountClick.
        feedAdapter.setShareClickListener((this::shareFeedItem));
        feedAdapter.setDataClickListener((this::onFeedItemClick));
        feedAdapter.setDiscountClickListener((this::onFeedDiscountClick));
        /**
         * feed流滚动监听,当滚到底时加载更多
         */
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loads are paused while the user drags and resumed when scrolling
                // stops.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    /**
                     * 解决滚动时快速加载图片导致卡顿的问题
                     */
                    Glide.with(appContext).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(appContext).resumeRequests();
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    if (staggeredGridLayoutManager != null) {
                        int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                        /**
                         * 处理屏幕唤醒后头部view，一号位置的item跳到最末尾
                         */
                        for (int pos : firstVisibleItemPositions) {
                            if (pos == 0 || pos >= feedAdapter.getHeaderLayoutCount()) {
                                staggeredGridLayoutManager.invalidateSpanAssignments();
                                break;
                            }
                        }
                    }
                    /**
                     * 返回顶部按钮显隐
                     */
                    if (staggeredGridLayoutManager != null) {
                        // When scrolling stops, the list checks whether the head of the feed is
                        // still visible, to decide on the back-to-top state.
                        int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                        boolean hidden = true;
                        /**
                         * 第一个可见项仍在头部时隐藏返回顶部按钮
                         */
                        for (int firstVisibleItemPosition : firstVisibleItemPositions) {
                            hidden = firstVisibleItemPosition < feedAdapter.getHeaderLayoutCount();
                        }
                        // 只有当布局设置为false才显示
                        setBackToTopState(hidden);
                    }
                    //上啦到最后时填充请求数据
                    if (!loadingMore && scrollOffset < 0) {
                        loadingMore = true;
                        listLoadHelper.initData();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /**
                 * 记录滚动总偏移量,加载更多功能通过判断滚动偏移量为负数时触发请求
                 */
                scrollOffset = scrollOffset - dy;
            }
        };
    }


    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshIndexEvent event) {
        // A non-forced refresh goes through the 60-second throttle. A forced one skips it but
        // still stamps lastRequestTime, and it passes showLoading false so the rebuild keeps the
        // scroll position.
        if (!event.isForce) {
            refreshIfStale();
        } else {
            fetchHomeIndex(false);
        }
    }


    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        /**
         * 登录成功后，刷新主页
         */
        refreshHomeIndex();
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutEvent event) {
        /**
         * 退出登录后，刷新主页
         */
        refreshHomeIndex();
        JPushInterface.setBadgeNumber(appContext, 0);
        OSSResumeUploadHelper.getInstance().cancelUpload();
        removeUploadFloating();

    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceLoginOutEvent event) {
        /**
         * 收到service的退出登录事件
         */
        refreshHomeIndex();
        OSSResumeUploadHelper.getInstance().cancelUpload();
        removeUploadFloating();
    }


    /**
     * May be called from a non-UI thread, so the banner change is moved onto the main thread
     * before any view is touched.
     */
    public void onNetWorkStateChange(final NetWorkState state) {
        LogUtil.e("onNetWorkStateChange", "onNetWorkStateChange >>> :" + state.name());
        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                if (NetWorkState.NONE == state) {
                    binding.netWorkStatue.setVisibility(View.VISIBLE);
                } else {
                    binding.netWorkStatue.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onFirstVisible() {
        HomeSensorUtil.homePageView(appContext);
    }

    /**
     * Each return to the screen refreshes badge counts unless a chain is still running, and logs a
     * page view.
     */
    @Override
    public void onReVisible() {
        if (!loadingViewUrls) {
            requestViewUrl();
        }
        HomeSensorUtil.homePageView(appContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexRecordUploadEvent event) {
        if (event.isShowFloating) {
            showUploadFloating(event.uploadId, event.isStartUpload);
        } else {
            removeUploadFloating();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeBackEvent event) {
        if (feedRequest != null && !feedRequest.isDisposed()) {
            feedRequest.dispose();
            binding.pageStateView.stopLoadView();
        }
        if (feedTabRequest != null && !feedTabRequest.isDisposed()) {
            feedTabRequest.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePreviewIdEvent event) {
        // A null event clears previewId, which sends the refresh back to the normal page-type
        // request.
        previewId = event == null ? null : event.previewId;
        refreshHomeIndex();
    }


    /**
     * Reuses the existing view. If it is still attached, only the upload id changes. If it was
     * detached, the listener is registered again and the view is re-added. Width and height are
     * set after addView because the parent creates the layout params during that call.
     */
    public final void showUploadFloating(String uploadId, boolean isStartUpload) {
        if (uploadView != null) {
            if (binding.getRoot().indexOfChild(uploadView) != -1) {
                uploadView.updataUploadId(uploadId);
            } else {
                uploadView.updataUploadId(uploadId);
                uploadView.addUploadListener();
                binding.getRoot().addView(uploadView);
                uploadView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                uploadView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (isStartUpload) {
                uploadView.startUpload();
            }
            return;
        }
        uploadView = new UploadIndexFloatingView(appContext);
        // A tap looks up the stored record and branches. While an upload is running, a dialog
        // offers to open the upload screen or cancel. Otherwise status 0 opens the upload screen
        // with the view's error message, status 2 or 3 restarts the upload, and any other status
        // removes the view and opens the result web page.
        uploadView.initData(uploadId, new UploadIndexFloatingView.ClickCallBack() {
            @Override
            public void onClickCallBack(String uploadId) {
                UploadRecordBean record = RecordUploadSQLHelper.getInstance(appContext).findByUploadId(uploadId);
                if (OSSResumeUploadHelper.getInstance().isUploading) {
                    new RecordUploadHomeDialog(mActivity).setBtnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("companyName", record.companyName);
                            bundle.putString("orderNumber", record.orderCode);
                            bundle.putString("productName", record.productName);
                            bundle.putString("insureNum", record.insureNum);
                            bundle.putString("parentId", record.parentId);
                            bundle.putString("sourcePage", "floatingView");
                            ActivityJumpUtil.openActivity(mActivity, RecordUploadActivity.class, bundle);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (uploadView != null) {
                                uploadView.cancelUpload();
                            }
                        }
                    }).show();
                } else {
                    if (record.status == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("companyName", record.companyName);
                        bundle.putString("orderNumber", record.orderCode);
                        bundle.putString("productName", record.productName);
                        bundle.putString("insureNum", record.insureNum);
                        bundle.putString("parentId", record.parentId);
                        bundle.putString("sourcePage", "floatingView");
                        bundle.putString("errorMsg", uploadView.getErrorMsg());
                        ActivityJumpUtil.openActivity(mActivity, RecordUploadActivity.class, bundle);
                    } else {
                        if (record.status == 2 || record.status == 3) {
                            if (uploadView != null) {
                                uploadView.startUpload();
                            }
                        } else {
                            removeUploadFloating();
                            // The {token} and {tenantId} placeholders are left in the template and
                            // orderCode is appended as a query parameter.
                            String url = UrlManager.appendBaseUrl(appContext, "lpt/uploadVideoSuccess?token={token}&tenantId={tenantId}");
                            url = url.concat("&orderCode=").concat(record.orderCode);
                            ActivityJumpUtil.openCommonWebActivity(mActivity, url, false);
                        }
                    }
                }
            }
        });
        uploadView.addUploadListener();
        binding.getRoot().addView(uploadView);
        uploadView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        uploadView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (isStartUpload) {
            uploadView.startUpload();
        }
    }

    public final void removeUploadFloating() {
        // The listener is removed before the view is detached, and the field is nulled so the next
        // show builds a new view.
        if (uploadView != null) {
            uploadView.removeUploadListener();
            binding.getRoot().removeView(uploadView);
            uploadView = null;
        }
    }

    /**
     * 请求首页
     */
    @SuppressLint("CheckResult")
    private void refreshHomeIndex() {
        // A user-visible refresh: the rebuild scrolls to the top and discards the old scroll
        // position.
        fetchHomeIndex(true);
    }

    /**
     * 静默刷新，仅在距上次请求 >= 60s 时才执行
     */
    public final void refreshIfStale() {
        // The time check uses the start of the last request. Example: a request at t = 0 makes a
        // call at t = 30 s return early, while a call at t = 61 s refreshes.
        if (System.currentTimeMillis() - lastRequestTime < 1 * 60 * 1000) {
            return;
        }
        LogUtil.e("unforcedRequestData", lastRequestTime + "");
        fetchHomeIndex(false);
    }

    @SuppressLint("CheckResult")
    private void fetchHomeIndex(boolean showLoading) {
        // The cached icon result held in memory is dropped so modules rebuilt from this response
        // don't reuse it.
        MemorySaveManager.getInstance().homeIndexIconResult = null;
        long now = System.currentTimeMillis();
        // Stamped when the request starts, not when it finishes, so failed attempts and 429
        // answers also count toward the 60-second throttle.
        lastRequestTime = now;

        Observable<HomeIndexResult> observable;
        // A preview id chooses the page-id endpoint. buildHomeIndexParams makes the same choice
        // for the body, so the endpoint and the body key always match.
        if (TextUtils.isEmpty(previewId)) {
            observable = RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                    .requestHomeIndex(RequestBodyUtil.toAddDefaultRequest(appContext, buildHomeIndexParams()));
        } else {
            observable = RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                    .requestHomeIndexPageId(RequestBodyUtil.toAddDefaultRequest(appContext, buildHomeIndexParams()));
        }
        // bindUntilEvent(DETACH) drops the response if the fragment detaches first. Both callbacks
        // run on the main thread.
        observable
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeIndexResult -> onHomeIndexLoaded(showLoading, homeIndexResult),
                        throwable -> onHomeIndexFailed(throwable));
    }

    /**
     * 首页配置请求参数，预览时带上页面id
     */
    public final Map<String, Object> buildHomeIndexParams() {
        // Exactly one key is sent: "pageType" set to "1" normally, or "pageId" in preview mode.
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(previewId)) {
            map.put("pageType", "1");
        } else {
            map.put("pageId", previewId);
        }
        return map;
    }

    public final void onHomeIndexLoaded(boolean showLoading, HomeIndexResult homeIndexResult) throws Throwable {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // A 429 answer keeps the current screen and schedules one retry 60 seconds later. The
        // cache and the version stay untouched.
        if (homeIndexResult.resp_code == 429) {
            startRefreshTimer();
            return;
        }
        if (pollTimer != null && !pollTimer.isDisposed()) {
            pollTimer.dispose();
        }
        // Clearing loadingMore lets the first feed page of the new layout load.
        loadingMore = false;
        // The render runs before the cache write. If the rendering consumer throws, RxJava sends
        // that error to onHomeIndexFailed and the previous cache stays as it was.
        renderHomeContent(homeIndexResult.datas.modelSwitch, homeIndexResult.datas.content, showLoading);
        feedAdapter.setModelSwitch(homeIndexResult.datas.modelSwitch);
        CacheDataUtil.writeDate(GsonTransformUtil.getInstance().beanToString(homeIndexResult), "homeIndexCache", appContext);
        BaseMemorySaveManager.getInstance().indexPageVersion = homeIndexResult.datas.version;
    }

    public final void onHomeIndexFailed(Throwable throwable) throws Throwable {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        String message = "网络异常，请检查网络重试";
        // Server-defined errors get the "configuration unavailable" message. Any other failure
        // gets the network message.
        if (throwable instanceof ServerDefinedException) {
            message = "未能获取到首页配置信息，请稍后再试！";
        }
        ToastUtil.showToastShort(appContext, message);
    }

    /**
     * 请求过于频繁时，60s 后再尝试刷新
     */
    @SuppressLint("CheckResult")
    public final void startRefreshTimer() {
        // Only one retry timer exists at a time; starting a new one cancels the pending one.
        if (pollTimer != null && !pollTimer.isDisposed()) {
            pollTimer.dispose();
        }
        // When the timer fires, refreshIfStale normally passes: lastRequestTime was stamped when
        // the 429 request went out, at least 60 s earlier. Example: request at t = 0, 429 at t =
        // 0.3 s, timer at about t = 60.3 s, difference over 60000 ms. The timer then disposes
        // itself.
        pollTimer = Observable.timer(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long l) throws Throwable {
                        refreshIfStale();
                        if (pollTimer != null && !pollTimer.isDisposed()) {
                            pollTimer.dispose();
                        }
                    }
                });
    }

    /**
     * 根据模块遍历展示内容
     */
    public final void renderHomeContent(String elemRadioValue, List<ContentBean> contentBeans, boolean showLoading) {
        // An empty or null module list returns before anything is reset, so the previous screen
        // stays.
        if (ListUtil.isEmpty(contentBeans)) return;
        /**
         * 清空之前的feedView
         */
        Parcelable recyclerViewState = null;
        // A silent refresh saves the scroll state before the adapter is emptied and restores it
        // after the rebuild.
        if (!showLoading && binding.rvIndexFragment.getLayoutManager() != null) {
            recyclerViewState = binding.rvIndexFragment.getLayoutManager().onSaveInstanceState();
        }
        // All per-render state is reset: tab caches, paging, selected tab, badge views, floating
        // button and pinned title. The scroll listener is removed until requestFeedTabs attaches
        // it again.
        if (feedRequest != null && !feedRequest.isDisposed()) {
            feedRequest.dispose();
        }
        feedCaches.clear();
        listLoadHelper.setReductionStatus();
        tabIndex = 0;
        viewHolders.clear();
        binding.rlTaskCenter.setVisibility(View.GONE);
        binding.rlTaskCenter.setOnClickListener(null);
        binding.rlTaskCenter.setOnTouchListener(null);
        binding.indexTitleBar.removeAllViews();
        if (scrollListener != null) {
            binding.rvIndexFragment.removeOnScrollListener(scrollListener);
        }
        if (showLoading) {
            /**
             * 回到顶部
             */
            StaggeredGridLayoutManager layoutManager1 = (StaggeredGridLayoutManager) binding.rvIndexFragment.getLayoutManager();
            layoutManager1.scrollToPositionWithOffset(0, 0);
        }
        // The feed data and every header view are dropped. One vertical LinearLayout becomes the
        // header container, and each add* method appends to it in module order.
        feedAdapter.setNewInstance(null);
        feedAdapter.removeAllHeaderView();
        LinearLayout headerLayout = new LinearLayout(appContext);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        feedAdapter.setHeaderView(headerLayout);
        // elemRadioValue "on" puts the header container into gray mode. The pinned title, bottom
        // nav and floating button each get the same treatment separately.
        if (TextUtils.equals(elemRadioValue, "on")) {
            ViewGrayManager.getInstance().setLayerGrayType(feedAdapter.getHeaderLayout());
        } else {
            ViewGrayManager.getInstance().setLayerNormalType(feedAdapter.getHeaderLayout());
        }
        pageStateView.startLoadView();
        // Modules are handled in the order the server lists them, which sets the header order. A
        // category not listed in the switch is skipped.
        for (ContentBean contentBean : contentBeans) {
            String category = contentBean.category;
            switch (category) {
                case "banner":
                    addBannerView(contentBean);
                    break;
                case "newsNav":
                    addNewsView(contentBean);
                    break;
                case "topNav":
                    addTitleView(elemRadioValue, contentBean);
                    break;
                case "iconGridNav":
                    addIconGridView(contentBean);
                    break;
                case "bottomNav":
                    addBottomNavView(elemRadioValue, contentBean);
                    break;
                case "floatBtn":
                    // Only the first child's first model is used. Any failure while reading it
                    // hides the button and clears the cached configuration, so the next start
                    // fetches it again.
                    try {
                        List<ContentBean.ChildrenBean> children = contentBean.children;
                        if (children != null && children.size() > 0) {
                            AttrBean attr = contentBean.children.get(0).model.get(0).attr;
                            GlideUtil.loadImage(attr.unfoldImg, binding.ivGlobal, 0);
                            binding.rlTaskCenter.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(elemRadioValue, "on")) {
                                ViewGrayManager.getInstance().setLayerGrayType(binding.rlTaskCenter);
                            } else {
                                ViewGrayManager.getInstance().setLayerNormalType(binding.rlTaskCenter);
                            }
                            binding.rlTaskCenter.setOnClickListener((v) -> {
                                onFloatBtnClick(contentBean, v);
                            });
                        }
                    } catch (Exception e) {
                        binding.rlTaskCenter.setVisibility(View.GONE);
                        CacheDataUtil.clearData("homeIndexCache", appContext);
                    }
                    break;
                case "imageGrid":
                    addImageGridView(contentBean);
                    break;
                case "defSchedule":
                    /**
                     * 日程提醒
                     */
                    addScheduleView(contentBean);
                    break;
                // The tab strip arrives later in onFeedTabsLoaded, on the main thread after this
                // loop has finished. It therefore ends up below every module added in this render,
                // wherever defProduct sits in the list.
                case "defProduct":
                    /**
                     * 请求feed选项卡
                     */
                    requestFeedTabs();
                    break;
                case "defFamilyPool":
                    addFamilyPoolView(contentBean);
                    break;
            }
        }
        // Records the header height once layout has measured the rebuilt container.
        LinearLayoutRender.setOnLinearLayoutRenderListener(feedAdapter.getHeaderLayout(), new LinearLayoutRender.OnLayoutRenderListener() {
            @Override
            public void onLayoutRenderComplete(LinearLayout ll) {
                headerHeight = ll.getMeasuredHeight();
                Log.e("MainIndexFragment", "headerHeight=" + headerHeight);
            }
        });
        /**
         * 恢复列表滚动位置
         */
        if (!showLoading && recyclerViewState != null && binding.rvIndexFragment.getLayoutManager() != null) {
            final Parcelable finalRecyclerViewState = recyclerViewState;
            binding.rvIndexFragment.post(() -> {
                binding.rvIndexFragment.getLayoutManager().onRestoreInstanceState(finalRecyclerViewState);
            });
        }
        // Tells other components that the home header has been rebuilt.
        EventBus.getDefault().post(new IndexInflateFinishEvent());
    }

    /**
     * The view is detached from any old parent before addHeaderView, because a view can have only
     * one parent. The margin helpers run after adding because the LinearLayout.LayoutParams cast
     * needs params assigned by the header LinearLayout.
     */
    private void addFamilyPoolView(ContentBean contentBean) {
        FamilyPoolView familyPoolView = new FamilyPoolView(appContext);
        familyPoolView.setData(bindUntilEvent(FragmentEvent.DETACH), contentBean, "首页", new IOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean authBean, AttrBean attrBean) {
                handleClickEvent(authBean, attrBean);
            }
        });
        /**
         * 将家庭池视图加入头部，瀑布流视图上方
         */
        if (familyPoolView.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) familyPoolView.getParent();
            viewGroup.removeView(familyPoolView);
        }
        feedAdapter.addHeaderView(familyPoolView);
        /**
         * 设置顶部间距
         */
        familyPoolView.setMargin10Top(contentBean.attr.spaceWithComponent, (LinearLayout.LayoutParams) familyPoolView.getLayoutParams());
        /**
         * 设置间距
         */
        familyPoolView.setMarginSpacing(5, (LinearLayout.LayoutParams) familyPoolView.getLayoutParams());
    }

    /**
     * Handles only the "bottomNavFive" type; other types add nothing. The container is cleared
     * before adding, so exactly one bottom nav is shown.
     */
    public final void addBottomNavView(String elemRadioValue, ContentBean contentBean) {
        //添加底部五个tab
        switch (contentBean.type) {
            case "bottomNavFive":
                /**
                 * 底部五个选项的布局
                 */
                bottomFiveView = new BottomFiveInside(appContext);
                bottomFiveView.setInsertDataCallBack(new IInsertDataCallBack() {
                    // Tab views that have a data URL join viewHolders, so their badges are filled
                    // by the loadNextViewUrl chain.
                    @Override
                    public void urlViewCallBack(View view, String viewType, String dataUrl) {
                        if (!TextUtils.isEmpty(dataUrl)) {
                            viewHolders.add(new ViewHolderBean(view, viewType, dataUrl));
                        }
                    }
                });
                bottomFiveView.setOnViewReClickCallBack(new IOnViewReClickCallBack() {
                    @Override
                    public void reClick(boolean isSelect, int index, AuthBean auth, String text) {
                        try {
                            auth.sensorBean.sourceModule = "首页";
                            auth.sensorBean.elementName = text;
                            HomeSensorUtil.homePageElementClick(appContext, auth.sensorBean);
                            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) binding.rvIndexFragment.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(0, 0);
                        } catch (Exception e) {
                        }
                    }
                });
                bottomFiveView.setOnViewClickCallBack((position, auth, reduction) -> {
                    onBottomTabClick(contentBean, position, auth, reduction);
                });
                bottomFiveView.setData(bindUntilEvent(FragmentEvent.DETACH), 0, contentBean.attr, contentBean.children);
                if (bottomFiveView == null) {
                    return;
                }
                binding.flIndexTab.removeAllViews();
                binding.flIndexTab.addView(bottomFiveView);
                backToTopShown = true;
                bottomFiveView.hintBackToTop();
                if (TextUtils.equals(elemRadioValue, "on")) {
                    ViewGrayManager.getInstance().setLayerGrayType(binding.flIndexTab);
                } else {
                    ViewGrayManager.getInstance().setLayerNormalType(binding.flIndexTab);
                }
                break;
        }
    }

    /**
     * Tab 0 does nothing. The last tab posts a "center" TabClickEvent and every other tab posts
     * "web", both after reporting to analytics. Example: with 5 children, index 4 is "center" and
     * indexes 1 to 3 are "web".
     */
    public final void onBottomTabClick(ContentBean contentBean, int position, AuthBean auth, AttrBean attr) {
        if (position == 0) {
            return;
        }
        if (position == 0) {
            EventBus.getDefault().post(new TabClickEvent("home", auth, attr));
        } else if (position == contentBean.children.size() - 1) {
            /**
             * 上报神策 底部tab点击
             */
            auth.sensorBean.sourceModule = "首页";
            HomeSensorUtil.homePageElementClick(appContext, auth.sensorBean);
            EventBus.getDefault().post(new TabClickEvent("center", auth, attr));
        } else {
            /**
             * 上报神策 底部tab点击
             */
            auth.sensorBean.sourceModule = "首页";
            HomeSensorUtil.homePageElementClick(appContext, auth.sensorBean);
            EventBus.getDefault().post(new TabClickEvent("web", auth, attr));
        }
    }

    /**
     * One ScheduleView is kept across renders and only its data is reset, so it must be detached
     * from the previous header container before it is added to the new one.
     */
    private void addScheduleView(ContentBean contentBean) {
        if (scheduleView == null) {
            scheduleView = new ScheduleView(appContext);
        }
        scheduleView.setData(bindUntilEvent(FragmentEvent.DETACH), contentBean, "首页", (auth, attr) -> {
            handleClickEvent(auth, attr);
        });
        /**
         * 将日程视图加入头部，瀑布流视图上方
         */
        if (scheduleView.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) scheduleView.getParent();
            viewGroup.removeView(scheduleView);
        }
        feedAdapter.addHeaderView(scheduleView);
        /**
         * 设置顶部间距
         */
        scheduleView.setMargin10Top(contentBean.attr.spaceWithComponent, (LinearLayout.LayoutParams) scheduleView.getLayoutParams());
        /**
         * 设置间距
         */
        scheduleView.setMarginSpacing(5, (LinearLayout.LayoutParams) scheduleView.getLayoutParams());
    }

    /**
     * 请求feed流选项卡
     */
    public final void requestFeedTabs() {
        if (feedTabRequest != null && !feedTabRequest.isDisposed()) {
            feedTabRequest.dispose();
            LogUtil.e("feedTabDisposable", "requestFeedTabData");
        }
        Map<String, Object> map = new HashMap<>();
        // The request body holds only the default parameters added by RequestBodyUtil.
        feedTabRequest = RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).requestHomeFeedTab(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(indexFeedTabResult -> onFeedTabsLoaded(indexFeedTabResult), throwable -> onFeedTabsFailed(throwable));
    }

    public final void onFeedTabsLoaded(IndexFeedTabResult indexFeedTabResult) throws Throwable {
        // Server tabs are added to feedCaches in response order. Each one gets an analytics bean
        // that is reported when the tab is selected.
        for (IndexFeedTabResult.DatasBean datasBean : indexFeedTabResult.datas) {
            FeedCacheBean feedCacheBean = new FeedCacheBean();
            feedCacheBean.menuId = datasBean.menuId;
            feedCacheBean.menuName = datasBean.menuName;
            feedCacheBean.menuType = datasBean.menuType;

            HomeSensorBean sensorBean = new HomeSensorBean();
            sensorBean.assemblyName = "feed选项卡";
            sensorBean.elementName = datasBean.menuName;
            sensorBean.sourceModule = "首页";
            feedCacheBean.sensorBean = sensorBean;

            feedCaches.add(feedCacheBean);
        }
        /**
         * 如果登录了，增加收藏
         */
        if (UserInfoDataManager.getInstance(appContext).isLogin()) {
            FeedCacheBean feedCacheBean = new FeedCacheBean();
            feedCacheBean.menuId = "product";
            feedCacheBean.menuName = "收藏";

            HomeSensorBean sensorBean = new HomeSensorBean();
            sensorBean.assemblyName = "feed选项卡";
            sensorBean.elementName = "收藏";
            sensorBean.sourceModule = "首页";
            feedCacheBean.sensorBean = sensorBean;

            feedCaches.add(feedCacheBean);
        }
        // Titles are taken from feedCaches by index, so a tab's position equals its tabIndex.
        String[] menuTitles = new String[feedCaches.size()];
        for (int i = 0; i < feedCaches.size(); i++) {
            menuTitles[i] = feedCaches.get(i).menuName;
        }
        @SuppressLint("InflateParams") View tabView = LayoutInflater.from(appContext).inflate(R.layout.view_index_tab_layout, null);
        SlidingTabNoPagerLayout tabLayout = (SlidingTabNoPagerLayout) tabView.findViewById(R.id.tabNoPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves tabIndex first, so the analytics report and renderFeedList
                // both read the new tab's cache.
                if (feedRequest != null && !feedRequest.isDisposed()) {
                    feedRequest.dispose();
                    binding.pageStateView.stopLoadView();
                }
                tabIndex = position;
                HomeSensorUtil.homePageElementClick(appContext, feedCaches.get(tabIndex).sensorBean);
                renderFeedList();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tabLayout.setViewPager(menuTitles);

        feedAdapter.addHeaderView(tabView);
        // The selected tab's first page, as the first downward scroll would load it.
        loadingMore = true;
        listLoadHelper.initData();
        // The scroll listener is attached in a post, after the tab strip has been laid out in the
        // header.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 头部布局完成后注册滚动监听
                 */
                binding.rvIndexFragment.addOnScrollListener(scrollListener);
            }
        });
    }


    public final void onFeedTabsFailed(Throwable throwable) throws Throwable {
        ToastUtil.showToastShort(appContext, "首页瀑布流获取'分类标签'获取失败，请稍后再试！");
    }

    /**
     * 加载当前选中标签feed流
     */
    public final void loadFeedPage(int page) {
        // Dispatch follows the selected tab: menuId "product" loads favorites, menuType "all"
        // loads all products, anything else loads by menu. With no tabs nothing is requested.
        if (ListUtil.isEmpty(feedCaches)) return;
        if (TextUtils.equals(feedCaches.get(tabIndex).menuId, "product")) {
            loadCollectFeedPage(page);
        } else if (TextUtils.equals(feedCaches.get(tabIndex).menuType, "all")) {
            loadAllFeedPage(page);
        } else {
            loadMenuFeedPage(page);
        }
    }

    /**
     * 全部标签下，加载feed流
     */
    public final void loadAllFeedPage(int page) {
        // Page size is fixed at 10, the same threshold hasLoadMore uses. Filter fields go in the
        // nested "param" map.
        Map<String, Object> param = new ArrayMap<>();
        param.put("menuId", feedCaches.get(tabIndex).menuId);
        param.put("menuType", "all");
        param.put("wechatAuth", "true");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", "10");
        map.put("param", param);
        feedRequest = RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).requestHomeFeedAll(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(indexFeedResult -> onAllFeedLoaded(page, indexFeedResult), throwable -> onAllFeedFailed(throwable));
    }

    /**
     * 全部 feed流 请求成功
     */
    public final void onAllFeedLoaded(int page, IndexFeedResult indexFeedResult) throws Throwable {
        // The page is saved on the tab's cache before loadEnd passes the items on to onLoadEnd.
        feedCaches.get(tabIndex).page = page;
        listLoadHelper.loadEnd(indexFeedResult.datas.list, hasLoadMore(indexFeedResult.datas.list, indexFeedResult.datas.total));
    }

    /**
     * A full page of 10 counts as "more may follow". Example: 10 items gives true, 7 gives false,
     * and null or empty gives false. When the total is an exact multiple of 10, the last load
     * therefore returns an empty page that ends paging.
     */
    public boolean hasLoadMore(List<FeedItemBean> list, int totalSize) {
        if (ListUtil.isEmpty(list)) return false;
        if (list.size() < 10) return false;
        return true;
    }

    public final void onAllFeedFailed(Throwable throwable) throws Throwable {
        // Only a tab with no items falls back to the empty state. Here it uses the generic no-data
        // image directly rather than showNoDataView.
        if (ListUtil.isEmpty(feedCaches.get(tabIndex).list)) {
            feedAdapter.setNewInstance(feedCaches.get(tabIndex).list);
            pageStateView.startNoDataView();
        }
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "首页瀑布流获取'全部标签下产品'获取失败，请稍后再试！");
    }

    /**
     * 收藏标签下，加载feed流
     */
    public final void loadCollectFeedPage(int page) {
        // The favorites query sends operateType "product" with an empty targetType. Paging is the
        // same as for the other tabs.
        Map<String, Object> param = new ArrayMap<>();
        param.put("operateType", "product");
        param.put("targetType", "");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", "10");
        map.put("param", param);
        feedRequest = RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).requestHomeFeedCollect(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(indexFeedResult -> onCollectFeedLoaded(page, indexFeedResult), throwable -> onCollectFeedFailed(throwable));
    }

    /**
     * 收藏 feed流 请求成功
     */
    public final void onCollectFeedLoaded(int page, IndexFeedResult indexFeedResult) throws Throwable {
        feedCaches.get(tabIndex).page = page;
        listLoadHelper.loadEnd(indexFeedResult.datas.list, hasLoadMore(indexFeedResult.datas.list, indexFeedResult.datas.total));
    }

    public final void onCollectFeedFailed(Throwable throwable) throws Throwable {
        // A tab that already shows items keeps them; only the loader stops and a toast appears.
        if (ListUtil.isEmpty(feedCaches.get(tabIndex).list)) {
            showNoDataView();
        }
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "首页瀑布流获取'收藏标签下产品'获取失败，请稍后再试！");
    }

    /**
     * 其他标签下，加载feed流
     */
    public final void loadMenuFeedPage(int page) {
        Map<String, Object> param = new ArrayMap<>();
        // Uses the tab's own menuType, unlike loadAllFeedPage, which always sends "all".
        param.put("menuId", feedCaches.get(tabIndex).menuId);
        param.put("menuType", feedCaches.get(tabIndex).menuType);
        param.put("wechatAuth", "true");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", "10");
        map.put("param", param);
        feedRequest = RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).requestHomeFeed(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(indexFeedResult -> onMenuFeedLoaded(page, indexFeedResult), throwable -> onMenuFeedFailed(throwable));
    }

    /**
     * 其他标签下 feed流 请求成功
     */
    public final void onMenuFeedLoaded(int page, IndexFeedResult indexFeedResult) throws Throwable {
        feedCaches.get(tabIndex).page = page;
        listLoadHelper.loadEnd(indexFeedResult.datas.list, hasLoadMore(indexFeedResult.datas.list, indexFeedResult.datas.total));
    }

    public final void onMenuFeedFailed(Throwable throwable) throws Throwable {
        if (ListUtil.isEmpty(feedCaches.get(tabIndex).list)) {
            showNoDataView();
        }
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "首页瀑布流获取'标签下商品'获取失败，请稍后再试！");
    }

    public final void renderFeedList() {
        // Items already cached are shown at once with their load-more state. An empty tab that may
        // have more restarts paging from the beginning. An empty tab with nothing more shows the
        // no-data state and turns off load-more.
        FeedCacheBean feedCacheBean = feedCaches.get(tabIndex);
        if (ListUtil.isEmpty(feedCacheBean.list)) {
            if (feedCacheBean.hasMoreDate) {
                binding.pageStateView.startTranLoadView();
                feedAdapter.getLoadMoreModule().setEnableLoadMore(true);
                listLoadHelper.setReductionStatus();
                listLoadHelper.initData();
            } else {
                feedAdapter.setNewInstance(feedCacheBean.list);
                showNoDataView();
                feedAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        } else {
            pageStateView.stopLoadView();
            feedAdapter.getLoadMoreModule().setEnableLoadMore(true);
            feedAdapter.setNewInstance(feedCacheBean.list);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            if (feedCacheBean.hasMoreDate) {
                feedAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                feedAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public final void showNoDataView() {
        // The favorites tab gets its own empty image; every other tab gets the generic one.
        if (TextUtils.equals(feedCaches.get(tabIndex).menuId, "product")) {
            pageStateView.startNoDataView(R.drawable.no_collcection);
        } else {
            pageStateView.startNoDataView(R.drawable.no_data);
        }
    }

    public final void showDiscountDialog(String productName, List<FeedDiscountResult.DatasBean> datas) {
        // A header row of column labels is inserted at index 0 of the list the server returned,
        // changing that list. An empty or null list gets no header row.
        if (!ListUtil.isEmpty(datas)) {
            FeedDiscountResult.DatasBean copyBean = new FeedDiscountResult.DatasBean();
            copyBean.payYears = "缴费年期";
            copyBean.rate = "折标率";
            datas.add(0, copyBean);
        }
        new IndexDiscountDialog(mActivity, productName, datas).show();
    }

    @SuppressLint("CheckResult")
    public final void requestFeedDiscount(String productName, String productId, String companyId) {
        // The overlay loader covers the screen until onDiscountLoaded or onDiscountFailed stops
        // it.
        binding.pageStateView.startTranLoadView();
        Map<String, Object> param = new ArrayMap<>();
        param.put("productId", productId);
        param.put("companyId", companyId);
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).requestHomeFeedDiscount(RequestBodyUtil.toAddDefaultRequest(appContext, param))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedDiscountResult -> onDiscountLoaded(productName, feedDiscountResult), throwable -> onDiscountFailed(throwable));
    }

    public final void onDiscountLoaded(String productName, FeedDiscountResult feedDiscountResult) throws Throwable {
        binding.pageStateView.stopLoadView();
        showDiscountDialog(productName, feedDiscountResult.datas);
    }

    public final void onDiscountFailed(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "首页瀑布流获取'折标'获取失败，请稍后再试！");
    }

    /**
     * 添加顶部标题栏
     */
    public final void addTitleView(String elemRadioValue, ContentBean contentBean) {
        View titleView = TitleFactory.Companion.getINSTANCE1().createTitle(bindUntilEvent(FragmentEvent.DETACH), contentBean.type, appContext, new IInsertDataCallBack() {
            @Override
            public void urlViewCallBack(View view, String viewType, String dataUrl) {
                if (!TextUtils.isEmpty(dataUrl)) {
                    viewHolders.add(new ViewHolderBean(view, viewType, dataUrl));
                }
            }
        }, new IOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean authBean, AttrBean attrBean) {
                // Title clicks always have operateAuth set to "2" before being handed to
                // handleClickEvent.
                authBean.operateAuth = "2";
                handleClickEvent(authBean, attrBean);
            }
        }, contentBean.attr, contentBean.children);
        if (titleView == null) {
            return;
        }
        // isFixed "1" pins the title above the list. Every child of the title's current parent,
        // including the title itself, is removed first, so the title can be added to the title
        // bar. Other titles scroll with the header.
        if (TextUtils.equals(contentBean.attr.isFixed, "1")) {
            if (titleView.getParent() != null && titleView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) titleView.getParent();
                removeChildImages(parent);
            }
            Log.e("find_N5", "...");
            binding.indexTitleBar.addView(titleView);
            if (TextUtils.equals(elemRadioValue, "on")) {
                ViewGrayManager.getInstance().setLayerGrayType(binding.indexTitleBar);
            } else {
                ViewGrayManager.getInstance().setLayerNormalType(binding.indexTitleBar);
            }
        } else {
            /**
             * 添加到首页头部
             */
            if (titleView.getParent() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) titleView.getParent();
                viewGroup.removeView(titleView);
            }
            feedAdapter.addHeaderView(titleView);
        }
    }

    /**
     * 移除所有子视图并清除其中的图片加载
     */
    public final void removeChildImages(ViewGroup parent) {
        // Iterates from last to first so that removing a child never shifts the indexes still to
        // be visited. Glide loads on ImageView children are cleared before removal.
        Log.e("find_N5", "---:" + parent.getChildCount());
        // 使用反向遍历，确保在删除时索引不会越界
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ImageView) {
                Glide.with(MainIndexFragment.this).clear(childView);
            }
            // 删除当前子视图
            parent.removeViewAt(i);
        }
    }

    /**
     * 添加banner广告
     */
    private void addBannerView(ContentBean contentBean) {
        // One banner entry per child, each built from that child's first model only.
        List<ViewBannerBean> adBeans = new ArrayList<>();
        for (ContentBean.ChildrenBean children : contentBean.children) {
            adBeans.add(new ViewBannerBean(children.model.get(0).attr.imgRemark, children.model.get(0).attr.uploadImg, children.model.get(0).auth, children.model.get(0).attr));
        }
        BannerBaseView bannerView = BannerFactory.createBanner(this, appContext, contentBean.type, adBeans, contentBean.attr, new IOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean authBean, AttrBean attrBean) {
                handleClickEvent(authBean, attrBean);
            }
        });
        if (bannerView == null) {
            return;
        }
        if (bannerView.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) bannerView.getParent();
            viewGroup.removeView(bannerView);
        }
        feedAdapter.addHeaderView(bannerView);
        bannerView.setMarginTop(contentBean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams());
        // Margins are applied after addHeaderView, because the layout params exist only once the
        // view is in the header container.
        bannerView.setMarginSpacing(9, (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams());
    }

    /**
     * 添加资讯广告
     */
    private void addNewsView(ContentBean contentBean) {
        NewsBaseView newsBaseView = NewsFactory.createNewsView(bindUntilEvent(FragmentEvent.DETACH), appContext, contentBean.type, contentBean, contentBean.attr, new IOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean authBean, AttrBean attrBean) {
                handleClickEvent(authBean, attrBean);
            }
        });
        if (newsBaseView == null) {
            return;
        }
        /**
         * 添加到首页头部
         */
        if (newsBaseView.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) newsBaseView.getParent();
            viewGroup.removeView(newsBaseView);
        }
        feedAdapter.addHeaderView(newsBaseView);
        newsBaseView.setMarginTop(contentBean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) newsBaseView.getLayoutParams());
        // The top margin goes through MarginLayoutParams, but the spacing call needs LinearLayout
        // params, which the header container provides.
        newsBaseView.setMarginSpacing(9, (LinearLayout.LayoutParams) newsBaseView.getLayoutParams());
    }

    /**
     * 添加9宫格按钮
     */
    private void addImageGridView(ContentBean contentBean) {
        GridBaseView gridBaseView = GridImageFactory.createGridImage(appContext, contentBean.type, contentBean.children, contentBean.attr, new IOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean authBean, AttrBean attrBean) {
                handleClickEvent(authBean, attrBean);
            }
        });
        if (gridBaseView == null) {
            return;
        }
        // The grid is drawn in a software layer instead of a hardware layer.
        gridBaseView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (gridBaseView.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) gridBaseView.getParent();
            viewGroup.removeView(gridBaseView);
        }
        feedAdapter.addHeaderView(gridBaseView);
        gridBaseView.setMarginTop(contentBean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) gridBaseView.getLayoutParams());
        gridBaseView.setMarginSpacing(9, (ViewGroup.MarginLayoutParams) gridBaseView.getLayoutParams());
    }

    /**
     * 添加icon按钮
     */
    private void addIconGridView(ContentBean contentBean) {
        // Passes a 35 dp size to the factory and registers any badge views in viewHolders.
        View iconGridView = IconGridFactory.getInstance().getIconGridView(appContext, bindUntilEvent(FragmentEvent.DETACH), ScreenUtils.dip2px(appContext, 35), contentBean, new IInsertDataCallBack() {
            @Override
            public void urlViewCallBack(View view, String viewType, String dataUrl) {
                if (!TextUtils.isEmpty(dataUrl)) {
                    viewHolders.add(new ViewHolderBean(view, viewType, dataUrl));
                }
            }
        }, new IOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean authBean, AttrBean attrBean) {
                handleClickEvent(authBean, attrBean);
            }

        }, "index");
        if (iconGridView == null) {
            return;
        }
        if (iconGridView.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) iconGridView.getParent();
            viewGroup.removeView(iconGridView);
        }
        feedAdapter.addHeaderView(iconGridView);
    }

    public final void onFloatBtnClick(ContentBean contentBean, View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // Taps within 2 seconds of the last accepted tap are ignored but still reported to
        // auto-tracking. lastClickTime moves only on accepted taps: taps at 0, 1.5 and 3.0 s are
        // accepted, ignored and accepted.
        if (currentTimeMillis - lastClickTime <= 2 * 1000) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        lastClickTime = currentTimeMillis;
        // When the first model has auth, it gets an analytics bean with the module and image names
        // before the click is handled.
        if (contentBean.children.get(0).model.get(0).auth != null) {
            HomeSensorBean sensorBean = new HomeSensorBean();
            sensorBean.assemblyName = contentBean.attr.componentName;
            sensorBean.elementName = contentBean.children.get(0).model.get(0).attr.imgRemark;
            contentBean.children.get(0).model.get(0).auth.sensorBean = sensorBean;
        }
        handleClickEvent(contentBean.children.get(0).model.get(0).auth, contentBean.children.get(0).model.get(0).attr);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 请求任务中心消息
     */
    @SuppressLint("CheckResult")
    public final void requestTaskCenterMessage() {
        // Logged-out users send no request.
        boolean isLogin = UserInfoDataManager.getInstance(appContext).isLogin();
        if (!isLogin) return;
        Map<String, Object> map = new HashMap<>();
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).taskCenterMessage(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskMessageResult -> onTaskMessageLoaded(taskMessageResult), throwable -> onTaskMessageFailed(throwable));
    }

    public static void onTaskMessageLoaded(TaskMessageResult taskMessageResult) throws Throwable {
        if (taskMessageResult.datas != null && !TextUtils.isEmpty(taskMessageResult.datas.remark)) {
        }
    }

    public static void onTaskMessageFailed(Throwable throwable) throws Throwable {
    }

    public final void shareFeedItem(FeedItemBean feedItemBean) {
        // Sharing stops if the auth dialog is shown. It also stops, with an info dialog, for an
        // employee who may not sell offline when the item is of share type "plan" or "medical" or
        // when sales are limited.
        boolean result = isShowAuthDialog("2");
        if (result) return;
        boolean limit1 = UserInfoDataManager.getInstance(appContext).isEmployee() && !UserInfoDataManager.getInstance(appContext).isAllowSalesOffline();
        boolean limit2 = TextUtils.equals("plan", feedItemBean.shareType) || TextUtils.equals("medical", feedItemBean.shareType);
        boolean salesReason = UserInfoDataManager.getInstance(appContext).isLimitSalesReason();
        /**
         * 员工不可线下销售时，计划书/医疗类产品或受限销售人员不可分享
         */
        if (limit1 && (limit2 || salesReason)) {
            MessageConfirmBtnDialogV confirmBtnDialog = new MessageConfirmBtnDialogV(mActivity);
            confirmBtnDialog.setHiddenLeftBtn().setRightBtnText("确定").setClickListener(new MessageConfirmBtnDialogV.ClickListener() {
                @Override
                public void onDialogLeftBtnClick(Dialog dialog, View view) {

                }

                @Override
                public void onDialogRightBtnClick(Dialog dialog, View view) {

                }
            }).setTextViewMessage("您没有销售此产品的资质，请联系官方客服：400-000-0000").show();
            return;
        }
        /**
         * 组装分享内容
         */
        ShareMediaBean shareMediaBean = new ShareMediaBean();
        // A missing product thumbnail falls back to the tenant logo, and a missing suggestion
        // falls back to a fixed tagline.
        if (!TextUtils.isEmpty(feedItemBean.productMinImgPath)) {
            shareMediaBean.shareIconUrl = feedItemBean.productMinImgPath;
        } else {
            shareMediaBean.shareIconUrl = UserInfoDataManager.getInstance(appContext).getTenantLogo();
        }
        shareMediaBean.shareTitle = UserInfoDataManager.getInstance(appContext).getUserName() + "为您推荐" + feedItemBean.productName + "，请查阅！";
        if (TextUtils.isEmpty(feedItemBean.suggestMessage)) {
            shareMediaBean.shareDesc = "懂保险，更懂你！";
        } else {
            shareMediaBean.shareDesc = feedItemBean.suggestMessage;
        }
        // buildShareUrl has to run before postPosterAnalysis: it assigns the shareId that the
        // analysis request sends, which matches the trackId in the shared link.
        shareMediaBean.shareUrl = buildShareUrl(feedItemBean);
        /**
         * 神策sa追踪
         */
        shareMediaBean.shareUrl = UrlManager.appendSensorUrl(shareMediaBean.shareUrl, "首页", "feed");
        shareMediaBean.shareType = "1";
        sharePage(shareMediaBean, "Wechat|WechatTimeline|QQFriend|DingDing|QZone", "Copy", null);
        /**
         * 分析分享者，被分享者信息
         */
        postPosterAnalysis(feedItemBean);
        /**
         * 上报神策
         */
        HomeFeedSensorBean homeFeedSensorBean = new HomeFeedSensorBean();
        homeFeedSensorBean.contentName = feedItemBean.productName;
        homeFeedSensorBean.contentNo = feedItemBean.productId;
        homeFeedSensorBean.contentType = "产品";
        homeFeedSensorBean.elementName = "分享";
        HomeSensorUtil.feedStreamClick(appContext, homeFeedSensorBean);
    }

    /**
     * 获取产品分享链接
     */
    public final String buildShareUrl(FeedItemBean feedItemBean) {
        // Without an auth wrapper the shareable link is returned as it is. With one, a tracking id
        // may be appended, and then the whole link is URL-encoded as a single value so the
        // wrapper's query string stays intact. Example: "a?x=1" becomes "a%3Fx%3D1" before it is
        // appended after wechatAuthUrl.
        String productDetailLink = UrlManager.appShareParams(appContext, feedItemBean.productDetailLink);
        /**
         * 如果不存在授权网址可直接返回连接
         */
        if (feedItemBean.wechatAuthDTO == null) {
            return productDetailLink;
        }
        if (TextUtils.isEmpty(feedItemBean.wechatAuthDTO.wechatAuthUrl)) {
            return productDetailLink;
        }
        // A non-empty dataType gives the link a new trackId, also saved as shareId.
        // postPosterAnalysis checks the same conditions, so the analysis sends the same id.
        if (!TextUtils.isEmpty(feedItemBean.wechatAuthDTO.dataType)) {
            // 生成唯一的ID
            feedItemBean.shareId = StringUtil.getUUID();
            productDetailLink = productDetailLink.concat("&trackId=").concat(feedItemBean.shareId);
        }
        /**
         * 如果存在授权网址，需要把原有的连接做URLEncode处理
         */
        try {
            productDetailLink = URLEncoder.encode(productDetailLink, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        productDetailLink = feedItemBean.wechatAuthDTO.wechatAuthUrl.concat(productDetailLink).concat("&tenantId=").concat("T0001");
        return productDetailLink;
    }

    public final void onFeedItemClick(FeedItemBean feedItemBean) {
        /**
         * 根据推荐类型跳转
         */
        if (TextUtils.isEmpty(feedItemBean.recommendType)) {
            // Checks the placeholders in productDetailLink but opens productDataLink, with the
            // same auth order as the item-click handler.
            String url = "";
            if (StringUtil.contains(feedItemBean.productDetailLink, "{token}") || StringUtil.contains(feedItemBean.productDetailLink, "{userId}")) {
                if (isShowAuthDialog("2")) return;
                if (StringUtil.contains(feedItemBean.productDetailLink, "1") && showAuthDialog("1"))
                    return;
                if (StringUtil.contains(feedItemBean.productDetailLink, "2") && showAuthDialog("2"))
                    return;
            }
            url = UrlManager.addUrlParams(appContext, feedItemBean.productDataLink);
            ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendSensorUrl(url, "首页", "feed"));
            HomeFeedSensorBean homeFeedSensorBean = new HomeFeedSensorBean();
            homeFeedSensorBean.contentName = feedItemBean.productName;
            homeFeedSensorBean.contentNo = feedItemBean.productId;
            homeFeedSensorBean.contentType = "产品";
            homeFeedSensorBean.elementName = "资料";
            HomeSensorUtil.feedStreamClick(appContext, homeFeedSensorBean);
        } else if (TextUtils.equals("link", feedItemBean.recommendType)) {
            /**
             * 超链接跳转
             */
            if (StringUtil.contains(feedItemBean.feedRedirectUrl, "{token}") || StringUtil.contains(feedItemBean.feedRedirectUrl, "{userId}")) {
                if (isShowAuthDialog("2")) return;
                if (StringUtil.contains(feedItemBean.feedRedirectUrl, "1") && showAuthDialog("1"))
                    return;
                if (StringUtil.contains(feedItemBean.feedRedirectUrl, "2") && showAuthDialog("2"))
                    return;
            }
            String url = UrlManager.addUrlParams(appContext, feedItemBean.feedRedirectUrl);
            ActivityJumpUtil.openCommonWebActivity(mActivity, url);
            HomeFeedSensorBean homeFeedSensorBean = new HomeFeedSensorBean();
            homeFeedSensorBean.contentName = feedItemBean.productName;
            homeFeedSensorBean.contentNo = feedItemBean.productId;
            homeFeedSensorBean.contentType = "活动";
            homeFeedSensorBean.elementName = "条目";
            HomeSensorUtil.feedStreamClick(appContext, homeFeedSensorBean);
        } else {
            /**
             * feed流大图
             */
            Bundle bundle = new Bundle();
            bundle.putString("bigImageUrl", feedItemBean.feedRedirectUrl);
            ActivityJumpUtil.openActivity(mActivity, FeedPosterShowActivity.class, bundle);
            HomeFeedSensorBean homeFeedSensorBean = new HomeFeedSensorBean();
            homeFeedSensorBean.contentName = feedItemBean.productName;
            homeFeedSensorBean.contentNo = feedItemBean.productId;
            homeFeedSensorBean.contentType = "图片";
            homeFeedSensorBean.elementName = "条目";
            HomeSensorUtil.feedStreamClick(appContext, homeFeedSensorBean);
        }
    }

    /**
     * 处理Feed流点击
     */
    public final void saveFeedClickRecord(String id) {
        // Only logged-in users with a non-empty product id send a record. The response and errors
        // are ignored.
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) return;
        if (TextUtils.isEmpty(id)) return;
        Map<String, Object> map = new ArrayMap<>();
        map.put("productId", id);
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).feedClickRecordSave(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(FragmentEvent.DETACH)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResult -> onClickRecordSaved(baseResult), throwable -> onClickRecordFailed(throwable));
    }

    public static void onClickRecordSaved(BaseResult baseResult) throws Throwable {
    }

    public static void onClickRecordFailed(Throwable throwable) throws Throwable {
    }

    public final void onFeedDiscountClick(FeedItemBean feedItemBean) {
        requestFeedDiscount(feedItemBean.productName, feedItemBean.productId, feedItemBean.companyId);
        HomeFeedSensorBean homeFeedSensorBean = new HomeFeedSensorBean();
        homeFeedSensorBean.contentName = feedItemBean.productName;
        homeFeedSensorBean.contentNo = feedItemBean.productId;
        homeFeedSensorBean.contentType = "产品";
        homeFeedSensorBean.elementName = "折标";
        HomeSensorUtil.feedStreamClick(appContext, homeFeedSensorBean);
    }

    @Override
    public void onLoadStart(int page, ListLoadStatus loadType, Object object) {
        // The helper decides the page number; loadFeedPage only picks the endpoint for the
        // selected tab.
        loadFeedPage(page);
    }

    @Override
    public void onLoadEnd(List list, boolean hasNext, ListLoadStatus loadType, Object userObject, Object object) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // New items are appended to the selected tab's cache. A load-more result is announced with
        // a posted notify; a first load replaces the adapter data with the cache list.
        if (!ListUtil.isEmpty(list)) {
            pageStateView.stopLoadView();
            feedCaches.get(tabIndex).list.addAll(list);
            if (ListLoadStatus.LOAD_MORE == loadType) {
                binding.rvIndexFragment.post(() ->
                        notifyItemsAppended(list));
            } else {
                feedAdapter.setNewInstance(feedCaches.get(tabIndex).list);
            }
        } else {
            // An empty result clears the list and shows the empty state only when the tab has no
            // items at all. A tab that already has items keeps them.
            if (ListUtil.isEmpty(feedCaches.get(tabIndex).list)) {
                feedAdapter.setNewInstance(feedCaches.get(tabIndex).list);
                showNoDataView();
            }
        }
        if (hasNext) {
            feedAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            feedAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // Saved per tab so renderFeedList can restore the load-more state when the user returns to
        // the tab.
        feedCaches.get(tabIndex).hasMoreDate = hasNext;
        binding.pageStateView.stopLoadView();
    }

    @Override
    public void onLoadMore() {
        // Shows the overlay loader, then asks the helper for the next page. The helper replies
        // through onLoadStart and onLoadEnd.
        binding.pageStateView.startTranLoadView();
        listLoadHelper.loadMoreData();
    }


    /**
     * 依次请求各视图的动态数据（如消息数角标）
     */
    public final synchronized void loadNextViewUrl() {
        if (viewHolderIndex < viewHolders.size()) {
            loadingViewUrls = true;
            RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).postDynamicUrl(viewHolders.get(viewHolderIndex).dataUrl, RequestBodyUtil.toAddDefaultRequest(appContext, null))
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(messageCountResult -> onViewUrlLoaded(messageCountResult), throwable -> onViewUrlFailed(throwable));
        } else {
            viewHolderIndex = 0;
            loadingViewUrls = false;
        }
    }

    public final void onViewUrlLoaded(MessageCountResult messageCountResult) throws Throwable {
        if (!TextUtils.isEmpty(messageCountResult.datas)) {
            // Type "2" shows the returned text as it is.
            if (TextUtils.equals(viewHolders.get(viewHolderIndex).viewType, "2") && viewHolders.get(viewHolderIndex).view instanceof TextView) {
                TextView textView = (TextView) viewHolders.get(viewHolderIndex).view;
                textView.setText(messageCountResult.datas);
                viewHolders.get(viewHolderIndex).view.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(viewHolders.get(viewHolderIndex).viewType, "3") && viewHolders.get(viewHolderIndex).view instanceof TextView) {
                // Type "3" reads a count, capped for display. Example: "150" shows "99+" and sets
                // the badge to 99. Non-numeric text counts as 0 and hides the view. Only the
                // unread-message URL updates the launcher badge through JPush.
                int count = 0;
                String dataUrl = viewHolders.get(viewHolderIndex).dataUrl;
                try {
                    count = Integer.parseInt(messageCountResult.datas);
                } catch (NumberFormatException e) {
                }
                if (count > 99) {
                    messageCountResult.datas = "99+";
                    count = 99;
                }
                /**
                 * 同步应用角标和极光平台
                 */
                if (dataUrl.contains("message/unread/count")) {
                    JPushInterface.setBadgeNumber(appContext, count);
                }
                /**
                 * 展示消息数
                 */
                if (count != 0) {
                    TextView textView1 = (TextView) viewHolders.get(viewHolderIndex).view;
                    textView1.setText(messageCountResult.datas);
                    viewHolders.get(viewHolderIndex).view.setVisibility(View.VISIBLE);
                } else {
                    viewHolders.get(viewHolderIndex).view.setVisibility(View.GONE);
                }
            }
        } else {
            // An empty response hides the view, and the chain continues with the next one.
            viewHolders.get(viewHolderIndex).view.setVisibility(View.GONE);
        }
        viewHolderIndex++;
        loadNextViewUrl();
    }

    @SuppressLint("CheckResult")
    public void requestViewUrl() {
        // Logged-out users get their launcher badge cleared and no chain starts.
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            JPushInterface.setBadgeNumber(appContext, 0);
            return;
        }
        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                loadNextViewUrl();
            }
        }, throwable -> onRequestViewUrlError(throwable));
    }

    public static void onRequestViewUrlError(Throwable throwable) throws Throwable {

    }

    /**
     * A failed view is skipped and the chain continues, so one bad URL does not stop the views
     * after it.
     */
    public final void onViewUrlFailed(Throwable throwable) throws Throwable {
        LogUtil.e("mainIndex", throwable.getMessage());
        viewHolderIndex++;
        loadNextViewUrl();
    }

    /**
     * 切换返回顶部按钮的显隐
     */
    @SuppressLint("CheckResult")
    public final void setBackToTopState(boolean hidden) {
        // Returns early when nothing changed. true hides the button in the bottom nav and false
        // shows it. Nothing happens when no bottom nav was built.
        if (this.backToTopShown == hidden) return;
        this.backToTopShown = hidden;
        if (bottomFiveView != null) {
            if (backToTopShown) {
                bottomFiveView.hintBackToTop();
            } else {
                bottomFiveView.showBackToTop();
            }
        }
    }

    /**
     * 上报分享分析信息
     */
    public final void postPosterAnalysis(FeedItemBean feedItemBean) {
        // Sends analysis only under the same three conditions that made buildShareUrl assign a
        // shareId. parentShareId is empty because the app user is the first sharer.
        if (feedItemBean.wechatAuthDTO == null) return;
        if (TextUtils.isEmpty(feedItemBean.wechatAuthDTO.wechatAuthUrl)) return;
        if (TextUtils.isEmpty(feedItemBean.wechatAuthDTO.dataType)) return;
        Map<String, Object> map = new ArrayMap<>();
        map.put("shareId", feedItemBean.shareId);
        map.put("parentShareId", "");
        /**
         * 分享者的用户id
         */
        map.put("appUserId", UserInfoDataManager.getInstance(appContext).getUserId());
        map.put("type", "1");
        map.put("sourceId", feedItemBean.wechatAuthDTO.sourceId);
        map.put("sourceName", feedItemBean.wechatAuthDTO.sourceName);
        map.put("dataType", feedItemBean.wechatAuthDTO.dataType);
        map.put("recommendSelect", "0");
        map.put("target", "0");
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).posterAnalysis(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResult -> onPosterAnalysisDone(baseResult), throwable -> onPosterAnalysisFailed(throwable));
    }

    public static void onPosterAnalysisDone(BaseResult baseResult) throws Throwable {
    }

    public static void onPosterAnalysisFailed(Throwable throwable) throws Throwable {
    }

    /**
     * 加载更多后刷新列表
     */
    public final void notifyItemsAppended(List<FeedItemBean> appended) {
        // The items are already in the adapter's list (the tab cache), so their range is announced
        // as inserted after the header and the earlier items.
        int start = feedAdapter.getHeaderLayoutCount() + feedAdapter.getData().size() - appended.size();
        feedAdapter.notifyItemRangeInserted(start, appended.size());
    }

    /**
     * Adds a debug button that opens DebugToolsActivity. The layout params are adjusted after
     * addView because llDebug creates them during that call.
     */
    public void initDebugView() {
        TextView tvDebug = new TextView(appContext);
        tvDebug.setGravity(Gravity.CENTER);
        tvDebug.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius5_grayde));
        tvDebug.setTextColor(ContextCompat.getColor(appContext, R.color.red_D94C3D));
        tvDebug.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvDebug.setText("调试工具");
        tvDebug.setMaxLines(1);
        tvDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtil.openActivity(mActivity, DebugToolsActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.llDebug.addView(tvDebug);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDebug.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dip2px(appContext, 10);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.dip2px(appContext, 45);
    }
}
