/*
 * Runs the app's launch screen: it reads an optional deep link, then after a 600 ms delay shows
 * either a four-page guide (until guide version 3 is saved) or a splash ad cached by an earlier
 * launch, and on first use of the current build it also shows an agreement dialog. HomeActivity is
 * opened only through jumpHomeIfAgreed or jumpWithActionBundle, both gated by checkReady (set in
 * checkShow) and by jumped, so whichever trigger fires first wins: countdown end, skip tap, ad tap
 * or leaving the last guide page. checkShow arms the trigger: none while the guide shows, the
 * countdown when an ad image is shown, otherwise an immediate jump. Leaving also logs the
 * analytics user in or out and uploads stored online-time records, while loadAdImage stores the
 * splash ad for the next launch and the index ad in memory. When brought to the front of a running
 * task, the activity only routes the deep link and finishes.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.RequestAdFinishEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.db.AppWorkTimeSQLHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.PracticeListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.net.AdRequestCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.HomeSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.SensorsUtils;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.KBAgreeDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivitySplashBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseMemorySaveManager;
import com.valdenix.baselibrary.utils.CacheDataUtil;
import com.valdenix.baselibrary.utils.GlideCacheReadyListener;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.ad.AdResult;
import com.valdenix.net.beans.home.HomeIndexResult;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.beans.splash.SplashGuideBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity {

    /**
     * Set only by the two jump methods, right before HomeActivity is opened, so a second trigger
     * arriving later returns without opening home again.
     */
    private boolean jumped; // 防重复跳转
    /**
     * True only when showAdImage found a cached ad with an image URL; checkShow then starts the
     * countdown instead of jumping at once.
     */
    private boolean adShown; // 广告是否展示
    /**
     * While true, checkShow does not navigate and the guide pager's last page is the only way
     * forward.
     */
    private boolean guideShown; // 引导页是否展示
    /**
     * Set only by checkShow; until then both jump methods return at once, so jumpHomeIfAgreed
     * calls made by showAdImage inside the startAdImage callback do nothing and checkShow makes
     * the real decision.
     */
    private boolean checkReady;
    /**
     * Stays -1 until a value is saved; only 3 counts as "guide seen", and the guide writes 3 when
     * the user leaves its last page.
     */
    private int guidePageVersion;
    /**
     * Filled from a deep link's query; stays null without one and is handed to HomeActivity as is
     * by jumpHomeIfAgreed only.
     */
    private String webType;
    private String webUrl;

    private ActivitySplashBinding binding;
    private KBAgreeDialog agreeDialog;

    /**
     * Replaced by the ad's showTime + 1 in showAdImage; the default 3 is used only if the
     * countdown starts without that assignment.
     */
    private int countdownSeconds = 3;

    /**
     * Guards against a second countdown, since both showAdImage and checkShow can call
     * startCountdown during one launch.
     */
    private boolean countdownStarted;
    /**
     * Not bound to the activity lifecycle, so onDestroy disposes it to stop ticks from touching
     * the views afterwards.
     */
    private Disposable countdownDisposable;

    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private int currentPage;          // 记录当前选中的页标
    private int scrollState;          // 记录滚动状态
    /**
     * Together with currentPage and scrollState, detects a drag on the last guide page that ends
     * without changing the page.
     */
    private boolean pageSelected; // 本次滑动是否切换了页面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 判断当前是否是异常启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The stored agreement counts only if it equals the APK name joined with the current
            // version code, so an agreement given on an older build does not route the link.
            String showAgreeDialog = PreferenceNotClearUtil.getInstance(appContext).getString("showAgreeDialog", "");
            if (!TextUtils.isEmpty(showAgreeDialog) &&
                TextUtils.equals(showAgreeDialog, ApkInfoToolUtil.getApkName(appContext) + ApkInfoToolUtil.getVersionCode(appContext))) {
                Intent intent = getIntent();
                String action = intent.getAction();
                if (Intent.ACTION_VIEW.equals(action)) {
                    Uri data = intent.getData();
                    if (data != null) {
                        // 跳转到网页
                        String uriString = data.toString();
                        webType = data.getQueryParameter("webType");
                        if (uriString.contains("webUrl=")) {
                            webUrl = data.toString().substring(data.toString().indexOf("webUrl=") + 7);
                            // 只打开 http/https 网页地址，其它地址按空地址处理
                            webUrl = UrlManager.addUrlParams(appContext, webUrl.matches("(?is)https?://.+") ? webUrl : "");
                        }
                    }
                }
                // The BJ types open the web page with the true flag and WH_WEB with false;
                // eduPractice needs a logged-in user; a missing or other webType opens nothing.
                if (TextUtils.equals(webType, "BJ_WEB_FIRST") || TextUtils.equals(webType, "BJ_WEB_SECOND")) {
                    // 跳转到第三方web页面
                    ActivityJumpUtil.openCommonWebActivity(this, webUrl, true);
                } else if (TextUtils.equals(webType, "WH_WEB")) {
                    // 跳转到第三方web页面
                    ActivityJumpUtil.openCommonWebActivity(this, webUrl, false);
                } else if (TextUtils.equals(webType, "eduPractice")) {
                    // 教育练功
                    if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
                        ToastUtil.showToastShort(appContext, "请您先登录，才可以使用此功能");
                    } else {
                        // 跳转练功列表页
                        ActivityJumpUtil.openActivity(this, PracticeListActivity.class);
                    }
                }
            }
            // The app is already running: this extra splash closes in every case, so it never
            // stays on top without content.
            finish();
            return;
        }

        // Normal cold start from here on; binding is only created on this path.
        StatusBarUtil.setTranslucentForImageView(this, null);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //通过第三方应用打开
        Intent intent = getIntent();
        String action = intent.getAction();
        if(Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (null != data) {
                //跳转到网页
                String uriString = data.toString();
                webType = data.getQueryParameter("webType");
                if (uriString.contains("webUrl=")) {
                    webUrl = data.toString().substring(data.toString().indexOf("webUrl=") + 7);
                    // 只打开 http/https 网页地址，其它地址按空地址处理
                    webUrl = UrlManager.addUrlParams(appContext, webUrl.matches("(?is)https?://.+") ? webUrl : "");
                }
            }
        }

        //读取引导页版本
        guidePageVersion = PreferenceNotClearUtil.getInstance(appContext).getInt("guidePageVersion", -1);
        binding.ivStart.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.start));
        binding.ivStartIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.start_icon));

        PreferenceNotClearUtil.getInstance(appContext).remove("appVersion");

        // Everything else (guide, ad, agreement dialog, navigation) is driven from the delayed
        // callback scheduled here.
        startAdImage();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so a late tick cannot call jumpHomeIfAgreed or update tvJump after
        // destruction.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // pageChangeCallback is set only by showGuidePager, which runs after binding exists, so
        // binding is non-null whenever this branch runs, even on the brought-to-front path.
        if (pageChangeCallback != null) {
            binding.vpGuidePager.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = null;
        }
    }

    /**
     * 启动首页页面
     */
    private void jumpWithActionBundle(String type, String url, String notes) {
        // Opens home with the ad's action as actionType, actionUrl and actionNotes extras; unlike
        // jumpHomeIfAgreed it does not check the stored agreement and does not forward the
        // deep-link webType and webUrl.
        if (!checkReady) return;
        if (jumped) return;
        jumped = true;
        initSessionTracking();
        Bundle bundle = new Bundle();
        bundle.putString("actionType", type);
        bundle.putString("actionUrl", url);
        bundle.putString("actionNotes", notes);
        ActivityJumpUtil.openActivity(this, HomeActivity.class, bundle);
        finish();
    }

    /**
     * 启动首页页面
     */
    private void jumpHomeIfAgreed() {
        // If the agreement is not on record, jumped stays false and nothing happens, so a later
        // trigger can still open home.
        if (!checkReady) return;
        if (jumped) return;
        String showAgreeDialog = PreferenceNotClearUtil.getInstance(appContext).getString("showAgreeDialog", "");
        if (!TextUtils.isEmpty(showAgreeDialog) &&
            TextUtils.equals(showAgreeDialog, ApkInfoToolUtil.getApkName(appContext) + ApkInfoToolUtil.getVersionCode(appContext))) {
            jumped = true;
            initSessionTracking();
            ActivityJumpUtil.openActivity(this, HomeActivity.class, webType, webUrl);
            finish();
        }
    }

    /**
     * Runs once per launch, just before leaving: version numbers are loaded first, then analytics
     * login or logout, install tracking and the online-time upload.
     */
    private void initSessionTracking() {
        initVersion();
        if (UserInfoDataManager.getInstance(appContext).isLogin()) {
            SensorsUtils.getInstance().loginByUserId(appContext, UserInfoDataManager.getInstance(appContext).getUserId());
        } else {
            SensorsUtils.getInstance().loginOut(appContext);
        }
        SensorsUtils.getInstance().trackAppInstall();
        updateAppOnline();
    }

    /**
     * 开始计时【广告页】
     */
    private void startCountdown() {
        // The skip-click subscription below is also set up only once thanks to this guard.
        if (countdownStarted) return;
        countdownStarted = true;

        // 跳过
        RxView.clicks(binding.tvJump)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Skip taps are throttled to one per second, logged as an ad-page element
                    // click, and then go through the same agreement and readiness checks as the
                    // countdown end.
                    HomeSensorBean homeSensorBean = new HomeSensorBean();
                    homeSensorBean.assemblyName = "广告页";
                    homeSensorBean.elementName = "跳过";
                    homeSensorBean.sourceModule = "首页";
                    HomeSensorUtil.homePageElementClick(appContext, homeSensorBean);
                    jumpHomeIfAgreed();
                });

        // 计时开始
        binding.tvJump.setText("跳过 ".concat(String.valueOf(countdownSeconds)).concat("s"));
        binding.tvJump.setVisibility(View.VISIBLE);
        // Emits 0..n-1, one per second after a 1 s delay, mapped to n-1-i: with showTime 3, n is
        // 4, the label starts at "4s", then shows 3, 2, 1, and the fifth second (value 0) jumps.
        countdownDisposable = Observable.intervalRange(0, countdownSeconds, 1, 1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .map((Function<Long, Long>) aLong -> countdownSeconds - 1 - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // In the last second the skip button is disabled, leaving the countdown end as
                    // the trigger.
                    if (aLong == 1) {
                        binding.tvJump.setEnabled(false);
                    }
                    // Zero never appears as "0s"; it ends the countdown by trying to open home.
                    if (aLong == 0) {
                        jumpHomeIfAgreed();
                    } else {
                        binding.tvJump.setText("跳过 ".concat(String.valueOf(aLong)).concat("s"));
                    }
                });
    }

    /**
     * 广告图片显示
     */
    public void showAdImage(boolean ifSkipJump) {
        // startAdImage calls this before loadAdImage runs, so the ad shown here is the one saved
        // by a previous launch's request.
        String userSplashAd = PreferenceUtil.getInstance(appContext).getString("splashAd", "");
        if (!TextUtils.isEmpty(userSplashAd)) {
            AdResult.DatasBean datasBean = GsonTransformUtil.getInstance().stringToBean(userSplashAd, AdResult.DatasBean.class);
            // Unparsable JSON falls back to going home (gated by checkReady).
            if (null == datasBean) {
                if (!ifSkipJump) jumpHomeIfAgreed();
                return;
            }
            // An ad stamped with another user's id is not shown after an account change; an empty
            // stamp matches anyone.
            if (!TextUtils.isEmpty(datasBean.userId) &&
                !TextUtils.equals(datasBean.userId, UserInfoDataManager.getInstance(appContext).getUserId())) {
                if (!ifSkipJump) jumpHomeIfAgreed();
                return;
            }
            // With an empty image URL nothing is shown and no jump is attempted here; checkShow
            // later jumps because adShown stays false.
            if (!TextUtils.isEmpty(datasBean.imageUrl)) {
                GlideUtil.loadImage(datasBean.imageUrl, binding.ivAdImage, 0);
                // The lambda captures ifSkipJump, so on first use (true) tapping the ad never
                // navigates; actionType "0" means the ad has no link.
                RxView.clicks(binding.ivAdImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                    if (!ifSkipJump) { // 广告页有图时需要点击跳转
                        if (!TextUtils.equals("0", datasBean.actionType)) {
                            // 有链接跳转
                            jumpWithActionBundle(datasBean.actionType, datasBean.actionUrl, datasBean.notes);
                        }
                    }
                });
                binding.ivAdImage.setVisibility(View.VISIBLE);
                adShown = true;
                // The extra second covers the final 0 tick: showTime 3 gives countdownSeconds 4.
                countdownSeconds = datasBean.showTime + 1;
                // On first use the countdown instead starts from checkShow once the agreement is
                // accepted.
                if (!ifSkipJump) startCountdown(); // 广告页有图时需要开启计时跳转
            }
        } else {
            // No cached ad: go home, subject to checkReady and the agreement.
            if (!ifSkipJump) jumpHomeIfAgreed();
        }
    }

    /**
     * 显示引导页
     */
    public void showGuidePager() {
        // Four pages, so the last index is 3.
        List<SplashGuideBean> guidePages = new ArrayList<>();
        guidePages.add(new SplashGuideBean(R.drawable.start1));
        guidePages.add(new SplashGuideBean(R.drawable.start2));
        guidePages.add(new SplashGuideBean(R.drawable.start3));
        guidePages.add(new SplashGuideBean(R.drawable.start4));

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // currentPage starts at 0, so the initial selection of page 0 does not count as a
                // page change.
                if (currentPage != position) {
                    currentPage = position;
                    pageSelected = true;
                }
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Repeated reports of the same state are ignored; only the transition into IDLE
                // ends a scroll.
                if (scrollState != state) {
                    scrollState = state;
                    if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                        // Example: on page 3 the user drags left, the pager springs back without
                        // selecting a new page, and the return to IDLE here leaves the guide; a
                        // swipe from 2 to 3 sets pageSelected and only resets it.
                        if (!pageSelected) {
                            // 判断当前是否是最后一页
                            if (currentPage == guidePages.size() - 1) {
                                // Saved before the jump attempt, so the guide is marked seen even
                                // if the jump is refused for lack of agreement or readiness.
                                PreferenceNotClearUtil.getInstance(appContext).saveInt("guidePageVersion", 3);
                                jumpHomeIfAgreed();
                            }
                        }
                        pageSelected = false;
                    }
                }
                super.onPageScrollStateChanged(state);
            }
        };

        binding.vpGuidePager.setPageTransformer(new CompositePageTransformer());
        binding.vpGuidePager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.vpGuidePager.registerOnPageChangeCallback(pageChangeCallback);
        binding.vpGuidePager.setOffscreenPageLimit(1);

        SplashGuideAdapter adapter = new SplashGuideAdapter(guidePages);
        // 监听点击跳转主页
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the last page leaves the guide the same way as dragging past it.
                if (position == guidePages.size() - 1) {
                    PreferenceNotClearUtil.getInstance(appContext).saveInt("guidePageVersion", 3);
                    jumpHomeIfAgreed();
                }
            }
        });

        binding.vpGuidePager.setAdapter(adapter);

        binding.vpGuidePager.setVisibility(View.VISIBLE);
        // The guide pager takes the screen, so the start image is hidden.
        binding.ivStringStartImage.setVisibility(View.GONE);
    }

    /**
     * 显示APP启动图片
     */
    private void showStartImage() {
        // 200 ms later the start image appears; delayedStartAd then waits 2500 ms before
        // startAdImage adds its own 600 ms, 3300 ms in total.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        binding.ivStringStartImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.spring_start));
                        binding.ivStringStartImage.setVisibility(View.VISIBLE);
                        delayedStartAd();
                    }
                });
    }

    /**
     * 延迟显示APP启动图后，再显示广告或者隐私弹框
     */
    private void delayedStartAd() {
        Observable.timer(2500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        startAdImage();
                    }
                });
    }

    /**
     *  loading页展示  检测版本
     */
    public void startAdImage() {
        //起始图展示600毫秒后 出现广告页
        Observable.timer(600, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {

                        // First use means no stored agreement or one from a different APK name or
                        // version code.
                        boolean firstUse = true;
                        String showAgreeDialog = PreferenceNotClearUtil.getInstance(appContext).getString("showAgreeDialog", "");
                        if(!TextUtils.isEmpty(showAgreeDialog)){
                            String currentVersion = ApkInfoToolUtil.getApkName(appContext) + ApkInfoToolUtil.getVersionCode(appContext);
                            if (TextUtils.equals(showAgreeDialog, currentVersion)) {
                                firstUse = false;
                            }
                        }

                        // -1 keeps analytics tracking off until the user accepts; 0 turns it on.
                        if(firstUse) {
                            //埋点权限关闭
                            MemorySaveManager.getInstance().isPermissionsAgree = -1;
                        }

                        // Only version 3 skips the guide; on first use the ad is shown without its
                        // countdown or tap action.
                        if (guidePageVersion != -1 && guidePageVersion == 3) {
                            // 显示广告页
                            showAdImage(firstUse);
                        } else {
                            // 显示引导页
                            guideShown = true;
                            // Set before checkShow runs, so checkShow leaves navigation to the
                            // guide.
                            showGuidePager();
                        }

                        if (firstUse) {
                            agreeDialog = new KBAgreeDialog(SplashActivity.this, new KBAgreeDialog.AgreeOkListener() {
                                @Override
                                public void agreeOkClick() {
                                    // Accepting does the same work as a returning launch, plus the
                                    // channel logo; checkShow then arms the countdown or tries to
                                    // jump, which still needs the stored agreement to match.
                                    agreeDialog.dismiss();
                                    //埋点权限打开
                                    MemorySaveManager.getInstance().isPermissionsAgree = 0;
                                    //1.ok按钮 请求广告配置表
                                    loadAdImage();
                                    //2.ok按钮 通知后台
                                    notifyService();
                                    checkShow();
                                    //3.ok按钮 显示渠道APP的Log
                                    loadChannelLogo();
                                }

                                @Override
                                public void dontAgreeClick() {
                                    // Declining closes the splash without opening home.
                                    SplashActivity.this.finish();
                                }
                            });
                            agreeDialog.show();
                        } else {
                            //埋点权限打开
                            MemorySaveManager.getInstance().isPermissionsAgree = 0;
                            //1.请求广告配置表
                            loadAdImage();
                            //2.通知后台
                            notifyService();
                            // Network calls are made only after agreement, and checkShow comes
                            // last so the ad and guide state set above decide the next step.
                            checkShow();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // If the timer fails, the ad configuration is not requested, but checkShow
                    // still runs so navigation can proceed.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        //1.显示失败 通知后台
                        notifyService();
                        checkShow();
                    }
                });
    }

    /**
     * Must run after showAdImage or showGuidePager has set adShown or guideShown; it is the only
     * place checkReady becomes true.
     */
    public void checkShow() {
        checkReady = true;
        if (guideShown) return;
        if (adShown) startCountdown(); // 广告页有图时需要开启计时跳转
        else jumpHomeIfAgreed(); // 广告页无图
    }

    /**
     * 读取缓存中的版本
     */
    public void initVersion() {
        // Reads the cached home JSON so the in-memory page versions match the cached content; an
        // empty or unparsable cache leaves them unchanged.
        String cacheDate = CacheDataUtil.readDate("homeIndexCache", appContext);
        if (!TextUtils.isEmpty(cacheDate)) {
            HomeIndexResult result = GsonTransformUtil.getInstance().stringToBean(cacheDate, HomeIndexResult.class);
            if (null != result) BaseMemorySaveManager.getInstance().indexPageVersion = result.datas.version;
        }
        String cacheData = CacheDataUtil.readDate("homeCenterCache", appContext);
        if (!TextUtils.isEmpty(cacheData)) {
            HomeIndexResult result = GsonTransformUtil.getInstance().stringToBean(cacheData, HomeIndexResult.class);
            if ((null != result)) BaseMemorySaveManager.getInstance().centerPageVersion = result.datas.version;
        }
    }

    /**
     * 请求广告配置表
     */
    public void loadAdImage() {
        // The result only affects the next launch's splash ad and the in-memory index ad; this
        // launch's splash was already chosen from the saved copy.
        PublicNet.getInstance().loadAdImage(appContext, new AdRequestCallBack() {
            @Override
            public void adCallBack(AdResult adResult) {
                if (!ListUtil.isEmpty(adResult.datas)) {
                    boolean hasSplashAd = false;
                    boolean hasIndexAd = false;
                    AD_CONTAINER:
                    for (int i = 0; i < adResult.datas.size(); i++) {
                        // Entries with state "0" or outside their start-to-end time window are
                        // ignored.
                        if (TextUtils.equals("0", adResult.datas.get(i).state)) continue;
                        if (!DateUtil.currentIsInTimeInterval(adResult.datas.get(i).startTime, adResult.datas.get(i).endTime)) continue;
                        // Type "3" is the splash ad: only the first valid one is kept, stamped
                        // with the current user id so showAdImage can reject it after an account
                        // change, and its image is pre-cached.
                        if (TextUtils.equals(adResult.datas.get(i).type, "3")) {
                            if (!hasSplashAd) {
                                adResult.datas.get(i).userId = UserInfoDataManager.getInstance(appContext).getUserId();
                                PreferenceUtil.getInstance(appContext).saveString("splashAd", GsonTransformUtil.getInstance().beanToString(adResult.datas.get(i)));
                                GlideUtil.onlyCacheImage(appContext, adResult.datas.get(i).imageUrl, null);
                                hasSplashAd = true;
                            } else continue;
                        }
                        // Type "4" is the index ad: the first valid one is kept in memory, and
                        // RequestAdFinishEvent is posted only once its image is cached.
                        if (TextUtils.equals(adResult.datas.get(i).type, "4")) {
                            if (!hasIndexAd) {
                                MemorySaveManager.getInstance().indexAd = GsonTransformUtil.getInstance().beanToString(adResult.datas.get(i));
                                GlideUtil.onlyCacheImage(appContext, adResult.datas.get(i).imageUrl, new GlideCacheReadyListener() {
                                    @Override
                                    public void cacheReady() {
                                        EventBus.getDefault().post(new RequestAdFinishEvent());
                                    }
                                });
                                hasIndexAd = true;
                            } else continue;
                        }
                        // Stops scanning once both kinds are found.
                        if (hasSplashAd && hasIndexAd) break AD_CONTAINER;
                    }
                    // Returning keeps the saved splash ad; with no valid type "3" entry, the
                    // previous one is removed.
                    if (hasSplashAd) return;
                } else {
                    PreferenceUtil.getInstance(appContext).remove("splashAd");
                }
                PreferenceUtil.getInstance(appContext).remove("splashAd");
            }
        });
    }

    /**
     * 展示渠道APP的Logo
     */
    private void loadChannelLogo() {
        // Only the "360" and "baidu" channels get a logo; any other channel leaves the view
        // unchanged.
        String channel = ApkInfoToolUtil.getChannel(appContext);
        if (TextUtils.equals("360", channel)) {
            GlideUtil.loadImage(R.drawable.channel_logo_qh, binding.ivChannelLogo);
        } else if (TextUtils.equals("baidu", channel)) {
            GlideUtil.loadImage(R.drawable.channel_logo_baidu, binding.ivChannelLogo);
        }
    }

    /**
     * 通知后台
     */
    public void notifyService() {
        // Sent only for logged-in users; if the activity is destroyed first, bindUntilEvent
        // disposes the call, and errors are ignored.
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) return;
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .notifyService(RequestBodyUtil.toAddDefaultRequest(appContext, null))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashActivity::consumeResponseBody, throwable -> { });
    }

    /**
     * Reads the whole body, which also closes it; the content itself is not used.
     */
    private static void consumeResponseBody(ResponseBody body) throws Throwable {
        body.string();
    }

    /**
     * 上报在线时间
     */
    public void updateAppOnline() {
        // Records are uploaded at most once per 24 h (86,400,000 ms); a stored time of 0 means any
        // stored records are uploaded.
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) return;
        List<Map<String, String>> timeLists = AppWorkTimeSQLHelper.getInstance(appContext).findAllTime();
        long time = PreferenceNotClearUtil.getInstance(appContext).getLong("appOnlineTime", 0L);
        // Records are posted under "recordList"; an empty table or a recent upload only adds a
        // record for the current user.
        if (!ListUtil.isEmpty(timeLists) && ((System.currentTimeMillis() - time) > 24 * 60 * 60 * 1000)) {
            Map<String, List<Map<String, String>>> paramsMap = new ArrayMap<>();
            paramsMap.put("recordList", timeLists);
            RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                    .appOnline(RequestBodyUtil.toAddNoInfoRequest(paramsMap))
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onOnlineTimeSaved, this::onOnlineTimeFailed);
        } else {
            AppWorkTimeSQLHelper.getInstance(appContext).insert(UserInfoDataManager.getInstance(appContext).getUserId());
        }
    }

    /**
     * Success stores the upload time, clears the uploaded records and starts a fresh one for the
     * current user.
     */
    private void onOnlineTimeSaved(BaseResult baseResult) throws Throwable {
        PreferenceNotClearUtil.getInstance(appContext).saveLong("appOnlineTime", System.currentTimeMillis());
        AppWorkTimeSQLHelper.getInstance(appContext).truncateTable();
        AppWorkTimeSQLHelper.getInstance(appContext).insert(UserInfoDataManager.getInstance(appContext).getUserId());
    }

    /**
     * On failure the old records stay and a new one is added, so they are sent with the next
     * upload.
     */
    private void onOnlineTimeFailed(Throwable throwable) throws Throwable {
        AppWorkTimeSQLHelper.getInstance(appContext).insert(UserInfoDataManager.getInstance(appContext).getUserId());
    }

}
