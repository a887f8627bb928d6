/*
 * The work behind the JavaScript bridge of the app's web screens. KbInterfaceSdk ("kbpay",
 * "kbLogin", "kbAndroid" ... on BaseWebActivity_V2), CCInterfaceSdk ("AndroidCall") and
 * DmInterfaceSdk ("digitalMan") extend it and expose its methods to the page. Every method is
 * entered on the WebView's JavaScript thread; anything touching views or starting screens hops to
 * the main thread. Results go back to the page through WebViewActivityJsUtils (the page's fixed
 * callbacks) or through the callback name the page passes in. Work that needs the hosting screen
 * (pickers, uploads, downloads, the wallet and the share dialog) goes through the screen's
 * IWebProxyBridgeActivityCompat; recorded audio and system video go to its OnWebBridgeListener.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.event.DrowMoneyRefreshEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.DrowMoneySuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.PosterPersonInfoEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.RefreshGrowthLiveEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseDetailParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.GrowAbilityControlEvent;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.WebViewBean;
import com.ValdeNix.InsuranceForAndroid.calendar.CalendarUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduLiveGuideParamsBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.CloseAllWebEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginOutEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.index.EduIndexActivityV2;
import com.ValdeNix.InsuranceForAndroid.cloud.envelope.VoiceRedEnvelopeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.PracticeInfoActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.PracticeListActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.GreetCardIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.home.HomeActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.order.OrderListIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.pdf.ShowPdfActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.PosterDetailActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.poster.PosterIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.ScreenRecordActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.renewal.RenewalIndexWebActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.setting.AboutUsActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.PhoneIsInstalled;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.IWebProxyBridgeActivityCompat;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.OnWebBridgeListener;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.BuyCourseActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseDetailActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.CourseListActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.SK_XB_PolyvLiveGuideActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.GrowAbilityActivity;
import com.ValdeNix.InsuranceForAndroid.pay.PayResult;
import com.ValdeNix.InsuranceForAndroid.pay.alipay.PaySuccessActivity;
import com.ValdeNix.InsuranceForAndroid.utils.AudioRecordManager;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.LocationUtil;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.zxing.CaptureActivity;
import com.ValdeNix.InsuranceForAndroid.webview.SpeechAudioManager;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.beans.user.UserInfoBeanDatas;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.velrovio.screen.bean.AIUserInfoBean;
import com.velrovio.screen.ui.AIIMLoginManager;
import com.velrovio.screen.ui.listener.AIIMLoginListener;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.velrovio.screen.web.AIWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The CheckResult lint check is off for the whole class; the Disposable returned by subscribe in
 * applyUserPermission is not kept.
 */
@SuppressLint("CheckResult")
public abstract class KbInterfaceSdkSuper {
    /** requestCodes that the web screens' onActivityResult turn into page callbacks. */
    public static final int REQUEST_ALBUM = 1001;
    public static final int REQUEST_LOCAL_IMAGE = 1003;
    /**
     * Passed by openQRCode when it starts the scanner screen.
     */
    public static final int REQUEST_QR_CODE = 1011;
    /**
     * Passed by showCamera with the system capture intent.
     */
    public static final int REQUEST_CAMERA = 19;

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * The hosting screen: starts screens, shows dialogs and share sheets, and holds the permission
     * helpers used by request and applyUserPermission.
     */
    public final IBaseActivity activity;
    protected final WebView webView;
    /**
     * Used here only to start the chat-app account binding in bindWeChat.
     */
    protected final ViewContent viewContent;
    /**
     * Hidden, shown and given a share icon by hiddenTitle and kbShareBtnShow.
     */
    protected final MainTitleBar titleBar;
    /**
     * Shared with the hosting screen: topay writes the pay source, flags and return url into it
     * before asking for the wallet, and startRecord reads paySource as its app code.
     */
    protected final WebViewBean webViewBean;
    protected final IWebProxyBridgeActivityCompat bridge;
    /**
     * The application context, taken once in the constructor, used for preferences, toasts, system
     * services, file paths and the chat-app API.
     */
    protected final Context appContext;
    /**
     * Set after construction and may stay null; recorded audio and system-video requests are
     * dropped while it is null.
     */
    protected OnWebBridgeListener onBridgeListener;
    /**
     * App code of the latest startRecordAudio call, read only when a recording finishes, so a
     * newer call changes the code sent with an earlier recording still running.
     */
    private String recorderAppCode;
    /**
     * Created by the first startAudioRecording and cleared by cancelAudioRecording; touched only
     * inside ui().
     */
    private TextToSpeech textToSpeech;

    /**
     * Keeps each collaborator given; onBridgeListener is the only one set later.
     */
    public KbInterfaceSdkSuper(WebView webView, IBaseActivity activity, ViewContent viewContent, MainTitleBar titleBar,
                               WebViewBean webViewBean, IWebProxyBridgeActivityCompat bridge) {
        this.webView = webView;
        this.activity = activity;
        this.viewContent = viewContent;
        this.titleBar = titleBar;
        this.webViewBean = webViewBean;
        this.bridge = bridge;
        this.appContext = activity.getApplicationContext();
    }

    public void setOnBridgeListener(OnWebBridgeListener onBridgeListener) {
        this.onBridgeListener = onBridgeListener;
    }

    /* ============================== helpers ============================== */

