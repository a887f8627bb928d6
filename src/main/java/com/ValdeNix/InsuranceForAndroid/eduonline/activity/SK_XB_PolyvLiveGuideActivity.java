/*
 * Shows the guide page for one live course whose goodsId arrives in the launching intent, and
 * moves the user from that page into the live room, to the course purchase page or to the replay
 * course. setListener reads the extras and calls loadBootstrap(false). The response is stored in
 * body; initGuideView then inflates the public layout or the invite-code layout, and
 * updateGuideView draws the countdown, the hint and the single action button from body. Taps on
 * that button go through subscribeOrEnter, which picks booking, buying, replay or entering the
 * room. Entering the room runs in this order: permission request, access and force-login checks,
 * live SDK login, lottery registration, launch. EventBus events for login and payment update body
 * while the page is open.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.PolyvLiveGuidePaySuccess;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_PolyvLiveGuideBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduLiveGuideParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveAppointmentSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveInviteSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveReservationSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveWatchSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.EduSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ShareNotUMSuccessCallBack;
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu.EduLiveClassActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.ValdeNix.InsuranceForAndroid.view.LiveGuideCountDownView;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.polyvcourse.permission.PolyvPermission;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播引导页
 */
 
public class SK_XB_PolyvLiveGuideActivity extends ScreenClipBaseActivity implements IBaseActivity.ShareSuccessListener   {
    /**
     * Created on first use by showLoginDialog and kept, so repeated login prompts from the buy
     * path reuse one dialog instance.
     */
    private LoginAlertDialog loginAlertDialog;
    // 直播的检查登录管理器
    private IPLVSceneLoginManager liveLoginManager;
    /**
     * Built in initGuideView; its response callback leads straight to loginAndEnterLive, whatever
     * operation type it reports.
     */
    private PolyvPermission permission;

    /**
     * Found inside the inflated stub, so it stays null until the first bootstrap succeeds;
     * onDestroy checks for null for this reason.
     */
    private LiveGuideCountDownView countDownView;
    //页面信息
    KB_XB_PolyvLiveGuideBean.BodyBean body;
    /**
     * hintView and subscribeButton belong to the inflated stub; shareButton is the title-bar
     * button, which is shown before any data loads.
     */
    private TextView hintView, subscribeButton, shareButton;
    private WebView webView;
    private LinearLayout bottomShareLayout;

    /**
     * Bound only in the invite layout (guideState 2); in the public layout they stay null and are
     * never read.
     */
    private EditText inviteNameInput, inviteCodeInput;

    /**
     * Switches between loading, content, error and no-data states around the network calls in this
     * class.
     */
    private PageStateView pageStateView;

    //1:公开 2:邀请
    private int guideState = -1;
    /**
     * Read from the intent and sent as goodsId to the bootstrap and lottery calls, and as courseId
     * when booking.
     */
    private String goodsId;
    /**
     * newIntent does not put this extra, so it is null unless the caller adds it; it feeds
     * refererSource in booking and watch tracking.
     */
    private String liveSourcePosition;//直播入口来源

    /**
     * These four referer values are used only in the reservation-view tracking sent after the
     * first successful load.
     */
    private String refererTitle;//subject
    private String refererModule;//module
    private String refererSource;//source
    private String refererAssemblyName;//assemblyName


    @Override
    public void setView() {
        // Turns immersion off before the layout is set.
        setNeedImmersionBar(false);
        setContentView(R.layout.activity_xb_polyvliveguide);
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so login and payment events are
     * received for the whole life of the page, including while the login page is on top.
     */
    @Override
    public void findViewById() {
        // 注册 EventBus
        EventBus.getDefault().register(this);
        // 设置点击返回箭头事件
        setOnBackPress();

        liveLoginManager = new PLVSceneLoginManager();

        // Replaces the default back arrow with the black variant, because the title bar here uses
        // a light background.
        ImageView back = (ImageView) findViewById(R.id.titleLeft);
        back.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.edu_btn_back_black));

