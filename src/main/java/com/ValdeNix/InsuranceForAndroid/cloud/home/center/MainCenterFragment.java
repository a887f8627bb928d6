/*
 * Builds the personal-centre screen from a server-supplied list of components and keeps their live
 * data current. Each load comes from the cached JSON stored under "homeCenterCache" or from the
 * network, and goes through renderCenterContents, which clears the containers and hands each
 * ContentBean to an add…Component method by category. Those methods keep references to the wallet,
 * order, team, calendar and top views so freshLocalViewData can refresh them in place. They also
 * register count-bearing views in viewHolders for the one-at-a-time requestNextCountItem chain.
 * EventBus events, visibility callbacks and a one-minute retry timer decide when to reload, and
 * lastRequestTime limits unforced reloads to one per minute. Birthday-card and experience-plan
 * dialogs are fetched separately and held behind pending flags until the fragment is visible.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.center;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.jpush.android.api.JPushInterface;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.center.BirthdayCardResult;
import com.ValdeNix.InsuranceForAndroid.bean.center.ShowExperienceResult;
import com.ValdeNix.InsuranceForAndroid.cloud.base.HandleBaseFragment;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginOutEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.TabClickEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.home.ViewHolderBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.view.ViewBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.HomeSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl.BannerFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.mine.impl.TeamViewPager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.bottom.BottomFiveInside;
import com.ValdeNix.InsuranceForAndroid.cloud.views.calendarold.CalendarViewOld;
import com.ValdeNix.InsuranceForAndroid.cloud.views.grid.GridBaseView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.grid.GridImageFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.home.CenterViewTop;
import com.ValdeNix.InsuranceForAndroid.cloud.views.icons.IconGridFactory;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.CenterOrderView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.CenterTeamView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.title.ListTitle;
import com.ValdeNix.InsuranceForAndroid.cloud.views.wallet.WalletVerifyDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.wallet.WalletView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.wallet.WalletViewHelper;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.FragmentHomeCenterBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.VouchersCourseActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.IdCardUtils;
import com.ValdeNix.InsuranceForAndroid.view.dialog.AddUserExperienceDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.BirthdayAlertDialog;
import com.valdenix.baselibrary.utils.BaseMemorySaveManager;
import com.valdenix.baselibrary.utils.CacheDataUtil;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.baselibrary.views.title.CenterTitleViewFore;
import com.valdenix.net.beans.event.RefreshCenterEvent;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.CenterTeamManager;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.HomeIndexResult;
import com.valdenix.net.beans.home.MessageCountResult;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.retorift.ServerDefinedException;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * description:个人中心
 */

public class MainCenterFragment extends HandleBaseFragment {

    /*非强制刷新时间60秒*/
    private final long refreshTime = 1000L * 60;
    /**
     * Set when loadHomeCenter starts, not when it finishes, so refreshIfStale measures the
     * 60-second window from the moment of the last request.
     */
    public long lastRequestTime;
    /*需要请求数量数据的控件记录*/
    public List<ViewHolderBean> viewHolders = new ArrayList<>();
    /**
     * Position in viewHolders of the count request now in flight. It returns to 0 once the chain
     * passes the end of the list, so a later requestViewUrl starts from the first view again.
     */
    public int requestIndex;
    /**
     * Assigned in onCreateView. Every rendering method and every event handler reaches the layout
     * through it, so none of them may run before the view is created.
     */
    public FragmentHomeCenterBinding binding;

    /**
     * True while requestNextCountItem still has items to request, and false again once the index
     * wraps past the end of viewHolders.
     */
    public boolean requesting;
    /*钱包组件对象*/
    public WalletViewHelper walletHelper;
    /*订单组件*/
    public CenterOrderView orderView;
    /*团队组件*/
    public TeamViewPager teamViewPager;
    /*日程组件*/
    public CalendarViewOld calendarView;
    /*个人组件*/
    public CenterViewTop topView;
    /*个人中心标题栏*/
    public CenterTitleViewFore titleView;

    /**
     * Holds the pending one-minute retry timer from scheduleRetry. A successful load, a new retry
     * or onDestroyView disposes it, so at most one timer is live.
     */
    public Disposable retryDisposable;

    /**
     * Created once on first need and reused. Each showValidPasswordDialog call replaces its
     * confirm and forget-password listeners, so they always point at the latest callback and URL.
     */
    public WalletVerifyDialog verifyDialog;
    /**
     * Built by requestBirthdayCard and shown later by showBirthdayCard. showExperienceDialog also
     * checks it so the two dialogs never open on top of each other.
     */
    public BirthdayAlertDialog birthdayDialog;
    /*加载失败标志*/
    public boolean loadFailed;
    /**
     * Set when a birthday card has arrived but may not be shown yet. Cleared as soon as
     * showBirthdayCard actually displays it, so each fetched card appears only once.
     */
    public boolean birthdayCardPending;
    /**
     * Set when requestExperiencePlan finds a new plan key. Cleared after showExperienceDialog
     * opens the dialog, so it waits through hidden periods and shows once.
     */
    public boolean experiencePending;
    /**
     * Written only in onHiddenChanged. Both dialog gates read it, so a dialog fetched while the
     * tab is hidden waits for the next un-hide.
     */
    public boolean visibleToUser;

    /**
     * Registers with EventBus here and unregisters in onDetach. The pairing keeps the refresh,
     * login and logout subscribers live for the whole attached lifetime.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentHomeCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //透明状态栏高度的适配
        binding.transStatusView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(appContext);
        binding.transStatusView.setBackgroundColor(ContextCompat.getColor(appContext, com.valdenix.baselibrary.R.color.base_red_df4f12));
        // Pull-to-refresh always forces a network reload, bypassing the 60-second staleness check.
        // The matching finishRefresh calls in onHomeIndexLoaded and onHomeIndexError stop the
        // spinner.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHomeCenter();
            }
        });
    }

    /**
     * Runs once, on the first time the fragment becomes visible. It renders from cache, falling
     * back to the network, then tries any pending dialogs and starts the yearly birthday or
     * experience check.
     */
    @Override
    public void onFirstVisible() {
        LogUtil.e("MainCenterFragment", "onFirstVisible");
        // Cache first keeps the screen populated straight away. loadCachedHome only goes to the
        // network when the cache is empty or unreadable.
        loadCachedHome();
        showBirthdayCard();
        showExperienceDialog();
        // Must run after the two show calls above, because it only starts requests; their results
        // raise the pending flags and show dialogs themselves.
        showBirthdayOrExperienceDialog();
        HomeSensorUtil.personalCenterView(appContext);
    }

