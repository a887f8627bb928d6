/*
 * Hosts web pages in a WebView built in code and links them to native features: pickers, camera,
 * uploads, downloads, payment, login and sharing. The WebViewClient sends special URLs to native
 * intents or screens. The WebChromeClient handles fullscreen video, the progress bar, titles,
 * location prompts and file inputs. Bridge methods start native work; results come back through
 * onActivityResult, ActivityResultLaunchers, upload listeners and EventBus subscribers, and are
 * pushed into the page through WebViewActivityJsUtils. Shared state such as mFilePathCallback,
 * dtBizNo, selectCount and the webViewBean flags carries each request until its result returns.
 * Subclasses supply the layout and the page start and finish hooks.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.OutOrIns;
import com.ValdeNix.InsuranceForAndroid.bean.SharePay;
import com.ValdeNix.InsuranceForAndroid.bean.WalletBean;
import com.ValdeNix.InsuranceForAndroid.bean.WebBackBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ShareConfigResult;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordStateEvent;
import com.ValdeNix.InsuranceForAndroid.bean.growth.RecordResultEvent;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.WebViewBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.VoiceEnvelopeEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.CloseAllWebEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.VoiceEnvelopeCloseEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.WebNoticeEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.web.DTUploadFileOSSResult;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.web.DTUploadImageOSSResult;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.web.UploadOSSResult;
import com.ValdeNix.InsuranceForAndroid.cloud.net.FileUploadDTHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.net.ImageUpLoadHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.net.ImageUploadDTHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.net.UploadDTFileListener;
import com.ValdeNix.InsuranceForAndroid.cloud.net.UploadDTImageListener;
import com.ValdeNix.InsuranceForAndroid.cloud.net.UploadImageListener;
import com.ValdeNix.InsuranceForAndroid.cloud.pdf.ShowPdfActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.upload.VideoOSSUpload;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.PhoneIsInstalled;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.AlbumCameraSelectionDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.WebDownloadProgressDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.IWebProxyBridgeActivityCompat;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ShareNotUMSuccessCallBack;
import com.ValdeNix.InsuranceForAndroid.net.NetWork;
import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;
import com.ValdeNix.InsuranceForAndroid.pay.alipay.PaySuccessActivity;
import com.ValdeNix.InsuranceForAndroid.receiver.manager.IListener;
import com.ValdeNix.InsuranceForAndroid.receiver.manager.ListenerManager;
import com.ValdeNix.InsuranceForAndroid.utils.Base64TransUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Domain;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ImageModifyUtil;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.utils.PayDialogListener;
import com.ValdeNix.InsuranceForAndroid.utils.SDcardRW;
import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;
import com.ValdeNix.InsuranceForAndroid.utils.SystemCameraUtils;
import com.ValdeNix.InsuranceForAndroid.utils.UriPermissionGrantUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.dialog.NormalDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.zoomexit.ZoomOutExit;
import com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.ZoomInEnter;
import com.ValdeNix.InsuranceForAndroid.view.record.RecordCommonDialog;
import com.ValdeNix.InsuranceForAndroid.view.systembar.ImmersionBar;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.webview.digitalman.viewholder.DmInterfaceSdk;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.PayDialogInterface;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.ViewContent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.IFileCopyProgress;
import com.valdenix.baselibrary.utils.part.IFileSaveListener;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.oss.DTSaveFileResult;
import com.valdenix.net.beans.upload.GetUploadIdResult;
import com.valdenix.net.download.FileDownloadManager;
import com.valdenix.net.download.OnDownloadListener;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.beans.ShareClickEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.camera.CameraIdCardActivity;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.GifSizeFilter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *   webview界面
 */
public abstract class BaseDigitalWebActivity extends ScreenClipBaseActivity implements IListener, IBaseActivity.ShareSuccessListener,IWebProxyBridgeActivityCompat {

    /**
     * Set to this activity in oncreate and used as the Context for dialogs, pickers, HTTP
     * callbacks and application-context lookups.
     */
    protected  Activity activity;
    /**
     * Created by initWebView and set to null by onDestroy; the event handlers that test it for
     * null return early once the page is torn down.
     */
    public WebView mWebView;
    /**
     * Request codes for the WebView file chooser's startActivityForResult calls; onActivityResult
     * uses them to decide whether the reply is an image or a video.
     */
    protected static final int INPUT_IMAGE_REQUEST_CODE = 0x01;
    protected static final int INPUT_VIDEO_REQUEST_CODE = 0X03;
    protected ProgressBar bar;
    protected ValueCallback<Uri> mUploadMessage;
    /**
     * Pending reply for the page's file input. Every chooser path answers it with a Uri array or
     * null and then clears it, and a new chooser first answers any earlier one with null. This
     * keeps the WebView from waiting forever on a request.
     */
    protected ValueCallback<Uri[]> mFilePathCallback;
    /**
     * FileProvider Uri the camera writes to when the image chooser is used; onActivityResult
     * returns it when the result carries neither a content Uri nor a thumbnail bitmap.
     */
    private Uri mCameraTempUri;
    /**
     * Set by timeOut and cleared by onPageStarted; while it is true, onPageFinished leaves the
     * error view up instead of calling stopLoadView.
     */
    private boolean isTimeOut;
    private AlbumCameraSelectionDialog cameraSelectionDialog;
    /**
     * When true before oncreate runs, oncreate skips building the WebView, and onReceivedTitle
     * always shows the default title instead of the page title.
     */
    private boolean initWebView;
    /**
     * Native back flag set through setNativeBackFlag; the value "1" makes onBackPressed hand the
     * back action to the page's left-button handler and skip every other branch.
     */
    protected String backFlag;
    /**
     * Non-null only while a fullscreen video view is attached to video_fullView; inCustomView and
     * both custom-view callbacks test this field.
     */
    protected View xCustomView;
    public FrameLayout video_fullView;
    protected WebChromeClient.CustomViewCallback xCustomViewCallback;
    public MainTitleBar maintitlebar;
    public PageStateView pagestateview;
    public WebViewBean webViewBean;
    private Dialog dialog;
    public ViewContent viewContent;
    private Dialog dialogpwd;
    protected ImmersionBar mImmersionBar;
    /**
     * Used both as the request code given to grantUriPermissionExplicitly and as a compress flag,
     * where it selects a 500 KB threshold and sends each image on its own.
     */
    public static final int ANY_SIGN_CODE = 0X003;
    private ShareNotUMSuccessCallBack umSuccessCallBack;

    /**
     * Stored by getUserInfo and read when LoginSuccessEvent arrives, so the page gets the kind of
     * value it asked for even after a trip through the login page.
     */
    private String loginCallBackType;
    /**
     * Set by dtSelectPhoto and dtGetDocument, passed to the upload helper when a file or photos
     * are chosen, then reset to null.
     */
    private String dtBizNo;//接收电子签返回的bizNo
    /**
     * Countdown of outstanding compressions in the batch compress path; each success or error
     * decrements it, and the collected list is sent when it reaches zero.
     */
    private int selectCount;

    /**
     * 视频上传
     */
    private String uploadVideoType;
    /**
     * Together with uploadVideoType, stored by selectVideoUpload and sent as the "network" and
     * "fileType" parameters when requestVideoUploadId asks for an upload id.
     */
    private String uploadVideoNetwork;
    /**
     * Created anew for each upload in startVideoUploadTask; released after the upload reports a
     * file or success, and again in onDestroy.
     */
    private VideoOSSUpload videoOSSUpload;

    /**
     * 图片上传
     */
    private String uploadAppCode;

    /**
     * Empty body: the call is accepted and ignored unless a subclass overrides it.
     */
    @Override
    public void zlSelectVideoUpload(String strAppId, String strFileMaxCount, String strFileNetwork) {

    }

    /**
     * Layout set as the content view. initWebView looks up webContent, video_fullView, bar and
     * pageStateView; pageStateView gets a listener at once, so the layout must contain it, while
     * webContent and bar are null-checked.
     */
    public abstract int layoutId();

    /**
     * Sets the content view before building the WebView, because initWebView and getLayoutView
     * look up views in it. EventBus and ListenerManager registration here is matched by the
     * unregistration in onDestroy.
     */
    @Override
    public void oncreate(Bundle savedInstanceState) {
        activity = this;
        setContentView(layoutId());
        EventBus.getDefault().register(this);
        permissionUtils.request(new BasePermissionsEnum[]{BasePermissionsEnum.WRITE_EXTERNAL_STORAGE});
        // A subclass must call setInitWebView(true) before this point for the built-in WebView to
        // be skipped.
        if (!initWebView) {
            initWebView();
        }
        setShareSuccessListener(this);
        super.oncreate(savedInstanceState);
        initFitsSystemWindow();
        setStatusColor();
        ListenerManager.getInstance().registerListtener(this);
    }

    @Override
    public void initFitsSystemWindow() {
        initBar();
        mImmersionBar.fitsSystemWindows(true, R.color.login_bg) //使用该属性,必须指定状态栏颜色
                .keyboardEnable(true)
                .fullScreen(false)
                .addTag("PicAndColor")
                .init();  //必须调用方可沉浸式
    }

