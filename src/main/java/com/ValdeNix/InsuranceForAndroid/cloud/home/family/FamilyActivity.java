/*
 * Builds the family page as a vertical list of server-configured modules. requestData posts
 * pageType 12 to the home index endpoint; on success, renderContent turns each ContentBean into a
 * view by its category, collects them in views and hands the list to the adapter. The same request
 * runs on first start, on pull-to-refresh and on login, logout or service-logout events, so every
 * path rebuilds the list from scratch. Each successful response is also cached as JSON and its
 * version kept in BaseMemorySaveManager, and item clicks from every module go to handleClickEvent.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.family;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.adapter.CommonTopModulesAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.IndexInflateFinishEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginOutEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.home.ViewHolderBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.view.ViewBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadDataHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ListLoadStatus;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.family.FamilyPoolView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.grid.GridBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.grid.GridImageFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.icons.IconGridFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.schedule.ScheduleView;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityFamilyLayoutBinding;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valdenix.baselibrary.utils.BaseMemorySaveManager;
import com.valdenix.baselibrary.utils.CacheDataUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.event.ServiceLoginOutEvent;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.FeedItemBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.retorift.ServerDefinedException;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 家庭功能页面
 */
public class FamilyActivity extends HandleBaseActivity implements OnLoadMoreListener, ListLoadDataHelper.ListLoadDataLifeCycleObserver {

    public ActivityFamilyLayoutBinding binding;
    public CommonTopModulesAdapter adapter;
    /**
     * Filled by icon grids through IInsertDataCallBack with parent view, url and HTML text;
     * cleared at the start of each render.
     */
    public List<ViewHolderBean> viewHolders = new ArrayList<>();
    /**
     * Module views for the current render in server order, rebuilt from empty by each
     * renderContent and then given to the adapter.
     */
    public final List<View> views = new ArrayList<>();

