/*
 * Builds a scrollable learning home screen from modules configured by the server. requestData
 * fetches the page config off the main thread, and onIndexLoaded hands its content list to
 * renderContentList. That method turns each entry into a view through a factory chosen by
 * category, collects the views in server order and gives them to CommonTopModulesAdapter in one
 * call. Scrolling adds up into scrollOffset, which drives the title bar's background alpha, and
 * every render resets it. Login events from EventBus show the loading state, and after a
 * successful login a visit check may show a blocking dialog.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.index;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.adapter.CommonTopModulesAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.IndexInflateFinishEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginOutEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.view.ViewBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduContentDefFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.edu.EduHeaderView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.grid.GridBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.grid.GridImageFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.icons.IconGridFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsFactory;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEduIndexV2Binding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.EduConditionsDialog;
import com.valdenix.baselibrary.utils.CacheDataUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.HomeIndexResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.retorift.ServerDefinedException;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.RequestBodyUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线学习首页 V2 版本
 */
public class EduIndexActivityV2 extends HandleBaseActivity implements PageStateView.PageStateClickListener {
    /**
     * Set first in onCreate; every callback below reads it.
     */
    public ActivityEduIndexV2Binding binding;
    public CommonTopModulesAdapter topModulesAdapter;
    /**
     * Module views in render order; rebuilt from scratch on every render and handed to
     * topModulesAdapter as a whole.
     */
    public final List<View> views = new ArrayList<>();
    public int pageNumber = 1;
    /**
     * Set by both login events; resetViewsIfNeeded clears it together with the module list.
     */
    public boolean needsViewReset;
    /**
     * True once a topNav module has been added during the current render; addIconGridView reads it
     * to choose its top margin, so only icon grids after the header are affected.
     */
    public boolean hasTopNav = false;
    public String cacheKey;
    /**
     * Vertical scroll distance of the list added up in pixels, never negative; reset to 0 on each
     * render.
     */
    public int scrollOffset = 0;
    /**
     * Pixel height of the title bar area; 90 is only a starting value, replaced in initView by the
     * status bar height plus 45dp.
     */
    public int titleBarHeight = 90;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEduIndexV2Binding.inflate(getLayoutInflater());
        StatusBarUtil.setTranslucentForImageView(this, null);
        setContentView(binding.getRoot());
        // Registered before any request so login events are received; unregistered again in
        // onDestroy.
        EventBus.getDefault().register(this);
        binding.pageStateView.startLoadView();
        // initView must run before bindListeners and requestData: the scroll listener reads
        // titleBarHeight, and the response callbacks use topModulesAdapter.
        initView();
        bindListeners();
        requestData();
    }

    @Override
    public void reload() {
        binding.pageStateView.startLoadView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        // A login changes what the page shows, so the loading state is shown again and the module
        // list is marked for reset.
        binding.pageStateView.startLoadView();
        needsViewReset = true;
        resetViewsIfNeeded();
        requestData();
        // Only a successful login triggers the visit check; logging out does not.
        checkEduVisit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutEvent event) {
        binding.pageStateView.startLoadView();
        needsViewReset = true;
        resetViewsIfNeeded();
        requestData();
    }

    private void resetViewsIfNeeded() {
        if (needsViewReset) {
            // The flag is cleared first, so the reset runs at most once per login event.
            needsViewReset = false;
            views.clear();
            topModulesAdapter.setViews(views);
        }
    }

    /**
     * 服务端返回 "true" 时弹出学习条件弹窗，按键后关闭页面
     */
    private void checkEduVisit() {
        // The response is read as a JSON string; only a body field exactly equal to "true" shows
        // the dialog, while any other value, a missing field, Failure or noData leaves the page
        // open.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_VISIT), null,
                new MyNetSuccessState(appContext, null) {
                    @Override
                    public void Failure(String s) {
                    }

                    @Override
                    public void Success(Object data) {
                        try {
                            JSONObject jsonObject = new JSONObject((String) data);
                            String body = jsonObject.optString("body");
                            if (TextUtils.equals("true", body)) {
                                EduConditionsDialog eduConditionsDialog = new EduConditionsDialog(EduIndexActivityV2.this);
                                eduConditionsDialog.show();
                                // Any key pressed while the dialog is up, Back included, dismisses
                                // it and closes the activity, so the user cannot stay on the page;
                                // key-down is consumed with true and other actions fall through
                                // with false.
                                eduConditionsDialog.setOnKeyListener((v, keyCode, event) -> {
                                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                        v.dismiss();
                                        EduIndexActivityV2.this.finish();
                                        return true;
                                    }
                                    return false;
                                });
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the page stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void noData() {
                    }
                });
    }

    private void bindListeners() {
        binding.pageStateView.setPageStateClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.rvCenterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down. Example: down 50 then up 80 gives 50, then
                // -30 clamped to 0, so overshooting the top never yields a negative offset.
                scrollOffset += dy;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                // The clamped offset and titleBarHeight go to the title bar on every scroll event
                // to update its background alpha.
                binding.titleBar.setBackgroundAlpha(scrollOffset, titleBarHeight);
            }
        });
    }

    private void initView() {
        topModulesAdapter = new CommonTopModulesAdapter();
        binding.rvCenterList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.rvCenterList.setAdapter(topModulesAdapter);
        // Example: a 72px status bar plus 45dp at a density where dip2px gives 135px yields 207px.
        titleBarHeight = StatusBarUtil.getStatusBarHeight(this) + ScreenUtils.dip2px(appContext, 45.0F);
        // Top padding equal to the title bar height starts the first module below the bar; the
        // other padding values are kept.
        binding.rvCenterList.setPadding(binding.rvCenterList.getPaddingLeft(), titleBarHeight,
                binding.rvCenterList.getPaddingRight(), binding.rvCenterList.getPaddingBottom());
        binding.titleBar.setStatusBarHeight().setTitles(getString(R.string.learn_home))
                .setTitleAlpha(0);
        binding.titleBar.setLeftSrc(R.drawable.edu_btn_back_black)
                .setLeftClick(this::onBackClick);
    }

    /**
     * The returned Disposable is not kept, because the lifecycle binding ends the subscription
     * instead. This method serves both the first load and pull-to-refresh.
     */
    @SuppressLint("CheckResult")
    private void requestData() {
        Map params = new HashMap<>();
        params.put("pageType", "5");

        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so
        // callbacks never touch a dead view tree. The call runs on an io thread, and both
        // callbacks run on the main thread because they update views.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .requestHomeIndex(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onIndexLoaded, this::onIndexLoadFailed);
    }

    public final void renderContentList(List<ContentBean> contentList) {
        // Every render starts from an empty list at the top of the page: hasTopNav, scrollOffset
        // and the title bar alpha are reset, and the list jumps to position 0.
        views.clear();
        hasTopNav = false;
        scrollOffset = 0;
        binding.titleBar.setBackgroundAlpha(0, titleBarHeight);
        binding.rvCenterList.scrollToPosition(0);
        // When ListUtil reports the list empty, the page is left blank and the method returns
        // before IndexInflateFinishEvent is posted.
        if (ListUtil.isEmpty(contentList)) {
            topModulesAdapter.setViews(views);
            return;
        }

        for (ContentBean contentBean : contentList) {
            // category must not be null, since a switch on a null String throws
            // NullPointerException, and unknown categories are skipped. Order matters: hasTopNav
            // is set before the header is added, so only icon grids after a topNav get the
            // negative margin.
            switch (contentBean.category) {
                case "banner":
                    addBannerView(contentBean);
                    break;
                case "topNav":
                    hasTopNav = true;
                    addHeaderView(contentBean);
                    break;
                case "iconGridNav":
                    addIconGridView(contentBean);
                    break;
                case "imageGrid":
                    addGridImageView(contentBean);
                    break;
                case "contentDefGraphic":
                    addContentDefView(contentBean);
                    break;
                case "newsNav":
                    addNewsView(contentBean);
                    break;
                default:
                    break;
            }
        }

        // The adapter receives the finished list once, and then listeners are told the page has
        // been inflated.
        topModulesAdapter.setViews(views);
        EventBus.getDefault().post(new IndexInflateFinishEvent());
    }

    public final void addBannerView(ContentBean item) {
        List<ViewBannerBean> viewBannerBeanList = new ArrayList<>();
        // Each child contributes its first model entry's image remark, image URL, auth and attr,
        // so every child needs a non-empty model list or get(0) throws.
        for (ContentBean.ChildrenBean childrenBean : item.children) {
            viewBannerBeanList.add(new ViewBannerBean(childrenBean.model.get(0).attr.imgRemark,
                    childrenBean.model.get(0).attr.uploadImg,
                    childrenBean.model.get(0).auth, childrenBean.model.get(0).attr));
        }

        BannerBaseView viewNavBanner = BannerFactory.createBanner(this, appContext, item.type,
                viewBannerBeanList, item.attr, new IOnViewClickCallBack() {
                    @Override
                    public void onViewClick(AuthBean auth, AttrBean attr) {
                        handleClickEvent(auth, attr);
                    }
                });

        // A null from the factory leaves the module out.
        if (viewNavBanner == null) {
            return;
        }
        views.add(viewNavBanner);
        // A view without layout params gets MATCH_PARENT width and WRAP_CONTENT height (-1, -2),
        // so setMargin10Top has margin params to adjust; params already present must be
        // MarginLayoutParams for the cast.
        if (viewNavBanner.getLayoutParams() == null) {
            viewNavBanner.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        }
        viewNavBanner.setMargin10Top(item.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) viewNavBanner.getLayoutParams());
    }

    public final void addHeaderView(ContentBean item) {
        EduHeaderView eduHeaderView = new EduHeaderView(appContext);
        // Header clicks go through the same handleClickEvent as every other module.
        eduHeaderView.setData(appContext, item, new IOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean auth, AttrBean attr) {
                handleClickEvent(auth, attr);
            }
        });
        views.add(eduHeaderView);
    }

    /**
     * icon布局
     */
    public final void addIconGridView(ContentBean item) {
        // The image-insert callback does nothing, and only clicks are forwarded.
        View iconGridNav = IconGridFactory.getInstance().getIconGridView(true, appContext,
                this.bindUntilEvent(ActivityEvent.DESTROY),
                ScreenUtils.dip2px(appContext, 35.0F),
                item, new IInsertDataCallBack() {
                    @Override
                    public void urlViewCallBack(View imageView, String imgRemark, String imgUrl) {
                    }
                }, new IOnViewClickCallBack() {
                    @Override
                    public void onViewClick(AuthBean auth, AttrBean attr) {
                        handleClickEvent(auth, attr);
                    }
                }, "index");
        if (iconGridNav == null) {
            return;
        }
        views.add(iconGridNav);
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Unlike the other modules, existing params that are not margin params are replaced rather
        // than cast.
        if (iconGridNav.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) iconGridNav.getLayoutParams();
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        }

        // The value named bottom is applied as the top margin: after a topNav it is -13dp, pulling
        // the grid up over the header, and otherwise 13dp of spacing. Example: where 13dp is 39px,
        // the margin is -39px or 39px, while left, right and bottom margins are kept.
        float bottom = hasTopNav ? -13.0F : 13.0F;
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, ScreenUtils.dip2px(appContext, bottom),
                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        iconGridNav.setLayoutParams(marginLayoutParams);
    }

    /**
     * 多张图片---类似 banner 布局
     */
    public final void addGridImageView(ContentBean item) {
        // Unlike addBannerView, this passes the whole children list to the factory unchanged.
        GridBaseView viewNavBanner = GridImageFactory.createGridImage(appContext, item.type,
                item.children, item.attr, new IOnViewClickCallBack() {
                    @Override
                    public void onViewClick(AuthBean auth, AttrBean attr) {
                        handleClickEvent(auth, attr);
                    }
                });
        if (viewNavBanner == null) {
            return;
        }
        views.add(viewNavBanner);
        if (viewNavBanner.getLayoutParams() == null) {
            viewNavBanner.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        }
        viewNavBanner.setMargin10Top(item.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) viewNavBanner.getLayoutParams());
    }

    /**
     * contentDefGraphic 内容布局
     */
    public final void addContentDefView(ContentBean item) {
        NewsBaseView viewContent = EduContentDefFactory.createContentView(bindUntilEvent(ActivityEvent.DESTROY), appContext, item.type,
                item.children, item.attr, new IOnViewClickCallBack() {
                    @Override
                    public void onViewClick(AuthBean auth, AttrBean attr) {
                        handleClickEvent(auth, attr);
                    }
                });
        if (viewContent == null) {
            return;
        }
        views.add(viewContent);
        if (viewContent.getLayoutParams() == null) {
            viewContent.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        }
        viewContent.setMargin10Top(item.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) viewContent.getLayoutParams());
    }

    public final void addNewsView(ContentBean item) {
        // News views receive the whole ContentBean rather than only its children.
        NewsBaseView viewNewsView = NewsFactory.createNewsView(bindUntilEvent(ActivityEvent.DESTROY),
                appContext, item.type,
                item, item.attr, new IOnViewClickCallBack() {
                    @Override
                    public void onViewClick(AuthBean auth, AttrBean attr) {
                        handleClickEvent(auth, attr);
                    }
                });

        if (viewNewsView == null) {
            return;
        }
        views.add(viewNewsView);
        if (viewNewsView.getLayoutParams() == null) {
            viewNewsView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        }
        viewNewsView.setMargin10Top(item.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) viewNewsView.getLayoutParams());
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the full index request, and onIndexLoaded or onIndexLoadFailed
        // then ends the refresh animation.
        requestData();
    }

    @SensorsDataInstrumented
    public final void onBackClick(View view) {
        // Back is handled first, and then the click is reported to Sensors Data analytics.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onIndexLoaded(HomeIndexResult result) throws Throwable {
        // Both outcomes stop the loading view and end a running pull-to-refresh, so the spinner
        // never stays on.
        binding.pageStateView.stopLoadView();
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // A resp_code of 429 keeps the modules already shown and skips both rendering and caching.
        if (result.resp_code == 429) {
            return;
        }
        renderContentList(result.datas.content);
        // Only a rendered result is cached: the whole response is turned into a string and written
        // under homeIndexCache after the views are built.
        CacheDataUtil.writeDate(GsonTransformUtil.getInstance().beanToString(result), "homeIndexCache", appContext);
    }

    public final void onIndexLoadFailed(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        String message;
        // A ServerDefinedException gets a message about failing to load the page configuration,
        // and any other error gets a network-check message; the current modules stay on screen.
        if (throwable instanceof ServerDefinedException) {
            message = "未能获取到首页配置信息，请稍后再试！";
        } else {
            message = "网络异常，请检查网络重试";
        }
        ToastUtil.showToastShort(appContext, message);
    }
}