    @Override
    public void initBar() {
        if (null == mImmersionBar) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar
                    .navigationBarWithKitkatEnable(false)
                    .init();  //所有子类都将继承这些相同的属性
        }
    }

    @Override
    public void setStatusColor() {
        mImmersionBar.statusBarColor(R.color.statebar_color).init();
    }

    @Override
    public void openShareDialog(String title, String description, String thumbUrl, String text,String pic) {
        setParams(thumbUrl, description, title, pic, null, R.drawable.valdenix_share_icon, text,"");
    }

    @Override
    public void kbShareNoShortUrlAction(String title, String description, String thumbUrl, String pic,String text) {
        setNoShortParams(thumbUrl, description, title, pic, null, R.drawable.valdenix_share_icon, text,"");
    }

    /**
     * Builds the WebView in code at full size and adds it to webContent if that view exists.
     * webViewBean and viewContent are created next, and both share this WebView. getLayoutView
     * reads the title bar from viewContent, and bindTitleBarListeners needs that title bar, so the
     * order of these steps matters. The clients are attached last.
     */
    public void initWebView() {
        mWebView = new WebView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER); //去掉回弹效果
        LinearLayout webPartentContent = findViewById(R.id.webContent);
        if (webPartentContent != null) {
            webPartentContent.addView(mWebView);
        }
        View decorView = getWindow().getDecorView();
        View contentView = decorView.findViewById(android.R.id.content);
        webViewBean = new WebViewBean();
        viewContent = new ViewContent(this, webViewBean, contentView, mWebView);
        getLayoutView();
        bindTitleBarListeners();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    public void getLayoutView() {
        maintitlebar = viewContent.getMaintitlebar();
        // Text for the second right-hand title button comes from the launching intent's
        // "titleRight" extra; clicks on it are only tracked.
        String r = getIntent().getStringExtra("titleRight");
        maintitlebar.setRight2Text(r).setRight2ClickListener(view -> onRightTextClick(view));
        video_fullView = findViewById(R.id.video_fullView);
        bar = findViewById(R.id.bar);
        //异常界面显示
        pagestateview = findViewById(R.id.pageStateView);
        // The retry action on the error view reloads the current page.
        pagestateview.setPageStateListener(() -> reloadCurrentPage());
    }

    @SensorsDataInstrumented
    private static void onRightTextClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 重新加载当前页面
     */
    private void reloadCurrentPage() {
        if (mWebView != null) {
            if (StringUtil.equalsAboutBlahk(mWebView.getUrl())) {
                String originalUrl = mWebView.getOriginalUrl();
                JSHookAop.loadUrl(mWebView,originalUrl);
                mWebView.loadUrl(originalUrl);
            } else {
                String url = mWebView.getUrl();
                JSHookAop.loadUrl(mWebView,url);
                mWebView.loadUrl(url);
            }
        }
    }

    private void bindTitleBarListeners() {
        // The share listener set here is the starting one; onPageStarted replaces or clears it for
        // each new URL.
        maintitlebar.setImageView_webCollectClickListener(view -> toggleCollect(view));
        maintitlebar.setButtonRightClickListener(v -> openHelpPage(v));
        maintitlebar.setImageView_webyjClickListener(v -> toggleYongjinSelect(v));
        maintitlebar.setImageView_webShareClickListener(v -> callAndroidJs(v));
    }

    /**
     * 收藏/取消收藏
     * @param view view
     */
    @SensorsDataInstrumented
    private void toggleCollect(View view) {
 // Chooses remove or add from the cached isCollected flag, which only server replies in
 // isCollected, addCollect and deleteCollect change.
 if (webViewBean.isCollected) {
            deleteCollect();
        } else {
            addCollect();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private void openHelpPage(View v) {
        WebViewActivityJsUtils.getInstance(mWebView).toHelpPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * 打开/隐藏佣金
     * @param view view
     */
    @SensorsDataInstrumented
    private void toggleYongjinSelect(View view) {
        // Not logged in: opens the login page with isBackAction=1 and stops. Logged in but not
        // authorised: runs the authorisation flow. Otherwise flips iv1Select and tells the page
        // "1" (show) or "0" (hide). Every exit path records the click.
        if (!UserInfoDataManager.getInstance(activity.getApplicationContext()).isLogin()) {
            ActivityJumpUtil.openCommonWebActivity(activity,
                    UrlManager.appendBaseDefaultUrl(activity.getApplicationContext(),
                            "ucs/login" + "?isBackAction=" + "1"), true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 是否认证
        if (!UserInfoDataManager.getInstance(activity.getApplicationContext()).isAuthorization()) {
            isAuthorzation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        webViewBean.iv1Select = !webViewBean.iv1Select;
        if (webViewBean.iv1Select) {
            maintitlebar.selectYongjinButton(true);
            WebViewActivityJsUtils.getInstance(mWebView).showhide("1");
        } else {
            maintitlebar.selectYongjinButton(false);
            WebViewActivityJsUtils.getInstance(mWebView).showhide("0");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void callAndroidJs(View v) {
        WebViewActivityJsUtils.getInstance(mWebView).androidCallJS();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    /**
     * In shouldOverrideUrlLoading the first matching rule wins and returning true stops the
     * WebView loading the URL. Any exception is caught and yields false, so the WebView then loads
     * the URL itself.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Uri uri = Uri.parse(url);
                // tel: links never load in the page; startVerify shows a confirmation dialog
                // before the dialer opens.
                if ("tel".equals(uri.getScheme())) {
                    startVerify(uri);
                    return true;
                } else if (url.contains("pushMyAccount")) {
                    ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(context, "ucs/walletIndex?tenantId=T0001&" + "DTWebType=BJ"));
                    return true;
                } else {
                    showLogError("TAG", "wexin url :" + url);
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("weixin://")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (ActivityNotFoundException e) {
                            showShortToast("未安装微信");
                            return true;
                        }
                    } else if (url.startsWith("tencentdocs://")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (ActivityNotFoundException e) {
                            showShortToast("未安装腾讯文档");
                            return true;
                        }
                    } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Uri alipayUri = Uri.parse("https://d.alipay.com");
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUri));
                                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                                }
                            }).setNegativeButton("取消", null).show();
                        }
                        return true;
                    } else if (url.contains("pname=") && uri.getQueryParameter("pname") != null) {
                        String pname = uri.getQueryParameter("pname");
                        String itemName = uri.getQueryParameter("itemName");
                        String pdfName = pname.replace("/", "");
                        Bundle bundle = new Bundle();
                        bundle.putString("pdfUrl", url);
                        bundle.putString("pdfFileName", pdfName);
                        bundle.putString("itemName", itemName + "");
                        openActivity(ShowPdfActivity.class, bundle);
                        return true;

                    } else if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls") || url.endsWith(".txt") || url.endsWith(".xlsx") || url.endsWith(".ppt") || url.endsWith(".pptx")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isTimeOut = false;
            webViewBean.backFlag = "";
            try {
                // Pages opened from a push take their articleId from the URL and ask the server
                // whether it is collected.
                if (webViewBean.isFromPush) {
                    Uri pushUri = Uri.parse(url);
                    webViewBean.articleId = pushUri.getQueryParameter("articleId");
                    isCollected(webViewBean.articleId);
                }
                //链接不含kbao123且包含shareId字段时，展示分享按钮
                if (!url.contains("gartanex") && url.contains("shareId=")) {
                    maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
                    maintitlebar.setImageView_webShareClickListener(view1 -> onShareClick(url, view1));
                } else if (url.contains("isShare=yes")) {
                    maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
                    maintitlebar.setImageView_webShareClickListener(v1 -> callAndroidJs(v1));
                } else {
                    maintitlebar.setImageView_webShareRes(0);
                }
                //如果链接是wiki详情就隐藏收藏按钮
                if (url.contains("wikiDetail.jsp")) {
                    maintitlebar.setImageView_webCollectRes(0);
                }
                mWebView.setVisibility(View.VISIBLE);
                if (webViewBean.isAddVersion || BaseDigitalWebActivity.this.getLocalClassName().contains("LifeWebActivity")) {
                }
                // The title bar button stays only when webViewBean.yijian is exactly "1"; any
                // other value, including null, hides it.
                boolean yjFlag = TextUtils.equals("1", webViewBean.yijian);
                if (!yjFlag) {
                    maintitlebar.hiddenYongjinButton();
                }
            } catch (Exception e) {
            }
            webViewOnPageStarted();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webViewBean.pageFinished = true;
            try {
                mWebView.getSettings().setBlockNetworkImage(false);
                if (mWebView != null) {
                    if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                        mWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
                if (!isTimeOut) {
                    pagestateview.stopLoadView();
                }
                dialogDismiss();
            } catch (Exception e) {
            }
            webViewOnPageFinished();
        }

        /**
         * 证书校验失败时取消加载，由用户选择是否退出页面
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            new MessageConfirmBtnDialogV(BaseDigitalWebActivity.this)
                    .setTextViewTitle("警告")
                    .setTextViewMessage("证书校验失败")
                    .setRightBtnText("退出页面")
                    .setClickListener(new IConfirmCancelClickListener() {
                        @Override
                        public void btnLeftClick() {
                            handler.cancel();
                        }

                        @Override
                        public void btnRightClick() {
                            onBackPressed();
                        }
                    }).show();
        }

        @SensorsDataInstrumented
        public void onShareClick(String url, View view) {
            String[] data = (url.substring(url.lastIndexOf("?") + 1)).split("&");
            for (String shareId : data) {
                if (shareId.contains("shareId=")) {
                    getShareInfo(shareId.substring(shareId.indexOf("=") + 1));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    };

    /**
     * Subclass hook, called at the end of onPageStarted after the title bar has been set up for
     * the new URL.
     */
    public abstract void webViewOnPageStarted();

    /**
     * Subclass hook, called from onPageFinished and again from onProgressChanged at 100 percent,
     * so it can run more than once for one page.
     */
    public abstract void webViewOnPageFinished();


    //监听js中页面改变属性
    public WebChromeClient mWebChromeClient = new WebChromeClient() {

        // 地理位置api回调
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

            // Requests camera and coarse location together. On success the origin is allowed and
            // remembered. On failure the callback is not invoked.
            BasePermissionsEnum[] permission = new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA, BasePermissionsEnum.ACCESS_COARSE_LOCATION};
            permissionUtils.requestEachCombined(permission, new BasePermissionResultI() {
                @Override
                public void onSuccess() {
                    callback.invoke(origin, true, true);
                }

                @Override
                public void onFail() {
                }
            });
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // Title bar visibility saved on first entry to fullscreen, so leaving fullscreen shows the
        // bar again only if it was visible before.
        private boolean maintitleVisible = true;

        //视频全屏播放按返回页面被放大时调用
        @Override
        public void onHideCustomView() {
            // Does nothing when no fullscreen view is shown. Otherwise it restores the window and
            // portrait orientation, detaches the view, clears xCustomView and only then tells the
            // WebView the view is hidden.
            if (xCustomView == null) {
                return;
            }
            Util.quitFullScreen(activity);
            if (maintitleVisible) {
                maintitlebar.setVisibility(View.VISIBLE);
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            // 将自定义的布局VideoView移除
            video_fullView.removeView(xCustomView);
            // 切换回原装的xml界面
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
        }

        // 视频播放点击全屏的时，调用此方法.全屏播放前的设置
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            //设置页面横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //全屏
            Util.setFullScreen(activity);
            //隐藏标题
            if (xCustomView == null) {
                // Saved only when not yet fullscreen, so a second call cannot overwrite the saved
                // state with GONE.
                maintitleVisible = maintitlebar.getVisibility() != View.GONE;
            }
            maintitlebar.setVisibility(View.GONE);
            // While one fullscreen view is shown, a new one is refused at once through its own
            // callback.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (bar != null) {
                try {
                    if (newProgress >= 100) {
                        bar.setVisibility(View.GONE);
                        webViewOnPageFinished();
                    } else {
                        if (bar.getVisibility() == View.GONE) {
                            if (maintitlebar.getVisibility() == View.VISIBLE) {
                                bar.setVisibility(View.VISIBLE);
                            }
                        } else if (maintitlebar.getVisibility() == View.GONE) {
                            bar.setVisibility(View.GONE);
                        }
                        bar.setProgress(newProgress);
                    }
                } catch (Exception e) {
                    bar.setVisibility(View.GONE);
                }
            }
        }

        // 网页文件选择
        @SuppressLint("CheckResult")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Answers any earlier pending chooser with null before taking the new one.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            String[] acceptTypes;
            if (null == fileChooserParams || null == fileChooserParams.getAcceptTypes() || 0 >= fileChooserParams.getAcceptTypes().length) {
                acceptTypes = new String[]{"image/*"};
            } else {
                acceptTypes = fileChooserParams.getAcceptTypes();
            }
            String accept = StringUtil.join(acceptTypes, ',');

            //图片或视频
            if (TextUtils.equals(accept, "image/*") || TextUtils.equals(accept, "video/*")) {
                mFilePathCallback = filePathCallback;
                permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA}, new BasePermissionResultI() {
                    @Override
                    public void onSuccess() {
                        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        String[] acceptTypes;
                        if (null == fileChooserParams || null == fileChooserParams.getAcceptTypes() || 0 >= fileChooserParams.getAcceptTypes().length) {
                            acceptTypes = new String[]{"image/*"};
                        } else {
                            acceptTypes = fileChooserParams.getAcceptTypes();
                        }
                        String accept = StringUtil.join(acceptTypes, ',');

                        Intent contentIntent = new Intent(Intent.ACTION_CHOOSER);
                        // Offers the content picker plus a camera intent that writes to a new
                        // FileProvider file. onActivityResult under INPUT_IMAGE_REQUEST_CODE
                        // chooses between the picked Uri, the camera Uri and a thumbnail bitmap.
                        if (TextUtils.equals(accept, "image/*")) {
                            contentSelectionIntent.setType(accept);
                            contentIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File cameraFile = Util.makeImageFile(MessageFormat.format("IMG_{0}.png", DataUtil.getCurrentTimeStr()), context);
                            mCameraTempUri = FileProvider.getUriForFile(BaseDigitalWebActivity.this, getPackageName() + ".FileProvider", cameraFile);
                            if (mCameraTempUri != null) {
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraTempUri);
                                UriPermissionGrantUtil.grantUriPermissionExplicitly(BaseDigitalWebActivity.this, cameraIntent, mCameraTempUri, ANY_SIGN_CODE);
                            }
                            Intent[] intentArray = new Intent[]{cameraIntent};
                            contentIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
                            contentIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                            startActivityForResult(contentIntent, INPUT_IMAGE_REQUEST_CODE);
                        } else if (TextUtils.equals(accept, "video/*")) {
                            contentSelectionIntent.setType(accept);
                            contentIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                            Intent cameraVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            if (cameraVideoIntent.resolveActivity(getPackageManager()) != null) {
                                Uri imageUri = null;
                                cameraVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);   //设置视频的质量0或1
                                cameraVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 180);// value:限制时长
                                File file = null;
                                try {
                                    File videoDirectory = PartStorageUtil.getFileDirByType("video/*");
                                    if (videoDirectory != null && !videoDirectory.exists()) {
                                        videoDirectory.mkdirs();
                                    }
                                    String fileName = MessageFormat.format("VID_{0}.mp4", DataUtil.getCurrentTimeStr());
                                    file = new File(videoDirectory, fileName);
                                } catch (Exception e) {
                                    Log.e("WebViewSetting", "Unable to create Image File", e);
                                }

                                if (file != null) {
                                    webViewBean.mCameraVideoPath = "file:" + file.getAbsolutePath();
                                    imageUri = FileProvider.getUriForFile(BaseDigitalWebActivity.this, getPackageName() + ".FileProvider", file);
                                    cameraVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    UriPermissionGrantUtil.grantUriPermissionExplicitly(BaseDigitalWebActivity.this, cameraVideoIntent, imageUri, ANY_SIGN_CODE);
                                } else {
                                    cameraVideoIntent = null;
                                }
                            }
                            Intent[] intentArray = cameraVideoIntent != null ? new Intent[]{cameraVideoIntent} : new Intent[0];
                            contentIntent.putExtra(Intent.EXTRA_TITLE, "选择视频");
                            contentIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                            startActivityForResult(contentIntent, INPUT_VIDEO_REQUEST_CODE);
                        } else {
                            contentSelectionIntent.setType("*/*");
                            if (null != fileChooserParams && null != fileChooserParams.getAcceptTypes() && 0 < fileChooserParams.getAcceptTypes().length) {
                                contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
                            }
                            contentIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                            contentIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
                            inputDocumentRegister.launch(contentIntent);
                        }
                    }

                    @Override
                    public void onFail() {
                        filePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                });
                return true;
            }
            // Any other accept value: a picker for all types, narrowed by EXTRA_MIME_TYPES, whose
            // result goes through inputDocumentRegister.
            mFilePathCallback = filePathCallback;
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");
            if (null != fileChooserParams && null != fileChooserParams.getAcceptTypes() && 0 < fileChooserParams.getAcceptTypes().length) {
                contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
            }
            Intent intentChoose = new Intent(Intent.ACTION_CHOOSER);
            intentChoose.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            intentChoose.putExtra(Intent.EXTRA_TITLE, "选择文件");
            inputDocumentRegister.launch(intentChoose);
            return true;

        }

        // 设置网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // An empty or blank title, or a set initWebView flag, shows defaultTitle, or a fixed
            // fallback string when defaultTitle is empty; otherwise the page's own title is shown.
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(title) || StringUtil.equalsAboutBlahk(title) || initWebView) {
                if (!TextUtils.isEmpty(defaultTitle)) {
                    maintitlebar.setTitles(defaultTitle);
                } else {
                    maintitlebar.setTitles("快保");
                }
            } else {
                maintitlebar.setTitles(title);
            }
        }

    };

    /**
     * Pay-method dialog used by getWallet. Only the six-argument overload builds a dialog, keeping
     * it in the dialog field so cancel can dismiss it. Both overloads return null.
     */
    public PayDialogInterface payDialogInterface = new PayDialogInterface() {
        @Override
        public Dialog showDialog(String paySource, String balance, String canPay, String orderNum, String bindCard) {
            return null;
        }

        @Override
        public Dialog showDialog(String paySource, String balance, String canPay, String orderNum, String bindCard, boolean isMerge) {
            // Paying through the app-based option is always allowed when paySource is
            // "CUSTOM_KBKJ"; otherwise it needs the app installed and supported. The second
            // argument passed is !isMerge.
            boolean wxAppInstalledAndSupported = PhoneIsInstalled.isWXAppInstalledAndSupported(context);
            boolean wxPayEnabled = TextUtils.equals("CUSTOM_KBKJ", paySource) ? true : wxAppInstalledAndSupported;
            dialog = MyDialog.payMethodDialog(context, !isMerge, wxPayEnabled, balance, canPay, new PayDialogListener() {
                @Override
                public void cancle() {
                    dialog.dismiss();
                }

                @Override
                public void click(String payType) {
                    // "alipay" and "tenpay" go to viewContent.payOrders with the order number.
                    // "sharePay" opens the share sheet from the sharePay that getWallet stored,
                    // and does nothing if it is null.
                    if ("alipay".equals(payType)) {
                        viewContent.payOrders("alipay", orderNum, isMerge);
                    } else if ("tenpay".equals(payType)) {
                        viewContent.payOrders("tenpay", orderNum, isMerge);
                    } else if ("sharePay".equals(payType)) {
                        SharePay sharePay = webViewBean.sharePay;
                        if (sharePay != null) {
                            setParams(sharePay.getUrl(), webViewBean.sharePay.getContent(), webViewBean.sharePay.getTitle(), webViewBean.sharePay.getImg(), null, R.drawable.valdenix_share_icon, "", "");
                        }
                    }
                }
            });
            return null;
        }
    };

    /**
     * Result of the generic file picker. On RESULT_OK the single chosen Uri is returned to the
     * page; any other result returns null. The callback is cleared either way.
     */
    private final ActivityResultLauncher<Intent> inputDocumentRegister = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (mFilePathCallback != null) {
                    Uri[] results = new Uri[]{result.getData().getData()};
                    mFilePathCallback.onReceiveValue(results);
                    mFilePathCallback = null;
                }
            } else {
                if (null != mFilePathCallback) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
            }
        }
    });

    /**
     * Document picked for kbGetDocument. Only RESULT_OK continues, to uploadDocumentFromUri; a
     * cancel sends nothing to the page.
     */
    private final ActivityResultLauncher<Intent> kbGetDocumenttRegister = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Uri uri = result.getData().getData();
                uploadDocumentFromUri(uri);
            }
        }
    });

    /**
     * A null Uri is ignored. The file is read into a Base64 string asynchronously, and the page
     * receives the file's display name together with that string.
     */
    private void uploadDocumentFromUri(Uri uri) {
        if (uri == null) {
            return;
        }
        Base64TransUtil.readAmr(getApplicationContext(), uri, new Base64TransUtil.Base64CallBack() {
            @Override
            public void callBack(String str) {
                String fileRealNameFromUri = PartitionStoragePublicUtil.getFileRealNameFromUri(BaseDigitalWebActivity.this.getApplicationContext(), uri);
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDocument(mWebView, fileRealNameFromUri, str);
            }
        });
    }

    /**
     * 电子签文件上传
     */
    private final ActivityResultLauncher<Intent> dtGetDocumentRegister = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Uri uri = result.getData().getData();
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTFileStart(mWebView);
                new FileUploadDTHelper().upload(getApplicationContext(), uri, dtBizNo, new UploadDTFileListener() {
                    @Override
                    public void uploadFinish(List<DTSaveFileResult.DatasBean> fileUrls, String statusCode, String uploadMsg) {
                        DTUploadFileOSSResult res = new DTUploadFileOSSResult();
                        res.fileUrls = fileUrls;
                        res.statusCode = statusCode;
                        res.uploadMsg = uploadMsg;
                        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTFileResult(mWebView, GsonTransformUtil.getInstance().beanToString(res));
                    }
                });
                dtBizNo = null;
            }
        }
    });

    /**
     * 电子签选择本地相册
     */
    @Override
    @SuppressLint("CheckResult")
    public void dtSelectPhoto(String oicrNum, String bizNo) {
        //传递电子签的bizNo
        dtBizNo = bizNo;
        // 清理旧缓存文件
        FileUtils.deleteLuBanCache(activity.getApplicationContext());
        // Keeps the bizNo for uploadDTPhotos, clears old compression cache files, and opens the
        // picker only once camera, storage and media permissions are granted.
        permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA, BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION, BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION}, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                // The requested count is clamped to 1..9: unparsable input leaves -1 and becomes
                // 1, "12" becomes 9, and "4" stays 4.
                int i = -1;
                try {
                    i = Integer.parseInt(oicrNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (i < 1) {
                    i = 1;
                } else if (i > 9) {
                    i = 9;
                }
                // Picker limited to images, with camera capture through the app's FileProvider and
                // at most finalI items. Its result returns to onActivityResult as
                // REQUEST_CODE_CHOOSE_17, which calls uploadDTPhotos.
                int finalI = i;
                // 5242880: GIF大小上限5MB
                Matisse.from(activity).choose(MimeType.ofImage(), false).countable(true).capture(true).captureStrategy(new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null)).maxSelectable(finalI).addFilter(new GifSizeFilter(320, 320, 5242880)).gridExpectedSize(activity.getResources().getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideEngine()).setOnSelectedListener((uriList, pathList) -> logSelectedPaths(uriList, pathList)).showSingleMediaType(true).originalEnable(false).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).setOnCheckedListener(isChecked -> logCheckedState(isChecked)).forResult(REQUEST_CODE_CHOOSE_17);
            }

            // Logging-only helpers for the picker's selection and check callbacks.
            private static void logSelectedPaths(List<Uri> uriList, List<String> pathList) {
                LogUtil.e("onSelected", "onSelected: pathList=" + pathList);
            }

            private static void logCheckedState(boolean isChecked) {
                LogUtil.e("isChecked", "onCheck: isChecked=" + isChecked);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 电子签的文件选择
     */
    @Override
    public void dtGetDocument(String fileType, String bizNo) {
        dtBizNo = bizNo;
        String mimeType = TextUtils.isEmpty(fileType) ? "application/*" : fileType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        Intent chooseIntent = new Intent(Intent.ACTION_CHOOSER);
        chooseIntent.putExtra(Intent.EXTRA_INTENT, intent);
        chooseIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
        dtGetDocumentRegister.launch(chooseIntent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    // 判断是不是全屏
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    // 全屏时按返加键执行退出全屏方法
    public void hideCustomView() {
        // Runs the same teardown as a back press in fullscreen; the extra visibility and
        // orientation calls repeat what onHideCustomView already does.
        mWebChromeClient.onHideCustomView();
        video_fullView.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;

        if (resultCode != RESULT_OK) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            return;
        }
        //多图
        if (requestCode == REQUEST_CODE_CHOOSE_9) {
            compress(Matisse.obtainPathResult(data), 1);
        } else if (requestCode == REQUEST_CODE_CHOOSE_12) {
            compress(Matisse.obtainPathResult(data), ANY_SIGN_CODE);
        } else if (requestCode == REQUEST_CODE_CHOOSE_13) {
            compress(Matisse.obtainPathResult(data), 2);
        } else if (requestCode == REQUEST_CODE_CHOOSE_RECORD) {//录音视频选择完成 检查网络后上传
            // Video for recording upload goes through the network check before upload.
            List<String> selectVideo = Matisse.obtainPathResult(data);
            checkVideoUploadNetwork(selectVideo);
        } else if (requestCode == REQUEST_CODE_CHOOSE_16) {
            List<String> selectPhotos = Matisse.obtainPathResult(data);
            uploadImageList(selectPhotos);
        } else if (requestCode == REQUEST_CODE_CHOOSE_17) {
            List<String> selectDTPhotos = Matisse.obtainPathResult(data);
            uploadDTPhotos(selectDTPhotos);
        }

        // Prefers the picked content Uri. With no Uri and no thumbnail extra, the camera's
        // FileProvider Uri is returned.
        if (requestCode == INPUT_IMAGE_REQUEST_CODE && mFilePathCallback != null) {
            if (data != null && data.getData() != null) {
                results = new Uri[]{data.getData()};
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                return;
            } else if ((data == null || data.getParcelableExtra("data") == null) && mCameraTempUri != null) {
                results = new Uri[]{mCameraTempUri};
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                return;
            }

            // Reached when the result carries a "data" thumbnail bitmap. It is saved as a jpg and
            // the saved Uri goes to the page; a save error returns null instead.
            Bitmap bitmap = data.getParcelableExtra("data");
            PartitionStoragePublicUtil.saveBitmap(this.activity, bitmap, "jpg", new IFileSaveListener() {
                @Override
                public void onComplete(Uri uri) {
                    Uri[] results = new Uri[]{uri};
                    mFilePathCallback.onReceiveValue(results);
                    mFilePathCallback = null;
                }

                @Override
                public void onError(Throwable e) {
                    if (null != mFilePathCallback) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }

                }
            });
        } else if (requestCode == INPUT_VIDEO_REQUEST_CODE && null != mFilePathCallback) {
            // A video capture that returns no intent falls back to the stored camera path. A
            // picked video uses the result's data string. If neither exists, null is sent.
            if (data == null) {
                if (webViewBean.mCameraVideoPath != null) {
                    showLogError("camera_photo_path", webViewBean.mCameraVideoPath);
                    results = new Uri[]{Uri.parse(webViewBean.mCameraVideoPath)};
                }
            } else {
                String dataString = data.getDataString();
                showLogError("camera_dataString", dataString);
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }
        // Bitmap from the "data" extra is compressed and sent with source "3"; posting it to the
        // WebView queues the work behind the current UI tasks.
        if (requestCode == 19) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            Bitmap bitmap = (Bitmap) extras.get("data");// 获取相机返回的数据，并转换为Bitmap图片格式
            mWebView.post(() -> uploadCameraBitmap(bitmap));
        } else if (requestCode == 1011) {
            if (data == null) {
                return;
            }
            // The "qrcode_result" string goes to the page as it is, even when null.
            String qrCodeStr = data.getStringExtra("qrcode_result");
            WebViewActivityJsUtils.getInstance(mWebView).qrCodeResult(qrCodeStr);
        } else if (requestCode == 18) {
            // The returned Uri is resolved to a file path and compressed with source "2"; an empty
            // path shows a retry toast.
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }
            if (uri != null) {
                String filePath = SystemCameraUtils.getCameraImage(activity, uri);
                if (!TextUtils.isEmpty(filePath)) {
                    compress(filePath, "2");
                } else {
                    ToastUtil.showToastLong(context, "拍照失败请重试");
                }
                webViewBean.returnCamera = false;
            } else {
                Util.showLogError("TAG", "data == null");
            }
        } else if (requestCode == 3333) {
            // Both codes compress webViewBean.photoPath, which must be set before the capture
            // starts, with sources "4" and "1".
            compress(webViewBean.photoPath, "4");
        } else if (requestCode == 17) {
            compress(webViewBean.photoPath, "1");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fallback title used by onReceivedTitle when a page has no usable title.
     */
    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    /**
     * Only has effect if called before oncreate, which is where the flag is checked.
     */
    public void setInitWebView(boolean initWebView) {
        this.initWebView = initWebView;
    }

    /**
     * Uses this activity's viewContent, title bar and webViewBean, so it must be called after
     * initWebView has created them.
     */
    public void setInterface(WebView webview, String webviewUrl) {
        setInterface(webview, webviewUrl, viewContent, maintitlebar, webViewBean);
    }

    public void setInterface(WebView webview, String webviewUrl, ViewContent vc, MainTitleBar mTitleBar, WebViewBean webViewBean) {
        // Registers the "digitalMan" bridge before loading the URL, because a JavaScript interface
        // becomes visible to page scripts only from the next page load.
        webview.addJavascriptInterface(new DmInterfaceSdk(webview, this, vc, mTitleBar, webViewBean, this), "digitalMan");
        CustomWebViewSetting.webViewLoadings(this, webview, webviewUrl);
    }

    /**
     * Share success的公共方法
     *
     * @param url 分享的链接，为空时取当前页面地址
     * @param share_media 分享平台
     */
    @Override
    public void shareSuccess(String url, SHARE_MEDIA share_media) {
        // An empty url falls back to the current page URL. For example, a URL containing
        // Domain.EDU_BASE shared to WEIXIN_CIRCLE first sends shareEduSuccess with the
        // edu_wei_chat_circle label, then the general shareSuccess. Unlisted platforms send an
        // empty mode.
        if (mWebView != null) {
            String postUrl = url;
            if (TextUtils.isEmpty(url)) {
                postUrl = mWebView.getUrl();
            }
            if (postUrl.contains(Domain.EDU_BASE)) {  //教育网校分享成功回调
                String mode = "";
                switch (share_media) {
                    case WEIXIN:
                        mode = getString(R.string.edu_wei_chat_friend);
                        break;
                    case WEIXIN_CIRCLE:
                        mode = getString(R.string.edu_wei_chat_circle);
                        break;
                    case QQ:
                        mode = getString(R.string.edu_qq_friend);
                        break;
                    case QZONE:
                        mode = getString(R.string.edu_qq_space);
                        break;
                    case DINGTALK:
                        mode = getString(R.string.edu_ding_task);
                        break;
                    case EMAIL:
                        mode = getString(R.string.edu_email);
                        break;
                    case SMS:
                        mode = getString(R.string.edu_sms);
                        break;
                    default:
                        break;
                }
                WebViewActivityJsUtils.getInstance(mWebView).shareEduSuccess(postUrl, mode);
            }
            WebViewActivityJsUtils.getInstance(mWebView).shareSuccess(postUrl);
        }
    }


    /**
     * 设置nativeJS回退标识
     */
    @Override
    public void setNativeBackFlag(String flag) {
        this.backFlag = flag;
    }


    @Override
    public void onBackPressed() {
        if (webViewBean == null) {
            super.onBackPressed();
        } else {
            //Android返回按钮
            WebViewActivityJsUtils.getInstance(this.mWebView).nativeReturn();
        }
        InputTools.hideKeyboard(this.mWebView);
        if (TextUtils.equals("1", backFlag)) {
            WebViewActivityJsUtils.getInstance(this.mWebView).leftButtonAction();
        } else {
            try {
                webViewBean.notShortInsureUrl = mWebView.getUrl();
                if (TextUtils.equals("2", webViewBean.backFlag)) {
                    WebViewActivityJsUtils.getInstance(this.mWebView).kbBack();
                } else if (TextUtils.equals("10", webViewBean.backFlag)) {
                    Util.hideSystemKeyBoard(context, this);
                    super.onBackPressed();
                } else if (TextUtils.equals("11", webViewBean.backFlag)) {
                    // Cache mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK, so cached content is
                    // used before the page shows its closing prompt.
                    this.mWebView.getSettings().setCacheMode(1);
                    WebViewActivityJsUtils.getInstance(this.mWebView).andCloseTips();
                } else if (TextUtils.equals("backkbHome", webViewBean.backFlag)) {
                    //返回首页
                    WebViewActivityJsUtils.getInstance(this.mWebView).jsBackToHome();
                } else if (inCustomView()) {
                    //这个是全屏
                    hideCustomView();
                } else if (this.mWebView.canGoBack()) {
                    this.mWebView.goBack();
                } else {
                    Util.hideSystemKeyBoard(context, this);
                    WebViewActivityJsUtils.getInstance(this.mWebView).clickAndroidReturn();
                    super.onBackPressed();
                }
            } catch (Exception e) {
                // Fallback for any exception: leaves fullscreen, goes back in history, or closes
                // the screen, ignoring the flags.
                e.printStackTrace();
                if (inCustomView()) {
                    //这个是全屏
                    hideCustomView();
                } else if (this.mWebView != null) {
                    if (this.mWebView.canGoBack()) {
                        this.mWebView.goBack();
                    } else {
                        Util.hideSystemKeyBoard(context, this);
                        WebViewActivityJsUtils.getInstance(this.mWebView).clickAndroidReturn();
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    public void clearWebViewCache() {
        // Deletes web storage and two WebView database files, then blanks the WebView on the UI
        // thread. Any exception closes the activity.
        Util.clearWebViewCache(context);
        try {
            WebStorage.getInstance().deleteAllData();
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            ThreadPoolUtils.runOnUiThread(() -> clearWebViewToBlank());
        } catch (Exception e) {
            finish();
        }
    }

    private void clearWebViewToBlank() {
        // WebView.clearCache clears the application-wide cache, so when the page WebView is gone a
        // temporary WebView is created just to clear it.
        if (mWebView == null) {
            WebView mWebCache = new WebView(context);
            mWebCache.clearCache(true);
            JSHookAop.loadUrl(mWebCache,"about:blank");
            mWebCache.loadUrl("about:blank");
        } else {
            mWebView.clearCache(true);
            JSHookAop.loadUrl(mWebView,"about:blank");
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (videoOSSUpload != null) {
            videoOSSUpload.release();
        }
        ListenerManager.getInstance().unRegisterListener(this);
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            WebViewActivityJsUtils.getInstance(mWebView).closePage();
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeAllViews();
            try {
                ViewParent parent = mWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mWebView);
                }
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }
        if (viewContent != null) {
            viewContent.destroy();
        }
    }

    public void timeOut() {
        // The flag is set first, off the UI thread, so an onPageFinished arriving after the error
        // view appears does not hide it.
        isTimeOut = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mWebView && pagestateview != null) {
                    mWebView.stopLoading();
                    pagestateview.startErrorView();
                }
            }
        });
    }

    @Override
    public void downloadFile(String url) {
        // An empty URL shows a toast and starts no download.
        if (!TextUtils.isEmpty(url)) {
            downLoad(url);
        } else {
            ToastUtil.showToastShort(activity, "下载地址为空，请重试!");
        }
    }

    /**
     * From Android Q on, the file goes to the app's external files directory and is copied to
     * public storage when done. Below Q it goes straight to a public directory chosen by MIME
     * type, and an unrecognised type aborts with a toast.
     */
    public void downLoad(String url) {
        String name = PartitionStoragePublicUtil.getFileNameFromUrl(url);
        String fileType = PartitionStoragePublicUtil.getFileExtFromPath(url);
        File fileDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File f = context.getExternalFilesDir(null);
            fileDir = new File(f, name + "." + fileType);
        } else {
            try {
                String mineType = PartitionStoragePublicUtil.getMimeTypeByFileType(fileType);
                File f = PartStorageUtil.getFileDirByType(mineType);
                fileDir = new File(f, name + "." + fileType);
            } catch (Exception e) {
                ToastUtil.showToastShort(context, "下载链接异常，无法解析文件类型");
                return;
            }
        }

        FileDownloadManager manager = new FileDownloadManager();
        WebDownloadProgressDialog progressDialog = new WebDownloadProgressDialog(activity);
        File finalFileDir = fileDir;
        manager.setLoadingData(fileDir, url, new OnDownloadListener() {

            @Override
            public void onStart(long count) {
                progressDialog.show();
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToastShort(context, "下载异常，请稍后再试");
            }

            @Override
            public void onComplete() {
                // The completion steps run only if the progress dialog is still showing, so the Q
                // copy or media refresh happens only while that dialog is open.
                if (progressDialog.isShowing()) {
                    //Android Q及以上需从私有目录复制到公共目录
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        progressDialog.setProgressTitle("数据处理中请稍候");
                        PartitionStoragePublicUtil.sandPrivateToPublic(getApplicationContext(), finalFileDir, new IFileCopyProgress() {
                            @Override
                            public void onStart(long countByte) {
                            }

                            @Override
                            public void copying(long successHandleByte, long totalCount) {
                            }

                            @Override
                            public void onComplete() {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastShort(context, "下载完成");
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastShort(context, "处理出错，请重新尝试");
                            }
                        });
                    } else {
                        FileUtils.freshFile(context, finalFileDir);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToastShort(context, "下载完成");
                    }

                }
            }

            @Override
            public void downloading(long countByte, long progress) {
                // Percentage from bytes so far over total, for example 512 of 2048 gives 25, shown
                // both as progress and as "25%".
                int pro = (int) (((float) progress / countByte) * 100);
                if (progressDialog.isShowing()) {
                    progressDialog.setProgress(pro);
                    progressDialog.setProgressDesc(pro + "%");
                }
            }
        }).startLoading();
    }

    /**
     * A null or empty list returns at once. The Luban threshold is 300 KB, or 500 KB for
     * ANY_SIGN_CODE, and the predicate excludes GIFs and empty paths from compression.
     */
    public void compress(List<String> photos, int flag) {
        if (ListUtil.isEmpty(photos)) {
            return;
        }
        selectCount = photos.size();
        List<String> bases = new ArrayList<>();
        int size = 300;
        if (flag == ANY_SIGN_CODE) {
            size = 500;
        }
        Luban.with(this).load(photos).ignoreBy(size).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Flags 2 and ANY_SIGN_CODE send each image to the page as it finishes. Other
                // flags collect Base64 strings until selectCount reaches zero. For example, with 3
                // photos where one fails, two strings are sent after the third callback.
                if (flag == 2 || flag == ANY_SIGN_CODE) {
                    try {
                        WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(SDcardRW.EncodeBase64File(file.getPath()));
                    } catch (Exception e) {
                        ToastUtil.showToastShort(context, "图片转化异常，请重试");
                    }
                } else {
                    try {
                        bases.add(SDcardRW.EncodeBase64File(file.getPath()));
                    } catch (Exception e) {
                        ToastUtil.showToastShort(context, "图片转化异常，请重试");
                    }
                    selectCount--;
                    if (selectCount == 0) {
                        String json = GsonParseUtil.getInstance().getJsonStr(bases);
                        WebViewActivityJsUtils.getInstance(mWebView).photoAlbumSelect(json);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (flag == 2 || flag == ANY_SIGN_CODE) {
                    ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                } else {
                    selectCount--;
                    if (selectCount == 0) {
                        String json = GsonParseUtil.getInstance().getJsonStr(bases);
                        WebViewActivityJsUtils.getInstance(mWebView).photoAlbumSelect(json);
                    }
                    ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                }
            }
        }).launch();
    }


    /**
     * Single-image path: an empty path returns, otherwise the image is compressed with a 500 KB
     * threshold and passed on with its sourceType. Compression errors are ignored, so the page
     * gets no reply.
     */
    public void compress(String imagePath, String sourceType) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        Luban.with(this).load(imagePath).ignoreBy(500).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
               loadFileImageUpData(file.getAbsolutePath(),sourceType);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }

    public void loadFileImageUpData(String filePath,String sourceType){
         // The bitmap is loaded on an IO thread, then resized and sent on the main thread. A null
         // bitmap from map becomes an RxJava error, which reaches showImageLoadError's toast.
         Observable.just(filePath).subscribeOn(Schedulers.io()).map(path -> loadBitmapFromPath(path)).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> upLoadCameraBitmap(filePath, sourceType, bitmap), e -> showImageLoadError(e));
    }

    private Bitmap loadBitmapFromPath(String filePath) throws Throwable {
        // submit().get() blocks until the load finishes, hence the IO thread. The disk cache is
        // skipped so the freshly compressed file is read, and load failures return null.
        Future<Bitmap> f = Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load("file://"+filePath).submit();
        Bitmap bitmap = null;
        try {
            bitmap = f.get();//需在子线程中运行
        } catch (ExecutionException | InterruptedException e) {
        }
        return bitmap;
    }

    private void upLoadCameraBitmap(String imagePath, String sourceType, Bitmap bitmap) throws Throwable {
        if (bitmap != null) {
                String imgstr = ImageModifyUtil.reduceM(bitmap, imagePath);
                // The page receives the resized Base64 string together with the caller's
                // sourceType.
                WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(sourceType, imgstr);
        }
    }

    private void showImageLoadError(Throwable e) throws Throwable {
         showShortToast("图片加载失败");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Page lifecycle hooks: the page hears onWebPause and onWebResume when the activity pauses
        // and resumes.
        WebViewActivityJsUtils.getInstance(mWebView).onWebPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusColor();
        WebViewActivityJsUtils.getInstance(mWebView).onWebResume();

    }

    //去客服页面
    @Override
    public void onScreenShotFeedbackClick() {
        // Builds the support page URL from the current page URL and opens it in a new
        // WebViewActivity_V2.
        String url = mWebView.getUrl();
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", DTapi.getKFUrl(context, url));
        openActivity(WebViewActivity_V2.class, bundle);
    }

    @Override
    public void notifyAllActivity(WebBackBean bean) {
        // Only "wechat_pay" notifications are handled. They are posted to the WebView so the page
        // callback runs on the UI thread, and they are skipped after the WebView is gone.
        if (TextUtils.equals("wechat_pay", bean.getType())) {
            if (mWebView != null) {
                mWebView.post(() -> notifyPayCallback(bean));
            }
        }
    }

    private void notifyPayCallback(WebBackBean bean) {
        WebViewActivityJsUtils.getInstance(mWebView).generalPayCallback(bean.getValue());
    }

    private void startVerify(Uri uri) {
        String phoneStr;
        if (uri.toString().contains("//")) {
            phoneStr = uri.toString().split("//", -1)[1];
        } else {
            phoneStr = uri.toString().split(":", -1)[1];
        }
        String[] btnText = getResources().getStringArray(R.array.dial_dialog);
        int[] colors = {getResources().getColor(R.color.black_8), getResources().getColor(R.color.txt_red)};
        NormalDialog dialog = MyDialog.promptDialog(context, getString(R.string.dial_immediately), getString(R.string.dial_enable) + phoneStr, ZoomInEnter.class, ZoomOutExit.class, btnText, colors, 2);
        // Left button closes the dialog; right button opens the dialer.
        dialog.setOnBtnClickL(() -> dismissDialog(dialog), () -> dialPhone(uri, dialog));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebNoticeEvent event) {
        // Forwards the notice text from the event to the page.
        WebViewActivityJsUtils.getInstance(mWebView).webReceiveNotice(event.noticeStr);
    }

    private void notifyLoginSuccess(String loginType) {
        String result = "";
        // 0 返回空，1 返回userId，2及其他返回token，3 返回unionId

        if (TextUtils.equals("0", loginType)) {
            result = "";
        } else if (TextUtils.equals("1", loginType)) {
            result = UserInfoDataManager.getInstance(activity.getApplicationContext()).getUserId();
        } else if (TextUtils.equals("2", loginType)) {
            result = UserInfoDataManager.getInstance(activity.getApplicationContext()).getToken();
        } else if (TextUtils.equals("3", loginType)) {
            result = UserInfoDataManager.getInstance(activity.getApplicationContext()).getUnionId();
        } else {
            result = UserInfoDataManager.getInstance(activity.getApplicationContext()).getToken();
        }

        // loginNewSuccess always receives the requested type and the user id, whatever value
        // loginSuccess received.
        WebViewActivityJsUtils.getInstance(mWebView).loginSuccess(result);
        WebViewActivityJsUtils.getInstance(mWebView).loginNewSuccess(loginType, UserInfoDataManager.getInstance(context).getUserId());
    }

    /**
     * 检查网络后上传视频
     */
    private void checkVideoUploadNetwork(List<String> selectVideo) {
        if (ListUtil.isEmpty(selectVideo)) {
            return;
        }
        // Only the first chosen path is uploaded. On mobile data the estimated size is shown and
        // the upload waits for confirmation; cancelling does nothing.
        String videoUrl = selectVideo.get(0);
        // 0: 无网络，1: 移动网络
        if (NetWork.getNetWorkState(context) == 0) {
            showShortToast("请检查您的网络连接");
        } else if (1 == NetWork.getNetWorkState(context)) {
            File file = new File(videoUrl);
            new RecordCommonDialog(this).setTitle("上传提示").setMessage(String.format("当前正在使用移动流量，上传视频预计消耗%sM流量，建议使用Wi-Fi上传。", FileUtils.formatFileSize(file.length(), 3))).setRightBtn("继续上传").setClickListener(new RecordCommonDialog.RecordCommonClickListener() {
                @Override
                public void btnConfirmClick() {
                    requestVideoUploadId(videoUrl);
                }

                @Override
                public void btnCancelClick() {

                }
            }).show();
        } else {
            requestVideoUploadId(videoUrl);
        }
    }

    private void requestVideoUploadId(String videoUrl) {
        // The server upload id is requested for a random name made of a UUID without dashes plus
        // the original extension, for example "…e1.mp4". The subscription ends at DESTROY, so a
        // late reply is dropped.
        String videoExtension = PartitionStoragePublicUtil.getFileExtFromPath(videoUrl);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("fileType", uploadVideoType);
        params.put("filePath", UUID.randomUUID().toString().replaceAll("-", "") + "." + videoExtension);
        params.put("network", uploadVideoNetwork);
        RetrofitAPIManager.getInstance().defaultBaseUrl(getApplicationContext()).getUploadId(RequestBodyUtil.toAddNoInfoRequest(params)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getUploadIdResult -> uploadVideoWithId(videoUrl, getUploadIdResult), e -> showUploadIdError(e));
    }

    private void uploadVideoWithId(String videoUrl, GetUploadIdResult getUploadIdResult) throws Throwable {
        // The response's datas field is the upload id passed to startVideoUploadTask.
        startVideoUploadTask(videoUrl, getUploadIdResult.datas);
    }

    private void showUploadIdError(Throwable e) throws Throwable {
        String error = e.getMessage();
        ToastUtil.showToastShort(context, TextUtils.isEmpty(error) ? "获取uploadId失败" : error);
    }

    private void startVideoUploadTask(String videoUrl, String uploadId) {
        // Each call replaces videoOSSUpload with a new instance. Listener callbacks may arrive on
        // upload threads, so each one hops to the UI thread before touching the WebView. The
        // upload itself starts on an IO thread, and errors show their message on the UI thread.
        File file = new File(videoUrl);
        videoOSSUpload = new VideoOSSUpload();
        videoOSSUpload.setUpLoadListener(new VideoOSSUpload.UploadListener() {
            private void showUploadedFile(String url) {
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoFile(mWebView, url);
                videoOSSUpload.release();
            }

            @Override
            public void uploadFile(String url) {
                runOnUiThread(() -> showUploadedFile(url));
            }

            private void showProgress(int progress) {
                LogUtil.d("uploadVideo", "上传进度：" + progress);
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoProgress(mWebView, String.valueOf(progress));
            }

            @Override
            public void uploadProgress(int currentLength, int total) {
                // The page receives currentLength as it is, not a percentage of total.
                runOnUiThread(() -> showProgress(currentLength));
            }

            private void showSuccess(String url) {
                LogUtil.d("uploadVideo", "上传成功:" + url);
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoSuccess(mWebView, url);
                videoOSSUpload.release();
            }

            @Override
            public void uploadSuccess(String url) {
                runOnUiThread(() -> showSuccess(url));
            }
        });
        ToastUtil.showToastShort(context, "视频开始分片上传");
        Observable.just(file).subscribeOn(Schedulers.io()).subscribe(file1 -> uploadVideoChunk(file, uploadId, file1), e -> showUploadErrorOnUi(e));
    }

    private void showUploadErrorOnUi(Throwable e) throws Throwable {
        runOnUiThread(() -> showVideoUploadError(e));
    }

    private void uploadVideoChunk(File file, String uploadId, File file1) throws Throwable {
        videoOSSUpload.upload(file, context, uploadId, 0);
    }

    private void showVideoUploadError(Throwable e) {
        ToastUtil.showToastShort(context, e.getMessage());
    }

    /**
     * 单选图片处理
     */
    private void uploadCameraBitmap(Bitmap bitmap) {
        // Compresses the camera bitmap with BitmapUtil and sends it to the page with source "3".
        String imgstr = BitmapUtil.compressAndGenImage(bitmap, 20);
        WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage("3", imgstr);
    }

    /**
     * 选择视频上传
     */
    @Override
    public void selectVideoUpload(String fileType, String network) {
        // Keeps fileType and network for requestVideoUploadId. The picker offers a single video
        // with no capture, and its result returns as REQUEST_CODE_CHOOSE_RECORD.
        uploadVideoType = fileType;
        uploadVideoNetwork = network;
        Matisse.from(activity).choose(MimeType.ofVideo(), false).countable(true).capture(false).captureStrategy(new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null)).maxSelectable(1).addFilter(new GifSizeFilter(320, 320, 5242880)).gridExpectedSize(activity.getResources().getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideEngine()).setOnSelectedListener((uriList, pathList) -> logSelectedPaths(uriList, pathList)).showSingleMediaType(true).originalEnable(false).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).setOnCheckedListener(isChecked -> logCheckedState(isChecked)).forResult(REQUEST_CODE_CHOOSE_RECORD);
    }

    /**
     * Logging-only helpers used by the video picker callbacks.
     */
    private static void logSelectedPaths(List<Uri> uriList, List<String> pathList) {
        Log.e("onSelected", "onSelected: pathList=" + pathList);
    }

    private static void logCheckedState(boolean isChecked) {
        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
    }

    /**
     * 选择图片上传
     */
    @SuppressLint("CheckResult")
    @Override
    public void uploadPhotos(String photoCount, String appCode) {
        // appCode is kept for uploadImageList. Old compression cache files are removed first, and
        // the picker opens only after camera, storage and media permissions are granted.
        uploadAppCode = appCode;
        // 清理旧缓存文件
        FileUtils.deleteLuBanCache(activity.getApplicationContext());
        permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA, BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION, BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION}, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                // An unparsable count keeps 5, while an out-of-range count becomes 3. So "abc"
                // gives 5, "0" or "10" gives 3, and "4" gives 4.
                int i = 5;
                try {
                    i = Integer.parseInt(photoCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (i < 1 || i > 9) {
                    i = 3;
                }
                int finalI = i;
                Matisse.from(activity).choose(MimeType.ofImage(), false).countable(true).capture(true).captureStrategy(new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null)).maxSelectable(finalI).addFilter(new GifSizeFilter(320, 320, 5242880)).gridExpectedSize(activity.getResources().getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideEngine()).setOnSelectedListener((uriList, pathList) -> logSelectedPaths(uriList, pathList)).showSingleMediaType(true).originalEnable(false).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).setOnCheckedListener(isChecked -> logCheckedState(isChecked)).forResult(REQUEST_CODE_CHOOSE_16);
            }

            private static void logSelectedPaths(List<Uri> uriList, List<String> pathList) {
                LogUtil.e("onSelected", "onSelected: pathList=" + pathList);
            }

            private static void logCheckedState(boolean isChecked) {
                LogUtil.e("isChecked", "onCheck: isChecked=" + isChecked);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void uploadImageList(List<String> selectPhotos) {
        // The page is told the upload started, then the helper compresses and uploads with
        // uploadAppCode. If nothing succeeded the helper's message is passed on; otherwise a fixed
        // completion message is sent.
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadPhotosStart(mWebView);
        new ImageUpLoadHelper().compress(getApplicationContext(), uploadAppCode, selectPhotos, new UploadImageListener() {
            @Override
            public void uploadFinish(int success, int total, List<String> imgUrls, String uploadMsg) {
                UploadOSSResult res = new UploadOSSResult();
                res.imgUrls = imgUrls;
                res.success = String.valueOf(success);
                res.total = String.valueOf(total);
                if (success == 0) {
                    res.uploadMsg = uploadMsg;
                } else {
                    res.uploadMsg = "上传完成";
                }
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadPhotosResult(mWebView, GsonTransformUtil.getInstance().beanToString(res));
            }
        });
    }

    private void uploadDTPhotos(List<String> selectPhotos) {
        // Photos for dt signing are uploaded with the stored dtBizNo, which is passed at call time
        // and then cleared.
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTPhotosStart(mWebView);
        new ImageUploadDTHelper().compress(getApplicationContext(), selectPhotos, dtBizNo, new UploadDTImageListener() {
            @Override
            public void uploadFinish(int success, int total, List<DTSaveFileResult.DatasBean> imgUrls, String uploadMsg) {
                DTUploadImageOSSResult res = new DTUploadImageOSSResult();
                res.imgUrls = imgUrls;
                res.success = String.valueOf(success);
                res.total = String.valueOf(total);
                res.uploadMsg = uploadMsg;
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTPhotosResult(mWebView, GsonTransformUtil.getInstance().beanToString(res));
            }
        });
        dtBizNo = null;
    }



    @Override
    public void kbGetDocument(String fileType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String mimeType = TextUtils.isEmpty(fileType) ? "application/*" : fileType;
        String[] mimeTypes = mimeType.split(",");
        if (mimeTypes.length == 1) {
            intent.setType(mimeType);
        } else {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        Intent chooseIntent = new Intent(Intent.ACTION_CHOOSER);
        chooseIntent.putExtra(Intent.EXTRA_INTENT, intent);
        chooseIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
        kbGetDocumenttRegister.launch(chooseIntent);
    }



    @Override
    public void showAlbumCameraSelectionDialog(String cameraTitle) {
        // After permissions, both dialog choices return under REQUEST_CODE_CHOOSE_13, which
        // onActivityResult reads with Matisse.obtainPathResult and compresses with flag 2. So the
        // camera screen must return its result in that same form.
        permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA, BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION, BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION}, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                cameraSelectionDialog = new AlbumCameraSelectionDialog(BaseDigitalWebActivity.this, cameraTitle);
                cameraSelectionDialog.setSelectionListener(new AlbumCameraSelectionDialog.SelectionClickListener() {
                    @Override
                    public void onClickAlbumClick() {
                        Matisse.from(activity).choose(MimeType.ofImage(), false).countable(true).capture(true).captureStrategy(new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null)).maxSelectable(1).addFilter(new GifSizeFilter(320, 320, 5242880)).gridExpectedSize(activity.getResources().getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideEngine()).setOnSelectedListener((uriList, pathList) -> logSelectedPaths(uriList, pathList)).showSingleMediaType(true).originalEnable(false).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).setOnCheckedListener(isChecked -> logCheckedState(isChecked)).forResult(REQUEST_CODE_CHOOSE_13);
                    }

                    private static void logSelectedPaths(List<Uri> uriList, List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }

                    private static void logCheckedState(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }

                    @Override
                    public void onClickCameraClick() {
                        Intent cameraIntent = new Intent(BaseDigitalWebActivity.this, CameraIdCardActivity.class);
                        cameraIntent.putExtra("cameraTitle", cameraTitle);
                        startActivityForResult(cameraIntent, REQUEST_CODE_CHOOSE_13);
                    }
                });
                cameraSelectionDialog.show();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
     * prompt is closed after launch.
     */
    private void dialPhone(Uri uri, NormalDialog dialog) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dialog.dismiss();
    }

    private static void dismissDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    public void isCollected(String articleId) {
        // An empty id skips the request. Success marks the article collected and failure marks it
        // not collected; noData leaves the current state.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("articleId", articleId);
        map.put("Token", UserInfoDataManager.getInstance(activity).getToken());
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/article/collections/check"), map, new MyNetSuccessState(activity, null) {
            @Override
            public void Success(Object result) {
                webViewBean.isCollected = true;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);
            }

            @Override
            public void Failure(String cc) {
                webViewBean.isCollected = false;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * The server "message" is toasted when it can be parsed. The collected state is set to true
     * even if parsing fails, since that step follows the try block.
     */
    private void addCollect() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("articleId", webViewBean.articleId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/article/collections/add"), map, new MyNetSuccessState(activity, null) {
            @Override
            public void Success(Object result) {
                try {
                    JSONObject json = new JSONObject((String) result);
                    String message = json.getString("message");
                    ToastUtil.showToastShort(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webViewBean.isCollected = true;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);

            }

            @Override
            public void Failure(String cc) {
            }

            @Override
            public void noData() {

            }

            @Override
            public void requestMessage(String msg) {
                super.requestMessage(msg);
                ToastUtil.showToastShort(activity, msg);
            }
        });
    }

    /**
     * Mirror of addCollect for removal: the state becomes not collected after any success reply,
     * whether or not the message parses.
     */
    private void deleteCollect() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("articleId", webViewBean.articleId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/article/collections/dropByArticleId"), map, new MyNetSuccessState(activity, null) {
            @Override
            public void Success(Object result) {
                try {
                    JSONObject json = new JSONObject((String) result);
                    String message = json.getString("message");
                    ToastUtil.showToastShort(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webViewBean.isCollected = false;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);
            }

            @Override
            public void Failure(String cc) {
            }

            @Override
            public void noData() {

            }

            @Override
            public void requestMessage(String msg) {
                super.requestMessage(msg);
                ToastUtil.showToastShort(activity, msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordStateEvent event) {
        if (mWebView == null) {
            return;
        }
        // videoState 1: 通知网页上传视频；2: 通知网页已保存草稿
        if (event.videoState == 1) {
            WebViewActivityJsUtils.getInstance(mWebView).uploadVideoDown(event.orderId);
        } else if (event.videoState == 2) {
            WebViewActivityJsUtils.getInstance(mWebView).saveVideoDown();
        }
    }

    /**
     * 录音视频结果返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordResultEvent event) {
        // Passes the success flag, audio path and audio length in seconds to the page.
        WebViewActivityJsUtils.getInstance(mWebView).recorderResult(event.isSuccess, event.audioPath, event.audioSeconds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareClickEvent event) {
        // Channel 4 calls shareCallBack(2). Channel 3 calls shareCallBack(1) and the WeChatClick
        // handler. Other channels do nothing.
        switch (event.shareChannel) {
            case 4:
                JSHookAop.loadUrl(mWebView,"javascript:shareCallBack(2)");
                mWebView.loadUrl("javascript:shareCallBack(2)");
                break;
            case 3:
                JSHookAop.loadUrl(mWebView,"javascript:shareCallBack(1)");
                mWebView.loadUrl("javascript:shareCallBack(1)");
                WebViewActivityJsUtils.getInstance(mWebView).WeChatClick();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        if (mWebView == null) {
            return;
        }
        notifyLoginSuccess(loginCallBackType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeCloseEvent event) {
        WebViewActivityJsUtils.getInstance(mWebView).hdCloseAlert();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeEvent event) {
        WebViewActivityJsUtils.getInstance(mWebView).recognizerResult(event.voiceResult);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseAllWebEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OutOrIns event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.getParams())) {
            webViewBean.lifeParams = event.getParams();
            WebViewActivityJsUtils.getInstance(mWebView).loginSuccess(webViewBean.lifeParams);
        } else {
            String imgstr = BitmapUtil.compressAndGenImage(event.getBitmap(), 150);
            WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(imgstr);
        }

    }

    @Override
    public void getUserInfo(String callBackType, String isBackAction) {
        loginCallBackType = callBackType;
        if (!UserInfoDataManager.getInstance(context).isLogin()) {
            String loginUrl = "ucs/login";
            if (!TextUtils.isEmpty(isBackAction)) {
                loginUrl += "?isBackAction=" + isBackAction;
            }
            ActivityJumpUtil.openCommonWebActivity(activity,
                    UrlManager.appendBaseDefaultUrl(activity.getApplicationContext(),
                            loginUrl), true);
            return;
        }
        notifyLoginSuccess(callBackType);
    }

    /**
     * Fetches share config for the id and opens the share sheet with the returned url,
     * description, title and image; sharebgImage fills the text slot. A failure toasts the server
     * text.
     */
    private void getShareInfo(String shareId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("shareId", shareId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/shareconfig/info"), map, new MyNetSuccessState(activity, ShareConfigResult.class) {
            @Override
            public void Success(Object result) {
                ShareConfigResult shareResult = (ShareConfigResult) result;
                BaseDigitalWebActivity.this.setParams(shareResult.body.shareUrl, shareResult.body.shareDes, shareResult.body.shareTitle, shareResult.body.shareImage, null, R.drawable.valdenix_share_icon, shareResult.body.sharebgImage,"");
            }

            @Override
            public void Failure(String cc) {
                showShortToast(cc);
            }

            @Override
            public void noData() {

            }
        });
    }

    @Override
    public void getWallet(String url) {
        getWallet(url,false);
    }

    @Override
    public void getWallet(String orderNum, boolean isMerge) {
        dialogShow();
        ArrayMap<String, Object> map = new ArrayMap<>();
        PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveBoolean("isDqs", webViewBean.isDqs);
        if (isMerge) {
            map.put("mergenum", orderNum);
        } else {
            map.put("ordernum", orderNum);
        }
        if (webViewBean.isDqs) {
            map.put("source_type", "1");
        } else if (webViewBean.isTc) {
            map.put("source_type", "2");
        } else if (TextUtils.equals("CUSTOM_KBKJ", webViewBean.paySource)){
            map.put("source_type", "0");
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/orders/insure/balance"), map, new MyNetSuccessState(activity, null) {
            @Override
            public void Success(Object result) {
                dialogDismiss();
                try {
                    JSONObject json = new JSONObject((String) result);
                    // A non-"200" status, a parse error or a network failure toasts and, unless
                    // isTc is set, opens PaySuccessActivity. A valid body stores sharePay and
                    // shows the pay-method dialog.
                    if (!"200".equals(json.getString("status"))) {
                        if (json.has("message")) {
                            String info = json.getString("message");
                            ToastUtil.showToastShort(activity, info);
                        }
                        if (!webViewBean.isTc) {
                            openPaySuccess(isMerge);
                        }
                        return;
                    }
                    String datas = json.getString("body");
                    WalletBean walletBean = (WalletBean) GsonParseUtil.getInstance().getObject(datas, WalletBean.class);
                    if (walletBean != null) {
                        String balance = walletBean.getBalance();
                        String canPay = walletBean.getCanPay();
                        String bindCard = walletBean.getBindCard();
                        webViewBean.sharePay = walletBean.getSharePay();
                        if (payDialogInterface != null) {
                            payDialogInterface.showDialog(webViewBean.paySource, balance, canPay, orderNum, bindCard, isMerge);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!webViewBean.isTc) {
                        openPaySuccess(isMerge);
                    }
                }
            }

            @Override
            public void Failure(String cc) {
                dialogDismiss();
                ToastUtil.showToastShort(activity, "网络异常，请检查网络重试");
                if (!webViewBean.isTc) {
                    openPaySuccess(isMerge);
                }
            }

            @Override
            public void noData() {

            }
        });
    }


    /**
     * isDqs and isMerge are put in the bundle only when true, alongside the fixed pay_status
     * value.
     */
    private void openPaySuccess(boolean isMerge) {
        Bundle bundle = new Bundle();
        bundle.putInt("pay_status", 1212);
        if (webViewBean.isDqs) {
            bundle.putBoolean("isDqs", webViewBean.isDqs);
        }
        if (isMerge) {
            bundle.putBoolean("isMerge", isMerge);
        }
        ActivityJumpUtil.openActivity(this, PaySuccessActivity.class, bundle);
    }

    //图片上传类型
    private final static int REQUEST_CODE_CHOOSE_9 = 1001;
    /**
     * These codes and the literal codes 17, 18, 19, 1011 and 3333 in onActivityResult must stay
     * distinct, because branches there are chosen by value alone.
     */
    private final static int REQUEST_CODE_CHOOSE_12 = 1003;
    private final static int REQUEST_CODE_CHOOSE_13 = 1008;
    private final static int REQUEST_CODE_CHOOSE_16 = 1009;
    private final static int REQUEST_CODE_CHOOSE_17 = 1010;
    //录音视频上传
    private final static int REQUEST_CODE_CHOOSE_RECORD = 1006;
    /**
     * Set through setDefaultTitle and shown by onReceivedTitle when the page's title is empty or
     * blank.
     */
    private String defaultTitle;

}