        // The share button is visible before data arrives, but it gets its click listener only in
        // the public layout inside initGuideView; until then taps do nothing.
        shareButton = findViewById(R.id.titleRight2);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setText(R.string.share_str);
        shareButton.setTextColor(ContextCompat.getColor(this.context, R.color.black_3));

        pageStateView = findViewById(R.id.pageStateView);
    }

    /**
     * Reads all intent extras and starts the first load; it uses pageStateView, so findViewById
     * must have run first.
     */
    @Override
    public void setListener() {
        goodsId = getIntent().getStringExtra("goodsId");
        liveSourcePosition = getIntent().getStringExtra("liveSourcePosition");

        refererTitle = getIntent().getStringExtra("refererTitle");
        refererModule = getIntent().getStringExtra("refererModule");
        refererSource = getIntent().getStringExtra("refererSource");
        refererAssemblyName = getIntent().getStringExtra("refererAssemblyName");


        pageStateView.startLoadView();
        // false selects the path that builds the page; a reload with true only replaces body.
        loadBootstrap(false);
    }

    /**
     * Runs only from the first bootstrap success. A ViewStub inflates once and then leaves the
     * view tree, so a second call would find no stub.
     */
    private void initGuideView() {
        if (null == body) return;
        View view;
        // employeeInvite "1" selects the invite-code layout; any other value, including null,
        // selects the public one. aclExpand is dereferenced here, so the response must carry it.
        if (TextUtils.equals("1", body.aclExpand.employeeInvite)) {
            view = ((ViewStub) findViewById(R.id.view_stub_2)).inflate();
            guideState = 2;
        } else {
            view = ((ViewStub) findViewById(R.id.view_stub_1)).inflate();
            guideState = 1;
        }
        countDownView = view.findViewById(R.id.xb_polyvliveguide_countdown);
        hintView = view.findViewById(R.id.xb_polyvliveguide_hint);
        subscribeButton = view.findViewById(R.id.xb_polyvliveguide_subscribe);
        subscribeButton.setOnClickListener(this);

        /**
         * 支持内嵌 js
         */
        webView = view.findViewById(R.id.webView);
        // Turns off the over-scroll glow on the embedded rich-text page.
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // After every page load the client forces a white body background through JavaScript. It
        // also returns true for every link and loads the link itself, so navigation stays inside
        // this WebView instead of going to a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //调用JSHookAop
                JSHookAop.loadUrl(view, "javascript:function getSub(){" +
                        "document.getElementsByTagName('body')[0].style.background='#ffffff'" +
                        "};getSub();");
                view.loadUrl("javascript:function getSub(){" +
                        "document.getElementsByTagName('body')[0].style.background='#ffffff'" +
                        "};getSub();");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //调用JSHookAop
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // The share callback reacts only when the shared URL equals the page's current shareUrl.
        // It resolves a label for type 1 (copy link) and type 3 (poster); other types are ignored.
        shareCallBack = (shareType, mediaUrl) -> {
            if (TextUtils.equals(shareUrl, mediaUrl)) {
                switch (shareType) {
                    //复制链接
                    case 1:
                        getString(R.string.edu_copy_link);
                        break;
                    //分享创建海报
                    case 3:
                        getString(R.string.edu_create_poster);
                        break;
                }
            }
        };

        switch (guideState) {
            case 1:
                //设置分享监听
                setShareSuccessListener(this);
                shareButton.setOnClickListener(this);
                countDownView.initStyle1();
                shareButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                shareButton.setVisibility(View.GONE);
                countDownView.initStyle2();
                inviteNameInput = view.findViewById(R.id.write_info_name);
                inviteCodeInput = view.findViewById(R.id.write_info_code);
                bottomShareLayout = view.findViewById(R.id.bottom2_share);
                bottomShareLayout.setOnClickListener(this);
                // If the server already knows this user's invite agent code, the inputs are filled
                // and locked. onClick then skips the code check and goes straight to
                // subscribeOrEnter.
                if (null != body.inviteAgentCode && body.inviteAgentCode.length() > 0) {
                    //设置输入信息
                    inviteNameInput.setText(body.inviteName == null ? "" : body.inviteName);
                    inviteNameInput.setFocusable(false);
                    //设置输入信息
                    inviteCodeInput.setText(body.inviteAgentCode);
                    inviteCodeInput.setFocusable(false);
                }
                break;
        }

        // Note that checkPermissionsAndEnter asks for permissions through permissionUtils, not
        // through this object.
        permission = new PolyvPermission();
        permission.setResponseCallback(opType -> {
            onPermissionResponse(opType);
        });
    }

    /**
     * Chooses the action from freeFlag, the countdown (-1 ended, 0 live, positive = seconds left)
     * and booking or purchase status. Example: a paid course with countdown 0 and no purchase goes
     * to buyCourseOrLogin, and with a purchase it goes to checkPermissionsAndEnter. A free course
     * with 3600 seconds left, not booked and a logged-in user, calls orderCourse. Only exactly -1
     * counts as ended here; any other negative value falls into the upcoming branch.
     */
    private void subscribeOrEnter() {
        if (body.isfreeFlag()) {
            //免费直播的逻辑
            if (body.getCountDownTime() == -1) {
                //预约点播
                if (body.isToVideoCourseId())
                    openCourseDetail();
                else showShortToast("直播已结束");
            } else if (body.getCountDownTime() == 0) {
                checkPermissionsAndEnter();
            } else {
                if (body.isOrderFlag()) {
                    showShortToast("您已预约");
                } else if (UserInfoDataManager.getInstance(context).isLogin()) {
                    orderCourse();
                } else {
                    // Free booking needs login; the dialog's button opens the login page, and the
                    // later LoginSuccessEvent reloads body.
                    new LoginAlertDialog(this).setClickListener(this::openLoginPageForSubscribe).show();
                }
            }
        } else {
            //收费直播的逻辑
            if (body.getCountDownTime() == -1) {
                if (body.isOrderSts()) {
                    if (body.isToVideoCourseId())
                        openCourseDetail();
                    else showShortToast("直播已结束，稍后会转录播，可在我的购买中查看");
                } else {
                    //购买点播
                    if (body.isToVideoCourseId())
                        buyCourseOrLogin();
                    else showShortToast("直播已结束");
                }
            } else if (body.getCountDownTime() == 0) {
                if (body.isOrderSts()) {
                    checkPermissionsAndEnter();
                } else {
                    buyCourseOrLogin();
                }
            } else {
                if (body.isOrderSts())
                    showShortToast("直播尚未开始");
                else buyCourseOrLogin();
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Taps inside the fast-click window are still reported to tracking and then dropped.
        if (Util.isFastClicks()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {

            case R.id.xb_polyvliveguide_subscribe:
                // In the invite layout without a stored agent code, the typed name and code must
                // be bound on the server first; a successful bind then continues into
                // subscribeOrEnter.
                if (guideState == 2) {
                    //直播引导页登陆
                    if (null != body.inviteAgentCode && body.inviteAgentCode.length() > 0) {
                        subscribeOrEnter();
                    } else {
                        enterRoomByAgentCode();
                    }
                } else {
                    subscribeOrEnter();
                }
                break;
            //二次弹层分享
            case R.id.bottom2_share:
            case R.id.titleRight2:
                // Sharing is ignored until the bootstrap has filled body, because shareInfo comes
                // from it.
                if (body == null) {
                    break;
                }
                // Only the public layout checks the invite flag: when aclExpand.invite is "1", an
                // anonymous user must log in before sharing.
                if (guideState == 1) {
                    //需要登录
                    if (body.aclExpand != null && TextUtils.equals(body.aclExpand.invite, "1") && !UserInfoDataManager.getInstance(context).isLogin()) {
                        new LoginAlertDialog(context).setClickListener(this::openLoginPageForShare).show();
                        break;
                    }
                }
                // Builds the share payload, including the QR-poster fields, from body.shareInfo,
                // which must be non-null once a share button is tapped.
                ShareUrlMediaNew shareURL = new ShareUrlMediaNew(
                        body.shareInfo.shareTitle,
                        body.shareInfo.shareDesc,
                        body.shareInfo.shareUrl,
                        body.shareInfo.shareIconUrl);
                shareURL.shareType="eduShare";
                shareURL.qrcodeUrl=body.shareInfo.shareQRCodeUrl;
                shareURL.shareQRCodeAvatar=body.shareInfo.shareQRCodeAvatar;
                shareURL.shareQRCodeDesc=body.shareInfo.shareQRCodeDesc;
                shareURL.shareQRCodeDiscount=body.shareInfo.shareQRCodeDiscount;
                shareURL.shareQRShareDesc=body.shareInfo.shareQRShareDesc;

                // Hands the payload to the base class share flow together with shareCallBack, so
                // copy-link and poster results come back through the callback built in
                // initGuideView.
                eduShareMediaUrl(shareURL, shareCallBack, body.shareInfo.shareAmount);

                // Invite tracking is sent right after the share sheet is requested, not after a
                // share succeeds.
                EduLiveInviteSensorBean eduLiveInviteSensorBean = new EduLiveInviteSensorBean();
                eduLiveInviteSensorBean.liveId = body.goodsId;
                eduLiveInviteSensorBean.liveName = body.title;
                EduSensorUtil.liveInviteClick(
                        context,
                        eduLiveInviteSensorBean);

                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A payment success marks body as bought through paySuccess and redraws the page, so the
     * button label moves on from buying. The event is ignored until the first load has set body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PolyvLiveGuidePaySuccess polyvLiveGuidePaySuccess) {
        if (polyvLiveGuidePaySuccess.isPaySuccess() && body != null) {
            this.body.paySuccess();
            updateGuideView(this.body);
        }
    }

    private String getLogTag(){
        return TAG;
    }

    /**
     * 登陆跳转页面
     */

    private void openLoginPageForSubscribe() {
        // Opens the common web page at the base URL's login path with isBackAction=1. The four
        // openLoginPageFor methods build the same URL and differ only in which prompt calls them.
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(context,
                "ucs/login" + "?isBackAction=1"), true);
    }

    private void openLoginPageForForceLogin() {
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(context,
                "ucs/login" + "?isBackAction=1"), true);
    }

    private void openLoginPageForDialog() {
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(context,
                "ucs/login" + "?isBackAction=1"), true);
    }

    private void openLoginPageForShare() {
        ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(context,
                "ucs/login" + "?isBackAction=1"), true);
    }

    /**
     * Lazily builds a single dialog and shows it on each call; only buyCourseOrLogin uses this
     * path.
     */
    private void showLoginDialog(){
        if(loginAlertDialog ==null){
            loginAlertDialog = new LoginAlertDialog(this).setClickListener(this::openLoginPageForDialog);
        }
        loginAlertDialog.show();
    }
    /**
     * After login the page shows the transparent loading view and reloads with isLogin true. That
     * only swaps body, so the next tap uses the new flags while the inflated views keep their
     * current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        pageStateView.startTranLoadView();
        loadBootstrap(true);
    }

    private void loadBootstrap(boolean isLogin) {

        // A logged-out user is identified to the server by the device UUID sent as mobileId; a
        // logged-in user sends only goodsId.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goodsId", goodsId);
        if (!UserInfoDataManager.getInstance(context).isLogin())
            params.put("mobileId", ApkInfoToolUtil.getDeviceUuid(getApplicationContext()));
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_GOODS_COURSE_LIVE_BOOTSTARP), params, new MyNetSuccessState(this, KB_XB_PolyvLiveGuideBean.class) {
            @Override
            public void Success(Object results) {
                KB_XB_PolyvLiveGuideBean bootstrapBean = (KB_XB_PolyvLiveGuideBean) results;
                pageStateView.stopLoadView();
                // On a reload after login, only the data is replaced; the views built on the first
                // load stay as they are.
                if (isLogin) {
                    body = bootstrapBean.body;
                } else {
                    // The order matters: initGuideView creates webView, subscribeButton and
                    // countDownView, which setTitles' neighbours webViewLoadings and
                    // updateGuideView then use.
                    body = bootstrapBean.body;
                    //初始化引导页
                    initGuideView();
                    setTitles(body.title);
                    //加载界面富文本类容
                    CustomWebViewSetting.webViewLoadings(context, webView, DTapi.getImageUrl(body.bootstrap_img_url));
                    updateGuideView(body);

                    // Reservation-view tracking is sent once, on the first load, with the referer
                    // values from the intent.
                    EduLiveReservationSensorBean reservationSensorBean = new EduLiveReservationSensorBean();
                    reservationSensorBean.liveId = goodsId;
                    reservationSensorBean.liveName = body.title;
                    reservationSensorBean.refererTitle = refererTitle;
                    reservationSensorBean.refererSource = refererSource;
                    reservationSensorBean.refererModule = refererModule;
                    reservationSensorBean.refererAssemblyName = refererAssemblyName;
                    EduSensorUtil.liveReservationView(context, reservationSensorBean);
                }
            }

            @Override
            public void Failure(String errorMsg) {
                // A failed request shows the error view and leaves body unchanged, which may still
                // be null.
                pageStateView.startErrorView();
            }

            @Override
            public void noData() {
                pageStateView.startNoDataView();
            }
        });
    }

    /**
     * 抽奖码请求结束回调
     */
    public interface AddLotheryNumI {
        /**
         * Called once the lottery request ends, whether it succeeds or fails, or at once when
         * there is no agent code. The request's noData branch calls it as well, so in that case
         * the room is still entered.
         */
        void finish();
    }

    /**
     * Registers a lottery entry for this user under the invite agent code, with a fixed
     * lotteryType. The sender is sendUserId when logged in and the device UUID as sendMobileId
     * otherwise.
     */
    private void addLotteryNum(AddLotheryNumI callBack) {
        if (null != body.inviteAgentCode && body.inviteAgentCode.length() > 0) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("goodsId", "" + goodsId);
            params.put("lotteryType", 16);
            params.put("inviteAgentCode", body.inviteAgentCode);
            if (UserInfoDataManager.getInstance(context).isLogin()) {
                params.put("sendUserId", UserInfoDataManager.getInstance(context).getUserId());
            } else {
                params.put("sendMobileId", ApkInfoToolUtil.getDeviceUuid(this));
            }

            // Created with a null context, so this request does not tie its callbacks to this
            // activity.
            HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.LIVE_ADDLOTTERYNUM), params, new MyNetSuccessState<Object>(null) {
                @Override
                public void Success(Object results) {
                    if (null != callBack) {
                        callBack.finish();
                    }
                }

                @Override
                public void Failure(String errorMsg) {
                    if (null != callBack) {
                        callBack.finish();
                    }
                }

                @Override
                public void noData() {
                    if (null != callBack) {
                        callBack.finish();
                    }
                }
            });
        } else {
            if (null != callBack) {
                callBack.finish();
            }
        }

    }

    /**
     * Books a free live session with goodsId sent as courseId; the device UUID is added only when
     * logged out.
     */
    private void orderCourse() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("courseId", goodsId);
        if (!UserInfoDataManager.getInstance(context).isLogin())
            params.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_ADDORDER), params, new MyNetSuccessState<Object>(this, null) {
            @Override
            public void Success(Object results) {
                // A booking poster is shown only when the bootstrap gave a non-empty
                // orderPosterUrl; the success toast and redraw happen in every case.
                if (!TextUtils.isEmpty(body.orderPosterUrl)) {
                    Intent intent = new Intent(SK_XB_PolyvLiveGuideActivity.this, LiveGuidePosterShowActivity.class);
                    intent.putExtra("bigImageUrl", body.orderPosterUrl);
                    startActivity(intent);
                    Util.transitionTop(SK_XB_PolyvLiveGuideActivity.this);
                }
                showShortToast("预约成功");
                // Sets the booked flag locally instead of reloading, and redraws, so the button
                // label and the "already booked" branch in subscribeOrEnter take effect at once.
                body.setOrderFlag("1");
                updateGuideView(body);
                EduLiveAppointmentSensorBean eduLiveAppointmentSensorBean = new EduLiveAppointmentSensorBean();
                eduLiveAppointmentSensorBean.liveId = body.goodsId;
                eduLiveAppointmentSensorBean.liveName = body.title;
                eduLiveAppointmentSensorBean.refererSource = liveSourcePosition;
                // isCharge is "免费" only when freeFlag is exactly "1"; any other value, null
                // included, is recorded as "付费".
                if (TextUtils.equals("1", body.freeFlag)) {
                    eduLiveAppointmentSensorBean.isCharge = "免费";
                } else {
                    eduLiveAppointmentSensorBean.isCharge = "付费";
                }
                EduSensorUtil.eduliveOrderClick(context, eduLiveAppointmentSensorBean);
            }

            @Override
            public void Failure(String errorMsg) {
                // Shows the server's error text and leaves the booked state unchanged.
                showShortToast(errorMsg);

            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * 时间倒转完毕
     */
    private void onCountDownEnd() {
        // Called by countDownView when the timer reaches zero; body moves itself out of the
        // countdown state and the page redraws, which shows the live hint and the enter label.
        body.countDownEnd();
        updateGuideView(body);
    }

    /**
     * Draws from body's current state. A positive countdown hides the hint and starts the timer
     * with this.onCountDownEnd as its end listener. Zero or less stops the timer and shows the
     * live or ended hint. The button background is then picked by guideState and by whether the
     * label equals "进入直播".
     */
    private void updateGuideView(KB_XB_PolyvLiveGuideBean.BodyBean body) {

        if (null == body) return;
        String subscribeStr = body.getLiveFuncStr();

        subscribeButton.setText(body.getLiveFuncStr());
        if (body.getCountDownTime() > 0) {
            hintView.setVisibility(View.INVISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setCountDownEndNoticeListener(this::onCountDownEnd);

            // The countdown is in seconds and the timer takes milliseconds; for example 90 becomes
            // 90000.
            countDownView.startDownTimer(body.getCountDownTime() * 1000);
        } else {
            countDownView.setVisibility(View.INVISIBLE);
            // Stops any running timer when this redraw is for a live or ended state, so an earlier
            // timer cannot fire onCountDownEnd again.
            countDownView.onDestroy();
            hintView.setVisibility(View.VISIBLE);
            if (body.getCountDownTime() == 0)
                hintView.setText("直播已经开始了，赶快加入吧！");
            else hintView.setText("直播已经结束");
        }
        // The label text itself decides the colour: the enter label gets the highlighted
        // background, and every other label gets the booking or buying one.
        if (guideState == 2) {
            if (TextUtils.equals("进入直播", subscribeStr))
                subscribeButton.setBackground(getResources().getDrawable(R.drawable.xb_verify_blue_5));
            else
                subscribeButton.setBackground(getResources().getDrawable(R.drawable.xb_verify_red_5));
        } else {
            if (TextUtils.equals("进入直播", subscribeStr))
                subscribeButton.setBackground(getResources().getDrawable(R.drawable.xb_polyvliveguide_addlive));
            else
                subscribeButton.setBackground(getResources().getDrawable(R.drawable.xb_polyvliveguide_subscribe));
        }
    }

    /**
     * Unregisters from EventBus to pair with findViewById. countDownView may still be null if no
     * load succeeded, while liveLoginManager is always set by then.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownView != null) countDownView.onDestroy();
        liveLoginManager.destroy();
    }

    /**
     * Opens the purchase page with goodsId when logged in; otherwise shows the shared login
     * dialog.
     */
    private void buyCourseOrLogin() {
        if (UserInfoDataManager.getInstance(context).isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goodsId);
            openActivity(BuyCourseActivity.class, bundle);
        } else
            showLoginDialog();
    }

    //打开点播
    private void openCourseDetail() {
        // Opens the replay course using the converted video course id with fixed referer values.
        // timeAddFlag joins the title and the assembly name with "_", giving "直播引导页_直播结束跳转点播". It
        // then finishes this page, so going back skips the guide.
        CourseDetailParamsBean courseDetailParamsBean = new CourseDetailParamsBean();
        courseDetailParamsBean.setLocal(false);
        courseDetailParamsBean.setGoodsId(body.getConvertToVideoCourseId());
        courseDetailParamsBean.refererTitle = "直播引导页";
        courseDetailParamsBean.refererSource = "APP";
        courseDetailParamsBean.refererModule = "学吧";
        courseDetailParamsBean.refererAssemblyName = "直播结束跳转点播";
        courseDetailParamsBean.timeAddFlag = courseDetailParamsBean.refererTitle + "_" + courseDetailParamsBean.refererAssemblyName;
        startActivity(CourseDetailActivity.newIntent(this, courseDetailParamsBean));
        finish();
    }

    /**
     * 开启直播申请权限
     */
    private void checkPermissionsAndEnter() {
        // All three permissions are requested together; only a full grant continues to
        // loginAndEnterLive, and a refusal does nothing at all.
        BasePermissionsEnum[] permissions = {
                BasePermissionsEnum.READ_PHONE_STATE,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.ACCESS_COARSE_LOCATION,
        };
        permissionUtils.requestEachCombined(permissions,new BasePermissionResultI(){

            @Override
            public void onSuccess() {
                loginAndEnterLive();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * The operation type is ignored; any response from PolyvPermission leads to the
     * login-and-enter sequence.
     */
    private void onPermissionResponse(PolyvPermission.OperationType type) {
        loginAndEnterLive();
    }

    /**
     * 登录并进入直播间
     */
    private void loginAndEnterLive() {
        // A logged-in user must have isAccessable "1", or a toast is shown and entry stops; such
        // users skip the force-login check. A logged-out user is asked to log in when isForceLogin
        // is "1". Example: logged out with isForceLogin "0" goes straight to the SDK login.
        boolean checkForceLogin = true;
        if (UserInfoDataManager.getInstance(context).isLogin()) {
            if (TextUtils.equals("1", body.isAccessable)) checkForceLogin = false;
            else {
                ToastUtil.showToastShort(getApplication(), "该直播暂未对外开放");
                return;
            }
        }
        if (checkForceLogin && TextUtils.equals("1", body.isForceLogin)) {
            //强制登录
            new LoginAlertDialog(context).setClickListener(this::openLoginPageForForceLogin).show();
            return;
        }
        // Logs in to the live SDK for body.channelNum; on success the account is configured, and
        // only channel types that the cloud-class scene supports go on to enter.
        liveLoginManager.loginLiveNew("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET", "YOUR_POLYV_USER_ID", body.channelNum, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {

            @Override
            public void onLoginSuccess(PLVLiveLoginResult loginResult) {
                //sdk初始化
                PLVLiveChannelConfigFiller.setupAccount("YOUR_POLYV_USER_ID", "YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
                PLVLiveChannelType liveChannelType = loginResult.getChannelTypeNew();
                if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                    enterLiveWithChannel(liveChannelType);
                } else
                    ToastUtils.showShort(com.easefun.polyv.livecommon.R.string.plv_scene_login_toast_cloudclass_no_support_type);
            }

            @Override
            public void onLoginFailed(String message, Throwable throwable) {
                // Shows the SDK's failure message to the user and logs the throwable's message
                // under this class's tag.
                ToastUtils.showShort(message);
                PLVCommonLog.e(getLogTag(), "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });
    }

    /**
     * The lottery registration is done first, and the room is launched only from its completion
     * callback.
     */
    private void enterLiveWithChannel(PLVLiveChannelType liveChannelType) {
        //抽奖码------->抽奖

        addLotteryNum(() -> enterLiveRoom(liveChannelType));

    }

    private void enterLiveRoom(PLVLiveChannelType liveChannelType) {
        /**
         * 进入直播间埋点
         */
        EduLiveWatchSensorBean liveWatchSensorBean = new EduLiveWatchSensorBean();
        // Watch tracking is sent before the launch, so it is recorded even when the launch fails.
        liveWatchSensorBean.liveId = goodsId;
        liveWatchSensorBean.liveName = body.title;
        liveWatchSensorBean.refererSource = liveSourcePosition;
        EduSensorUtil.eduliveWatchView(context, liveWatchSensorBean);

        // Starts the live class page for this channel and goods; a failed launch result shows its
        // error message.
        PLVLaunchResult result = EduLiveClassActivity.launchLive(this, body.channelNum, goodsId, liveChannelType);
        if (!result.isSuccess()) {
            ToastUtils.showShort(result.getErrorMessage());
        }
    }

    /**
     * 绑定速印码
     */
    private void enterRoomByAgentCode() {
        // Both fields are trimmed and must be non-empty; each empty field stops the method with
        // its own toast before any request is made.
        String inviteName = inviteNameInput.getText().toString().trim();
        String inviteCode = inviteCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(inviteName)) {
            showShortToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(inviteCode)) {
            showShortToast("请输入直播邀请码");
            return;
        }
        pageStateView.startLoadView();

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goodsId", goodsId);
        params.put("liveInviteCode", inviteCode);
        params.put("inviteName", inviteName);
        // userId is sent in every case, and the device UUID is added as mobileId when logged out.
        params.put("userId", UserInfoDataManager.getInstance(context).getUserId());
        if (!UserInfoDataManager.getInstance(context).isLogin())
            params.put("mobileId", ApkInfoToolUtil.getDeviceUuid(this));
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.LIVE_ENTERROOMBYAGENTCODE), params, new MyNetSuccessState<Object>(null) {
            @Override
            public void Success(Object results) {
                pageStateView.stopLoadView();
                // Storing the accepted code in body makes later taps skip this binding step, and
                // the locked inputs show the bound values.
                body.inviteAgentCode = inviteCode;
                inviteNameInput.setText(inviteName);
                inviteNameInput.setFocusable(false);
                inviteCodeInput.setText(body.inviteAgentCode);
                inviteCodeInput.setFocusable(false);
                // Binding success goes on directly into the normal booking or entering decision.
                subscribeOrEnter();
            }

            @Override
            public void Failure(String errorMsg) {
                // Failure hides the loading view and shows the server's message; the inputs stay
                // editable so the user can try again.
                pageStateView.stopLoadView();
                showShortToast(errorMsg);
            }

            @Override
            public void noData() {
                pageStateView.stopLoadView();
            }
        });
    }

    /**
     * 分享回调
     */
    ShareNotUMSuccessCallBack shareCallBack;

    /**
     * 分享完成回调
     */
    @Override
    public void shareSuccess(String shareUrl, SHARE_MEDIA platform) {
        // Handles only shares of the current shareUrl and resolves a platform label for the known
        // platforms; other platforms fall through to default.
        if (TextUtils.equals(this.shareUrl, shareUrl)) {
            switch (platform) {
                case WEIXIN:
                    getString(R.string.edu_wei_chat_friend);
                    break;
                case WEIXIN_CIRCLE:
                    getString(R.string.edu_wei_chat_circle);
                    break;
                case QQ:
                    getString(R.string.edu_qq_friend);
                    break;
                case QZONE:
                    getString(R.string.edu_qq_space);
                    break;
                case DINGTALK:
                    getString(R.string.edu_ding_task);
                    break;
                case EMAIL:
                    getString(R.string.edu_email);
                    break;
                case SMS:
                    getString(R.string.edu_sms);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 打开这个页面 （可复用）
     */
    public static Intent newIntent(Context context, EduLiveGuideParamsBean eduLiveGuideParamsBean) {
        // Puts goodsId and the four referer values that setListener reads; liveSourcePosition is
        // not set here.
        Intent intent = new Intent(context, SK_XB_PolyvLiveGuideActivity.class);
        intent.putExtra("goodsId", eduLiveGuideParamsBean.goodsId);
        intent.putExtra("refererTitle", eduLiveGuideParamsBean.refererTitle);
        intent.putExtra("refererSource", eduLiveGuideParamsBean.refererSource);
        intent.putExtra("refererModule", eduLiveGuideParamsBean.refererModule);
        intent.putExtra("refererAssemblyName", eduLiveGuideParamsBean.refererAssemblyName);
        return intent;
    }
}