    /**
     * Runs on each later return to the fragment. After a failed load it rebuilds the whole layout;
     * otherwise it only refetches data for the components already built.
     */
    @Override
    public void onReVisible() {
        LogUtil.e("MainCenterFragment", "onReVisible");
        if (loadFailed) {
            loadHomeCenter();
        } else {
            freshLocalViewData();
        }
        // The unread-message count is refreshed on every return, whichever branch ran above, so
        // the title badge and the launcher badge stay current.
        requestMessageCount();
        showBirthdayCard();
        showExperienceDialog();
        showBirthdayOrExperienceDialog();
        HomeSensorUtil.personalCenterView(appContext);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Drives visibleToUser, the flag both dialog gates depend on. Un-hiding also releases a
        // birthday card that arrived while the tab was hidden.
        if (hidden) {
            visibleToUser = false;
        } else {
            visibleToUser = true;
            showBirthdayCard();
        }
        LogUtil.e("MainCenterFragment", "hidden==" + hidden);
    }

    /**
     * description:请求后台返回的个人中心列表
     */
    private void loadHomeCenter() {
        // Drops the component references before the request, so freshLocalViewData will not
        // refresh the views of the layout being replaced while the new one is built.
        clearLocalView();
        lastRequestTime = System.currentTimeMillis();
        Map map = new HashMap<>();
        // The request carries a pageType of "2" inside RequestBodyUtil's default body.
        map.put("pageType", "2");
        // The chain is tied to the DETACH lifecycle event, so a response arriving after detach is
        // dropped instead of touching a binding that may no longer exist.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .requestHomeCenter(RequestBodyUtil.toAddDefaultRequest(appContext, map))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onHomeIndexLoaded(result), e -> onHomeIndexError(e));
    }

    /**
     * Success path for the layout request. A 429 code means the server is throttling, and the
     * method then only schedules a retry; anything else renders, caches and records the version.
     */
    private void onHomeIndexLoaded(HomeIndexResult result) throws Throwable {
        // The refresh spinner is stopped on every response, the throttled case included, so a pull
        // never leaves it spinning.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        //重试策略
        if (result.resp_code == 429) {
            // loadFailed is left as it was here, so the rate-limited case does not by itself
            // trigger a reload in onReVisible; the timer handles it instead.
            scheduleRetry();
            return;
        }
        // A real response makes any pending retry redundant, so it is cancelled before rendering.
        if (retryDisposable != null && !retryDisposable.isDisposed()) {
            retryDisposable.dispose();
        }
        renderCenterContents(result.datas.content);
        // The whole result is stored as JSON under the same key loadCachedHome reads, so the next
        // cold start can render this layout before any network call.
        CacheDataUtil.writeDate(GsonTransformUtil.getInstance().beanToString(result), "homeCenterCache", appContext);
        BaseMemorySaveManager.getInstance().centerPageVersion = result.datas.version;
        // Cleared only after rendering and caching succeed, so onReVisible stops forcing full
        // reloads once one load has landed.
        loadFailed = false;
    }

    /**
     * Marks the load as failed so the next onReVisible retries the full layout request. A
     * ServerDefinedException gets a configuration-specific toast; any other error gets a network
     * toast.
     */
    private void onHomeIndexError(Throwable e) throws Throwable {
        loadFailed = true;
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        String message = e instanceof ServerDefinedException ? "未能获取到个人中心配置信息，请稍后再试！" : "网络异常，请检查网络重试";
        ToastUtil.showToastShort(appContext, message);
    }