    public LinearLayoutManager layoutManager;
    /**
     * Pauses Glide while the list is dragged and resumes it once it flings or stops; attached only
     * after content has been rendered.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Created in initView with 1 and this activity as observer; renderContent resets its status
     * before each rebuild and onLoadMore asks it for more.
     */
    public ListLoadDataHelper listLoadHelper;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(this, null);
        // Matched by the unregister in onDestroy; the three @Subscribe handlers below depend on
        // it.
        EventBus.getDefault().register(this);
        binding = ActivityFamilyLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The loading view stays up until requestData's success or error callback stops it.
        binding.pageStateView.startLoadView();
        initView();
    }

    @SuppressLint("CheckResult")
    public void initView() {
        binding.titleBar.setStatusBarHeight().setTitles(getString(R.string.family)).hiddenLine(false);
        binding.titleBar.setLeftSrc(R.drawable.edu_btn_back_black).setLeftClick(this::onBackClick);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the full request; the spinner is finished in
                // requestData's callbacks, not here.
                FamilyActivity.this.requestData();
            }
        });

        layoutManager = new LinearLayoutManager(this);
        binding.rvIndexFragment.setLayoutManager(layoutManager);
        adapter = new CommonTopModulesAdapter();
        binding.rvIndexFragment.setAdapter(adapter);
        // With clipping off, the 16dp bottom padding leaves space after the last module while
        // items still scroll through that area; the other three paddings keep their current
        // values.
        binding.rvIndexFragment.setClipToPadding(false);
        int centerPadding = ScreenUtils.dip2px(appContext, 16);
        binding.rvIndexFragment.setPadding(binding.rvIndexFragment.getPaddingLeft(),
                binding.rvIndexFragment.getPaddingTop(),
                binding.rvIndexFragment.getPaddingRight(),
                centerPadding);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only dragging pauses loads; SETTLING resumes them, so images load during a
                // fling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Glide.with(appContext).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(appContext).resumeRequests();
                }
            }
        };
        listLoadHelper = new ListLoadDataHelper<>(1, this);

        requestData();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // The title-bar back arrow behaves like the system back key, and the click is tracked
        // afterwards.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Unregistering first keeps the same subscriber from being registered twice, which
        // EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * All three login-state handlers run on the main thread and simply repeat requestData, so each
     * change rebuilds every module.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        requestData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceLoginOutEvent serviceLoginOutEvent) {
        requestData();
    }


    @SuppressLint("CheckResult")
    private void requestData() {
        Map map = new HashMap();
        // Only pageType 12 is set here; the rest of the body comes from
        // RequestBodyUtil.toAddDefaultRequest.
        map.put("pageType", "12");
        // The call runs on the IO scheduler, the callbacks run on the main thread, and
        // bindUntilEvent ends the stream at DESTROY so neither callback touches binding
        // afterwards.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).requestHomeIndex(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    // The spinner is finished only if one is showing, since this callback also
                    // serves the first load and login events.
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.finishRefresh();
                    }
                    binding.pageStateView.stopLoadView();
                    renderContent(result.datas.modelSwitch, result.datas.content);
                    // Each successful response replaces the JSON cached under homeIndexCache.
                    CacheDataUtil.writeDate(GsonTransformUtil.getInstance().beanToString(result), "homeIndexCache", appContext);
                    BaseMemorySaveManager.getInstance().indexPageVersion = result.datas.version;
                }, throwable -> {
                    binding.pageStateView.stopLoadView();
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.finishRefresh();
                    }
                    // A ServerDefinedException gets the configuration message; any other failure,
                    // for example a timeout, is reported as a network error.
                    String errorMsg = throwable instanceof ServerDefinedException ? "未能获取到配置信息，请稍后再试！" : "网络异常，请检查网络重试";
                    ToastUtil.showToastShort(appContext, errorMsg);
                });
    }

    /**
     * 渲染首页内容
     *
     * @param indexSwitch 数据开关
     * @param contentList 数据集合
     */
    public final void renderContent(String indexSwitch, List<ContentBean> contentList) {
        // On an empty list the method returns before anything is cleared, so the previous modules
        // stay on screen.
        if (ListUtil.isEmpty(contentList)) {
            return;
        }
        // 还原列表加载状态
        listLoadHelper.setReductionStatus();
        // 首页初始化之前 清空控件
        viewHolders.clear();
        // The listener is null only before initView assigns it; during the rebuild it is detached
        // and the list is reset to the top item.
        if (scrollListener != null) {
            binding.rvIndexFragment.removeOnScrollListener(scrollListener);
        }
        layoutManager.scrollToPositionWithOffset(0, 0);
        views.clear();
        for (ContentBean contentBean : contentList) {
            // Categories not matched here produce no view, and views keeps the server order; for
            // example banner, unknownX, defSchedule yields two views, the banner then the
            // schedule. A null category would throw from the string switch.
            switch (contentBean.category) {
                case "banner":
                    addBannerView(contentBean);
                    break;
                case "newsNav":
                    addNewsView(contentBean);
                    break;
                case "imageGrid":
                    addImageGridView(contentBean);
                    break;
                case "iconGridNav":
                    addIconGridView(contentBean);
                    break;
                case "defSchedule":
                    addScheduleView(contentBean);
                    break;
                case "defFamilyPool":
                    addFamilyPoolView(contentBean);
                    break;
            }
        }
        // The adapter receives the views only after every module has been built.
        adapter.setViews(views);

        // 重新绑定滑动监听
        binding.rvIndexFragment.removeOnScrollListener(scrollListener);
        binding.rvIndexFragment.addOnScrollListener(scrollListener);

        // Posted after every render, even when some categories produced no view.
        EventBus.getDefault().post(new IndexInflateFinishEvent());
    }

    public final void addFamilyPoolView(ContentBean contentBean) {
        FamilyPoolView familyPoolView = new FamilyPoolView(appContext);
        // Bound with a lifecycle transformer ending at DESTROY and the family title; item clicks
        // go to handleClickEvent.
        familyPoolView.setData(bindUntilEvent(ActivityEvent.DESTROY), contentBean, getString(R.string.family), this::onFamilyPoolItemClick);
        views.add(familyPoolView);
        // Both margin helpers below receive the view's LayoutParams, so default MATCH_PARENT by
        // WRAP_CONTENT params are set first when the view has none.
        if (familyPoolView.getLayoutParams() == null) {
            familyPoolView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The top gap comes from the server's spaceWithComponent attribute; the side spacing is a
        // fixed 5 here, against 9 for image grids and banners.
        familyPoolView.setMargin10Top(contentBean.attr.spaceWithComponent, (LinearLayout.LayoutParams) familyPoolView.getLayoutParams());
        familyPoolView.setMarginSpacing(5, (LinearLayout.LayoutParams) familyPoolView.getLayoutParams());
    }

    /**
     * Built the same way as the family pool view, with its own click callback.
     */
    public final void addScheduleView(ContentBean contentBean) {
        ScheduleView scheduleView = new ScheduleView(appContext);
        scheduleView.setData(bindUntilEvent(ActivityEvent.DESTROY), contentBean, getString(R.string.family), this::onScheduleItemClick);
        views.add(scheduleView);
        if (scheduleView.getLayoutParams() == null) {
            scheduleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        scheduleView.setMargin10Top(contentBean.attr.spaceWithComponent, (LinearLayout.LayoutParams) scheduleView.getLayoutParams());
        scheduleView.setMarginSpacing(5, (LinearLayout.LayoutParams) scheduleView.getLayoutParams());
    }

    private void addIconGridView(ContentBean contentBean) {
        // 35dp converted to pixels is passed to the factory; the callback keeps only entries whose
        // htmlText is non-empty.
        View iconGridView = IconGridFactory.getInstance().getIconGridView(appContext, bindUntilEvent(ActivityEvent.DESTROY),
                ScreenUtils.dip2px(appContext, 35), contentBean, new IInsertDataCallBack() {
                    @Override
                    public void urlViewCallBack(View parentView, String url, String htmlText) {
                        if (!TextUtils.isEmpty(htmlText)) {
                            viewHolders.add(new ViewHolderBean(parentView, url, htmlText));
                        }
                    }
                }, this::onIconGridItemClick, "index");
        // A null view from the factory leaves this module out of the page.
        if (iconGridView == null) {
            return;
        }
        views.add(iconGridView);
    }

    private void addImageGridView(ContentBean contentBean) {
        GridBaseView gridBaseView = GridImageFactory.createGridImage(appContext, contentBean.type, contentBean.children, contentBean.attr, this::onImageGridItemClick);
        // A null grid from the factory leaves this module out.
        if (gridBaseView == null) {
            return;
        }
        // 使用软件绘制层
        gridBaseView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        views.add(gridBaseView);
        if (gridBaseView.getLayoutParams() == null) {
            // Unlike the pool and schedule views, these get plain MarginLayoutParams when none are
            // set.
            gridBaseView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        gridBaseView.setMarginTop(contentBean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) gridBaseView.getLayoutParams());
        gridBaseView.setMarginSpacing(9, (ViewGroup.MarginLayoutParams) gridBaseView.getLayoutParams());
    }

    private void addNewsView(ContentBean contentBean) {
        NewsBaseView newsBaseView = NewsFactory.createNewsView(bindUntilEvent(ActivityEvent.DESTROY),
                appContext, contentBean.type, contentBean, contentBean.attr, this::onNewsItemClick);
        if (newsBaseView == null) {
            return;
        }
        views.add(newsBaseView);
        if (newsBaseView.getLayoutParams() == null) {
            newsBaseView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // News modules get only the top gap, with no side spacing call.
        newsBaseView.setMarginTop(contentBean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) newsBaseView.getLayoutParams());
    }

    /**
     * All six item-click callbacks forward auth and attr unchanged to handleClickEvent, so module
     * type does not change click handling here.
     */
    private void onNewsItemClick(AuthBean auth, AttrBean attr) {
        handleClickEvent(auth, attr);
    }

    private void onImageGridItemClick(AuthBean auth, AttrBean attr) {
        handleClickEvent(auth, attr);
    }

    private void onBannerItemClick(AuthBean auth, AttrBean attr) {
        handleClickEvent(auth, attr);
    }

    private void onIconGridItemClick(AuthBean auth, AttrBean attr) {
        handleClickEvent(auth, attr);
    }

    private void onFamilyPoolItemClick(AuthBean auth, AttrBean attr) {
        handleClickEvent(auth, attr);
    }

    private void onScheduleItemClick(AuthBean auth, AttrBean attr) {
        handleClickEvent(auth, attr);
    }



    private void addBannerView(ContentBean contentBean) {
        List<ViewBannerBean> beans = new ArrayList<>();
        // Each child contributes only its first model, taking caption, image, auth and attributes
        // from model.get(0), so every child must have at least one model.
        for (ContentBean.ChildrenBean child : contentBean.children) {
            beans.add(new ViewBannerBean(child.model.get(0).attr.imgRemark, child.model.get(0).attr.uploadImg, child.model.get(0).auth, child.model.get(0).attr));
        }
        // Unlike the other factories, BannerFactory is also given the activity itself along with
        // appContext.
        BannerBaseView bannerView = BannerFactory.createBanner(FamilyActivity.this, appContext, contentBean.type, beans, contentBean.attr, new IOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean auth, AttrBean attr) {
                onBannerItemClick(auth, attr);
            }
        });
        if (bannerView == null) {
            return;
        }
        views.add(bannerView);
        if (bannerView.getLayoutParams() == null) {
            bannerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bannerView.setMargin10Top(contentBean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams());
        bannerView.setMarginSpacing(9, (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams());
    }


    @Override
    public void onLoadMore() {
        // Shows the page loading state and delegates to listLoadHelper; onLoadEnd stops it.
        binding.pageStateView.startTranLoadView();
        listLoadHelper.loadMoreData();
    }

    @Override
    public void onLoadStart(int currentPage, ListLoadStatus status, Object params) {

    }

    @Override
    public void onLoadEnd(List datas, boolean isSuccess, ListLoadStatus status, Object params, Object extras) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        binding.pageStateView.stopLoadView();
    }

    public boolean hasLoadMore(List<FeedItemBean> responseDatas, int currentPage) {
        // Another page is assumed only when the last response had at least 10 items: 10 means load
        // more, while 9 or an empty list means the end. currentPage is not consulted.
        return !ListUtil.isEmpty(responseDatas) && responseDatas.size() >= 10;
    }

}