    protected final void ui(Runnable runnable) {
        // Posts through the activity's runOnUiThread and catches any Exception, which is printed
        // instead of reaching the main thread, so one failing page call does not bring the app
        // down.
        activity.runOnUiThread(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Wrapper over this class's webView for the page's fixed callback names, fetched through
     * getInstance on each use.
     */
    protected final WebViewActivityJsUtils js() {
        return WebViewActivityJsUtils.getInstance(webView);
    }

    /** Calls the page function named fn with string arguments; nothing when fn is empty. */
    protected final void callBack(String fn, String... args) {
        if (TextUtils.isEmpty(fn)) {
            return;
        }
        // Each argument is written as a JSON string literal, which is also a valid JavaScript
        // string, with null as empty: callBack("done", "1", null) runs javascript:done("1","").
        StringBuilder script = new StringBuilder("javascript:").append(fn).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append(JSONObject.quote(args[i] == null ? "" : args[i]));
        }
        js().evaluateJavascript(script.append(')').toString());
    }

    protected final boolean isLogin() {
        return UserInfoDataManager.getInstance(appContext).isLogin();
    }

    /** Opens the login page when nobody is logged in; true when the caller may go on. */
    protected final boolean requireLogin() {
        if (isLogin()) {
            return true;
        }
        // The login page gets isBackAction=1 on the app's base url; callers return after false, so
        // the page's request is not carried on after login.
        ActivityJumpUtil.openCommonWebActivity(activity,
                UrlManager.appendBaseDefaultUrl(appContext, "ucs/login?isBackAction=1"), true);
        return false;
    }

    /** Parses a JSON argument; a bad one is told to the user and gives null. */
    protected final JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            ui(() -> ToastUtil.showToastShort(appContext, "参数错误"));
            return null;
        }
    }

    /**
     * Starts the screen on the main thread; several callers pass a null bundle.
     */
    protected final void open(Class<?> screen, Bundle bundle) {
        ui(() -> ActivityJumpUtil.openActivity(activity, screen, bundle));
    }

    /**
     * Empty urls are ignored; the app's url parameters are added and the common web screen is
     * opened with true, the same flag openOutWebView passes for BJ pages. Called from inside ui()
     * by the methods here.
     */
    protected final void openWeb(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.addUrlParams(appContext, url), true);
    }

    /**
     * Parameter order is url, content, title, image, unlike the page methods that take the title
     * first; a null background becomes "" and the app's share icon drawable is passed along.
     */
    protected final void shareLink(String url, String content, String title, String image, String bg) {
        ui(() -> activity.setParams(url, content, title, image, null, R.drawable.valdenix_share_icon,
                bg == null ? "" : bg, ""));
    }

    /**
     * Same as shareLink but through setNoShortParams and with no background.
     */
    protected final void shareNoShortUrl(String url, String content, String title, String image) {
        ui(() -> activity.setNoShortParams(url, content, title, image, null, R.drawable.valdenix_share_icon, "", ""));
    }

    /**
     * The request starts on the main thread; granted runs on success and denied only when given,
     * so callers passing null stay silent on a refusal.
     */
    protected final void request(BasePermissionsEnum[] permissions, Runnable granted, Runnable denied) {
        ui(() -> activity.permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                granted.run();
            }

            @Override
            public void onFail() {
                if (denied != null) {
                    denied.run();
                }
            }
        }));
    }

    /**
     * First non-empty value among the keys in order, else "": for {"token":"abc"} and keys
     * kxbToken, token the result is abc.
     */
    private static String opt(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.optString(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /* ============================== page and navigation ============================== */

    @JavascriptInterface
    public void backAction() {
        // Same as the back key on the hosting screen, including any back handling it has.
        ui(activity::onBackPressed);
    }

    //从流程中返回首页：关闭所有web页面
    @JavascriptInterface
    public void backkbActionFromProLib(String routerPath) {
        ui(() -> {
            EventBus.getDefault().post(new CloseAllWebEvent());
            // Only a routerPath starting with http opens a new web screen after the close event;
            // anything else, null included, just closes.
            if (!TextUtils.isEmpty(routerPath) && routerPath.startsWith("http")) {
                openWeb(routerPath);
            }
        });
    }

    /**
     * Posts the same close-all event as toAllFinish and finishAllWebAction; unlike genFirst, no
     * home screen is opened.
     */
    @JavascriptInterface
    public void backkbHomeAction() {
        ui(() -> EventBus.getDefault().post(new CloseAllWebEvent()));
    }

    /**
     * Finishes only this screen and skips its back handling, unlike backAction.
     */
    @JavascriptInterface
    public void toFinish() {
        ui(activity::finish);
    }

    @JavascriptInterface
    public void toAllFinish() {
        ui(() -> EventBus.getDefault().post(new CloseAllWebEvent()));
    }

    @JavascriptInterface
    public void finishAllWebAction() {
        ui(() -> EventBus.getDefault().post(new CloseAllWebEvent()));
    }

    // "1": 关闭当前页面，其他：同返回键
    @JavascriptInterface
    public void myCustomerBack(String flag) {
        ui(() -> {
            if (TextUtils.equals("1", flag)) {
                activity.finish();
            } else {
                activity.onBackPressed();
            }
        });
    }

    /**
     * The flag reaches the hosting screen unchanged.
     */
    @JavascriptInterface
    public void setNativeBackFlag(String backFlag) {
        ui(() -> bridge.setNativeBackFlag(backFlag));
    }

    // "1"/"true" 隐藏标题栏，其他显示
    @JavascriptInterface
    public void hiddenTitle(String jsonParam) {
        // Accepts a bare value or a JSON object; for JSON the first non-empty of hidden, isHidden,
        // hiddenTitle is used, so {"isHidden":true} hides the bar. Malformed JSON shows a toast
        // and leaves the bar visible.
        String value = jsonParam == null ? "" : jsonParam.trim();
        if (value.startsWith("{")) {
            JSONObject json = parse(value);
            value = json == null ? "" : opt(json, "hidden", "isHidden", "hiddenTitle");
        }
        boolean hide = TextUtils.equals("1", value) || TextUtils.equals("true", value);
        ui(() -> titleBar.setVisibility(hide ? View.GONE : View.VISIBLE));
    }

    /**
     * The close calls go to the page's fixed callbacks through js(), on the main thread.
     */
    @JavascriptInterface
    public void closeExchangePopup() {
        ui(() -> js().andCloseTips());
    }

    @JavascriptInterface
    public void hdAlertClose() {
        ui(() -> js().hdCloseAlert());
    }

    @JavascriptInterface
    public void toCdialog(String message) {
        ui(() -> activity.tsDialog(message));
    }

    /**
     * Shows msg, then calls the page function named cd with no arguments; an empty cd only shows
     * the dialog.
     */
    @JavascriptInterface
    public void jsCallOCTips(String cd, String msg) {
        ui(() -> {
            activity.tsDialog(msg);
            callBack(cd);
        });
    }

    /**
     * Hands the notice straight back to the page's webReceiveNotice callback.
     */
    @JavascriptInterface
    public void webPostNotice(String notice) {
        ui(() -> js().webReceiveNotice(notice));
    }

    @JavascriptInterface
    public void endTimeCountDown(String state) {
        ui(() -> bridge.endTimeCountDown(state));
    }

    @JavascriptInterface
    public void genAboutUs() {
        open(AboutUsActivity.class, null);
    }

    /**
     * Closes all web screens, then opens the home screen, both in one main-thread task.
     */
    @JavascriptInterface
    public void genFirst() {
        ui(() -> {
            EventBus.getDefault().post(new CloseAllWebEvent());
            ActivityJumpUtil.openActivity(activity, HomeActivity.class);
        });
    }

    @JavascriptInterface
    public void kbGoEduHomeVC() {
        open(EduIndexActivityV2.class, null);
    }

    //打开其他应用：intent uri 或 包名
    @JavascriptInterface
    public void openApp(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ui(() -> {
            try {
                Intent intent = url.contains("://") ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        : activity.getPackageManager().getLaunchIntentForPackage(url);
                if (intent == null) {
                    ToastUtil.showToastShort(appContext, "未安装该应用");
                    return;
                }
                // NEW_TASK lets the other app start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToastShort(appContext, "未安装该应用");
            }
        });
    }

    // type: "1" 订单 "2" 关于我们 "3" 学吧 "4" 练功
    @JavascriptInterface
    public void openNoParamsWindow(String type) {
        // Values other than 1 to 4, null included, do nothing; each target opens through the same
        // method a page could call directly.
        if (TextUtils.equals("1", type)) {
            genUserOrderList();
        } else if (TextUtils.equals("2", type)) {
            genAboutUs();
        } else if (TextUtils.equals("3", type)) {
            kbGoEduHomeVC();
        } else if (TextUtils.equals("4", type)) {
            kbPracticeList();
        }
    }

    /**
     * Order list opened with refererSource H5; shared by openNoParamsWindow and genBackOrderIndex.
     */
    private void genUserOrderList() {
        Bundle bundle = new Bundle();
        bundle.putString("refererSource", "H5");
        open(OrderListIndexActivity.class, bundle);
    }

    //会客室的网页（扫码登录、录音、PDF）：activityParam 为页面地址，activityName 为标题
    @JavascriptInterface
    public void openKxbWebActivity(String activityParam, String activityName) {
        // The user is built on the JavaScript thread with no page data, so teamId is empty;
        // building it also writes the user and union ids into the room's store.
        AIUserInfoBean user = receptionUser(null);
        ui(() -> {
            // The web screen opens only when initHKTSdk returns true for the session token;
            // otherwise nothing is shown.
            if (AIIMLoginManager.getInstance().initHKTSdk(activity, user.kxbToken, false)) {
                activity.startActivity(new Intent(activity, AIWebViewActivity.class)
                        .putExtra("webViewUrl", activityParam).putExtra("webViewUrlTitle", activityName));
            }
        });
    }

    //会客室欢迎页：页面 JSON 给出 pageSourceId（缺省时取 data），令牌取页面给的或当前登录的
    @JavascriptInterface
    public void openKxbReception(String dataString, String data) {
        // A malformed dataString shows a toast and opens nothing.
        JSONObject json = parse(dataString);
        if (json == null) {
            return;
        }
        String token = opt(json, "kxbToken", "token");
        String pageSourceId = opt(json, "pageSourceId");
        ui(() -> AIIMLoginManager.getInstance().openReception(activity,
                TextUtils.isEmpty(token) ? UserInfoDataManager.getInstance(appContext).getToken() : token,
                TextUtils.isEmpty(pageSourceId) ? data : pageSourceId));
    }

    /**
     * The reception room's user from the app's session (the page may add teamId). The room reads the
     * user's ids from its own store, which the app's login never writes, so they are put there too.
     */
    private AIUserInfoBean receptionUser(String data) {
        // Only text starting with { is parsed, so a url, as openOnlineWorkspace passes, or null
        // gives an empty teamId without a toast.
        JSONObject json = data != null && data.startsWith("{") ? parse(data) : null;
        UserInfoDataManager user = UserInfoDataManager.getInstance(appContext);
        AIUserInfoBean bean = new AIUserInfoBean();
        bean.kxbToken = user.getToken();
        bean.userId = user.getUserId();
        bean.nickName = user.getUserName();
        bean.avatarUrl = user.getAvatar();
        bean.unionId = user.getUnionId();
        bean.teamId = json == null ? "" : opt(json, "teamId");
        // The store is set up with the app context before its instance is used, on every call.
        PreferenceManager.init(appContext);
        PreferenceManager.getInstance().getUserPreferences().setUserId(bean.userId);
        PreferenceManager.getInstance().getUserPreferences().setUnionId(bean.unionId);
        return bean;
    }

    //DTWebType 为 BJ 或 type "2" 的页面用BJ页面打开
    @JavascriptInterface
    public void openOutWebView(String url, String type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ui(() -> {
            // DTWebType is read from the query only: ...?DTWebType=BJ opens a BJ page whatever the
            // type, ...?DTWebType=WH never does, and with neither value a type of 2 decides.
            String dtWebType = null;
            if (url.contains("?")) {
                // The text from ? on is parsed as a relative uri so its query parameters can be
                // read.
                dtWebType = Uri.parse(url.substring(url.indexOf("?"))).getQueryParameter("DTWebType");
            }
            boolean isBJ = TextUtils.equals("BJ", dtWebType)
                    || (!TextUtils.equals("WH", dtWebType) && TextUtils.equals("2", type));
            ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.addUrlParams(appContext, url), isBJ);
        });
    }

    @JavascriptInterface
    public void openBusinessWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Opened as a separate task, with the app's url parameters added.
        ui(() -> ActivityJumpUtil.openNewTaskAloneWebActivity(activity, UrlManager.addUrlParams(appContext, url)));
    }

    @JavascriptInterface
    public void openCCWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", UrlManager.addUrlParams(appContext, url));
        open(com.ValdeNix.InsuranceForAndroid.webview.cc.CCWebViewActivity.class, bundle);
    }

    @JavascriptInterface
    public void openDigitalManWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Unlike the other web openers here, the url is passed on without the app's url
        // parameters.
        ui(() -> ActivityJumpUtil.openDigitalManWebActivity(activity, url, false));
    }

    @JavascriptInterface
    public void openServiceWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ui(() -> ActivityJumpUtil.openServiceWebActivity(activity, UrlManager.addUrlParams(appContext, url)));
    }

    //data: {"url":..., "userAgent":...}；order_no 拼到地址上
    @JavascriptInterface
    public void openSWWebView(String order_no, String data) {
        JSONObject json = parse(data);
        if (json == null) {
            return;
        }
        String url = opt(json, "url", "webViewUrl");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(order_no)) {
            url = url + (url.contains("?") ? "&" : "?") + "order_no=" + Uri.encode(order_no);
        }
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", url);
        // User agent from userAgent or ua, "" when neither is set.
        bundle.putString("userAgent", opt(json, "userAgent", "ua"));
        open(com.ValdeNix.InsuranceForAndroid.webview.sw.SWWebViewActivity.class, bundle);
    }

    @JavascriptInterface
    public void openXinTaiWebView(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Accepts a bare url or JSON with url or webViewUrl; the result is copied into an
        // effectively final local for the lambda.
        String url = data.trim();
        if (url.startsWith("{")) {
            JSONObject json = parse(url);
            url = json == null ? "" : opt(json, "url", "webViewUrl");
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String target = url;
        ui(() -> ActivityJumpUtil.openXinTaiWebActivity(activity, target));
    }

    @JavascriptInterface
    public void openOnlineWorkspace(String url, int filter, String callback) {
        // An empty url answers the callback with 0 at once; otherwise it gets 1 or 0 from the
        // workspace login, and the url goes to receptionUser, which takes a teamId only from JSON
        // text.
        if (TextUtils.isEmpty(url)) {
            callBack(callback, "0");
            return;
        }
        AIUserInfoBean user = receptionUser(url);
        ui(() -> AIIMLoginManager.getInstance().openOnlineWorkspace(activity, user, new AIIMLoginListener() {
            @Override
            public void onSuccess(String userId) {
                callBack(callback, "1");
            }

            @Override
            public void onFail(String module, int code, String desc) {
                callBack(callback, "0");
            }
        }));
    }

    //打开系统设置中的勿扰模式
    @JavascriptInterface
    public void openDNDMode(String jsonData) {
        ui(() -> {
            try {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // 1 means only that the settings screen was started, not that the mode is on; 0
                // when no such settings screen exists.
                js().openDNDModeResult("1");
            } catch (ActivityNotFoundException e) {
                js().openDNDModeResult("0");
            }
        });
    }

    @JavascriptInterface
    public void addShortcutToDesk(String dataString, String title, String shortCutAndroid, String picLink) {
        // dataString is wrapped in an ACTION_VIEW intent limited to this app's package and sent
        // with the launcher's install-shortcut broadcast and the app icon; a broadcast returns
        // nothing, so the toast appears whether or not a launcher added the icon.
        ui(() -> {
            Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(dataString));
            launch.setPackage(appContext.getPackageName());
            Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(appContext, appContext.getApplicationInfo().icon));
            activity.sendBroadcast(intent);
            ToastUtil.showToastShort(appContext, "已尝试添加到桌面");
        });
    }

    /* ============================== login, account, user ============================== */

    // 登录：已登录时把用户标识回传页面，否则打开登录页
    @JavascriptInterface
    public void toLogin(String loginType, String registerFrom) {
        // An empty registerFrom becomes 1 before the hosting screen handles the login.
        ui(() -> bridge.getUserInfo(loginType, TextUtils.isEmpty(registerFrom) ? "1" : registerFrom));
    }

    @JavascriptInterface
    public void getUserInfo(String loginType) {
        // Same request to the hosting screen, with no register source.
        ui(() -> bridge.getUserInfo(loginType, null));
    }

    @JavascriptInterface
    public void getUserInfo() {
        // The raw user JSON saved by saveUserInfo is sent only while logged in; otherwise, or when
        // nothing was saved, the page gets -1.
        String userInfoJson = PreferenceUtil.getInstance(appContext).getString("userInfoJson", "-1");
        js().userInfo(isLogin() ? userInfoJson : "-1");
    }

    @JavascriptInterface
    public void getTenantInfo() {
        // Read from the preferences kept across clears; "" when never saved.
        js().tenantInfo(PreferenceNotClearUtil.getInstance(appContext).getString("tenantInfo", ""));
    }

    //登录页登录成功：保存用户信息并通知各页面
    @JavascriptInterface
    public void kbLoginSuccess(String jsonString) {
        // On a bad argument only the toast from saveUserInfo appears and this screen stays open;
        // on success the login event is posted before the screen finishes.
        if (saveUserInfo(jsonString)) {
            ui(() -> {
                EventBus.getDefault().post(new LoginSuccessEvent());
                activity.finish();
            });
        }
    }

    @JavascriptInterface
    public void setUserInfo(String userDatas) {
        // Same saving as kbLoginSuccess, but this screen stays open.
        if (saveUserInfo(userDatas)) {
            ui(() -> EventBus.getDefault().post(new LoginSuccessEvent()));
        }
    }

    private boolean saveUserInfo(String json) {
        // Empty text, or text the converter turns into null, fails with a toast and saves nothing.
        UserInfoBeanDatas datas = TextUtils.isEmpty(json) ? null
                : GsonTransformUtil.getInstance().stringToBean(json, UserInfoBeanDatas.class);
        if (datas == null) {
            ui(() -> ToastUtil.showToastShort(appContext, "用户信息错误"));
            return false;
        }
        // The raw JSON is stored as given because getUserInfo and optMateInfo hand it back to
        // pages; then the session and the network layer's login state are updated, in that order.
        PreferenceUtil.getInstance(appContext).saveString("userInfoJson", json);
        UserInfoDataManager.getInstance(appContext).loginSuccessOrReFresh(appContext, datas);
        RetrofitAPIManager.getInstance().loginStatusChange(appContext);
        return true;
    }

    @JavascriptInterface
    public void logout() {
        // Signs out the current user id, posts the logout event and finishes only this screen.
        ui(() -> {
            Domain.signOut(appContext, UserInfoDataManager.getInstance(appContext).getUserId());
            EventBus.getDefault().post(new LoginOutEvent());
            activity.finish();
        });
    }

    @JavascriptInterface
    public void destroyAccount() {
        // Same sign-out, but all web screens are closed instead of just this one.
        ui(() -> {
            Domain.signOut(appContext, UserInfoDataManager.getInstance(appContext).getUserId());
            EventBus.getDefault().post(new LoginOutEvent());
            EventBus.getDefault().post(new CloseAllWebEvent());
        });
    }

    /**
     * Only broadcasts LoginSuccessEvent; refreshFirstView, refreshAuthenSatae,
     * refreshOrphanInterface and kbUpdateSignStatus post the same event, and no login takes place.
     */
    @JavascriptInterface
    public void refreshUserCenterView() {
        ui(() -> EventBus.getDefault().post(new LoginSuccessEvent()));
    }

    @JavascriptInterface
    public void refreshFirstView() {
        ui(() -> EventBus.getDefault().post(new LoginSuccessEvent()));
    }

    @JavascriptInterface
    public void refreshAuthenSatae() {
        ui(() -> EventBus.getDefault().post(new LoginSuccessEvent()));
    }

    @JavascriptInterface
    public void refreshOrphanInterface() {
        ui(() -> EventBus.getDefault().post(new LoginSuccessEvent()));
    }

    @JavascriptInterface
    public void kbStudioUserInfoUpdateSuccess() {
        // Posts PosterPersonInfoEvent with no data.
        ui(() -> EventBus.getDefault().post(new PosterPersonInfoEvent()));
    }

    @JavascriptInterface
    public void kbUpdateSignStatus() {
        ui(() -> EventBus.getDefault().post(new LoginSuccessEvent()));
    }

    @JavascriptInterface
    public void kbJSNotificationJoinSuccess(String result) {
        // The page's result string travels in the event unchanged.
        ui(() -> EventBus.getDefault().post(new RefreshGrowthLiveEvent(result)));
    }

    //校验登录、实名：params[0] 回调方法名
    @JavascriptInterface
    public void jscheckAuth(String... params) {
        // No arguments means no callback name, and callBack then does nothing. Not logged in: the
        // login page opens and the callback gets 0; logged in: 1 when the hosting screen reports
        // authorization, else 0.
        String cb = params != null && params.length > 0 ? params[0] : "";
        ui(() -> {
            if (!requireLogin()) {
                callBack(cb, "0");
                return;
            }
            callBack(cb, activity.isAuthorzation() ? "1" : "0");
        });
    }

    @JavascriptInterface
    public void kbGoAuthenticationVC() {
        // Opens the fixed authentication page after the login check; toCertification does the same
        // with a page-given url, which also gets the app's url parameters.
        ui(() -> {
            if (requireLogin()) {
                openWeb(UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth"));
            }
        });
    }

    @JavascriptInterface
    public void toCertification(String url) {
        ui(() -> {
            if (requireLogin()) {
                openWeb(TextUtils.isEmpty(url) ? UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth") : url);
            }
        });
    }

    //实人认证需要认证服务，未接入时回传失败
    @JavascriptInterface
    public void aliRPVerify(String dataString) {
        ui(() -> js().aliRPVerifyResultMessage("0", "-1", "认证服务不可用"));
    }

    @JavascriptInterface
    public void optMateInfo() {
        // -1 when not logged in, after the login page opens; otherwise the saved user JSON, ""
        // when none.
        ui(() -> {
            if (!requireLogin()) {
                js().mateInfoResult("-1");
                return;
            }
            js().mateInfoResult(PreferenceUtil.getInstance(appContext).getString("userInfoJson", ""));
        });
    }

    @JavascriptInterface
    public void checkInLogAllow() {
        // Answers through the static helper of the cloud.web package, not js(); 1 when
        // isPermissionsAgree is 0, else 0.
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.checkInLogAllowResult(webView,
                MemorySaveManager.getInstance().isPermissionsAgree == 0 ? "1" : "0");
    }

    @JavascriptInterface
    public void getSpecialType() {
        // Fixed page function getSpecialTypeResult; a null type reaches the page as an empty
        // string.
        callBack("getSpecialTypeResult", UserInfoDataManager.getInstance(appContext).getSpecialType());
    }

    //会客室扫码登录：需要登录时先登录，之后打开会客室的扫码页，由它把扫到的登录码交给服务端
    @JavascriptInterface
    public void hktScanLogin(String data, int isNeedLogin, String cb, String baseUrl) {
        ui(() -> {
            // Only isNeedLogin 1 asks for a login; the user passed on is built here on the main
            // thread, with teamId from data when it is JSON.
            if (isNeedLogin == 1 && !requireLogin()) {
                return;
            }
            AIIMLoginManager.getInstance().hktScanLogin(activity, receptionUser(data));
        });
    }

    /* ============================== chat-app ============================== */

    @JavascriptInterface
    public void wxAppInstalled() {
        // Answers 1 or 0 from the app's install-and-support check.
        js().wxAppInstalled(PhoneIsInstalled.isWXAppInstalledAndSupported(appContext) ? "1" : "0");
    }

    @JavascriptInterface
    public void wxLoginAction(String jsonObj) {
        ui(() -> {
            // The API is created before the install check; -1 goes to the page when the app is
            // missing or unsupported or sendReq fails, and nothing is sent from here when the
            // request goes out.
            IWXAPI api = WXAPIFactory.createWXAPI(appContext, WX_APP_ID, true);
            if (!PhoneIsInstalled.isWXAppInstalledAndSupported(appContext)) {
                js().wxAppLoginResult("-1");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login";
            if (!api.sendReq(req)) {
                js().wxAppLoginResult("-1");
            }
        });
    }

    @JavascriptInterface
    public void bindWeChat() {
        ui(() -> {
            if (requireLogin()) {
                // After the login check the binding is handed to viewContent.
                viewContent.goBandWeChat();
            }
        });
    }

    @JavascriptInterface
    public void getUserBindWxState() {
        // Fixed page function getUserBindWxStateResult with 1 or 0.
        callBack("getUserBindWxStateResult", UserInfoDataManager.getInstance(appContext).isBindWeChat() ? "1" : "0");
    }

    @JavascriptInterface
    public void launchMiniProgram(String wxAppId, String wxPageURL, String type) {
        ui(() -> {
            if (!PhoneIsInstalled.isWXAppInstalledAndSupported(appContext)) {
                ToastUtil.showToastShort(appContext, "请先安装微信");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = wxAppId;
            req.path = wxPageURL;
            // type 1 picks the test build, 2 the preview build, anything else, null included, the
            // release build.
            req.miniprogramType = TextUtils.equals("1", type) ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
                    : TextUtils.equals("2", type) ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                    : WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            WXAPIFactory.createWXAPI(appContext, WX_APP_ID).sendReq(req);
        });
    }

    //把网络文件发给微信好友：先下载再以文件消息发送
    @JavascriptInterface
    public void shareFileToWX(String dataString, String titleString, String urlString) {
        // The extension comes from the url's last path segment, pdf when it has none; once the
        // hosting screen has downloaded the file, its local path is sent as a file message titled
        // titleString.
        ui(() -> bridge.downloadFile(titleString, extOf(urlString, "pdf"), urlString,
                (filePath, downFileName, pdfUrl) -> sendFileToWX(filePath, titleString)));
    }

    @JavascriptInterface
    public void callShareToWeChatFile(String dataString, String url) {
        // The title is the url's file name without extension: .../report.docx gives report.
        shareFileToWX(dataString, fileNameOf(url), url);
    }

    private void sendFileToWX(String path, String title) {
        // Checked again at send time because the file goes out only after its download completes;
        // the transaction id differs per millisecond and the scene is a single chat.
        if (!PhoneIsInstalled.isWXAppInstalledAndSupported(appContext)) {
            ToastUtil.showToastShort(appContext, "请先安装微信");
            return;
        }
        WXFileObject fileObject = new WXFileObject();
        fileObject.filePath = path;
        WXMediaMessage message = new WXMediaMessage(fileObject);
        message.title = title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "file" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(appContext, WX_APP_ID).sendReq(req);
    }

    /**
     * Last path segment up to its last dot: b.tar.gz gives b.tar; a null or empty url, or a url
     * with no segment, gives file.
     */
    private static String fileNameOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return "file";
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            return "file";
        }
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    /**
     * Text after the last dot of the last path segment: b.tar.gz gives gz; def when the url is
     * null or the segment has no dot.
     */
    private static String extOf(String url, String def) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (name == null || !name.contains(".")) {
            return def;
        }
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /* ============================== pay, wallet, orders ============================== */

    //payInfo: {"ordernum":"", "paySource":"", "isDqs":"1", "isTc":"1"}
    @JavascriptInterface
    public void topay(String payInfo) {
        // No return url, no callback name, single order.
        topay(payInfo, null, "", false);
    }

    @JavascriptInterface
    public void topay(String payInfo, String returnUrl, String cb) {
        // Single order with the page's return url.
        topay(payInfo, returnUrl, cb, false);
    }

    @JavascriptInterface
    public void topay(String payInfo, String returnUrl, String cb, boolean isMerge) {
        // Parsing and the order-number check run on the JavaScript thread; the pay fields are
        // written to webViewBean on the main thread only after the login check, then the hosting
        // screen opens the wallet for the number.
        JSONObject json = parse(payInfo);
        if (json == null) {
            return;
        }
        // For a merged pay mergenum is tried first, otherwise ordernum, orderNum, then mergenum;
        // so {"mergenum":"M1"} gives M1 either way.
        String orderNum = opt(json, isMerge ? "mergenum" : "ordernum", "ordernum", "orderNum", "mergenum");
        if (TextUtils.isEmpty(orderNum)) {
            ui(() -> ToastUtil.showToastShort(appContext, "订单号为空"));
            return;
        }
        ui(() -> {
            if (!requireLogin()) {
                return;
            }
            webViewBean.paySource = json.optString("paySource");
            webViewBean.isDqs = TextUtils.equals("1", json.optString("isDqs"));
            webViewBean.isTc = TextUtils.equals("1", json.optString("isTc"));
            // An empty returnUrl leaves any earlier payCallUrl in place.
            if (!TextUtils.isEmpty(returnUrl)) {
                webViewBean.payCallUrl = returnUrl;
            }
            bridge.getWallet(orderNum, isMerge);
        });
    }

    //零元订单无需支付，直接进入支付结果
    @JavascriptInterface
    public void toZeroPay(String param, String cb) {
        JSONObject json = parse(param);
        if (json == null) {
            return;
        }
        ui(() -> {
            if (!requireLogin()) {
                return;
            }
            Bundle bundle = new Bundle();
            // pay_status is fixed at 9000 and isDqs copied from the JSON; the page callback gets 1
            // right after the result screen is started.
            bundle.putInt("pay_status", 9000);
            bundle.putBoolean("isDqs", TextUtils.equals("1", json.optString("isDqs")));
            ActivityJumpUtil.openActivity(activity, PaySuccessActivity.class, bundle);
            callBack(cb, "1");
        });
    }

    //通用扣款：参数是钱包应用的支付串，结果回传 generalPayCallback
    @JavascriptInterface
    public void generalPay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            ui(() -> ToastUtil.showToastShort(appContext, "支付参数错误"));
            return;
        }
        // PayTask.pay runs on a new thread and its result string is parsed by PayResult; the
        // status is quoted as a JSON string literal, "" when empty, and sent from the main thread.
        new Thread(() -> {
            String result = new PayTask(activity).pay(orderInfo, true);
            String status = new PayResult(result).getResultStatus();
            ui(() -> js().generalPayCallback(JSONObject.quote(TextUtils.isEmpty(status) ? "" : status)));
        }).start();
    }

    //学吧支付：data {"goodsId":"", "shareUserId":""}
    @JavascriptInterface
    public void kbXueBaPay(String data, String cb) {
        JSONObject json = parse(data);
        if (json == null) {
            return;
        }
        // After the login check the course purchase screen gets goodsId and shareUserId, "" when
        // absent.
        ui(() -> {
            if (!requireLogin()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", json.optString("goodsId"));
            bundle.putString("shareUserId", json.optString("shareUserId"));
            ActivityJumpUtil.openActivity(activity, BuyCourseActivity.class, bundle);
        });
    }

    @JavascriptInterface
    public void genBackOrderIndex(String param) {
        // Opens the order list the same way openNoParamsWindow does for type 1.
        ui(this::genUserOrderList);
    }

    @JavascriptInterface
    public void pushMyAccount() {
        ui(() -> {
            // The wallet page path and its query are fixed; the login check comes first.
            if (requireLogin()) {
                openWeb(UrlManager.appendBaseDefaultUrl(appContext, "ucs/walletIndex?tenantId=T0001&DTWebType=BJ"));
            }
        });
    }

    //提现完成：通知钱包页刷新
    @JavascriptInterface
    public void kbDrawMoneyAction() {
        ui(() -> {
            // Two events in order: success first, then refresh.
            EventBus.getDefault().post(new DrowMoneySuccessEvent());
            EventBus.getDefault().post(new DrowMoneyRefreshEvent());
        });
    }

    @JavascriptInterface
    public void kbGoBindBankCardVC() {
        ui(() -> {
            if (requireLogin()) {
                openWeb(UrlManager.appendBaseDefaultUrl(appContext, "ucs/bankCard"));
            }
        });
    }

    /* ============================== renewal ============================== */

    @JavascriptInterface
    public void genRenewalHome(String param, String stepTo, String cqRedeemInfo) {
        // stepTo travels as renewalCode and param as urlParams, with refererSource H5; the two
        // methods below call this with one of them empty.
        Bundle bundle = new Bundle();
        bundle.putString("renewalCode", stepTo);
        bundle.putString("urlParams", param);
        bundle.putString("refererSource", "H5");
        open(RenewalIndexWebActivity.class, bundle);
    }

    @JavascriptInterface
    public void genRenewalListWeb(String param, String cqRedeemInfo) {
        genRenewalHome(param, "", cqRedeemInfo);
    }

    @JavascriptInterface
    public void openRenewalOrderWeb(String position) {
        genRenewalHome("", position, "");
    }

    @JavascriptInterface
    public void getRenewalSelectTime() {
        // The same renewalSelectTime value that syncRenewalTime sends through js(), here through
        // the cloud.web helper.
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.callBackRenewalSelectTime(webView,
                MemorySaveManager.getInstance().renewalSelectTime);
    }

    @JavascriptInterface
    public void syncRenewalTime() {
        js().renewalSelectTime(MemorySaveManager.getInstance().renewalSelectTime);
    }

    @JavascriptInterface
    public void reloadInhertAlert() {
        // Reloads the current page on the main thread.
        ui(() -> webView.reload());
    }

    /* ============================== share, poster, copy ============================== */

    //通用分享：标题、描述、链接、图片、背景图
    @JavascriptInterface
    public void kbShareAction(String title, String content, String url, String image, String bg) {
        // Arguments arrive title first and are reordered for shareLink; bg becomes the background,
        // "" when null.
        shareLink(url, content, title, image, bg);
    }

    @JavascriptInterface
    public void kbShareNoPageAction(String title, String content, String url, String image, String isSyncAllPage,
                                    String source, String themeColor) {
        shareLink(url, content, title, image, "");
    }

    @JavascriptInterface
    public void kbSharePageAction(String title, String content, String url, String image, String node, String pic,
                                  String isSyncAllPage, String cb) {
        // An empty image falls back to pic.
        shareLink(url, content, title, TextUtils.isEmpty(image) ? pic : image, "");
    }

    @JavascriptInterface
    public void kbSharePageAction(String title, String content, String url, String image, String node, String pic,
                                  String isSyncAllPage, String orderNo, String cb) {
        // Delegates to the eight-argument form.
        kbSharePageAction(title, content, url, image, node, pic, isSyncAllPage, cb);
    }

    @JavascriptInterface
    public void kbShareNoShortUrlAction(String title, String content, String url, String image, String cb) {
        // Goes to the hosting screen's own no-short-url share rather than shareNoShortUrl.
        ui(() -> bridge.kbShareNoShortUrlAction(title, content, url, image, ""));
    }

    @JavascriptInterface
    public void kbShareWithBitmap(String title, String content, String url, String image, String node, String bitmap,
                                  String isSyncAllPage, String cb, String appTarget, String extra) {
        // The base64 image is decoded on the JavaScript thread; a bad one gives null and the share
        // still goes out with the link fields.
        Bitmap decoded = decodeBase64(bitmap);
        ui(() -> activity.setParams(url, content, title, image, decoded, R.drawable.valdenix_share_icon, "", ""));
    }

    @JavascriptInterface
    public void kbNewShareAction(String title, String content, String url, String image, String node) {
        shareLink(url, content, title, image, "");
    }

    @JavascriptInterface
    public void kbNewShareWithUnifiedPosterAction(String title, String desc, String iconUrl, String url, String poster, String cb) {
        // The poster url goes in the background slot and desc in the content slot.
        shareLink(url, desc, title, iconUrl, poster);
    }

    @JavascriptInterface
    public void kbShareMiniProgramNoPageAction(String scene, String url, String title, String content, String image,
                                               String miniProgramId, String miniProgramPath) {
        // Shared as an ordinary link with the same fields; no mini-program share is built here.
        shareLink(url, content, title, image, "");
    }

    @JavascriptInterface
    public void kbShareMiniProgramPageAction(String scene, String title, String content, String image, String url,
                                             String projectId, String miniProgramTitle, String miniProgramImage,
                                             String miniProgramPath) {
        shareLink(url, content, title, image, "");
    }

    @JavascriptInterface
    public void kbShareBtnShow(String data, String isSyncAllPage) {
        // 1 or true shows the share icon; anything else sets resource 0.
        boolean show = TextUtils.equals("1", data) || TextUtils.equals("true", data);
        ui(() -> titleBar.setImageView_webShareRes(show ? R.drawable.share_bt : 0));
    }

    @JavascriptInterface
    public void kbImageShare(String imageData) {
        // Image-only share: link, text and title are null and the decoded bitmap is the content;
        // an undecodable image shows a toast instead.
        Bitmap bitmap = decodeBase64(imageData);
        if (bitmap == null) {
            ui(() -> ToastUtil.showToastShort(appContext, "图片错误"));
            return;
        }
        ui(() -> activity.setParams(null, null, null, null, bitmap, R.drawable.valdenix_share_icon, "", ""));
    }

    @JavascriptInterface
    public void kbXueBaShare(String shareObj, String jsegRecoin, String processLearn, String node, String pic,
                             String isblacklist, String ifshowtipsbtn, String cwebr, String appTarget, String cb) {
        JSONObject json = parse(shareObj);
        if (json == null) {
            return;
        }
        // Each field takes the first non-empty of its keys, e.g. shareDes, content, desc for the
        // text; pic becomes the background.
        shareLink(opt(json, "shareUrl", "url"), opt(json, "shareDes", "content", "desc"), opt(json, "shareTitle", "title"),
                opt(json, "shareImage", "image", "img"), pic);
    }

    //海报：有海报id打开详情，否则打开海报首页
    @JavascriptInterface
    public void kbNewPosterAction(String jsonObj, String cb) {
        kbNewPosterDetailAction(jsonObj, cb);
    }

    @JavascriptInterface
    public void kbNewPosterDetailAction(String jsonObj, String cb) {
        JSONObject json = parse(jsonObj);
        if (json == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The id comes from id or posterId; with neither, the poster index opens with the same
        // bundle.
        bundle.putString("id", opt(json, "id", "posterId"));
        bundle.putString("posterType", json.optString("posterType"));
        bundle.putString("refererTitle", json.optString("refererTitle"));
        open(TextUtils.isEmpty(bundle.getString("id")) ? PosterIndexActivity.class : PosterDetailActivity.class, bundle);
    }

    @JavascriptInterface
    public void kbNewPosterListAction(String jsonObj, String cb) {
        // Empty text counts as an empty object and opens the index with empty tab and title;
        // malformed text shows a toast and opens nothing.
        JSONObject json = TextUtils.isEmpty(jsonObj) ? new JSONObject() : parse(jsonObj);
        if (json == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("tabName", json.optString("tabName"));
        bundle.putString("refererTitle", json.optString("refererTitle"));
        open(PosterIndexActivity.class, bundle);
    }

    @JavascriptInterface
    public void genPosterAlbums(String param) {
        kbNewPosterListAction(param, null);
    }

    @JavascriptInterface
    public void openGreetCardIndex(String refererTitle, String refererModule, String refererSource, String refererAssemblyName) {
        Bundle bundle = new Bundle();
        bundle.putString("refererTitle", refererTitle);
        bundle.putString("refererModule", refererModule);
        // refererSource defaults to H5 when empty; the other referer fields pass through as given.
        bundle.putString("refererSource", TextUtils.isEmpty(refererSource) ? "H5" : refererSource);
        bundle.putString("refererAssemblyName", refererAssemblyName);
        open(GreetCardIndexActivity.class, bundle);
    }

    @JavascriptInterface
    public void greetingcard(String data, String native_task_callback) {
        // Opens the card index with only refererSource H5 set.
        openGreetCardIndex("", "", "H5", "");
    }

    @JavascriptInterface
    public void JSCopy(String dataString) {
        ui(() -> {
            ClipboardManager manager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // null is copied as an empty string; the toast follows the copy.
            manager.setPrimaryClip(ClipData.newPlainText("text", dataString == null ? "" : dataString));
            ToastUtil.showToastShort(appContext, "复制成功");
        });
    }

    @JavascriptInterface
    public void sendCopyInfo() {
        ui(() -> {
            ClipboardManager manager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = manager.getPrimaryClip();
            // Sends the first item's text of the current clip, or "" when there is no clip, no
            // item, or an item without text such as a uri.
            CharSequence text = clip == null || clip.getItemCount() == 0 ? "" : clip.getItemAt(0).getText();
            js().copyInfoCallback(text == null ? "" : text.toString());
        });
    }

    /* ============================== education, practice, video ============================== */

    @JavascriptInterface
    public void kbXueBaAmountList() {
        ui(() -> {
            if (requireLogin()) {
                // Fixed score page, after the login check.
                openWeb(UrlManager.appendBaseDefaultUrl(appContext, "h5/kbStudy/myScore"));
            }
        });
    }

    @JavascriptInterface
    public void kbXueBaClassifyCourseList(String source, String config, String appTarget) {
        Bundle bundle = new Bundle();
        // config is the category id of the course list; kbXueBaCourseList passes its id in that
        // slot.
        bundle.putString("categoryId", config);
        open(CourseListActivity.class, bundle);
    }

    @JavascriptInterface
    public void kbXueBaCourseList(String courseClassifyId) {
        kbXueBaClassifyCourseList("", courseClassifyId, "");
    }

    //直播：liveno 为直播商品id
    @JavascriptInterface
    public void kbXueBaCourseAndLive(String utmSource, String liveno, String embededType, String courseNo,
                                     String channelNo, String channelId, String timeAddFlag) {
        if (TextUtils.isEmpty(liveno)) {
            ui(() -> ToastUtil.showToastShort(appContext, "缺少参数goodsId"));
            return;
        }
        // utmSource becomes refererTitle and timeAddFlag is copied, each null turned into "";
        // refererSource is always H5.
        EduLiveGuideParamsBean params = new EduLiveGuideParamsBean();
        params.goodsId = liveno;
        params.refererSource = "H5";
        params.refererTitle = utmSource == null ? "" : utmSource;
        params.timeAddFlag = timeAddFlag == null ? "" : timeAddFlag;
        ui(() -> ActivityJumpUtil.openActivity(activity, SK_XB_PolyvLiveGuideActivity.newIntent(activity, params)));
    }

    //课程详情：courseId 为课程商品id
    @JavascriptInterface
    public void kbXueBaLearnCourse(String liveId, String sourceTest, String appTarget, String courseId, String channelNo,
                                   String extra, String classifyId, String channelId, String timeAddFlag) {
        // courseId wins and liveId is the fallback: courseId "" with liveId L9 gives goods id L9;
        // both empty shows a toast.
        String goodsId = TextUtils.isEmpty(courseId) ? liveId : courseId;
        if (TextUtils.isEmpty(goodsId)) {
            ui(() -> ToastUtil.showToastShort(appContext, "缺少参数goodsId"));
            return;
        }
        CourseDetailParamsBean params = new CourseDetailParamsBean();
        params.setLocal(false);
        params.setGoodsId(goodsId);
        params.refererSource = "H5";
        // refererTitle and timeAddFlag are copied as given, null included.
        params.refererTitle = sourceTest;
        params.timeAddFlag = timeAddFlag;
        ui(() -> ActivityJumpUtil.openActivity(activity, CourseDetailActivity.newIntent(activity, params)));
    }

    @JavascriptInterface
    public void openCZYCourseDetail(String courseId, String source, String module, String type, String title,
                                    String assemblyName, String timeAddFlag) {
        // Maps onto kbXueBaLearnCourse: title goes in as the referer title, courseId as the goods
        // id, and source into the channelNo slot.
        kbXueBaLearnCourse("", title, "", courseId, source, "", "", "", timeAddFlag);
    }

    @JavascriptInterface
    public void openCZYLive(String utmCampaign, String utmSource, String utmTerm, String channelNo, String channelId,
                            String hostName, String liveSeg, String pullStream, String accountId, String isCertified) {
        // Maps onto kbXueBaCourseAndLive: channelId becomes the live goods id and utmCampaign the
        // timeAddFlag, so an empty channelId shows the missing goodsId toast.
        kbXueBaCourseAndLive(utmSource, channelId, "", "", channelNo, channelId, utmCampaign);
    }

    @JavascriptInterface
    public void kbPracticeList() {
        open(PracticeListActivity.class, null);
    }

    @JavascriptInterface
    public void kbPracticeDetail(String queid, String alertMsg, String isShow, String getData) {
        // An empty queid shows alertMsg, or the default text when that is empty too; otherwise
        // queid opens as campId.
        if (TextUtils.isEmpty(queid)) {
            ui(() -> ToastUtil.showToastShort(appContext, TextUtils.isEmpty(alertMsg) ? "参数错误" : alertMsg));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("campId", queid);
        bundle.putString("sourcePage", "H5");
        open(PracticeInfoActivity.class, bundle);
    }

    //保利威视频：在成长页（视频 + 页面）播放 vid；已在成长页时换成该视频，如同以它打开。videoString 为 JSON，
    //可带成长页的 webUrl（不带则为当前页面）、封面 courseImg、开始秒数 courseStartTime；成长页不用 title 与 videoId
    @JavascriptInterface
    public void kbWebPlayPLVVideoAction(String title, String videoIdValue, String vidValue, String videoString) {
        // Empty videoString counts as {}; malformed text shows a toast and returns before vid is
        // checked.
        JSONObject video = TextUtils.isEmpty(videoString) ? new JSONObject() : parse(videoString);
        if (video == null) {
            return;
        }
        if (TextUtils.isEmpty(vidValue)) {
            ui(() -> ToastUtil.showToastShort(appContext, "参数错误"));
            return;
        }
        ui(() -> {
            if (activity instanceof GrowAbilityActivity) {
                GrowAbilityActivity screen = (GrowAbilityActivity) activity;
                // On the growth screen its fields are overwritten in place and the position set
                // back to 0 before showPreviewAndPlay, instead of opening another screen.
                screen.vid = vidValue;
                screen.courseImage = video.optString("courseImg");
                screen.courseStartTime = video.optString("courseStartTime");
                screen.currentSeconds = 0;
                screen.showPreviewAndPlay();
                return;
            }
            // The default page is read inside ui() because WebView.getUrl must be called on the
            // main thread.
            String page = video.optString("webUrl");
            ActivityJumpUtil.openActivity(activity, new Intent(activity, GrowAbilityActivity.class).putExtra("vid", vidValue)
                    .putExtra("webUrl", TextUtils.isEmpty(page) ? webView.getUrl() : page)
                    .putExtra("courseImg", video.optString("courseImg"))
                    .putExtra("courseStartTime", video.optString("courseStartTime")));
        });
    }

    // "1" 播放，其他暂停
    @JavascriptInterface
    public void kbWebPlaySetVideoPlaybackState(String state) {
        // state is carried in the event as given.
        ui(() -> EventBus.getDefault().post(new GrowAbilityControlEvent(state)));
    }

    /* ============================== recording (double recording, audio) ============================== */

    @JavascriptInterface
    public void kbcStartRecord(String companyName, String orderCode, String productName, String orderId, String insureNum,
                               String parentId) {
        // Local recording: an empty orderCode stops with a toast; camera, storage, coarse location
        // and audio are asked for together, and the record screen opens from the success callback
        // with the number under orderNumber. A refusal does nothing.
        if (TextUtils.isEmpty(orderCode)) {
            ui(() -> ToastUtil.showToastShort(appContext, "订单号为空"));
            return;
        }
        request(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA, BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.ACCESS_COARSE_LOCATION, BasePermissionsEnum.RECORD_AUDIO}, () -> {
            Bundle bundle = new Bundle();
            bundle.putString("companyName", companyName);
            bundle.putString("orderNumber", orderCode);
            bundle.putString("productName", productName);
            bundle.putString("orderId", orderId);
            bundle.putString("insureNum", insureNum);
            bundle.putString("parentId", parentId);
            ActivityJumpUtil.openActivity(activity, ScreenRecordActivity.class, bundle);
        }, null);
    }

    //远程双录：wechat 为会议成员信息（remoteJson）
    @JavascriptInterface
    public void kbcStartRecord(String companyName, String orderCode, String productName, String orderId, String insureNum,
                               String parentId, String wechat) {
        // Remote variant: only camera and audio are asked for, the number travels under orderCode
        // rather than orderNumber, and the meeting data goes as remoteJson.
        if (TextUtils.isEmpty(orderCode)) {
            ui(() -> ToastUtil.showToastShort(appContext, "订单号为空"));
            return;
        }
        request(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA, BasePermissionsEnum.RECORD_AUDIO}, () -> {
            Bundle bundle = new Bundle();
            bundle.putString("companyName", companyName);
            bundle.putString("orderCode", orderCode);
            bundle.putString("productName", productName);
            bundle.putString("orderId", orderId);
            bundle.putString("insureNum", insureNum);
            bundle.putString("parentId", parentId);
            bundle.putString("remoteJson", wechat);
            ActivityJumpUtil.openActivity(activity,
                    com.ValdeNix.InsuranceForAndroid.cloud.record.remote.RemoteRecordActivityV2.class, bundle);
        }, null);
    }

    @JavascriptInterface
    public void kbcUploadVideo(String companyName, String orderCode, String productName, String insureNum, String parentId) {
        ui(() -> {
            // Opens the upload screen when the database holds either an upload id or step info for
            // this order and parentId; the re-record toast appears only when both are missing.
            // Both queries run on the main thread.
            if (TextUtils.isEmpty(RecordStepSQLHelper.getInstance(activity).findUploadId(orderCode, parentId))
                    && !RecordStepSQLHelper.getInstance(activity).hasStepInfo(orderCode, parentId)) {
                ToastUtil.showToastShort(activity, "录制视频信息丢失，请重新录制");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("companyName", companyName);
            bundle.putString("orderNumber", orderCode);
            bundle.putString("productName", productName);
            bundle.putString("insureNum", insureNum);
            bundle.putString("parentId", parentId);
            ActivityJumpUtil.openActivity(activity, RecordUploadActivity.class, bundle);
        });
    }

    @JavascriptInterface
    public void checkVideo(String orderNumber, String parentId) {
        ui(() -> {
            File recordFile = PartStorageUtil.getDoubleRecordFile(activity, orderNumber, parentId);
            File mediaFile = new File(recordFile, orderNumber + ".mp4");
            boolean finished = TextUtils.equals("1", RecordStepSQLHelper.getInstance(activity).getIsFinish(orderNumber, parentId));
            // 1 only when <record dir>/<orderNumber>.mp4 exists, is longer than 1 byte and the
            // step is marked finished with 1; otherwise 0.
            js().videoExist(mediaFile.exists() && mediaFile.length() > 1 && finished ? "1" : "0");
        });
    }

    //录音：结束后交给页面所在界面上传（OnWebBridgeListener.onRecodingAudio）
    @JavascriptInterface
    public void kbStartRecorder(String appCode) {
        // An empty maxSeconds makes startRecordAudio use 600.
        startRecordAudio(appCode, "");
    }

    @JavascriptInterface
    public void startRecordAudio(String appCode, String maxSeconds) {
        // The code is stored before the permission prompt so the finish callback can send it with
        // the file path.
        recorderAppCode = appCode;
        request(new BasePermissionsEnum[]{BasePermissionsEnum.RECORD_AUDIO}, () -> {
            AudioRecordManager manager = AudioRecordManager.getInstance().init(appContext, null);
            manager.setAudioChangeRecorderListener(new AudioRecordManager.AudioChangeRecorderListener() {
                @Override
                public void onChanged(int voiceLevel) {
                }

                @Override
                public void onFinish(float seconds, String path) {
                    // With no listener the finished file's path goes nowhere.
                    if (onBridgeListener != null) {
                        onBridgeListener.onRecodingAudio(recorderAppCode, path);
                    }
                }

                @Override
                public boolean onPermissions() {
                    return true;
                }
            });
            // The limit is passed as text, 600 when the page gives none; a refusal sends 0 through
            // isGrantedPermissions.
            manager.startRecord(TextUtils.isEmpty(maxSeconds) ? "600" : maxSeconds);
        }, () -> js().isGrantedPermissions("0"));
    }

    @JavascriptInterface
    public void pauseRecordAudio() {
        // Pause, stop and reset act on the manager's shared instance, whichever recording it
        // holds.
        ui(() -> AudioRecordManager.getInstance().pauseAudio());
    }

    @JavascriptInterface
    public void stopRecordAudio() {
        ui(() -> AudioRecordManager.getInstance().stopRecord());
    }

    @JavascriptInterface
    public void cancelRecordAudio() {
        ui(() -> AudioRecordManager.getInstance().reSetAudio());
    }

    //语音识别：结果回传 recognizerResult；带红包图片时打开语音红包，关闭时回传 hdCloseAlert
    @JavascriptInterface
    public void startRecognizer(String uploadImage) {
        if (!TextUtils.isEmpty(uploadImage)) {
            openVoiceRedEnvelope(uploadImage);
            return;
        }
        ui(() -> {
            SpeechAudioManager manager = SpeechAudioManager.getInstance();
            manager.init(activity, webView);
            // Works as a toggle: a running recognition is stopped, otherwise the manager's
            // permission request is made; init gets this screen and web view on each call.
            if (manager.isStartRecognize()) {
                manager.stopRecognizer();
            } else {
                manager.requestPermission();
            }
        });
    }

    /** The envelope screen sizes its dialog from MemorySaveManager's bitmap, so the image is loaded first. */
    private void openVoiceRedEnvelope(String image) {
        // The flag keeps repeated calls from opening a second envelope while one is loading or
        // shown; here it is cleared only when loading fails.
        if (MemorySaveManager.getInstance().isOpenRedVoice) {
            return;
        }
        MemorySaveManager.getInstance().isOpenRedVoice = true;
        new Thread(() -> {
            try {
                // Glide's submit().get() waits for the bitmap, which is why it runs on a new
                // thread; the bitmap is stored before the screen starts.
                Bitmap bitmap = Glide.with(appContext).asBitmap().load(image).submit().get();
                ui(() -> {
                    MemorySaveManager.getInstance().bitmap = bitmap;
                    ActivityJumpUtil.openActivity(activity, VoiceRedEnvelopeActivity.class);
                });
            } catch (Exception e) {
                MemorySaveManager.getInstance().isOpenRedVoice = false;
                e.printStackTrace();
            }
        }).start();
    }

    //语音播报
    @JavascriptInterface
    public void startAudioRecording(String contentString, String content) {
        // contentString wins and content is the fallback; with neither, nothing is spoken.
        String text = TextUtils.isEmpty(contentString) ? content : contentString;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ui(() -> {
            // The first call creates the engine and speaks inside its init callback once init
            // succeeds; later calls speak at once. QUEUE_FLUSH cuts off whatever is being spoken.
            if (textToSpeech == null) {
                textToSpeech = new TextToSpeech(appContext, status -> {
                    if (status == TextToSpeech.SUCCESS) {
                        textToSpeech.setLanguage(Locale.CHINA);
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "kb");
                    }
                });
            } else {
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "kb");
            }
        });
    }

    @JavascriptInterface
    public void stopAudioRecording() {
        // Stops speech but keeps the engine for the next call.
        ui(() -> {
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
        });
    }

    @JavascriptInterface
    public void cancelAudioRecording() {
        // Stops, shuts the engine down and clears it, so the next startAudioRecording builds a new
        // one.
        ui(() -> {
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
                textToSpeech = null;
            }
        });
    }

    //系统相机录像：json {"appCode":""}，录好后由界面上传
    @JavascriptInterface
    public void startSystemVideo(String json) {
        // Plain text is the app code itself; JSON gives its appCode, so {"appCode":"A"} and A both
        // give A. Malformed JSON shows a toast and stops.
        String appCode = json;
        if (json != null && json.trim().startsWith("{")) {
            JSONObject object = parse(json);
            if (object == null) {
                return;
            }
            appCode = object.optString("appCode");
        }
        String code = appCode;
        ui(() -> {
            if (onBridgeListener != null) {
                onBridgeListener.onStartSystemVideo(code);
            }
        });
    }

    @JavascriptInterface
    public void startRecord() {
        // The pay source stored by topay is used as the app code.
        startSystemVideo(webViewBean.paySource);
    }

    @JavascriptInterface
    public void endRecord() {
        // Ends an audio recording, not a system video.
        stopRecordAudio();
    }

    @JavascriptInterface
    public void beautyVideoRecording(String callBack, String dataString) {
        // dataString is read the same way as startSystemVideo's argument.
        startSystemVideo(dataString);
    }

    /* ============================== capture, pick, upload ============================== */

    @JavascriptInterface
    public void openCamera() {
        showCamera(null);
    }

    @JavascriptInterface
    public void showCamera(String picurl) {
        // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the result's data
        // extra; the result comes back under REQUEST_CAMERA, and no camera app gives a toast.
        request(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA}, () -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                ToastUtil.showToastShort(appContext, "没有可用的相机");
            }
        }, null);
    }

    @JavascriptInterface
    public void qrCode() {
        openQRCode(null);
    }

    @JavascriptInterface
    public void openQRCode(String cb) {
        // The scan result comes back to the hosting screen under REQUEST_QR_CODE.
        request(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA},
                () -> activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_QR_CODE), null);
    }

    @JavascriptInterface
    public void selectPhoto(String data) {
        // An empty data gives the dialog the default title.
        ui(() -> bridge.showAlbumCameraSelectionDialog(TextUtils.isEmpty(data) ? "选择图片" : data));
    }

    @JavascriptInterface
    public void getLocalImage() {
        // Same as dtSelectPhoto with data 1 and no callback name.
        ui(() -> bridge.dtSelectPhoto("1", null));
    }

    @JavascriptInterface
    public void uploadPhotos(String data, String cd) {
        ui(() -> bridge.uploadPhotos(data, cd));
    }

    @JavascriptInterface
    public void dtSelectPhoto(String data, String cbName) {
        ui(() -> bridge.dtSelectPhoto(data, cbName));
    }

    @JavascriptInterface
    public void dtGetDocument(String data, String cbName) {
        ui(() -> bridge.dtGetDocument(data, cbName));
    }

    @JavascriptInterface
    public void kbGetDocument() {
        // Asks the hosting screen for a document with type application/pdf; kbGetDocuments passes
        // an empty type.
        ui(() -> bridge.kbGetDocument("application/pdf"));
    }

    @JavascriptInterface
    public void kbGetDocuments() {
        ui(() -> bridge.kbGetDocument(""));
    }

    @JavascriptInterface
    public void zlUploadFile(String data, String cd) {
        // data goes where kbGetDocument's type goes.
        ui(() -> bridge.kbGetDocument(data));
    }

    @JavascriptInterface
    public void zlSelectMedia(String data, String cd) {
        ui(() -> bridge.zlSelectMedia(data, cd));
    }

    @JavascriptInterface
    public void zlSelectVideoUpload(String funName, String data, String cd) {
        ui(() -> bridge.zlSelectVideoUpload(funName, data, cd));
    }

    @JavascriptInterface
    public void selectVideoUpload(String data, String cd) {
        ui(() -> bridge.selectVideoUpload(data, cd));
    }

    /* ============================== files and cache ============================== */

    @JavascriptInterface
    public void downloadLargeImage(String url) {
        // Same handling as kbSaveImageToPhotoAlbum.
        kbSaveImageToPhotoAlbum(url);
    }

    //保存图片：网络地址下载，base64 直接写入相册
    @JavascriptInterface
    public void kbSaveImageToPhotoAlbum(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            ui(() -> ToastUtil.showToastShort(appContext, "图片地址为空"));
            return;
        }
        // Text starting with http is downloaded by the hosting screen; anything else is decoded as
        // base64 on the JavaScript thread.
        if (urlString.startsWith("http")) {
            ui(() -> bridge.downloadFile(urlString));
            return;
        }
        Bitmap bitmap = decodeBase64(urlString);
        ui(() -> {
            if (bitmap == null) {
                ToastUtil.showToastShort(appContext, "图片错误");
                return;
            }
            // insertImage gives null when it fails, which picks the failure toast; the title is
            // kb_ plus the current millis.
            String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    "kb_" + System.currentTimeMillis(), null);
            ToastUtil.showToastShort(appContext, saved == null ? "保存失败" : "已保存到相册");
        });
    }

    @JavascriptInterface
    public void kbSaveFileToSystemAction(String dataString, String dataFileType) {
        if (TextUtils.isEmpty(dataString)) {
            ui(() -> ToastUtil.showToastShort(appContext, "下载地址为空，请重试!"));
            return;
        }
        // The name is the url's file name, the type is dataFileType or else the url's extension
        // with pdf last; the saved path is shown in a toast after the download.
        ui(() -> bridge.downloadFile(fileNameOf(dataString), TextUtils.isEmpty(dataFileType) ? extOf(dataString, "pdf")
                : dataFileType, dataString, (filePath, name, url) -> ToastUtil.showToastShort(appContext, "已保存：" + filePath)));
    }

    @JavascriptInterface
    public void saveVideoUrlFile(String urlData) {
        // Empty urls are ignored without a toast, unlike the other download methods.
        if (TextUtils.isEmpty(urlData)) {
            return;
        }
        ui(() -> bridge.downloadFile(urlData));
    }

    //下载PDF后打开
    @JavascriptInterface
    public void downloadShowPDF(String url, String pdfName) {
        if (TextUtils.isEmpty(url)) {
            ui(() -> ToastUtil.showToastShort(appContext, "下载地址为空，请重试!"));
            return;
        }
        // The downloaded file's local path, not the url, is what the PDF screen receives; an empty
        // pdfName is replaced by the url's file name.
        ui(() -> bridge.downloadFile(TextUtils.isEmpty(pdfName) ? fileNameOf(url) : pdfName, "pdf", url,
                (filePath, name, pdfUrl) -> pmShowPDF(filePath, name, "", name, "0")));
    }

    @JavascriptInterface
    public void pmShowPDF(String url, String title, String desc, String fileName, String isShare) {
        pmShowPDF(url, title, desc, fileName, isShare, "");
    }

    @JavascriptInterface
    public void pmShowPDF(String url, String shareUrl, String title, String desc, String fileName, String isShare) {
        // The share url defaults to url and a null title to ""; this method starts the screen
        // directly rather than through ui().
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToastShort(appContext, "PDF地址为空");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", url);
        bundle.putString("pdfShareUrl", TextUtils.isEmpty(shareUrl) ? url : shareUrl);
        bundle.putString("itemName", title == null ? "" : title);
        bundle.putString("isShare", isShare);
        bundle.putString("desc", desc);
        bundle.putString("pdfFileName", fileName);
        ActivityJumpUtil.openActivity(activity, ShowPdfActivity.class, bundle);
    }

    @JavascriptInterface
    public void getAppCacheSize(String value) {
        // Sum of the internal and external cache trees in MiB with two decimals; Locale.US keeps
        // the dot, so 5,242,880 bytes give 5.00M. A missing external cache counts 0.
        long size = dirSize(appContext.getCacheDir()) + dirSize(appContext.getExternalCacheDir());
        js().invokeAppCacheSize(String.format(Locale.US, "%.2fM", size / 1024f / 1024f));
    }

    @JavascriptInterface
    public void clearAppCacheSize() {
        ui(() -> {
            // Only the contents of both cache directories are deleted, then the WebView's cache
            // including disk files, then the new size goes back to the page.
            deleteChildren(appContext.getCacheDir());
            deleteChildren(appContext.getExternalCacheDir());
            webView.clearCache(true);
            getAppCacheSize(null);
        });
    }

    @JavascriptInterface
    public void kbGetFreeSpace() {
        // Bytes free for the app on the data partition, sent in MiB as a float.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        js().kbFreeSpace(statFs.getAvailableBytes() / 1024f / 1024f);
    }

    /**
     * Recursive size in bytes: a null or missing path gives 0, a file its length, a directory the
     * sum of its entries, and an unreadable directory 0.
     */
    private static long dirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += dirSize(file);
            }
        }
        return size;
    }

    /**
     * Depth-first so each directory is empty before its own delete, as File.delete removes only
     * empty directories; the directory passed in is kept.
     */
    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteChildren(file);
            file.delete();
        }
    }

    private static Bitmap decodeBase64(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            // Everything up to the first comma is dropped, so a data url such as
            // data:image/png;base64,<data> decodes like bare base64.
            String pure = data.contains(",") ? data.substring(data.indexOf(',') + 1) : data;
            byte[] bytes = Base64.decode(pure, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /* ============================== device, location, calendar ============================== */

    @JavascriptInterface
    public void applyUserPermission(String... permissions) {
        // The page passes Android permission names; when all are already granted, or none are
        // given, 1 goes back without a prompt. Otherwise all are requested together and the
        // combined answer, or 0 on error, is sent.
        String[] wanted = permissions == null ? new String[0] : permissions;
        ui(() -> {
            boolean granted = true;
            for (String permission : wanted) {
                granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                js().isGrantedPermissions("1");
                return;
            }
            activity.rxPermissions.request(wanted).subscribe(ok -> js().isGrantedPermissions(ok ? "1" : "0"),
                    e -> js().isGrantedPermissions("0"));
        });
    }

    @JavascriptInterface
    public void getLocationLL() {
        // The location itself reaches the page from LocationUtil through the web view; a refusal
        // sends 0.
        request(new BasePermissionsEnum[]{BasePermissionsEnum.ACCESS_COARSE_LOCATION},
                () -> LocationUtil.getInstance().getBDLocation(appContext, webView), () -> js().locationPermission("0"));
    }

    @JavascriptInterface
    public void getLocationPermission() {
        // Only checks, without asking.
        boolean granted = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        js().locationPermission(granted ? "1" : "0");
    }

    @JavascriptInterface
    public void requestLocationPermission() {
        // Asks for coarse location and sends 1 or 0.
        request(new BasePermissionsEnum[]{BasePermissionsEnum.ACCESS_COARSE_LOCATION},
                () -> js().locationPermission("1"), () -> js().locationPermission("0"));
    }

    //已安装的地图应用：百度、高德、腾讯
    @JavascriptInterface
    public void queryMap() {
        // Three flags in the same order as the package names checked.
        ui(() -> js().hasMaps(installed("com.baidu.BaiduMap") ? "1" : "0",
                installed("com.autonavi.minimap") ? "1" : "0", installed("com.tencent.map") ? "1" : "0"));
    }

    /**
     * Installed means getPackageInfo finds the package; NameNotFoundException covers packages that
     * are absent or not visible to this app.
     */
    private boolean installed(String packageName) {
        try {
            appContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void openMapApp(String latitude, String longitude) {
        ui(() -> {
            try {
                // Builds a geo: uri from the two texts, e.g. geo:31.2,121.4, for whichever map app
                // handles it; none gives a toast.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToastShort(appContext, "未安装地图应用");
            }
        });
    }

    @JavascriptInterface
    public void kbDeviceInfo() {
        // Built and sent straight from the JavaScript thread; deviceId comes from the shared tool
        // util.
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("system", "Android");
            json.put("systemVersion", Build.VERSION.RELEASE);
            json.put("appVersion", ApkInfoToolUtil.getVersionName(appContext));
            json.put("deviceId", ApkInfoToolUtil.getDeviceUuid(appContext));
            json.put("timeZone", TimeZone.getDefault().getID());
        } catch (JSONException ignored) {
        }
        js().deviceInfoResult(json.toString());
    }

    @JavascriptInterface
    public void kbGetIPAddress() {
        String ip = "";
        try {
            // Walks each interface and keeps the last non-loopback IPv4 address seen, so with
            // several networks up the result follows interface order; "" when none is found or the
            // walk fails.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        ip = address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.invokeIPAddress(webView, ip);
    }

    @JavascriptInterface
    public void kbGetMobileSignalRSSI() {
        String dbm = "";
        try {
            TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> cells = manager == null ? null : manager.getAllCellInfo();
            // Only on API 30 and later, where CellInfo has getCellSignalStrength, is the first
            // cell's dBm read; with no cells, an older system or a missing location permission the
            // page gets "".
            if (cells != null && !cells.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CellSignalStrength strength = cells.get(0).getCellSignalStrength();
                dbm = String.valueOf(strength.getDbm());
            }
        } catch (SecurityException ignored) {
        }
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.mobileSignalRSSI(webView, dbm);
    }

    //日历：时间为 yyyy-MM-dd HH:mm:ss（可带小数秒，CalendarUtil 以 Timestamp.valueOf 读）；读不了的时间如添加失败作答，旧日程不删
    private String addCalendar(String title, String start, String end, String detail, String oldId) {
        try {
            // Both strings are checked first; Timestamp.valueOf also throws
            // IllegalArgumentException for null, so a missing time fails the same way.
            Timestamp.valueOf(start);
            Timestamp.valueOf(end);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return CalendarUtil.addLocalReturnID(appContext, title, start, end, detail, oldId);
    }

    @JavascriptInterface
    public void addDataToLocalCalendar(String title, String detail, String start, String eventID) {
        request(new BasePermissionsEnum[]{BasePermissionsEnum.WRITE_CALENDAR, BasePermissionsEnum.READ_CALENDAR}, () -> {
            // start is used as both start and end, and eventID goes to CalendarUtil as the old
            // event id; the page gets 1 with the new id, or 0 with "" when adding failed.
            String id = addCalendar(title, start, start, detail, eventID);
            js().addDataToLocalCalendarResult(TextUtils.isEmpty(id) ? "0" : "1", id == null ? "" : id);
        }, () -> js().addDataToLocalCalendarResult("0", "没有日历权限"));
    }

    @JavascriptInterface
    public void saveLocalCalendar(String dataDetail, String title, String description, String allday, String url) {
        JSONObject json = parse(dataDetail);
        if (json == null) {
            return;
        }
        // startTime and endTime come from the JSON and tagId is echoed in the answer; malformed
        // JSON shows a toast and asks for no permission.
        String tagId = json.optString("tagId");
        request(new BasePermissionsEnum[]{BasePermissionsEnum.WRITE_CALENDAR, BasePermissionsEnum.READ_CALENDAR}, () -> {
            String id = addCalendar(title, json.optString("startTime"), json.optString("endTime"), description, "");
            com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.saveLocalCalendarResult(webView, tagId,
                    TextUtils.isEmpty(id) ? "0" : "1", TextUtils.isEmpty(id) ? "添加失败" : "");
        }, () -> com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.saveLocalCalendarResult(webView, tagId,
                "0", "没有日历权限"));
    }

    @JavascriptInterface
    public void deleteLocalCalendar(String dataString, String callBack) {
        request(new BasePermissionsEnum[]{BasePermissionsEnum.WRITE_CALENDAR, BasePermissionsEnum.READ_CALENDAR}, () -> {
            // dataString is the event id; 1 when at least one row was deleted. A refusal sends
            // nothing.
            int rows = CalendarUtil.deleteCalendarEventByID(appContext, dataString);
            com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.deleteLocalCalendarResult(webView, dataString,
                    rows > 0 ? "1" : "0", rows > 0 ? "" : "删除失败");
        }, null);
    }

    //打开系统日历新建日程
    @JavascriptInterface
    public void openCalendarTask(String datatime, String text, String sourceShareType) {
        ui(() -> {
            Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, text);
            try {
                // datatime is read as epoch milliseconds; text that is no number leaves the begin
                // time unset and the editor still opens.
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Long.parseLong(datatime));
            } catch (NumberFormatException ignored) {
            }
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToastShort(appContext, "没有日历应用");
            }
        });
    }
}