    /**
     * An empty or null content list returns before anything is cleared, so the previous layout
     * stays on screen rather than going blank.
     */
    private void renderCenterContents(List<ContentBean> content) {
        if (ListUtil.isEmpty(content)) {
            return;
        }
        // Count registrations belong to the old views; clearing them first keeps
        // requestNextCountItem from writing into views about to be removed.
        viewHolders.clear();
        // Scrolls back to the top before rebuilding, so the title view's scroll-based background
        // alpha restarts from zero along with the new layout.
        binding.svCenterLayout.scrollTo(0, 0);
        binding.flCenterTitle.removeAllViews();
        binding.llRootLayout.removeAllViews();
        // Components are added to llRootLayout in the server's order, which sets their vertical
        // order on screen. Categories with no branch below are skipped silently.
        for (ContentBean bean : content) {
            if (TextUtils.equals("defPerson", bean.category)) {
                binding.transStatusView.setBackgroundColor(ContextCompat.getColor(appContext, com.valdenix.baselibrary.R.color.base_red_df4f12));
                // The title bar goes into flCenterTitle, outside the scrolling llRootLayout, so it
                // stays fixed while the content scrolls beneath it.
                titleView = new CenterTitleViewFore(appContext);
                titleView.setDefaultBGColor(ContextCompat.getColor(appContext, R.color.white));
                // The leading 0 fills the first of four icon slots; the first click listener below
                // does nothing, and the next three open messages, settings and customer service.
                titleView.setImageDefault(0, R.drawable.center_notify_icon, R.drawable.center_setting_icon, R.drawable.center_service_icon);
                titleView.setImageSelect(0, R.drawable.center_notify_checked, R.drawable.center_setting_selected, R.drawable.center_service_checked);
                titleView.setImageOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {

                    }
                }, new BlockQuickClickListener() {
                    // Every header action builds an AuthBean plus a HomeSensorBean tagged with the
                    // header component. The shared handleClickEvent then does both the navigation
                    // and the analytics.
                    @Override
                    public void onBlockQuickClick(View v) {
                        AuthBean authBean = new AuthBean("1", UrlManager.appendOnlyBaseDefaultUrl("kbc-ews/myMessage?DTWebType=WH"), null);
                        HomeSensorBean sensorBean = new HomeSensorBean();
                        sensorBean.assemblyName = "个人中心头部";
                        sensorBean.elementName = "消息";
                        sensorBean.sourceModule = "个人中心";
                        authBean.sensorBean = sensorBean;
                        handleClickEvent(authBean);
                    }
                }, new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        String url = UrlManager.addDtType(UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"));
                        AuthBean authBean = new AuthBean("1", url, null);
                        HomeSensorBean sensorBean = new HomeSensorBean();
                        sensorBean.assemblyName = "个人中心头部";
                        sensorBean.relatedUrl = url;
                        sensorBean.elementName = "设置";
                        sensorBean.sourceModule = "个人中心";
                        authBean.sensorBean = sensorBean;
                        handleClickEvent(authBean);
                    }
                }, new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        String url = UrlManager.addDtType(UrlManager.appendBaseDefaultUrl(appContext, "km/service?tenant_id={tenantId}"));
                        AuthBean authBean = new AuthBean("1", url, null);
                        HomeSensorBean sensorBean = new HomeSensorBean();
                        sensorBean.assemblyName = "个人中心头部";
                        sensorBean.relatedUrl = url;
                        sensorBean.elementName = "客服";
                        sensorBean.sourceModule = "个人中心";
                        authBean.sensorBean = sensorBean;
                        handleClickEvent(authBean);
                    }
                });
                binding.flCenterTitle.addView(titleView);
                // topView is both added to the scroll content and kept in a field, so
                // freshLocalViewData can call refreshData on it without rebuilding.
                topView = new CenterViewTop(appContext);
                topView.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        String url = UrlManager.addDtType(UrlManager.appendBaseDefaultUrl(appContext, "ucs/personalData"));
                        AuthBean authBean = new AuthBean("1", url, null);
                        HomeSensorBean sensorBean = new HomeSensorBean();
                        sensorBean.assemblyName = "个人中心头部";
                        sensorBean.relatedUrl = url;
                        sensorBean.elementName = "详情";
                        sensorBean.sourceModule = "个人中心";
                        authBean.sensorBean = sensorBean;
                        handleClickEvent(authBean);
                    }
                });
                // The complete-info link is wired only when the stored auth status is "1". For any
                // other status no listener is set here, and it opens the same personal-data page
                // as the header itself.
                if (TextUtils.equals(UserInfoDataManager.getInstance(appContext).getAuthStatus(), "1")) {
                    topView.setCompleteInfoClick(new BlockQuickClickListener() {
                        @Override
                        public void onBlockQuickClick(View v) {
                            String url = UrlManager.addDtType(UrlManager.appendBaseDefaultUrl(appContext, "ucs/personalData"));
                            AuthBean authBean = new AuthBean("1", url, null);
                            HomeSensorBean sensorBean = new HomeSensorBean();
                            sensorBean.assemblyName = "个人中心头部";
                            sensorBean.relatedUrl = url;
                            sensorBean.elementName = "详情";
                            sensorBean.sourceModule = "个人中心";
                            authBean.sensorBean = sensorBean;
                            handleClickEvent(authBean);
                        }
                    });
                }
                binding.llRootLayout.addView(topView);
                // Passes the raw scrollY to the title view on every scroll, so its background
                // opacity tracks how far the content has moved; scrolling back to 0 restores the
                // starting look.
                binding.svCenterLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        int scrollViewHeight = scrollY;
                        titleView.setBackgroundAlpha(scrollViewHeight, binding.transStatusView);
                    }
                });
                // The title view exists only now, so the message count is requested here;
                // onMessageCountResult would skip the badge text if titleView were still null.
                requestMessageCount();
            } else if (TextUtils.equals("banner", bean.category)) {
                addBannerComponent(bean);
            } else if (TextUtils.equals("iconGridNav", bean.category)) {
                addIconGridComponent(bean);
            } else if (TextUtils.equals("defWallet", bean.category)) {
                addWalletComponent(bean);
            } else if (TextUtils.equals("defOrder", bean.category)) {
                addOrderComponent(bean);
            } else if (TextUtils.equals("imageGrid", bean.category)) {
                addImageGridComponent(bean);
            } else if (TextUtils.equals("defTime", bean.category)) {
                addCalendarComponent(bean);
            } else if (TextUtils.equals("itemList", bean.category)) {
                // An itemList with no children adds nothing, not even an empty title row.
                if (ListUtil.isEmpty(bean.children)) {
                    continue;
                }
                ListTitle listTitle = new ListTitle(appContext);
                listTitle.setOnViewClickCallBack(new IOnViewClickCallBack() {
                    @Override
                    public void onViewClick(AuthBean mAuth, AttrBean attrBean) {
                        handleClickEvent(mAuth, attrBean);
                    }
                });
                listTitle.setData(bean.attr, bean.children);
                binding.llRootLayout.addView(listTitle);
                // The top margin is set after addView because the parent assigns layout params
                // during addView; before that getLayoutParams could be null and the cast would
                // fail.
                listTitle.setMarginTop(bean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) listTitle.getLayoutParams());
            } else if (TextUtils.equals("bottomNav", bean.category)) {
                addBottomNavComponent(bean);
            } else if (TextUtils.equals("defTeamPerformance", bean.category)) {
                addTeamComponent(bean);
            }
        }
    }

    /**
     * Only the "bottomNavFive" type is built; any other bottomNav type adds nothing. The view goes
     * into flIndexTab, outside llRootLayout, which renderCenterContents does not clear.
     */
    public final void addBottomNavComponent(ContentBean bean) {
        switch (bean.type) {
            case "bottomNavFive":
                BottomFiveInside bottomFiveInside = new BottomFiveInside(appContext);
                bottomFiveInside.setInsertDataCallBack(new IInsertDataCallBack() {
                    @Override
                    public void urlViewCallBack(View view, String key, String value) {
                        if (!TextUtils.isEmpty(value)) {
                            // Only views that report a non-empty data URL are registered, so
                            // requestNextCountItem never posts to an empty URL.
                            viewHolders.add(new ViewHolderBean(view, key, value));
                        }
                    }
                });
                bottomFiveInside.setOnViewClickCallBack((tabIndex, authBean, attrBean) -> {
                    handleTabClick(tabIndex, authBean, attrBean);
                });
                // The 4 passed here is the same index that handleTabClick treats as a no-op.
                bottomFiveInside.setData(bindUntilEvent(FragmentEvent.DETACH), 4, bean.attr, bean.children);
                // Clearing flIndexTab first stops repeated renders from stacking several bottom
                // bars, since renderCenterContents leaves this container alone.
                binding.flIndexTab.removeAllViews();
                binding.flIndexTab.addView(bottomFiveInside);
                break;
            default:
                break;
        }
    }

    /**
     * Index 4 returns at once. Index 0 posts a "home" TabClickEvent and every other index posts
     * "web"; both first tag the sensor bean with this page's source module and log the click. The
     * second index == 4 branch can never run, since the first check has already returned.
     */
    public final void handleTabClick(int index, AuthBean auth, AttrBean attrBean) {
        if (index == 4) {
            return;
        }
        //首页
        if (index == 0) {
            auth.sensorBean.sourceModule = "个人中心";
            HomeSensorUtil.personalCenterElementClick(appContext, auth.sensorBean);
            EventBus.getDefault().post(new TabClickEvent("home", auth, attrBean));
            //个人中心
        } else if (index == 4) {
            EventBus.getDefault().post(new TabClickEvent("center", auth, attrBean));
        } else {
            auth.sensorBean.sourceModule = "个人中心";
            HomeSensorUtil.personalCenterElementClick(appContext, auth.sensorBean);
            EventBus.getDefault().post(new TabClickEvent("web", auth, attrBean));
        }
    }

    /**
     * Keeps the calendar in a field so freshLocalViewData can call requestTimeData later. Title
     * and event clicks both go through handleClickEvent unchanged.
     */
    public final void addCalendarComponent(ContentBean bean) {
        calendarView = new CalendarViewOld(appContext);
        calendarView.setClickCallBack(new CalendarViewOld.CalendarViewClickCallBack() {
            @Override
            public void onTitleClickCallBack(AuthBean authBean) {
                handleClickEvent(authBean);
            }

            @Override
            public void onEventClickCallBack(AuthBean authBean) {
                handleClickEvent(authBean);
            }
        });
        binding.llRootLayout.addView(calendarView);
        calendarView.setMarginTop(bean.attr.spaceWithComponent,
                (ViewGroup.MarginLayoutParams) calendarView.getLayoutParams());
    }

    /**
     * The click handler tags the sensor bean with the component's configured name and opens the
     * clicked business's transferUrl. A null business is ignored, so clicks on empty cells do
     * nothing.
     */
    public final void addTeamComponent(ContentBean bean) {
        teamViewPager = new TeamViewPager(appContext);
        teamViewPager.setBannerData(null, bean, 0, bindUntilEvent(FragmentEvent.DETACH),
                new CenterTeamView.CenterTeamClickListener() {
                    @Override
                    public void onItemClick(String clickName, CenterTeamManager.TeamBusiness business) {
                        if (business == null) {
                            return;
                        }
                        HomeSensorBean sensorBean = new HomeSensorBean();
                        sensorBean.assemblyName = bean.attr.componentName;
                        sensorBean.elementName = clickName;
                        sensorBean.sourceModule = "个人中心";
                        AuthBean authBean = new AuthBean("6", business.transferUrl, null);
                        authBean.sensorBean = sensorBean;
                        handleClickEvent(authBean);
                    }
                });
        binding.llRootLayout.addView(teamViewPager);
        teamViewPager.setMarginTop(bean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) teamViewPager.getLayoutParams());
    }

    public final void addOrderComponent(ContentBean bean) {
        orderView = new CenterOrderView(appContext);
        // The trailing flags are passed as true, false, false, the same values the wallet title
        // uses.
        orderView.setTitle(ContextCompat.getColor(appContext, R.color.black_3), bean.attr, true, false, false);
        orderView.setTransformer(bindUntilEvent(FragmentEvent.DETACH), new CenterOrderView.CenterOrderClickListener() {
            @Override
            public void onItemClick(String tabName) {
                HomeSensorBean sensorBean = new HomeSensorBean();
                sensorBean.assemblyName = bean.attr.componentName;
                sensorBean.elementName = tabName;
                sensorBean.sourceModule = "个人中心";
                // The clicked tab name is appended to the orders route, so the orders page can
                // open on the matching tab.
                AuthBean authBean = new AuthBean("3", "app_orders?tabName=" + tabName, null);
                authBean.sensorBean = sensorBean;
                handleClickEvent(authBean);
            }
        });
        binding.llRootLayout.addView(orderView);
        orderView.setMarginTop(bean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) orderView.getLayoutParams());
    }

    private void addImageGridComponent(ContentBean bean) {
        GridBaseView gridImage = GridImageFactory.createGridImage(appContext, bean.type, bean.children, bean.attr, new IOnViewClickCallBack() {
            @Override
            public void onViewClick(AuthBean authBean, AttrBean attrBean) {
                handleClickEvent(authBean, attrBean);
            }
        });
        // The factory can return null, presumably for a type it does not build; such an entry is
        // skipped without adding anything.
        if (gridImage == null) {
            return;
        }
        binding.llRootLayout.addView(gridImage);
        gridImage.setMarginTop(bean.attr.spaceWithComponent,
                (ViewGroup.MarginLayoutParams) gridImage.getLayoutParams());
        // A fixed 9 is passed as the side spacing, the same value the banner uses.
        gridImage.setMarginSpacing(9, (ViewGroup.MarginLayoutParams) gridImage.getLayoutParams());
    }

    public final void addWalletComponent(ContentBean bean) {
        // A new helper is created on each render and its requests are tied to DETACH.
        // clearLocalView nulls the field at the start of every network load.
        walletHelper = new WalletViewHelper(bindUntilEvent(FragmentEvent.DETACH));
        WalletView walletView = walletHelper.createView(appContext);
        walletView.setTitle(ContextCompat.getColor(appContext, R.color.black_3), bean.attr, true, false, false);
        walletHelper.setOnClickCallBack(new WalletViewHelper.ShowValidInputPasswordCallBack() {
                                            @Override
                                            public void showValidPasswordDialog(WalletViewHelper.PassWordInputCallBack inputCallBack, boolean setPass,
                                                                                String pass, String balance) {
                                                // Reuses one dialog across taps. The isShowing check
                                                // below keeps a second tap from calling show again
                                                // on an already visible dialog.
                                                if (verifyDialog == null) {
                                                    verifyDialog = new WalletVerifyDialog(mActivity, "验证安全密码", "安全密码不能为空", "请输入您的安全密码");
                                                }
                                                verifyDialog.setConfirmClickListener(new WalletVerifyDialog.ConfirmClickListener() {
                                                    @Override
                                                    public void confirmClick(String pas) {
                                                        // The typed password is handed back with the setPass
                                                        // flag and balance this request came with, so the
                                                        // helper can finish the same operation it started.
                                                        inputCallBack.inputCallBack(pas, setPass, balance);
                                                    }
                                                });
                                                verifyDialog.setForgetPassword(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The forgetting link opens the pass argument as a
                                                        // URL in the common web activity, after UrlManager
                                                        // adds its standard parameters.
                                                        ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.addUrlParams(appContext, pass));
                                                    }
                                                });
                                                if (!verifyDialog.isShowing()) {
                                                    verifyDialog.show();
                                                }
                                            }
                                        },
                new WalletViewHelper.ShowValidPasswordCallBack() {
                    @Override
                    public void validPasswordStatue(boolean success, String balance) {
                        // Results that arrive after the dialog is gone are ignored. On failure the
                        // second argument, named balance, is shown as the dialog's error text.
                        if (verifyDialog == null || !verifyDialog.isShowing()) {
                            return;
                        }
                        if (success) {
                            verifyDialog.dismiss();
                        } else {
                            verifyDialog.setErrorToast(balance);
                        }
                    }
                }, new WalletViewHelper.ShowSetPasswordCallBack() {
                    @Override
                    public void setPasswordDialog(String url) {
                        // A new confirm dialog is built each time. Only the right button does
                        // anything: it opens the server-supplied setup URL. The left button just
                        // closes it.
                        MessageConfirmBtnDialogV dialog = new MessageConfirmBtnDialogV(mActivity);
                        dialog.setTextViewTitle("设置安全密码").setTextViewMessage("为了您的财务安全，请先设置安全密码。").setLeftBtnText(appContext.getString(R.string.cancel))
                                .setRightBtnText(appContext.getString(R.string.go_setting)).setClickListener(new IConfirmCancelClickListener() {
                            @Override
                            public void btnRightClick() {
                                ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.addUrlParams(appContext, url));
                            }

                            @Override
                            public void btnLeftClick() {

                            }
                        }).show();
                    }
                }, new WalletViewHelper.StartNewPagerListener() {
                    @Override
                    public void startNewPager(String pagerUrl) {
                        ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.addUrlParams(appContext, pagerUrl));
                    }
                });
        // The background colour comes from the component's configured string through
        // ColorParseUtil, so the wallet can look different per layout.
        walletView.setBackgroundColor(ColorParseUtil.parseColor(bean.attr.componentBg));
        binding.llRootLayout.addView(walletView);
        walletView.setMarginTop(bean.attr.spaceWithComponent, (ViewGroup.MarginLayoutParams) walletView.getLayoutParams());
    }

    private void addIconGridComponent(ContentBean bean) {
        // 35dp is converted to pixels before being passed to the factory. The "center" argument
        // separates this page's icon grids from other callers of the same factory.
        View iconGridView = IconGridFactory.getInstance().getIconGridView(appContext, bindUntilEvent(FragmentEvent.DETACH), ScreenUtils.dip2px(appContext, 35.0F), bean,
                new IInsertDataCallBack() {
                    @Override
                    public void urlViewCallBack(View view, String key, String value) {
                        if (!TextUtils.isEmpty(value)) {
                            viewHolders.add(new ViewHolderBean(view, key, value));
                        }
                    }
                }, new IOnViewClickCallBack() {
                    @Override
                    public void onViewClick(AuthBean mAuth, AttrBean attrBean) {
                        handleClickEvent(mAuth, attrBean);
                    }
                }, "center");
        // A null from the factory adds nothing, and unlike the other components no top margin is
        // set here.
        if (iconGridView != null) {
            binding.llRootLayout.addView(iconGridView);
        }
    }

    private void addBannerComponent(ContentBean bean) {
        List<ViewBannerBean> viewBannerBeans = new ArrayList<>();
        // Only the first model entry of each child feeds the banner, with its image remark,
        // uploaded image, auth and attributes; any further entries are ignored.
        for (ContentBean.ChildrenBean children : bean.children) {
            ViewBannerBean viewBannerBean = new ViewBannerBean(children.model.get(0).attr.imgRemark,
                    children.model.get(0).attr.uploadImg,
                    children.model.get(0).auth,
                    children.model.get(0).attr);
            viewBannerBeans.add(viewBannerBean);
        }
        BannerBaseView bannerBaseView = BannerFactory.createBanner(this, appContext, bean.type, viewBannerBeans, bean.attr,
                new IOnViewClickCallBack() {
                    @Override
                    public void onViewClick(AuthBean mAuth, AttrBean attrBean) {
                        handleClickEvent(mAuth, attrBean);
                    }
                });
        if (bannerBaseView != null) {
            binding.llRootLayout.addView(bannerBaseView);
            bannerBaseView.setMarginTop(bean.attr.spaceWithComponent,
                    (ViewGroup.MarginLayoutParams) bannerBaseView.getLayoutParams());
            bannerBaseView.setMarginSpacing(9,
                    (ViewGroup.MarginLayoutParams) bannerBaseView.getLayoutParams());
        }
    }

    /**
     * Cancels any earlier timer so repeated 429 responses keep a single pending retry, then waits
     * one minute on the io scheduler and goes to the main thread before touching views.
     */
    private void scheduleRetry() {
        if (retryDisposable != null && !retryDisposable.isDisposed()) {
            retryDisposable.dispose();
        }
        retryDisposable = Observable.timer(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Goes through refreshIfStale rather than a direct reload. lastRequestTime
                        // was set when the throttled request started, so one minute later the
                        // 60-second window has normally passed and it reloads.
                        refreshIfStale();
                        if (retryDisposable != null && !retryDisposable.isDisposed()) {
                            retryDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * Does nothing when the user is not logged in. Otherwise it hops to an io thread before
     * starting the chain so the first Retrofit call is not set up on the caller's thread.
     */
    public void requestViewUrl() {
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            return;
        }
        Observable.just("").observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        requestNextCountItem();
                    }
                }, e -> ignoreViewUrlError(e));
    }

    /**
     * Requests the count for viewHolders[requestIndex] and advances from its success or error
     * callback, so at most one count request is in flight. With three holders it requests index 0,
     * 1 and 2, then resets the index to 0.
     */
    private synchronized void requestNextCountItem() {
        // Reaching the end, or an empty list, resets the index and ends the chain, so the next
        // requestViewUrl starts from the first view.
        if (requestIndex >= viewHolders.size()) {
            requestIndex = 0;
            requesting = false;
            return;
        }
        requesting = true;
        // Each holder's dataUrl is posted as a dynamic URL with the default request body; the
        // DETACH binding stops the chain if the fragment goes away.
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .postDynamicUrl(viewHolders.get(requestIndex).dataUrl, RequestBodyUtil.toAddDefaultRequest(appContext, null))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCountResult(result), e -> onCountError(e));
    }

    /**
     * Applies one count to the view at requestIndex, then advances. Type "2" shows the text as it
     * is; type "3" treats it as a number capped for display. Any other type, or a non-TextView, is
     * left untouched but still advanced past.
     */
    public final void onCountResult(MessageCountResult result) throws Throwable {
        if (!TextUtils.isEmpty(result.datas)) {
            if (TextUtils.equals(viewHolders.get(requestIndex).viewType, "2")
                    && viewHolders.get(requestIndex).view instanceof TextView) {
                ((TextView) (viewHolders.get(requestIndex).view)).setText(result.datas);
                viewHolders.get(requestIndex).view.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(viewHolders.get(requestIndex).viewType, "3")
                    && viewHolders.get(requestIndex).view instanceof TextView) {
                String dataUrl = viewHolders.get(requestIndex).dataUrl;
                // Non-numeric text stays at 0 and hides the view. For example, "150" becomes "99+"
                // with the number capped at 99, "7" shows as is, and "abc" hides it.
                int parseMessage = 0;
                try {
                    parseMessage = Integer.parseInt(result.datas);
                } catch (NumberFormatException e) {

                }
                if (parseMessage > 99) {
                    result.datas = "99+";
                    parseMessage = 99;
                }
                // Only the unread-message URL updates the launcher badge, using the capped number,
                // so other count views never overwrite it.
                if (dataUrl.contains("message/unread/count")) {
                    JPushInterface.setBadgeNumber(appContext, parseMessage);
                }
                if (parseMessage != 0) {
                    ((TextView) (viewHolders.get(requestIndex).view)).setText(result.datas);
                    viewHolders.get(requestIndex).view.setVisibility(View.VISIBLE);
                } else {
                    viewHolders.get(requestIndex).view.setVisibility(View.GONE);
                }
            }
        } else {
            // An empty response hides the view whatever its type, so stale numbers from an earlier
            // load don't linger.
            viewHolders.get(requestIndex).view.setVisibility(View.GONE);
        }
        // Advancing and recursing here keeps the calls strictly one after another; the next
        // request starts only after this response has been applied.
        requestIndex++;
        requestNextCountItem();
    }

    public final void onCountError(Throwable e) throws Throwable {
        LogUtil.e("mainIndex", e.getMessage());
        // A failed item is logged and skipped so one bad URL does not stop the counts for the
        // views after it; the view keeps its previous state.
        requestIndex++;
        requestNextCountItem();
    }

    /**
     * Errors from the io hop in requestViewUrl are swallowed on purpose; per-item failures are
     * handled by onCountError instead.
     */
    public static void ignoreViewUrlError(Throwable e) throws Throwable {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retry timer is not tied to the lifecycle, so it is disposed here; otherwise it could
        // fire after the view and binding are gone.
        if (retryDisposable != null && !retryDisposable.isDisposed()) {
            retryDisposable.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the register call in onAttach, so the fragment stops receiving events once
        // detached.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A forced event always reloads. An unforced one goes through refreshIfStale, so bursts of
     * refresh events cause at most one reload per minute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCenterEvent event) {
        if (!event.isForce) {
            refreshIfStale();
            return;
        }
        loadHomeCenter();
    }

    /**
     * After a login the whole layout is rebuilt from the network, since the components and their
     * data depend on the signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        loadHomeCenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutEvent event) {
        // On logout the count registrations and every generated view are dropped, leaving the
        // screen empty until the next load. The component fields and flIndexTab are left as they
        // are.
        viewHolders.clear();
        binding.svCenterLayout.scrollTo(0, 0);
        binding.flCenterTitle.removeAllViews();
        binding.llRootLayout.removeAllViews();
    }

    // 刷新判断
    private void refreshIfStale() {
        // Skips unless at least refreshTime (60000 ms) has passed since the last request started.
        // A request at 10:00:00 blocks unforced reloads until 10:01:00; an event at 10:00:45 is
        // ignored.
        if (System.currentTimeMillis() - lastRequestTime < refreshTime) {
            return;
        }
        LogUtil.e("unforcedRequestData", "" + lastRequestTime);
        loadHomeCenter();
    }

    //生日
    public final void requestBirthdayCard(String year) {
        // The year argument is saved per user only after a successful response, so a failed
        // request is tried again next time; a success stops further requests for that year.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri(DTapi.CENTER_BIRTHDAY_CARD), null, new MyNetSuccessState(BirthdayCardResult.class) {
            @Override
            public void Success(Object bean) {
                BirthdayCardResult data = (BirthdayCardResult) bean;

                // The employee flag is true only when isEmployee is "1". The message is the real
                // name, a line break and fixed indent, then the text. The third flag is false only
                // when rewardType is "0".
                birthdayDialog = new BirthdayAlertDialog(mActivity,
                        TextUtils.equals("1", data.body.isEmployee),
                        data.body.realName.concat("\n        ").concat(data.body.text), !TextUtils.equals("0", data.body.rewardType));
                birthdayDialog.setBirthdayBtnClickListener(() -> {
                    switch (data.body.rewardType) {
                        case "1":
                            /*余额*/
                            ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "ucs/balanceDetails?tenantId=T0001"), true);
                            break;
                        case "2":
                            /*福利*/
                            ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "shop/welfare/main"), true);
                            break;
                        case "3":
                            /*优惠券*/
                            ActivityJumpUtil.openActivity(mActivity, VouchersCourseActivity.class);
                            break;
                        case "4":
                            /*积分*/
                            ActivityJumpUtil.openCommonWebActivity(mActivity, UrlManager.appendBaseDefaultUrl(appContext, "/shop/shopping/scoreDetail"), true);
                            break;
                    }
                    // The dialog is dismissed after any reward button press, including reward
                    // types that match no case and open nothing.
                    birthdayDialog.dismiss();
                });
                // The key is prefixed with the user id so each account on the device gets its own
                // birthday card once per year.
                PreferenceNotClearUtil.getInstance(appContext)
                        .saveString(UserInfoDataManager.getInstance(appContext).getUserId() + "birthdayInYear", year);
                // The card is not shown straight away. showBirthdayCard decides, and if the tab is
                // hidden the card waits for onHiddenChanged or onReVisible.
                birthdayCardPending = true;
                showBirthdayCard();
            }

            @Override
            public void Failure(String string) {

            }

            @Override
            public void noData() {

            }
        });
    }

    //用户体验计划
    public void showAddExperience() {
        // Users already in the plan are never asked again.
        if (UserInfoDataManager.getInstance(appContext).isAddExperienceImprove()) {
            return;
        }
        // The per-user key stores the last prompt time, with -1 meaning never prompted. The prompt
        // repeats at most every 10 days (864,000,000 ms).
        long showTime = PreferenceNotClearUtil.getInstance(appContext)
                .getLong(UserInfoDataManager.getInstance(appContext).getUserId() + "show_add_experience", -1);
        long time = System.currentTimeMillis();
        if (showTime == -1 || time >= (showTime + 1000L * 60 * 60 * 24 * 10)) {
            // The time is saved before the request, so even a failed request still counts as a
            // prompt and starts the 10-day wait.
            PreferenceNotClearUtil.getInstance(appContext)
                    .saveLong(UserInfoDataManager.getInstance(appContext).getUserId() + "show_add_experience", time);
            requestExperiencePlan();
        }
    }

    /**
     * Shows the fetched card only when all three conditions hold, and clears the pending flag so
     * later calls do not show it again.
     */
    public void showBirthdayCard() {
        if (birthdayDialog != null && birthdayCardPending && visibleToUser) {
            birthdayDialog.show();
            birthdayCardPending = false;
        }
    }

    /**
     * Asks the server for the current plan; the dialog is raised only when the returned key
     * differs from the last one stored for this user.
     */
    public final void requestExperiencePlan() {
        HttpForOkHttp_V2.getHttpInstance()
                .post(DTapi.getUCenterUri("/showExperienceImprovePlan"), null,
                        new MyNetSuccessState(ShowExperienceResult.class) {
                            @Override
                            public void Success(Object bean) {
                                ShowExperienceResult result = (ShowExperienceResult) bean;
                                String showKey = PreferenceNotClearUtil.getInstance(appContext)
                                        .getString(UserInfoDataManager.getInstance(appContext).getUserId() + "show_add_experience_key", "");
                                // A matching stored key means this version was already shown, so
                                // it is not shown again; a new key shows it once more.
                                if (!TextUtils.isEmpty(showKey) && TextUtils.equals(showKey, result.body.key)) {
                                    return;
                                }
                                // The key is recorded before the dialog is shown, so a prompt the
                                // user never sees because the tab stays hidden is still counted.
                                PreferenceNotClearUtil.getInstance(appContext).saveString
                                        (UserInfoDataManager.getInstance(appContext).getUserId() + "show_add_experience_key", result.body.key);
                                experiencePending = true;
                                showExperienceDialog();
                            }

                            @Override
                            public void Failure(String string) {

                            }

                            @Override
                            public void noData() {

                            }
                        });
    }

    /**
     * Picks at most one of the two prompts per call. If this year's birthday card is already
     * recorded, or the limit check fails, it falls through to the experience check; otherwise it
     * requests the card.
     */
    public void showBirthdayOrExperienceDialog() {
        Date currentDate = new Date();
        // Only the four-digit year is compared, so the card can be requested again once the
        // calendar year changes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String birthdayYear = sdf.format(currentDate);
        String year = PreferenceNotClearUtil.getInstance(appContext).getString(UserInfoDataManager.getInstance(appContext).getUserId() + "birthdayInYear", "");
        //判断年份
        if (!TextUtils.isEmpty(year) && TextUtils.equals(birthdayYear, year)) {
            showAddExperience();
            return;
        }
        // The decision rests on IdCardUtils.isLimitCurrent10Day for the stored identity code; when
        // it returns true, the birthday card is requested instead of the experience prompt.
        boolean isLimit = IdCardUtils.isLimitCurrent10Day(UserInfoDataManager.getInstance(appContext).getIdentityCode());
        if (isLimit) {
            requestBirthdayCard(birthdayYear);
            return;
        }
        showAddExperience();
    }

    /**
     * Shows nothing while the birthday card is on screen and leaves experiencePending set, so a
     * later call can still show the experience dialog.
     */
    public void showExperienceDialog() {
        if (visibleToUser && experiencePending) {
            if (birthdayDialog != null && birthdayDialog.isShowing()) {
                return;
            }
            // A new dialog is built each time. Only joining posts a switch value of "1"; closing
            // leaves the server untouched, and the saved key still prevents a repeat.
            AddUserExperienceDialog dialog = new AddUserExperienceDialog(mActivity);
            dialog.setCheckExperiencePlan(new AddUserExperienceDialog.CheckExperiencePlan() {
                @Override
                public void checkPlan() {
                    ActivityJumpUtil.openCommonWebActivity(appContext, DTapi.getActivityH5Uri(DTapi.EXPERIENCE_IMPROVEMENT_PLAN), true);
                }
            }).setExperienceAddClick(new AddUserExperienceDialog.ExperienceAddClick() {
                @Override
                public void experienceAdd() {
                    postExperienceSwitchRequest("1");
                }

                @Override
                public void experienceClose() {

                }
            }).show();
            // Cleared right after show so the same pending prompt is not shown twice by the
            // several callers of this method.
            experiencePending = false;
        }
    }

    /**
     * Sends the chosen switch value; on success it stores it locally so showAddExperience stops
     * prompting, then shows the server's message or a default toast.
     */
    public final void postExperienceSwitchRequest(String experienceSwitch) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("planSwitch", experienceSwitch);
        HttpForOkHttp_V2.getHttpInstance()
                .post(DTapi.getUCenterUri("/experienceImprovePlanSwitch"), arrayMap,
                        new MyNetSuccessState(appContext, null) {
                            @Override
                            public void Success(Object bean) {
                                UserInfoDataManager
                                        .getInstance(appContext)
                                        .updataAddExperience(appContext, experienceSwitch);
                                String message = "";
                                try {
                                    // The success body is parsed as a JSON string. A parse failure
                                    // only prints the trace, and the local flag above has already
                                    // been updated.
                                    JSONObject jsonObject = new JSONObject((String) bean);
                                    message = jsonObject.optString("message");
                                    ToastUtil.showToastShort(appContext, TextUtils.isEmpty(message) ? "加入用户体验计划成功" : message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void Failure(String string) {

                            }

                            @Override
                            public void noData() {

                            }
                        });
    }

    /**
     * Fetches the unread count for the title badge and the launcher badge. Errors are ignored,
     * leaving both badges unchanged.
     */
    public final void requestMessageCount() {
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .getCenterMessageCount(RequestBodyUtil.toAddDefaultRequest(appContext, null))
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onMessageCountResult(result), e -> ignoreCountError(e));
    }

    public final void onMessageCountResult(MessageCountResult result) throws Throwable {
        if (titleView != null) {
            // The raw text goes to the title view uncapped, while the launcher badge below uses
            // the parsed number limited to 99.
            titleView.setRightTextSub(result.datas);
        }
        // Non-numeric text stays at 0, which sets the badge to 0; for example "120" gives a badge
        // of 99.
        int parseInt = 0;
        try {
            parseInt = Integer.parseInt(result.datas);
        } catch (NumberFormatException e) {
        }
        if (parseInt > 99) {
            parseInt = 99;
        }
        JPushInterface.setBadgeNumber(appContext, parseInt);
    }

    public static void ignoreCountError(Throwable e) throws Throwable {
    }

    /**
     * description:加载本地缓存
     */
    public final void loadCachedHome() {
        // Reads and parses the cache on an io thread and renders on the main thread. A hit renders
        // without a network call; the cached version number is stored first, as a network load
        // would.
        Observable.just("")
                .map(new Function<String, HomeIndexResult>() {
                    @Override
                    public HomeIndexResult apply(String s) throws Throwable {
                        // The key matches the one written in onHomeIndexLoaded, so this reads back
                        // the last successful layout.
                        String homeCacheData = CacheDataUtil.readDate("homeCenterCache", appContext);
                        if (!TextUtils.isEmpty(homeCacheData)) {
                            return GsonTransformUtil.getInstance().stringToBean(homeCacheData, HomeIndexResult.class);
                        } else {
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeIndexResult>() {
                    @Override
                    public void accept(HomeIndexResult homeIndexResult) throws Throwable {
                        if (homeIndexResult != null) {
                            BaseMemorySaveManager.getInstance().centerPageVersion = homeIndexResult.datas.version;
                            renderCenterContents(homeIndexResult.datas.content);
                            return;
                        }
                        // An empty cache ends in loadHomeCenter either way: RxJava 3 turns a null
                        // from map into an error, and onCacheReadError also reloads.
                        loadHomeCenter();
                    }
                }, e -> onCacheReadError(e));
    }

    /**
     * Unreadable cache data is deleted before falling back to the network, so a corrupt entry is
     * not parsed again on the next start.
     */
    public final void onCacheReadError(Throwable e) throws Throwable {
        CacheDataUtil.clearData("homeCenterCache", appContext);
        loadHomeCenter();
    }

    /**
     * Nulls only the references that freshLocalViewData refreshes; teamViewPager and titleView are
     * left in place.
     */
    public void clearLocalView() {
        walletHelper = null;
        orderView = null;
        calendarView = null;
        topView = null;
    }

    /**
     * Refreshes the data of existing components in place without rebuilding the layout. Each is
     * null-checked because a layout may lack it, or clearLocalView may have dropped it.
     */
    public void freshLocalViewData() {
        if (walletHelper != null) {
            walletHelper.requestWalletData();
        }
        if (teamViewPager != null) {
            teamViewPager.requestTeamData();
        }
        if (orderView != null) {
            orderView.requestOrderData();
        }
        if (calendarView != null) {
            calendarView.requestTimeData();
        }
        if (topView != null) {
            topView.refreshData();
        }
    }
}
