package com.ValdeNix.InsuranceForAndroid.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.OutOrIns;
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
import com.ValdeNix.InsuranceForAndroid.cloud.net.OssConfigCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.net.OssPathConfigCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.net.UploadDTFileListener;
import com.ValdeNix.InsuranceForAndroid.cloud.net.UploadDTImageListener;
import com.ValdeNix.InsuranceForAndroid.cloud.net.UploadImageListener;
import com.ValdeNix.InsuranceForAndroid.cloud.upload.VideoOSSUpload;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.PhoneIsInstalled;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.AlbumCameraSelectionDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.WebDownloadProgressDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.IWebProxyBridgeActivityCompat;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.OnWebBridgeListener;
import com.ValdeNix.InsuranceForAndroid.cloud.views.uploadvideo.UploadFileFloatingView;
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
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.utils.web.WebLinkInterceptor;
import com.ValdeNix.InsuranceForAndroid.view.dialog.NormalDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.zoomexit.ZoomOutExit;
import com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.ZoomInEnter;
import com.ValdeNix.InsuranceForAndroid.view.record.RecordCommonDialog;
import com.ValdeNix.InsuranceForAndroid.view.systembar.ImmersionBar;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.ValdeNix.InsuranceForAndroid.webview.LivePay;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.DownFileListener;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdk;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdkSuper;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.PayDialogInterface;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.ViewContent;
import com.alibaba.sdk.android.oss.OSS;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.MD5Utils;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.IFileSaveListener;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.bean.OSSFileUploadInfo;
import com.valdenix.bean.OSSResumeConfig;
import com.valdenix.bean.OSSResumeUploadInfo;
import com.valdenix.bean.OSSUploadConfig;
import com.valdenix.net.beans.oss.DTSaveFileResult;
import com.valdenix.net.beans.oss.OSSScripResult;
import com.valdenix.net.beans.upload.GetUploadIdResult;
import com.valdenix.net.download.FileDownloadManager;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.oss.OSSResumeUploadHelper;
import com.valdenix.oss.OSSResumeUploadListener;
import com.valdenix.oss.OSSSimpleUploadFileHelper;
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
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Subclasses supply the layout through layoutId and receive webViewOnPageStarted and
 * webViewOnPageFinished after the built-in page handling. The activity is passed into
 * KbInterfaceSdk in setInterface, so the bridge object can call back into the interface methods
 * overridden below.
 */
public abstract class BaseWebActivity_V2 extends ScreenClipBaseActivity implements IListener, IBaseActivity.ShareSuccessListener, IWebProxyBridgeActivityCompat {
    public static final int ANY_SIGN_CODE = 3;
    protected Activity activity;
    public WebView mWebView;
    public ViewContent viewContent;
    /**
     * Per-page state shared with ViewContent and the bridge object. It is created in initWebView,
     * so it is null until then, and onBackPressed falls back to default back behaviour in that
     * case.
     */
    public WebViewBean webViewBean;
    protected ProgressBar bar;
    /**
     * Non-null only while a page video is shown fullscreen in video_fullView; inCustomView tests
     * this field, and back handling and orientation logic branch on it.
     */
    protected View xCustomView;
    protected WebChromeClient.CustomViewCallback xCustomViewCallback;
    protected ValueCallback<Uri> mUploadMessage;
    /**
     * Pending answer for the page's current file-input request. Each callback the WebView hands
     * over must receive exactly one value, a Uri array or null, so every path that finishes or
     * abandons a chooser delivers a value and then clears the field.
     */
    protected ValueCallback<Uri[]> mFilePathCallback;
    public MainTitleBar maintitlebar;
    public PageStateView pagestateview;
    public FrameLayout video_fullView;
    /**
     * Per-page hooks: the start handler resets per-page flags and sets the title-bar share and
     * collect icons from the URL, the finish handler re-enables image loading and hides the
     * loading view, SSL errors go to a confirm dialog, and link clicks go through
     * WebLinkInterceptor.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        // 重写 onPageStarted 方法，在页面开始加载时调用
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //重置超时标记
            isTimeOut = false;
            //进入webview前将实体返回做一下调整
            webViewBean.backFlag = "";
            // Errors in this block are swallowed so that webViewOnPageStarted below still runs for
            // every page start.
            try {
                // Pages opened from a push carry the article id as a query parameter; it is
                // re-read on each page start and checked against the collection list, which
                // updates the collect icon.
                if (webViewBean.isFromPush) {
                    Uri uri = Uri.parse(url);
                    webViewBean.articleId = uri.getQueryParameter("articleId");
                    isCollected(webViewBean.articleId);
                }
                // Picks the share button per URL: a URL containing shareId= and not gartanex
                // fetches a share config from the server for that id; otherwise isShare=yes asks
                // the page itself through androidCallJS; otherwise resource 0 hides the button.
                // The click listener is replaced on each page start, overriding the one set in
                // initClickListener.
                if (!url.contains("gartanex") && url.contains("shareId=")) {
                    maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
                    maintitlebar.setImageView_webShareClickListener(view1 -> onShareIdClick(url, view1));
                } else if (url.contains("isShare=yes")) {
                    maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
                    maintitlebar.setImageView_webShareClickListener(view1 -> onShareClick4(view1));
                } else {
                    maintitlebar.setImageView_webShareRes(0);
                }
                // Pages whose URL contains wikiDetail.jsp get no collect icon, resource 0 hiding
                // it.
                if (url.contains("wikiDetail.jsp")) {
                    maintitlebar.setImageView_webCollectRes(0);
                }
                mWebView.setVisibility(View.VISIBLE);

                if (!webViewBean.isAddVersion) {
                    BaseWebActivity_V2.this.getLocalClassName().contains("LifeWebActivity");
                }
                if (!TextUtils.equals("1", webViewBean.yijian)) {//首页判断是否传1，传1显示佣金小助手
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
                //加快web页面的加载速度
                mWebView.getSettings().setBlockNetworkImage(false);
                //优化加载图片，使图片后于页面加载
                if (mWebView != null && !mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                // timeOut sets isTimeOut before showing the error view, so a page that finishes
                // late does not hide that error view; onPageStarted clears the flag again for the
                // next load.
                if (!isTimeOut) {
                    pagestateview.stopLoadView();
                }
                dialogDismiss();
            } catch (Exception ex) {
            }
            webViewOnPageFinished();
        }


        // Shows a warning dialog instead of deciding silently. The left button cancels the load
        // and the right one leaves the page; neither path calls proceed, so the load with the
        // failing certificate does not continue.
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            //处理https请求，由用户选择是否继续
            new MessageConfirmBtnDialogV(
                    BaseWebActivity_V2.this)
                    .setTextViewTitle("警告")
                    .setTextViewMessage("证书校验失败")
                    .setRightBtnText("退出页面")
                    .setClickListener(new IConfirmCancelClickListener() {

                        @SuppressLint("WebViewClientOnReceivedSslError")
                        @Override
                        public void btnLeftClick() {
                            handler.cancel();
                        }

                        @Override
                        public void btnRightClick() {
                            BaseWebActivity_V2.this.onBackPressed();//返回上个页面
                        }

                    }).show();
        }

        /*
         * 返回值：
         *        true : webview直接忽略加载此连接，可以在此做业务逻辑处理
         *        false ：则由webview直接加载请求的URL,不做其他处理
         * */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // WebLinkInterceptor decides whether the URL is handled natively; when it hands a Uri
            // to the callback, startVerify asks the user before opening the dialler with it.
            return WebLinkInterceptor.handle(BaseWebActivity_V2.this, url, uri -> verifyUri(uri));

        }


        private void verifyUri(Uri uri) {
            startVerify(uri);
        }

        // Extracts every shareId value from the query string and requests a share config for each.
        // Example: for .../page?a=1&shareId=42 the text after the last ? is a=1&shareId=42, the
        // second piece matches, and 42 goes to getShareInfo. Any piece merely containing shareId=
        // also matches, and its value is everything after its first =.
        @SensorsDataInstrumented
        private void onShareIdClick(String url, View view) {
            String s = url.substring(url.lastIndexOf("?") + 1);
            String[] split = s.split("&");
            for (String s1 : split) {
                if (s1.contains("shareId=")) {
                    String shareId = s1.substring(s1.indexOf("=") + 1);
                    getShareInfo(shareId);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };
    /**
     * Whether the title bar was visible when fullscreen video began; onHideCustomView shows the
     * bar again only if it had been visible.
     */
    private boolean haveTitle;
    /**
     * Set by timeOut and cleared on every page start; while true, onPageFinished leaves the error
     * view in place.
     */
    private boolean isTimeOut;
    //是否已经初始化了
    private boolean initWebView;
    /*************************  上传图片选择   START  ****************************/
    private AlbumCameraSelectionDialog cameraSelectionDialog;
    /*************************  上传图片选择   END  ****************************/
    private Uri mCameraTempUri;
    /**
     * Pay-method dialog from the latest showDialog call, kept so the dialog's cancel callback can
     * dismiss it.
     */
    private Dialog dialog;
    private Dialog dialogpwd;
    private ShareNotUMSuccessCallBack umSuccessCallBack;
    protected ImmersionBar mImmersionBar;
    /**
     * 监听webview的变化
     * 主要是进度 （作为加载动画）和页面的title 变化
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {

        // Drives the top progress bar: shown for any value below 100 and hidden once loading
        // reaches 100. The visibility check avoids setting VISIBLE again on every progress tick.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (bar != null) {
                bar.setProgress(newProgress);
                if (newProgress >= 100) {
                    bar.setVisibility(View.GONE);
                } else if (bar.getVisibility() != View.VISIBLE) {
                    bar.setVisibility(View.VISIBLE);
                }
            }
        }

        // Titles longer than 10 characters are cut to their first 10, so a 14-character title
        // shows only its first 10. A non-empty defaultTitle set through setDefaultTitle wins over
        // any page title. A null title throws inside the try and is only logged.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            try {
                if (title.length() > 10) {
                    title = title.substring(0, 10);
                }
                if (TextUtils.isEmpty(defaultTitle)) {
                    maintitlebar.setTitles(title);
                } else {
                    maintitlebar.setTitles(defaultTitle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Handles page file inputs with the system picker built from the page's own chooser
        // parameters. A callback still pending from an earlier request is answered with null
        // first, since each callback must be resolved once. Returning true tells the WebView the
        // app owns the request; the answer arrives in inputDocumentRegister.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            inputDocumentRegister.launch(fileChooserParams.createIntent());
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // -1：按视频宽高自动决定横竖屏
            enterFullScreen(view, callback, -1);
        }

        // Leaves fullscreen video: removes the custom view from its container, tells the WebView
        // through onCustomViewHidden that the view is gone, shows the WebView and, if it had been
        // shown, the title bar, then returns to portrait. Without a current custom view it does
        // nothing, so repeated calls have no effect.
        @Override
        public void onHideCustomView() {

            if (xCustomView == null) {
                return;
            }
            video_fullView.removeView(xCustomView);
            video_fullView.setVisibility(View.GONE);
            xCustomView = null;
            if (xCustomViewCallback != null) {
                xCustomViewCallback.onCustomViewHidden();
                xCustomViewCallback = null;
            }
            mWebView.setVisibility(View.VISIBLE);
            Util.quitFullScreen(activity);
            if (haveTitle) {
                maintitlebar.setVisibility(View.VISIBLE);
            }
            restoreOrientation();
        }

        // Returns a 150x150 ARGB bitmap, which Bitmap.createBitmap fills with transparent pixels,
        // so the player has a poster to draw instead of the WebView's default.
        @Override
        public Bitmap getDefaultVideoPoster() {//防止播放视频出现黑屏
            return Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);//如果不设置，则在播放中有黑屏闪现
        }
    };

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity starts. RESULT_OK passes the single returned Uri to the page, any other
     * result answers null, and either way the callback is cleared so the next file input can
     * start.
     */
    private final ActivityResultLauncher<Intent> inputDocumentRegister = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (mFilePathCallback != null) {
                            Uri[] results = {result.getData().getData()};
                            mFilePathCallback.onReceiveValue(results);
                            mFilePathCallback = null;
                        }
                    } else if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
            });


    /**
     * Creates the immersion bar once and reuses it on later calls; initFitsSystemWindow and
     * setStatusColor both depend on it having run.
     */
    @Override
    public void initBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.navigationBarWithKitkatEnable(false);
            mImmersionBar.init();
        }
    }

    /**
     * Layout set as content view in oncreate; it must contain the pageStateView, bar and
     * video_fullView ids used during WebView setup, while the webContent container is optional.
     */
    public abstract int layoutId();

    /**
     * Runs initBar first so mImmersionBar exists, then applies fit-system-windows with the login
     * background colour and keyboard handling.
     */
    @Override
    public void initFitsSystemWindow() {
        initBar();
        mImmersionBar.fitsSystemWindows(true, R.color.login_bg)
                .keyboardEnable(true).fullScreen(false).addTag("PicAndColor").init();
    }

    /**
     * Creates the WebView in code with full-size layout params. The order matters: webViewBean is
     * needed by ViewContent, ViewContent supplies the title bar read in getLayoutView, and
     * initClickListener needs that title bar. The two clients are attached last, once the views
     * their callbacks touch are in place.
     */
    public void initWebView() {
        mWebView = new WebView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        // 卸除webview 滚动到底部、顶部 水波纹
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // 添加webview 到视图中
        LinearLayout webContent = (LinearLayout) findViewById(R.id.webContent);
        // Without a webContent container the WebView is created but not attached, so nothing is
        // shown.
        if (webContent != null) {
            webContent.addView(mWebView);
        }
        View view = this.getWindow().getDecorView().findViewById(android.R.id.content);
        //注意实例化顺序
        webViewBean = new WebViewBean();
        viewContent = new ViewContent(this, webViewBean, view, mWebView);
        getLayoutView();
        //添加点击事件监听器
        initClickListener();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    /******************* 点击事件 start *************************/
    private void initClickListener() {
        //点击收藏
        maintitlebar.setImageView_webCollectClickListener(view -> onCollectClick(view));
        maintitlebar.setButtonRightClickListener(view -> onHelpClick(view));
        maintitlebar.setImageView_webyjClickListener(view -> onCommissionClick(view));
        maintitlebar.setImageView_webShareClickListener(view -> onShareClick4(view));
    }

    /**
     * Only records the click with the tracking helper; the second right-hand button has no other
     * action here.
     */
    @SensorsDataInstrumented
    private static void handleRight2Click(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reads the title bar from ViewContent, sets the second right-hand text from the titleRight
     * intent extra, and looks up the fullscreen container, progress bar and page-state view. The
     * page-state view's retry action reloads the page through reloadWebView.
     */
    public void getLayoutView() {
        maintitlebar = viewContent.getMaintitlebar();

        String titleRight = getIntent().getStringExtra("titleRight");
        maintitlebar.setRight2Text(titleRight)
                .setRight2ClickListener(BaseWebActivity_V2::handleRight2Click);

        video_fullView = findViewById(R.id.video_fullView);
        bar = (ProgressBar) findViewById(R.id.bar);
        pagestateview = (PageStateView) findViewById(R.id.pageStateView);
        pagestateview.setPageStateListener(this::reloadWebView);
    }


    /**
     * Toggles collection by the bean's isCollected flag; the flag and icon change only when the
     * server call succeeds.
     */
    @SensorsDataInstrumented
    private void onCollectClick(View v) {
        if (webViewBean.isCollected) {
            deleteCollect();
        } else {
            addCollect();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onHelpClick(View v) {
        WebViewActivityJsUtils.getInstance(mWebView).toHelpPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Needs a logged-in and authorized user: without login it opens the login page with
     * isBackAction=1, without authorization it calls isAuthorzation, and in both cases nothing is
     * toggled. Otherwise it flips iv1Select, sets the title-bar button state to match, and calls
     * the page's showhide with 1 or 0.
     */
    @SensorsDataInstrumented
    private void onCommissionClick(View v) {
        if (!UserInfoDataManager.getInstance(activity.getApplicationContext()).isLogin()) {
            ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(activity.getApplicationContext(), "ucs/login" + "?isBackAction=1"), true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else if (!UserInfoDataManager.getInstance(activity.getApplicationContext()).isAuthorization()) {
            isAuthorzation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShareClick4(View v) {
        WebViewActivityJsUtils.getInstance(mWebView).androidCallJS();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void startVerify(Uri uri) {
        String number = uri.toString();
        if (TextUtils.isEmpty(number)) {
            return;
        }
        if (number.contains("//")) {
            number = uri.toString().split("//", -1)[1];
        } else {
            String[] parts = uri.toString().split(":");
            if (parts.length > 1) {
                number = parts[1];
            }
        }
        String[] btnTexts = getResources().getStringArray(R.array.dial_dialog);
        int[] btnColors = {getResources().getColor(R.color.black_8), getResources().getColor(R.color.txt_red)};
        NormalDialog dialog = MyDialog.promptDialog(context, getString(R.string.dial_immediately),
                getString(R.string.dial_enable) + number, ZoomInEnter.class, ZoomOutExit.class, btnTexts, btnColors, 2);
        // The left button only closes the dialog; the right one opens the dialler through dialUri.
        dialog.setOnBtnClickL(() -> dismissDialog(dialog), () -> dialUri(uri, dialog));
    }

    private static void dismissDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * ACTION_DIAL opens the dialler with the number filled in but does not place the call, so no
     * call permission is needed. A failed start, such as no dialler app, is only logged, and the
     * dialog closes either way.
     */
    private void dialUri(Uri uri, NormalDialog dialog) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            //启动失败
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    /**
     * Pay dialog factory used by the bridge. The five-argument form returns null without showing
     * anything; the six-argument form shows the pay-method dialog, keeps it in the dialog field
     * and also returns null.
     */
    public PayDialogInterface payDialogInterface = new PayDialogInterface() {
        @Override
        public Dialog showDialog(String paySource, String balance, String canPay,
                                 String orderNum, String bingCard) {
            return null;
        }

        @Override
        public Dialog showDialog(String paySource, String balance, String canPay,
                                 String orderNum, String bingCard, boolean isMerge) {
            boolean isWeixinAvilible = PhoneIsInstalled.isWXAppInstalledAndSupported(context);
            // Pay source CUSTOM_KBKJ shows the WeChat option even when the install check above
            // finds the app missing.
            if (TextUtils.equals("CUSTOM_KBKJ", paySource)) {
                isWeixinAvilible = true;
            }
            // Merged orders pass false here, hiding the option this flag controls in
            // MyDialog.payMethodDialog.
            boolean showAY = !isMerge;

            dialog = MyDialog.payMethodDialog(context, showAY,
                    isWeixinAvilible, balance, canPay, new PayDialogListener() {

                        /**
                         *
                         * @param typePay alipay:支付宝， tenpay:微信
                         */
                        @Override
                        public void click(String typePay) {
                            // alipay and tenpay go straight to ViewContent.payOrders with the same
                            // order number and merge flag; sharePay opens the share sheet with the
                            // sharePay data that getWallet stored, and does nothing if none was
                            // stored.
                            if ("alipay".equals(typePay)) {
                                viewContent.payOrders("alipay", orderNum, isMerge);
                            } else if ("tenpay".equals(typePay)) {
                                viewContent.payOrders("tenpay", orderNum, isMerge);
                            } else if ("sharePay".equals(typePay)) {

                                if (webViewBean.sharePay != null) {
                                    setParams(webViewBean.sharePay.getUrl(), webViewBean.sharePay.getContent(), webViewBean.sharePay.getTitle(), webViewBean.sharePay.getImg(), null, R.drawable.valdenix_share_icon, "", "");
                                }
                            }
                        }

                        @Override
                        public void cancle() {
                            dialog.dismiss();
                        }
                    });
            return null;
        }
    };

    /**
     * Adds the current article to the collection. On success the server message is toasted when it
     * parses, and the bean flag and icon switch to collected; failure and no-data callbacks leave
     * both unchanged.
     */
    private void addCollect() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("articleId", webViewBean.articleId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/article/collections/add"), params, new MyNetSuccessState(activity, null) {

            @Override
            public void Success(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject((String) result);
                    String msg = jsonObject.getString("message");
                    ToastUtil.showToastShort(activity, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webViewBean.isCollected = true;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);
            }

            @Override
            public void Failure(String e) {

            }

            @Override
            public void noData() {

            }

            @Override
            public void requestMessage(String requestMsg) {
                super.requestMessage(requestMsg);
                ToastUtil.showToastShort(activity, requestMsg);
            }
        });
    }

    /**
     * Asks the server whether the article is collected and sets the flag and icon from the
     * outcome: success means collected, failure means not. An empty id sends no request and keeps
     * the current state.
     */
    public void isCollected(String collectArticleId) {
        if (TextUtils.isEmpty(collectArticleId)) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("articleId", collectArticleId);
        params.put("Token", UserInfoDataManager.getInstance(activity).getToken());
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/article/collections/check"), params, new MyNetSuccessState(activity, null) {

            @Override
            public void Success(Object result) {
                webViewBean.isCollected = true;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);
            }

            @Override
            public void Failure(String e) {
                webViewBean.isCollected = false;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Mirror of addCollect: on success the flag and icon switch to not collected, and any other
     * outcome changes nothing.
     */
    private void deleteCollect() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("articleId", webViewBean.articleId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/article/collections/dropByArticleId"), params, new MyNetSuccessState(activity, null) {

            @Override
            public void noData() {

            }

            @Override
            public void requestMessage(String requestMsg) {
                super.requestMessage(requestMsg);
                ToastUtil.showToastShort(activity, requestMsg);
            }

            @Override
            public void Success(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject((String) result);
                    String msg = jsonObject.getString("message");
                    ToastUtil.showToastShort(activity, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webViewBean.isCollected = false;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);
            }

            @Override
            public void Failure(String e) {

            }
        });
    }

    /**
     * Loads the share config for a shareId and opens the share sheet with its URL, description,
     * title, image and background image. Failures only show the error text.
     */
    private void getShareInfo(String shareId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("shareId", shareId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/shareconfig/info"), params, new MyNetSuccessState(activity, ShareConfigResult.class) {
            @Override
            public void Failure(String e) {
                showShortToast(e);
            }

            @Override
            public void Success(Object result) {
                ShareConfigResult shareConfigResult = (ShareConfigResult) result;
                ShareConfigResult.BodyBean body = shareConfigResult.body;
                setParams(body.shareUrl, body.shareDes, body.shareTitle, body.shareImage, null, R.drawable.valdenix_share_icon, body.sharebgImage, "");
            }

            @Override
            public void noData() {

            }
        });
    }

    /******************* 点击事件 end *************************/
    private void onPayCallback(WebBackBean webBackBean) {
        //支付回调
        WebViewActivityJsUtils.getInstance(mWebView).generalPayCallback(webBackBean.getValue());
    }

    /**
     * 重新加载当前网页，当前为空白页时加载原始地址
     */
    private void reloadWebView() {
        // Reloads the current URL, except when StringUtil.equalsAboutBlahk judges the current URL
        // blank, in which case getOriginalUrl, the URL the current entry was first requested with,
        // is loaded. The JSHookAop call receives the same URL just before loadUrl.
        if (mWebView != null) {
            if (StringUtil.equalsAboutBlahk(mWebView.getUrl())) {
                JSHookAop.loadUrl(mWebView, mWebView.getOriginalUrl());
                mWebView.loadUrl(mWebView.getOriginalUrl());
            } else {
                JSHookAop.loadUrl(mWebView, mWebView.getUrl());
                mWebView.loadUrl(mWebView.getUrl());
            }
        }
    }


    /**
     * Request codes for the page file-input image path and video path handled in onActivityResult.
     */
    protected static final int INPUT_IMAGE_REQUEST_CODE = 1;
    protected static final int INPUT_VIDEO_REQUEST_CODE = 3;
    /**
     * When set, replaces page titles in onReceivedTitle.
     */
    private String defaultTitle; //单独设置的 webview标题
    /**
     * Native back mode set from the page through setNativeBackFlag; 1 makes onBackPressed hand the
     * back press to the page. Separate from webViewBean.backFlag, which is cleared on each page
     * start.
     */
    protected String backFlag;

    /**
     * Subclasses that build their own WebView call this with true before oncreate runs, so
     * oncreate skips initWebView; calling it afterwards has no effect.
     */
    public void setInitWebView(boolean initWebView) {
        this.initWebView = initWebView;
    }


    /**
     * Opens the feedback page in a new WebViewActivity_V2, passing a URL that DTapi.getKFUrl
     * builds from the page currently shown.
     */
    @Override
    public void onScreenShotFeedbackClick() {
        String webUrl = mWebView.getUrl();
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", DTapi.getKFUrl(context, webUrl));
        openActivity(WebViewActivity_V2.class, bundle);
    }

    /**
     * Order matters: the content view must exist before initWebView looks up its views, EventBus
     * is registered before any event can arrive, and initFitsSystemWindow creates the immersion
     * bar that setStatusColor uses right after. Both listener registrations here are undone in
     * onDestroy.
     */
    @Override
    public void oncreate(Bundle savedInstanceState) {
        activity = this;
        setContentView(layoutId());
        EventBus.getDefault().register(this);


        if (!initWebView) {
            initWebView();
        }
        setShareSuccessListener(this);
        super.oncreate(savedInstanceState);
        initFitsSystemWindow();
        setStatusColor();
        // Registers for notifyAllActivity broadcasts such as the WeChat pay result.
        ListenerManager.getInstance().registerListtener(this);
    }

    /**
     * The two share entry points differ only in calling setParams here and setNoShortParams below,
     * and in the order of their last two string parameters, background then image here but image
     * then background below.
     */
    @Override
    public void openShareDialog(String title, String shareDes, String shareUrl, String shareBg, String shareImg) {
        setParams(shareUrl, shareDes, title, shareImg, null, R.drawable.valdenix_share_icon, shareBg, "");
    }

    @Override
    public void kbShareNoShortUrlAction(String title, String shareDes, String shareUrl, String shareImg, String shareBg) {
        setNoShortParams(shareUrl, shareDes, title, shareImg, null, R.drawable.valdenix_share_icon, shareBg, "");
    }

    /**
     * Routes results by request code. Any non-OK result first answers a pending page file input
     * with null and returns, so cancelled pickers reach no handler below. Codes other than 19,
     * 1011, 18, 3333 and 17, including the Matisse codes handled first, also end in
     * super.onActivityResult.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        if (resultCode != RESULT_OK) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            return;
        }
        /*************************  上传图片选择   START  ****************************/
        if (requestCode == 1001) {
            // 1001 batches all images into one JSON array; 1003 and 1008 send each image on its
            // own, 1003 with a 500 KB compression threshold instead of 300.
            List<String> strings = Matisse.obtainPathResult(data);
            compress(strings, 1);
        }

        if (requestCode == 1003) {
            List<String> strings = Matisse.obtainPathResult(data);
            compress(strings, 3);
        }
        if (requestCode == 1008) {
            List<String> strings = Matisse.obtainPathResult(data);
            compress(strings, 2);
        }
        /*************************  上传图片选择   END  ****************************/
        /*************************  上传视频选择   START  ****************************/
        if (requestCode == 1006) {
            List<String> strings = Matisse.obtainPathResult(data);
            // 1006 comes from selectVideoUpload and uploads only the first chosen path.
            handleVideoSelection(strings);
        }
        /*************************  上传视频选择   END  ****************************/
        /**************************  多张图片上传   START  ************************/
        if (requestCode == 1009) {
            List<String> strings = Matisse.obtainPathResult(data);
            // 1009 comes from uploadPhotos and 1010 from dtSelectPhoto, each uploading every
            // picked path.
            uploadOssPhotos(strings);
        }
        /**************************  多张图片上传   END  ************************/
        if (requestCode == 1010) {
            List<String> strings = Matisse.obtainPathResult(data);
            uploadDTPhotos(strings);
        }
        /**************************  多媒体选择上传  START  ************************/
        if (requestCode == 100861011) {
            Log.e("TAG", "Matisse.obtainPathResult(data)    ===>" + Matisse.obtainPathResult(data));
            // 100861011 from zlSelectMedia shows the floating upload view; 100861012 from
            // zlSelectVideoUpload starts the private resumable upload.
            List<String> strings = Matisse.obtainPathResult(data);
            showUploadFileFloatingView(strings);
        }
        /**************************  多媒体选择上传  END  ************************/
        if (requestCode == 100861012) {
            List<String> strings = Matisse.obtainPathResult(data);
            handlePrivateVideoSelection(strings);
        }
        // 处理webview点击输入框，调用相机或图库时遇到的问题
        if (requestCode == INPUT_IMAGE_REQUEST_CODE && mFilePathCallback != null) {
            // First choice for a page image input is a content Uri in the result: a gallery pick
            // returns data with getData set, which is passed on as a one-element array.
            if (data != null && data.getData() != null) {
                Uri[] results = {data.getData()};
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                return;
            }
            //返回数据为空时直接用之前的拍照存储的路径
            if ((data == null || data.getParcelableExtra("data") == null) && mCameraTempUri != null) {
                // With no Uri and no thumbnail extra, the camera is taken to have written to
                // mCameraTempUri, which is passed instead when set.
                Uri[] results = {mCameraTempUri};
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                return;
            }
            //返回的是图片bitmap时先保存再回传
            if (data != null) {
                // A camera thumbnail bitmap in the data extra is first saved through
                // PartitionStoragePublicUtil and the saved Uri is passed; a save error answers
                // null. The answer arrives asynchronously, after this method has returned.
                Bitmap bitmap = data.getParcelableExtra("data");
                PartitionStoragePublicUtil.saveBitmap(activity, bitmap, "jpg", new IFileSaveListener() {
                    @Override
                    public void onComplete(Uri uri) {
                        Uri[] results = {uri};
                        mFilePathCallback.onReceiveValue(results);
                        mFilePathCallback = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                    }
                });
            }
        } else if (requestCode == INPUT_VIDEO_REQUEST_CODE && mFilePathCallback != null) {
            // Video input: a result without data falls back to webViewBean.mCameraVideoPath, a
            // result with data uses its data string. If neither yields a value the page gets null,
            // which still resolves the callback.
            Uri[] results = null;

            if (data == null) {
                // If there is not data, then we may have taken a photo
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
        //照相
        if (requestCode == 19) {
            // Code 19: a camera bitmap in the extras is compressed and sent to the page with id 3.
            // The upload is posted to the WebView's message queue, so it runs after this method
            // returns.
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                final Bitmap bitmap = (Bitmap) extras.get("data");
                mWebView.post(() -> uploadCameraBitmap(bitmap));
            }
        } else if (requestCode == 1011) {  //二维码扫码结果

            if (data == null) {
                return;
            }
            // Code 1011 forwards the qrcode_result extra to the page; a missing extra sends null.
            String qrcode_result = data.getStringExtra("qrcode_result");
            WebViewActivityJsUtils.getInstance(mWebView).qrCodeResult(qrcode_result);

        } else if (requestCode == 18) {// 若是使用拍照的页面则处理返回数据
            //拍照压缩返回url
            Uri uri = null;
            // Code 18 resolves a file path from the returned Uri and compresses it with id 2; an
            // empty path shows a retry toast. returnCamera is cleared only when a Uri came back.
            if (data != null) {
                uri = data.getData();
            }
            if (uri != null) {
                String imagePath = SystemCameraUtils.getCameraImage(activity, uri);
                if (!TextUtils.isEmpty(imagePath)) {
                    compress(imagePath, "2");
                } else {
                    ToastUtil.showToastLong(context, "拍照失败请重试");
                }
                webViewBean.returnCamera = false;
            } else {
                Util.showLogError("TAG", "data == null");
            }
        } else if (requestCode == 3333) {//调用系统相机返回数据
            // Codes 3333 and 17 ignore the intent and compress the file at webViewBean.photoPath,
            // sending it with id 4 and 1 respectively; an empty path does nothing.
            compress(webViewBean.photoPath, "4");
        } else if (requestCode == 17) {
            compress(webViewBean.photoPath, "1");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Compresses the bitmap through BitmapUtil and sends the resulting string to the page under id
     * 3.
     */
    private void uploadCameraBitmap(Bitmap bitmap) {
        String s = BitmapUtil.compressAndGenImage(bitmap, 20);
        WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage("3", s);
    }


    @Override
    public void setNativeBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    /**
     * Back handling in priority order. Without a bean the default applies. Otherwise the page
     * hears nativeReturn first; native flag 1 then lets the page handle back; else the bean's
     * backFlag chooses 2 page back, 10 close, 11 cache mode plus close tips, backkbHome page home;
     * then leave fullscreen video, then WebView history, then notify and close. Example: empty
     * flags with history present goes back one page.
     */
    @Override
    public void onBackPressed() {
        if (webViewBean == null) {
            super.onBackPressed();
            return;
        } else {
            WebViewActivityJsUtils.getInstance(mWebView).nativeReturn();
        }
        InputTools.hideKeyboard(mWebView);

        // 返回按钮直接返回到web端
        if (TextUtils.equals("1", backFlag)) {
            WebViewActivityJsUtils.getInstance(mWebView).leftButtonAction();
        } else {
            try {
                // The current URL is saved on the bean before any branch runs, so code reading
                // notShortInsureUrl later sees the page the user backed out of.
                webViewBean.notShortInsureUrl = mWebView.getUrl();
                if (TextUtils.equals("2", webViewBean.backFlag))
                    WebViewActivityJsUtils.getInstance(mWebView).kbBack();
                else if (TextUtils.equals("10", webViewBean.backFlag)) {
                    Util.hideSystemKeyBoard(context, this);
                    super.onBackPressed();
                } else if (TextUtils.equals("11", webViewBean.backFlag)) {
                    // Flag 11 switches to cache-first loading before asking the page to show its
                    // close tips, so later loads prefer cached content.
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    WebViewActivityJsUtils.getInstance(mWebView).andCloseTips();
                } else if (TextUtils.equals("backkbHome", webViewBean.backFlag)) {
                    //退出home
                    WebViewActivityJsUtils.getInstance(mWebView).jsBackToHome();
                } else if (inCustomView()) {
                    hideCustomView();
                } else if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    Util.hideSystemKeyBoard(context, this);
                    WebViewActivityJsUtils
                            .getInstance(mWebView).clickAndroidReturn();
                    super.onBackPressed();
                }

            } catch (Exception e) {
                e.printStackTrace();

                // If anything above throws, a shorter chain runs: leave fullscreen, go back in
                // history, or notify the page and close; with no WebView it just closes.
                if (inCustomView()) {
                    hideCustomView();
                } else if (mWebView != null) {

                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        Util.hideSystemKeyBoard(context, this);
                        WebViewActivityJsUtils
                                .getInstance(mWebView).clickAndroidReturn();
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }

            }
        }
    }


    @Override
    public void finish() {
        super.finish();

    }

    /**
     * Teardown order: listeners and EventBus are removed so no later event reaches a destroyed
     * WebView, the page is told through closePage while the WebView still exists, then loading
     * stops, JavaScript is turned off and the WebView leaves its parent before destroy, which must
     * only run on a WebView removed from the view system. The field is nulled so later callbacks
     * that check for null skip their work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mImmersionBar != null)
            mImmersionBar.destroy();
        // Releases any chunked video upload started by startVideoUpload.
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

    /**
     * Non-empty params are stored on the bean and sent to the page as a login result; otherwise
     * the event's bitmap is compressed with an argument of 150 and sent as a camera image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OutOrIns outOrIns) {
        if (outOrIns != null) {

            if (!TextUtils.isEmpty(outOrIns.getParams())) {
                webViewBean.lifeParams = (outOrIns.getParams());
                WebViewActivityJsUtils.getInstance(mWebView).loginSuccess(webViewBean.lifeParams);
            } else {
                //加载照相图片bitmap压缩
                String s = BitmapUtil.compressAndGenImage(outOrIns.getBitmap(), 150);
                WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(s);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        WebViewActivityJsUtils.getInstance(mWebView).onWebPause();
    }

    /**
     * Returns to portrait unless fullscreen video is showing, reapplies the status-bar colour,
     * then notifies the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        restoreOrientation();
        setStatusColor();
        WebViewActivityJsUtils.getInstance(mWebView).onWebResume();
    }

    /**
     * 清楚Webview缓存
     */
    public void clearWebViewCache() {
        // Clears WebView caches, web storage and the two WebView databases, then blanks the
        // WebView on the UI thread. If any step throws, the activity finishes instead of running
        // on with partly cleared state.
        Util.clearWebViewCache(context);
        try {
            WebStorage.getInstance().deleteAllData();
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            ThreadPoolUtils.runOnUiThread(this::clearWebViewContent);
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * 通知所有的界面
     */
    @Override
    public void notifyAllActivity(WebBackBean webBackBean) {
        // Only wechat_pay notifications are handled; the result value is posted to the WebView's
        // queue so the page call runs on the UI thread.
        if (TextUtils.equals("wechat_pay", webBackBean.getType())) {
            if (mWebView != null) {
                mWebView.post(() -> onPayCallback(webBackBean));
            }
        }
    }

    /**
     * Answers a login finished elsewhere in the form chosen by the loginType kept by getUserInfo;
     * once onDestroy has nulled the WebView nothing is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        if (mWebView == null) {
            return;
        }
        notifyLoginSuccess(loginCallBackType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeEvent event) {
        WebViewActivityJsUtils.getInstance(mWebView).recognizerResult(event.voiceResult);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeCloseEvent event) {
        WebViewActivityJsUtils.getInstance(mWebView).hdCloseAlert();
    }

    /**
     * App code from the latest recording or video-capture bridge call; uploadFileWithType sends it
     * when requesting storage credentials.
     */
    private String appCode;
    /**
     * Bridge callbacks for recording: onRecodingAudio uploads the file at path with type 1, which
     * reports through the recorder page callbacks, and onStartSystemVideo stores appCode and
     * launches the camera app. Video capture refuses an empty appCode with a toast.
     */
    OnWebBridgeListener onWebBridgeListener = new OnWebBridgeListener() {
        @Override
        public void onRecodingAudio(String appCode, String path) {
            BaseWebActivity_V2.this.appCode = appCode;
            uploadFileWithType(new File(path), 1);
        }

        // 启动系统摄像机
        @Override
        public void onStartSystemVideo(String appCode) {

            if (TextUtils.isEmpty(appCode)) {
                showShortToast("appCode不能为空");
                return;
            }

            BaseWebActivity_V2.this.appCode = appCode;
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            //限定为最高品质
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // 限制时长
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 3600);
            //限制大小 5G
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 5 * 1024L);
            // Capture extras: quality 1 is the high-quality setting, 3600 seconds caps length at
            // one hour, and 1024*1024*5*1024L is 5,368,709,120 bytes, the trailing L making the
            // last multiplication long so the product fits. The launch happens only when some app
            // can handle the capture intent; otherwise nothing happens.
            if (intent.resolveActivity(getPackageManager()) != null) {
                videoResultLaunch.launch(intent);
            }

        }
    };

    /**
     * Receives the captured video. On Android 10 and later the path comes from
     * PartitionStoragePublicUtil; earlier versions read the MediaStore DATA column through a
     * cursor, and a null or empty cursor ends without uploading. The file then uploads with type
     * 2.
     */
    private final ActivityResultLauncher<Intent> videoResultLaunch = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();
                        Uri uri = intent.getData();

                        String path;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = PartitionStoragePublicUtil.getFileAbsolutePath(BaseWebActivity_V2.this, uri);
                        } else {
                            String[] filePathColumn = {MediaStore.Video.Media.DATA};

                            Cursor cursor = getContentResolver().query(uri,
                                    filePathColumn, null, null, null);

                            if (cursor == null || !cursor.moveToFirst()) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                                return;
                            }

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            path = cursor.getString(columnIndex);
                            cursor.close();
                        }

                        uploadFileWithType(new File(path), 2);
                    }
                }
            });

    /**
     * Chunked video upload object; set by startVideoUpload, released on its completion or in
     * onDestroy, and nulled by the single-object upload callbacks in uploadFileWithType.
     */
    private VideoOSSUpload videoOSSUpload;
    /**
     * App code from the latest uploadPhotos, zlSelectMedia or zlSelectVideoUpload call, read later
     * when the picker result arrives.
     */
    private String uploadAppCode;
    /**
     * Type and network sent with the uploadId request in requestUploadIdAndUpload; both are set by
     * selectVideoUpload.
     */
    private String uploadVideoType;

    private String uploadVideoNetwork;

    /**
     * Expiry sent when requesting a URL for a privately uploaded video; set by
     * zlSelectVideoUpload.
     */
    private String ossExpireTime;

    /**
     * Uploads with type 0, whose completion and failure go to the page's zlUploadVideoSuccess and
     * zlUploadVideoFail.
     */
    public void uploadFileToOss(File file) {
        uploadFileWithType(file, 0);
    }

    /**
     * Fetches temporary storage credentials for appCode, builds an OSS client and puts the file as
     * a single object. uploadType picks the page callbacks: 0 the zl video callbacks, 1 the
     * recorder callbacks, anything else the plain video callbacks, with progress for every
     * non-recorder type going to uploadVideoProgress. The progress, completion and failure
     * callbacks hop to the UI thread before touching the WebView.
     */
    @SuppressLint("CheckResult")
    public void uploadFileWithType(File file, int uploadType) {
        String path = file.getAbsolutePath();
        Log.e("TAG", "Vpath:" + path);
        // The object name is the MD5 of the absolute path plus the file extension, so /x/clip.mp4
        // becomes <md5>.mp4 and the same path yields the same name each time.
        String uploadId = MD5Utils.getStringMD5(path);
        PublicNet.getInstance().getCommonFileOSSScrip(activity, appCode, (datasBean, errorMsg) -> {
            Log.e("TAG", "errorMsg:" + errorMsg);

            // Without credentials the page's progress is reset with an empty value and the error
            // is toasted.
            if (datasBean == null) {
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoProgress(mWebView, "");
                ToastUtil.showToastShort(activity, errorMsg);
                return;
            }
            OSSUploadConfig ossConfig = new OSSUploadConfig();
            ossConfig.accessKeyId = (datasBean.accessKeyId);
            ossConfig.accessKeySecret = (datasBean.accessKeySecret);
            ossConfig.securityToken = (datasBean.securityToken);
            ossConfig.endpoint = (datasBean.endpoint);
            OSS oss = OSSSimpleUploadFileHelper.getInstance().initOSS(context, ossConfig);
            //开启OSS批量上传，需要重新开启
            OSSSimpleUploadFileHelper.getInstance().startBatchUpload();
            OSSFileUploadInfo uploadInfo = new OSSFileUploadInfo();
            uploadInfo.bucketName = datasBean.bucketName;
            uploadInfo.setPath(datasBean.path, MessageFormat.format("{0}.{1}", uploadId, MimeTypeMap.getFileExtensionFromUrl(path)));
            // getUriForFile needs a FileProvider declared with the authority packageName +
            // .FileProvider whose paths cover this file; otherwise it throws
            // IllegalArgumentException.
            uploadInfo.localFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", new File(path));
            uploadInfo.expiration = datasBean.expiration;
            OSSSimpleUploadFileHelper.getInstance().asyncPutFile(oss, uploadInfo);
            OSSSimpleUploadFileHelper.getInstance().setUploadImageListener(new OSSSimpleUploadFileHelper.UploadImageListener() {
                @Override
                public void updateProgress(int progress, int total, int currentUploadSize, int needUploadSize) {
                    activity.runOnUiThread(() -> {
                        if (uploadType == 1) {
                            WebViewActivityJsUtils.getInstance(mWebView).uploadRecorderProgress(String.valueOf(progress));

                        } else {
                            WebViewActivityJsUtils.getInstance(mWebView).uploadVideoProgress(String.valueOf(progress));
                        }
                    });
                }

                @Override
                public void uploadComplete(String remoteUrl) {
                    activity.runOnUiThread(() -> {
                        if (uploadType == 0) {
                            WebViewActivityJsUtils.getInstance(mWebView).zlUploadVideoSuccess(remoteUrl);
                        } else if (uploadType == 1) {
                            WebViewActivityJsUtils.getInstance(mWebView).uploadRecorderSuccess(remoteUrl);
                        } else {
                            WebViewActivityJsUtils.getInstance(mWebView).uploadVideoSuccess(file.getAbsolutePath(), remoteUrl);
                        }
                        videoOSSUpload = null;
                    });
                }

                @Override
                public void allUploadComplete(String remoteUrl) {
                    // Only forwards when a chunked upload object exists, and this method does not
                    // create one.
                    if (videoOSSUpload != null) {
                        videoOSSUpload.uploadVideoFileToServerStart(file, remoteUrl);
                    }
                }

                @Override
                public void uploadFail(String code, String errorMsg) {
                    activity.runOnUiThread(() -> {
                        if (uploadType == 0) {
                            WebViewActivityJsUtils.getInstance(mWebView).zlUploadVideoFail(errorMsg);
                        } else if (uploadType == 1) {
                            WebViewActivityJsUtils.getInstance(mWebView).uploadRecorderError(errorMsg);
                        } else {
                            WebViewActivityJsUtils.getInstance(mWebView).uploadVideoFail(errorMsg);
                        }
                        videoOSSUpload = null;
                    });
                }

                @Override
                public void uploadError(String localPath, String error) {
                    activity.runOnUiThread(() -> {
                        if (uploadType == 0) {
                            WebViewActivityJsUtils.getInstance(mWebView).zlUploadVideoFail(error);
                        } else if (uploadType == 1) {
                            WebViewActivityJsUtils.getInstance(mWebView).uploadRecorderError(error);
                        } else {
                            WebViewActivityJsUtils.getInstance(mWebView).uploadVideoFail(error);
                        }
                        videoOSSUpload = null;
                    });
                }
            });
        });
    }

    /**
     * Keeps loginType so the LoginSuccessEvent handler can answer in the same form. A logged-out
     * user goes to the login page, with isBackAction appended when isHideTitle is given, so 1
     * gives ucs/login?isBackAction=1; a logged-in user gets the answer at once.
     */
    @Override
    public void getUserInfo(String loginType, String isHideTitle) {
        this.loginCallBackType = loginType;
        boolean login = UserInfoDataManager.getInstance(context).isLogin();
        if (!login) {
            // 没登录的跳转到登录页面
            String logUrl = "ucs/login";
            if (!TextUtils.isEmpty(isHideTitle)) {
                logUrl = logUrl + "?isBackAction=" + isHideTitle;//如果有的话 登录接口的参数加上
            }
            String appendBaseUrl = UrlManager.appendBaseDefaultUrl(activity.getApplicationContext(), logUrl);
            ActivityJumpUtil.openCommonWebActivity(activity, appendBaseUrl, true);
        } else {
            notifyLoginSuccess(loginType);
        }
    }

    private String loginCallBackType;

    /**
     * Maps loginType to the value sent to the page: 0 sends an empty string, 1 the user id, 2 the
     * token, 3 the union id, and anything else the token. Both loginSuccess and loginNewSuccess
     * are called, the latter with the raw type and the user id.
     */
    private void notifyLoginSuccess(String loginType) {
        String params = "";
        if (TextUtils.equals("0", loginType)) {
            params = "";
        } else if (TextUtils.equals("1", loginType)) {
            params = UserInfoDataManager.getInstance(activity.getApplicationContext()).getUserId();
        } else if (TextUtils.equals("2", loginType)) {
            params = UserInfoDataManager.getInstance(activity.getApplicationContext()).getToken();
        } else if (TextUtils.equals("3", loginType)) {
            params = UserInfoDataManager.getInstance(activity.getApplicationContext()).getUnionId();
        } else {
            params = UserInfoDataManager.getInstance(activity.getApplicationContext()).getToken();
        }

        WebViewActivityJsUtils.getInstance(mWebView).loginSuccess(params);
        WebViewActivityJsUtils.getInstance(mWebView).loginNewSuccess(loginType, UserInfoDataManager.getInstance(context).getUserId());
    }

    /**
     * Requires the immersion bar from initBar; calling it before that runs throws a
     * NullPointerException.
     */
    @Override
    public void setStatusColor() {
        this.mImmersionBar.statusBarColor(R.color.statebar_color).init();
    }

    /************************* 分享 *******************************/
    @Override
    public void shareSuccess(String activityName, SHARE_MEDIA channel) {
        // An empty activityName falls back to the current page URL. URLs containing
        // Domain.EDU_BASE also get shareEduSuccess with a localized channel name, channels outside
        // the seven listed sending an empty name. shareSuccess reaches the page in every case
        // while the WebView exists.
        if (mWebView != null) {
            if (TextUtils.isEmpty(activityName)) {
                activityName = mWebView.getUrl();
            }
            if (activityName.contains(Domain.EDU_BASE)) {
                String channelStr = "";
                switch (channel) {
                    case WEIXIN:
                        channelStr = getString(R.string.edu_wei_chat_friend);
                        break;
                    case WEIXIN_CIRCLE:
                        channelStr = getString(R.string.edu_wei_chat_circle);
                        break;
                    case QQ:
                        channelStr = getString(R.string.edu_qq_friend);
                        break;
                    case QZONE:
                        channelStr = getString(R.string.edu_qq_space);
                        break;
                    case DINGTALK:
                        channelStr = getString(R.string.edu_ding_task);
                        break;
                    case EMAIL:
                        channelStr = getString(R.string.edu_email);
                        break;
                    case SMS:
                        channelStr = getString(R.string.edu_sms);
                        break;

                }
                WebViewActivityJsUtils.getInstance(mWebView).shareEduSuccess(activityName, channelStr);
            }
            WebViewActivityJsUtils.getInstance(mWebView).shareSuccess(activityName);
        }
    }


    /************************** 相机 -裁剪- 识别 ************************/
    @Override
    public void showAlbumCameraSelectionDialog(String title) {

        // After camera and media permissions are granted, shows the album or camera choice. Both
        // choices return with code 1008, which compresses each image and sends it to the page
        // separately as base64. A refused permission does nothing.
        BasePermissionsEnum[] basePermissionsEnums = new BasePermissionsEnum[]{
                BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION,
                BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION,
        };
        permissionUtils.requestEachCombined(basePermissionsEnums, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                cameraSelectionDialog = new AlbumCameraSelectionDialog(BaseWebActivity_V2.this, title);
                cameraSelectionDialog.setSelectionListener(new AlbumCameraSelectionDialog.SelectionClickListener() {
                    @Override
                    public void onClickAlbumClick() {
                        // Single-image picker with in-picker capture through the FileProvider
                        // authority given to CaptureStrategy, which must match the provider
                        // declared in the manifest; GifSizeFilter is given 320, 320 and a byte
                        // limit of 5*1024*1024 = 5,242,880.
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null))
                                .maxSelectable(1)
                                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                .gridExpectedSize(
                                        activity.getResources()
                                                .getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .setOnSelectedListener((uriList, pathList) -> {
                                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                                })
                                .showSingleMediaType(true)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .autoHideToolbarOnSingleTap(true)
                                .setOnCheckedListener(isChecked -> {
                                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                })
                                .forResult(1008);
                    }

                    @Override
                    public void onClickCameraClick() {
                        // The camera screen receives the dialog title as its caption and reports
                        // under the same code as the album.
                        Intent intent = new Intent(BaseWebActivity_V2.this, CameraIdCardActivity.class);
                        intent.putExtra("cameraTitle", title);//相机识别标题
                        startActivityForResult(intent, 1008);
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
     * 压缩多个图片
     *
     * @param mSelected:原图
     */
    public void compress(final List<String> mSelected, final int type) {
        // Compresses picked images with Luban, the filter skipping empty paths and GIFs. Types 2
        // and 3 send each compressed file to the page as base64 as soon as it is ready; type 1
        // collects them and sends one JSON array when every file has reported. Empty input does
        // nothing.
        if (ListUtil.isEmpty(mSelected)) {
            return;
        }
        // Countdown for type 1: each success or error decrements it and the array goes out at
        // zero. Example: 3 images where one fails compression give an array of 2 after the third
        // callback. The counter is a field, reset here for each batch.
        selectCount = mSelected.size();
        List<String> list = new ArrayList<>();

        // Luban's ignoreBy threshold in KB, below which files are left uncompressed: type 3 uses
        // 500 KB and every other type 300 KB.
        int compressType = type == 3 ? 500 : 300;

        Luban.with(this)
                .load(mSelected)
                .ignoreBy(compressType)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (type == 2 || type == 3) {
                            try {
                                String imageStr = SDcardRW.EncodeBase64File(file.getPath());//处理图片Base64
                                WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(imageStr);
                            } catch (Exception e) {
                                ToastUtil.showToastShort(context, "图片转化异常，请重试");
                            }
                            return;
                        }
                        try {
                            list.add(SDcardRW.EncodeBase64File(file.getPath()));//处理图片Base64
                        } catch (Exception e) {
                            ToastUtil.showToastShort(context, "图片转化异常，请重试");
                        }
                        selectCount--;
                        if (selectCount == 0) {
                            //转化成JsonArray传递，由JS转化成JSONArray
                            String jsonStr = GsonParseUtil.getInstance().getJsonStr(list);
                            WebViewActivityJsUtils.getInstance(mWebView).photoAlbumSelect(jsonStr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For types 2 and 3 an error only toasts; for type 1 it still counts down,
                        // so the batch goes out without the failed image.
                        if (type == 2 || type == 3) {
                            ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                            return;
                        }
                        selectCount--;
                        if (selectCount == 0) {
                            //转化成JsonArray传递，由JS转化成JSONArray
                            String jsonStr = GsonParseUtil.getInstance().getJsonStr(list);
                            WebViewActivityJsUtils.getInstance(mWebView).photoAlbumSelect(jsonStr);
                        }
                        ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                    }
                }).launch();
    }

    /**
     * The overloads all end in the seven-argument setInterface, filling in this activity's
     * viewContent, title bar and bean and an empty isTryBetter where none is given; the
     * two-argument and five-argument forms pass true for the bridge flag.
     */
    public void setInterface(WebView webView, String domain, boolean isHaveVideoOrRecord, String isTryBetter) {
        setInterface(webView, domain, viewContent, maintitlebar, webViewBean, isHaveVideoOrRecord, isTryBetter);
    }

    public void setInterface(WebView webView, String domain, boolean isHaveVideoOrRecord) {
        setInterface(webView, domain, viewContent, maintitlebar, webViewBean, isHaveVideoOrRecord, "");
    }

    public void setInterface(WebView mWebView, String url) {
        setInterface(mWebView, url, viewContent, maintitlebar, webViewBean);
    }

    public void setInterface(WebView mWebView, String url, ViewContent viewContent, MainTitleBar maintitlebar, WebViewBean webViewBean) {
        setInterface(mWebView, url, viewContent, maintitlebar, webViewBean, true, "");
    }

    /**
     * With isHave true, one KbInterfaceSdk is exposed to page JavaScript under many names, LivePay
     * as livepay, and the recording bridge listener is attached; with false no native objects are
     * added. Settings and loading then go through CustomWebViewSetting either way. Objects added
     * with addJavascriptInterface become visible to page scripts from the next page load on.
     */
    public void setInterface(WebView mWebView, String domain, ViewContent viewContent, MainTitleBar maintitlebar, WebViewBean webData, boolean isHave, String isTryBetter) {
        if (isHave) {
            KbInterfaceSdkSuper kbInterfaceSdkSuper = new KbInterfaceSdk(mWebView, this, viewContent, maintitlebar, webData, this);
            mWebView.addJavascriptInterface(new LivePay(this), "livepay");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbpay");//支付
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbpushUnifiedorderList");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbzeropay");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbCameraDialog");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbCarHelp");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "fullScreens");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbLogin");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbAndroid");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "KBYAndroid");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbFinish");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "productBack");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbShare");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "JsTest");
            mWebView.addJavascriptInterface(kbInterfaceSdkSuper, "kbLoaded");
            kbInterfaceSdkSuper.setOnBridgeListener(onWebBridgeListener);
        }
        //其他加载Web操作
        CustomWebViewSetting.webViewLoadings(this, mWebView, domain, isTryBetter);
    }

    /**
     * Called when loading takes too long: the flag is set first, on the calling thread, so a later
     * onPageFinished will not hide the error view; stopping the load and showing the error view
     * run on the UI thread.
     */
    public void timeOut() {
        isTimeOut = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null && pagestateview != null) {
                    mWebView.stopLoading();
                    pagestateview.startErrorView();
                }
            }
        });
    }

    /**
     * Clears the WebView cache and loads about:blank. The WebView cache is shared by all WebViews
     * of the app, so when this activity's WebView is gone a temporary one is created just to clear
     * it.
     */
    public void clearWebViewContent() {
        if (mWebView == null) {
            WebView webView = new WebView(context);
            webView.clearCache(true);
            JSHookAop.loadUrl(webView, "about:blank");
            webView.loadUrl("about:blank");
        } else {
            mWebView.clearCache(true);
            JSHookAop.loadUrl(mWebView, "about:blank");
            mWebView.loadUrl("about:blank");
        }
    }

    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Goes through onHideCustomView so the WebView callback and title bar are restored, then hides
     * the container and restores orientation again; both repeats do nothing once everything is
     * restored.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        video_fullView.setVisibility(View.GONE);

        restoreOrientation();
    }

    /**
     * 不在全屏播放视频时恢复竖屏
     */
    public final void restoreOrientation() {
        // Forces portrait only when no video is fullscreen and the fullscreen container is missing
        // or not visible, and skips the call when portrait is already requested.
        if (!inCustomView()) {
            View fullView = this.video_fullView;
            if ((fullView == null || fullView.getVisibility() != View.VISIBLE)
                    && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * 全屏显示网页视频
     *
     * @param orientation 指定的屏幕方向，-1 时按视频宽高决定
     */
    public final void enterFullScreen(View customView, WebChromeClient.CustomViewCallback customViewCallback, int orientation) {
        // Enters fullscreen for a page video. haveTitle is captured only on the first entry,
        // because a later call would see the bar already hidden. If a custom view is already
        // showing, the call stops after hiding the title bar and the new view is not added.
        Util.setFullScreen(activity);
        if (this.xCustomView == null) {
            haveTitle = maintitlebar.getVisibility() != View.GONE;
        }
        maintitlebar.setVisibility(View.GONE);
        if (this.xCustomView != null) {
            return;
        }
        mWebView.setVisibility(View.INVISIBLE);
        // A View may have only one parent, so the custom view is detached from any current parent
        // before being added; addView would throw otherwise.
        ViewParent parent = customView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(customView);
        }
        video_fullView.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        customView.setLayoutParams(params);
        video_fullView.addView(customView, params);
        this.xCustomView = customView;
        this.xCustomViewCallback = customViewCallback;
        video_fullView.setVisibility(View.VISIBLE);
        applyOrientation(customView, orientation);
    }

    /**
     * An explicit orientation is applied at once; -1 defers to updateOrientationByView, posted so
     * the view has been laid out and has a real size.
     */
    public final void applyOrientation(View view, int orientation) {
        if (orientation != -1) {
            setRequestedOrientation(orientation);
            return;
        }
        view.post(() -> updateOrientationByView(view));
    }

    /**
     * Chooses orientation from the measured view size, then asks the page for the video's own
     * size, whose answer can override it. Example: 1280x720 gives sensor landscape, 720x1280
     * sensor portrait, and 720x720 or a zero side leaves orientation unchanged. Nothing happens
     * once fullscreen has ended.
     */
    public final void updateOrientationByView(View view) {
        if (!inCustomView()) {
            return;
        }
        int[] size = getVideoSize(view);
        int width = size[0];
        if (width > 0) {
            int height = size[1];
            if (height > 0 && width != height) {
                if (width > height) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }
        }
        requestVideoSizeFromJs();
    }

    /**
     * 通过JS读取页面中正在播放的视频的宽高
     */
    public final void requestVideoSizeFromJs() {
        if (mWebView == null) {
            return;
        }
        // The script prefers the fullscreen video element, then the first playing video, then the
        // first video on the page, and returns width,height from videoWidth and videoHeight, or an
        // empty string when there is no video.
        mWebView.evaluateJavascript("(function(){var v=document.fullscreenElement&&document.fullscreenElement.tagName==='VIDEO'?document.fullscreenElement:null;if(!v){var vs=document.getElementsByTagName('video');for(var i=0;i<vs.length;i++){if(!vs[i].paused&&!vs[i].ended){v=vs[i];break;}}if(!v&&vs.length>0){v=vs[0];}}if(!v){return '';}var w=v.videoWidth||0;var h=v.videoHeight||0;return String(w)+','+String(h);})();",
                this::updateOrientationByJsResult);
    }

    /**
     * evaluateJavascript returns the value JSON-encoded, so a string comes back quoted and the
     * quotes are stripped before splitting. Example: "1920,1080" becomes 1920 and 1080, giving
     * sensor landscape. An empty result or null leaves fewer than two parts and changes nothing,
     * and unparsable numbers stay 0 and are ignored.
     */
    public final void updateOrientationByJsResult(String result) {
        if (inCustomView() && !TextUtils.isEmpty(result)) {
            String[] parts = result.replace("\"", "").split(",");
            if (parts.length < 2) {
                return;
            }
            int height = 0;
            int width = 0;
            try {
                width = Integer.parseInt(parts[0]);
                height = Integer.parseInt(parts[1]);
            } catch (Exception e) {
            }
            if (width > 0 && height > 0 && width != height) {
                if (width > height) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }
        }
    }

    /**
     * Uses the size found in the view tree when both sides are positive, otherwise the root view's
     * own size.
     */
    public final int[] getVideoSize(View view) {
        int[] size = findVideoSize(view);
        if (size[0] > 0 && size[1] > 0) {
            return size;
        }
        return new int[]{view.getWidth(), view.getHeight()};
    }

    /**
     * 在视图树中查找视频播放控件，找不到时取面积最大的子控件尺寸
     */
    public final int[] findVideoSize(View view) {
        // Depth-first search for a player surface by class name; a match with a positive size ends
        // that branch. Otherwise the child with the largest area wins, so children of 300x200
        // (60000) and 100x100 (10000) give 300x200, and on equal areas the earlier child stays. A
        // view that is neither a player nor a group gives 0x0.
        if (view == null) {
            return new int[]{0, 0};
        }
        int width = view.getWidth();
        int height = view.getHeight();
        String name = view.getClass().getName();
        boolean isVideoView = name.contains("TextureView") || name.contains("SurfaceView") || name.contains("VideoView")
                || name.contains("PlayerView") || name.contains("StyledPlayerView");
        if (isVideoView && width > 0 && height > 0) {
            return new int[]{width, height};
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int[] largest = {0, 0};
            int largestArea = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                int[] childSize = findVideoSize(group.getChildAt(i));
                int area = childSize[0] * childSize[1];
                if (area > largestArea) {
                    largest = childSize;
                    largestArea = area;
                }
            }
            return largest;
        }
        return new int[]{0, 0};
    }


    @Override
    @SuppressLint("CheckResult")
    public void uploadPhotos(String maxNum, String appCode) {
        // appCode is stored before the permission request because the upload after the 1009 result
        // reads uploadAppCode; the Luban cache is cleared first.
        this.uploadAppCode = appCode;
        FileUtils.deleteLuBanCache(activity.getApplicationContext());
        BasePermissionsEnum[] basePermissionsEnums = new BasePermissionsEnum[]{
                BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION,
                BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION,
        };
        permissionUtils.requestEachCombined(basePermissionsEnums, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                // Picker limit from maxNum: unparsable text keeps the default 5, while a parsed
                // value outside 1 to 9 becomes 3. Example: 12 gives 3, abc gives 5, 4 gives 4.
                int max = 5;
                try {
                    max = Integer.parseInt(maxNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (max < 1 || max > 9) {
                    max = 3;
                }

                Matisse.from(activity)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null))
                        .maxSelectable(max)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridExpectedSize(
                                activity.getResources()
                                        .getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> {
                            LogUtil.e("onSelected", "onSelected: pathList=" + pathList);
                        })
                        .showSingleMediaType(true)
                        .originalEnable(false)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .setOnCheckedListener(isChecked -> {
                            LogUtil.e("isChecked", "onCheck: isChecked=" + isChecked);
                        })
                        .forResult(1009);


            }

            @Override
            public void onFail() {

            }
        });


    }

    @Override
    @SuppressLint("CheckResult")
    public void dtSelectPhoto(String maxNum, String dtBizNo) {
        // dtBizNo is stored for the upload after the 1010 result, which clears it once handed to
        // the helper. Only camera and storage permissions are requested here.
        this.dtBizNo = dtBizNo;
        FileUtils.deleteLuBanCache(activity.getApplicationContext());
        BasePermissionsEnum[] basePermissionsEnums = new BasePermissionsEnum[]{
                BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
        };
        permissionUtils.requestEachCombined(basePermissionsEnums, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                // Clamps maxNum into 1 to 9 instead of resetting it: unparsable text becomes -1
                // and so 1, 0 gives 1, and 12 gives 9.
                int max;
                try {
                    max = Integer.parseInt(maxNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    max = -1;
                }
                if (max < 1) {
                    max = 1;
                }
                if (max > 9) {
                    max = 9;
                }

                Matisse.from(activity)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null))
                        .maxSelectable(max)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridExpectedSize(
                                activity.getResources()
                                        .getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> {
                            LogUtil.e("onSelected", "onSelected: pathList=" + pathList);
                        })
                        .showSingleMediaType(true)
                        .originalEnable(false)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .setOnCheckedListener(isChecked -> {
                            LogUtil.e("isChecked", "onCheck: isChecked=" + isChecked);
                        })
                        .forResult(1010);
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void zlSelectVideoUpload(String uploadAppCode, String ossExpireTime, String size) {
        this.uploadAppCode = uploadAppCode;
        this.ossExpireTime = ossExpireTime;
        // Size limit in MB for the video filter: values below 5 or unparsable fall back to 100,
        // while 50 gives 50*1024*1024 = 52,428,800 bytes. No permission is requested here, capture
        // is off, and one video returns with code 100861012.
        int videoSize = 0;
        try {
            videoSize = Integer.parseInt(size);
            if (videoSize < 5) {
                videoSize = 100;
            }
        } catch (Exception e) {
            videoSize = 100;
        }


        Matisse.from(activity)
                .choose(MimeType.ofVideo(), false)
                .countable(true)
                .capture(false)
                .captureStrategy(
                        new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(100, 100, videoSize * 1024 * 1024))
                .gridExpectedSize(
                        activity.getResources()
                                .getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .originalEnable(false)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                })
                .forResult(100861012);
    }

    @Override
    @SuppressLint("CheckResult")
    public void zlSelectMedia(String maxNum, String appCode) {
        this.uploadAppCode = appCode;
        FileUtils.deleteLuBanCache(activity.getApplicationContext());
        BasePermissionsEnum[] basePermissionsEnums = new BasePermissionsEnum[]{
                BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION,
                BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION,
        };

        permissionUtils.requestEachCombined(basePermissionsEnums, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                int max = 5;
                try {
                    max = Integer.parseInt(maxNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (max < 1 || max > 9) {
                    max = 3;
                }

                Matisse.from(activity)
                        .choose(MimeType.ofMedia(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null))
                        .maxSelectable(max)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridExpectedSize(
                                activity.getResources()
                                        .getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))  //网格预期大小
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> {
                            LogUtil.e("onSelected", "onSelected: pathList=" + pathList);
                        })
                        .showSingleMediaType(true)
                        .originalEnable(false)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .setOnCheckedListener(isChecked -> {
                            LogUtil.e("isChecked", "onCheck: isChecked=" + isChecked);
                        })
                        .forResult(100861011);
            }

            @Override
            public void onFail() {

            }
        });


    }

    /**
     * videoState 1 sends uploadVideoDown with the event's order id, 2 sends saveVideoDown, and
     * other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordStateEvent event) {
        if (mWebView == null) {
            return;
        }
        if (event.videoState == 1) {
            WebViewActivityJsUtils.getInstance(mWebView).uploadVideoDown(event.orderId);
        } else if (event.videoState == 2) {
            WebViewActivityJsUtils.getInstance(mWebView).saveVideoDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordResultEvent event){
        WebViewActivityJsUtils.getInstance(mWebView).recorderResult(event.isSuccess,event.audioPath,event.audioSeconds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebNoticeEvent event) {
        WebViewActivityJsUtils.getInstance(mWebView).webReceiveNotice(event.noticeStr);
    }

    /**
     * Channel 3 calls the page's shareCallBack with 1 and then WeChatClick; channel 4 calls
     * shareCallBack with 2; other channels are ignored. Each javascript: URL is passed to
     * JSHookAop before being loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareClickEvent shareClickEvent) {
        switch (shareClickEvent.shareChannel) {
            case 3:
                JSHookAop.loadUrl(mWebView, "javascript:shareCallBack(1)");
                mWebView.loadUrl("javascript:shareCallBack(1)");
                WebViewActivityJsUtils.getInstance(mWebView).WeChatClick();
                break;
            case 4:
                JSHookAop.loadUrl(mWebView, "javascript:shareCallBack(2)");
                mWebView.loadUrl("javascript:shareCallBack(2)");
                break;
        }
    }

    /**
     * Finishes this page; every open instance registered with EventBus receives the event and
     * finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseAllWebEvent event) {
        finish();
    }

    /**
     * Single-order form, with isMerge false.
     */
    @Override
    public void getWallet(String order) {
        getWallet(order, false);
    }

    /**
     * Fetches the wallet balance for the order, then shows the pay-method dialog. The request
     * sends mergenum for merged orders and ordernum otherwise, and source_type by priority: isDqs
     * gives 1, else isTc gives 2, else pay source CUSTOM_KBKJ gives 0, else nothing. On network
     * failure, a non-200 status or a parse error, the pay result page opens unless isTc is set.
     */
    @Override
    public void getWallet(String orderNo, boolean isMerge) {
        dialogShow();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // 跳到支付页面 此处将标记传递一下
        PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveBoolean("isDqs", webViewBean.isDqs);
        if (isMerge) {
            params.put("mergenum", orderNo);
        } else {
            params.put("ordernum", orderNo);
        }
        if (webViewBean.isDqs) {
            params.put("source_type", "1");
        } else if (webViewBean.isTc) {
            params.put("source_type", "2");
        } else if(TextUtils.equals("CUSTOM_KBKJ",webViewBean.paySource)){
            params.put("source_type","0");
        }
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/orders/insure/balance"), params, new MyNetSuccessState(activity, null) {
            @Override
            public void noData() {

            }

            @Override
            public void Failure(String e) {
                dialogDismiss();
                ToastUtil.showToastShort(activity, "网络异常，请检查网络重试");
                // 网络异常 跳转页面
                if (!webViewBean.isTc) {
                    openPaySuccessPage(isMerge);
                }
            }

            @Override
            public void Success(Object result) {
                dialogDismiss();
                try {
                    JSONObject jo = new JSONObject((String) result);
                    String state = jo.getString("status");
                    // Status 200 parses the body as WalletBean; its sharePay is stored on the bean
                    // so the dialog's sharePay choice can use it. A body that parses to null shows
                    // nothing.
                    if ("200".equals(state)) {
                        String str = jo.getString("body");
                        WalletBean walletBean = GsonParseUtil.getInstance().getObject(str, WalletBean.class);
                        if (null != walletBean) {
                            String balance = walletBean.getBalance();
                            String canPay = walletBean.getCanPay();
                            String bindCard = walletBean.getBindCard();
                            webViewBean.sharePay = walletBean.getSharePay();
                            if (payDialogInterface != null) {
                                payDialogInterface.showDialog(webViewBean.paySource, balance, canPay, orderNo, bindCard, isMerge);
                            }
                        }
                    } else {
                        // 订单失败 跳转页面
                        if (jo.has("message")) {
                            String msg = jo.getString("message");
                            ToastUtil.showToastShort(activity, msg);
                        }
                        if (!webViewBean.isTc) {
                            openPaySuccessPage(isMerge);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 出现异常 跳转页面
                    if (!webViewBean.isTc) {
                        openPaySuccessPage(isMerge);
                    }
                }
            }
        });
    }

    /**
     * Opens PaySuccessActivity with pay_status 1212; isDqs and isMerge are put in the bundle only
     * when true.
     */
    private void openPaySuccessPage(boolean isMerge) {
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

    /**
     * Called at the end of onPageFinished and onPageStarted, after the built-in handling, even
     * when that handling threw.
     */
    public abstract void webViewOnPageFinished();

    public abstract void webViewOnPageStarted();

    /**
     * Compresses one image with a 500 KB threshold and passes the result to loadFileImageUpData
     * with the caller's id; an empty path does nothing and a compression error only toasts.
     */
    public void compress(String imagePath, String id) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        Luban.with(this).load(imagePath).ignoreBy(500).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                loadFileImageUpData(file.getAbsolutePath(), id);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
            }
        }).launch();
    }

    /**
     * Outstanding callbacks for the current type 1 batch in compress.
     */
    private int selectCount;//选择的图片数量

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    /**
     * Decodes the file with Glide on an IO thread, since the blocking submit().get() must not run
     * on the main thread, then resizes it through ImageModifyUtil and sends it under id on the
     * main thread. Disk caching is off so a file rewritten at the same path is read fresh. A
     * failed decode makes the mapper return null, which RxJava 3 reports as an error, so the
     * load-failed toast appears.
     */
    public void loadFileImageUpData(String imagePath, String id) {
        Observable.just(imagePath)
                .subscribeOn(Schedulers.io())
                .map(path -> {
                    Context context = this.context;
                    RequestBuilder<Bitmap> load = Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load("file://" + path);
                    Future<Bitmap> submit = load.submit();
                    Bitmap bitmap = null;
                    try {
                        bitmap = submit.get();
                    } catch (ExecutionException | InterruptedException e) {
                    }
                    return bitmap;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (null != bitmap) {
                        String reduceM = ImageModifyUtil.reduceM(bitmap, imagePath);
                        WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(id, reduceM);
                    }
                }, throwable -> {
                    showShortToast("图片加载失败");
                });
    }

    /**
     * Downloads with name and extension derived from the URL and no completion listener.
     */
    public void downLoad(final String url) {
        downloadToFile(url, null, null, null);
    }

    /**
     * An empty URL only toasts; otherwise the given name and extension are used when both are
     * non-empty.
     */
    @Override
    public void downloadFile(String fileName, String fileExt, String url, DownFileListener downFileListener) {
        if (!TextUtils.isEmpty(url)) {
            downloadToFile(url, fileName, fileExt, downFileListener);
        } else {
            ToastUtil.showToastShort(activity, "下载地址为空，请重试!");
        }
    }

    @Override
    public void downloadFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            downLoad(url);
        } else {
            ToastUtil.showToastShort(activity, "下载地址为空，请重试!");
        }
    }

    /**
     * If either fileName or fileExt is missing, both are replaced by values derived from the URL.
     * Android 10 and later save into the app's external files directory, earlier versions into a
     * directory chosen by the extension's MIME type, and an extension that cannot be mapped aborts
     * with a toast. A name that resolves outside the target directory, such as ../x, is refused
     * before any download starts.
     */
    private void downloadToFile(String url, String fileName, String fileExt, DownFileListener downFileListener) {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileExt)) {
            fileName = PartitionStoragePublicUtil.getFileNameFromUrl(url);
            fileExt = PartitionStoragePublicUtil.getFileExtFromPath(url);
        }
        String name = fileName;
        String ext = fileExt;
        File file = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, name + "." + ext);
            if (!isInsideDir(externalFilesDir, file)) {
                ToastUtil.showToastShort(context, "文件名异常，无法下载");
                return;
            }
        } else {
            try {
                File fileDir = PartStorageUtil.getFileDirByType(PartitionStoragePublicUtil.getMimeTypeByFileType(ext));
                file = new File(fileDir, name + "." + ext);
                if (!isInsideDir(fileDir, file)) {
                    ToastUtil.showToastShort(context, "文件名异常，无法下载");
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showToastShort(context, "下载链接异常，无法解析文件类型");
                return;
            }
        }
        // The progress dialog shows on start and closes on success or failure; only success
        // reaches downFileListener, with the absolute path, name and extension.
        FileDownloadManager manager = new FileDownloadManager();
        WebDownloadProgressDialog progressDialog = new WebDownloadProgressDialog(activity);
        manager.setLoadingData(file, url, new FileDownloadManager.DownloadListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onProgress(int progress) {
                progressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(File downloadFile) {
                progressDialog.dismiss();
                if (downFileListener != null) {
                    downFileListener.downloadComplete(downloadFile.getAbsolutePath(), name, ext);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                progressDialog.dismiss();
                ToastUtil.showToastShort(context, errorMsg);
            }
        }).startLoading();
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. A separator is
     * appended to the base so a sibling sharing a prefix fails: with base /data/files,
     * /data/files2/a is outside while /data/files/a is inside. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = new File(dir == null ? "" : dir.getPath()).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /********************** 上传多张图片start ******************/
    private void uploadOssPhotos(List<String> strings) {
        // Tells the page an upload started, then lets ImageUpLoadHelper compress and upload the
        // picked images with uploadAppCode. The JSON result carries the URLs and the success and
        // total counts; the helper's message is shown only when nothing succeeded, otherwise a
        // fixed completion message.
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadPhotosStart(mWebView);
        ImageUpLoadHelper helper = new ImageUpLoadHelper();
        helper.compress(getApplicationContext(), uploadAppCode, strings, new UploadImageListener() {
            @Override
            public void uploadFinish(int success, int totalSize, List<String> imgList, String msg) {
                UploadOSSResult uploadOSSResult = new UploadOSSResult();
                uploadOSSResult.imgUrls = imgList;
                uploadOSSResult.success = String.valueOf(success);
                uploadOSSResult.total = String.valueOf(totalSize);
                if (success == 0) {
                    uploadOSSResult.uploadMsg = msg;
                } else {
                    uploadOSSResult.uploadMsg = "上传完成";
                }
                String jsonStr = GsonTransformUtil.getInstance().beanToString(uploadOSSResult);
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadPhotosResult(mWebView, jsonStr);
            }
        });
    }
    /********************** 上传多张图片end ******************/

    /********************* 支持多种文件类型 start*************************/
    @Override
    public void kbGetDocument(String mineTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (TextUtils.isEmpty(mineTypes)) {
            mineTypes = "application/*";
        }
        String[] mineTypeArr = mineTypes.split(",");
        if (mineTypeArr.length == 1) {
            //单一类型
            intent.setType(mineTypes);
        } else {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mineTypeArr);
        }


        Intent destoryIntent = new Intent(Intent.ACTION_CHOOSER);
        destoryIntent.putExtra(Intent.EXTRA_INTENT, intent);
        destoryIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
        kbGetDocumenttRegister.launch(destoryIntent);
    }

    private final ActivityResultLauncher<Intent> kbGetDocumenttRegister = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),

            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri destoryResultUri = result.getData().getData();
                        uploadDocumentFromUri(destoryResultUri);
                    }
                }
            });

    /**
     * Reads the content Uri as base64 through Base64TransUtil.readAmr, then sends it with the
     * display name resolved from the Uri; a null Uri does nothing.
     */
    private void uploadDocumentFromUri(Uri uri) {
        if (uri == null) return;
        Base64TransUtil.readAmr(getApplicationContext(), uri, new Base64TransUtil.Base64CallBack() {
            @Override
            public void callBack(String strBase64) {
                String fileRealNameFromUri = PartitionStoragePublicUtil.getFileRealNameFromUri(
                        getApplicationContext(), uri);
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDocument(mWebView, fileRealNameFromUri,
                        strBase64);
            }
        });
    }


    /********************** 支持多种文件类型上传 start ******************/
    @Override
    public void dtGetDocument(String mineTypes, String bizNo) {
        // Unlike kbGetDocument, the whole mineTypes string is set as one type even when it
        // contains commas. bizNo is kept for the upload started when the chooser returns.
        this.dtBizNo = bizNo;
        String dtMineTypes;
        if (TextUtils.isEmpty(mineTypes)) {
            dtMineTypes = "application/*";
        } else {
            dtMineTypes = mineTypes;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        //单一类型
        intent.setType(dtMineTypes);


        Intent destoryIntent = new Intent(Intent.ACTION_CHOOSER);
        destoryIntent.putExtra(Intent.EXTRA_INTENT, intent);
        destoryIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
        dtGetDocumentRegister.launch(destoryIntent);
    }

    /**
     * On a picked file, signals the start to the page and uploads it with dtBizNo through
     * FileUploadDTHelper; the JSON result with file URLs, status code and message goes back to the
     * page. dtBizNo is cleared right after, once the helper has received it as an argument. A
     * cancelled chooser sends nothing to the page.
     */
    private final ActivityResultLauncher<Intent> dtGetDocumentRegister = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri data = result.getData().getData();
                        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTFileStart(mWebView);
                        FileUploadDTHelper fileUploadDTHelper = new FileUploadDTHelper();
                        fileUploadDTHelper.upload(getApplicationContext(), data, dtBizNo, new UploadDTFileListener() {
                            @Override
                            public void uploadFinish(List<DTSaveFileResult.DatasBean> fileUrls, String statusCode, String uploadMsg) {
                                DTUploadFileOSSResult dtUploadFileOSSResult = new DTUploadFileOSSResult();
                                dtUploadFileOSSResult.fileUrls = fileUrls;
                                dtUploadFileOSSResult.statusCode = statusCode;
                                dtUploadFileOSSResult.uploadMsg = uploadMsg;
                                String jsonStr = GsonTransformUtil.getInstance().beanToString(dtUploadFileOSSResult);
                                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTFileResult(mWebView, jsonStr);
                            }
                        });
                        dtBizNo = null;

                    }
                }
            });

    private String dtBizNo;

    /**
     * Adds a floating upload view centred over the WebView container and starts uploading the
     * picked files with uploadAppCode; without ViewContent or its container nothing is uploaded.
     */
    private void showUploadFileFloatingView(List<String> strings) {
        if (viewContent != null && viewContent.relative_webView != null) {
            System.currentTimeMillis();
            Util.get16UUID();
            // 创建上传文件的悬浮界面
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            UploadFileFloatingView uploadFileFloatingView = new UploadFileFloatingView(activity);
            viewContent.relative_webView.addView(uploadFileFloatingView, layoutParams);
            uploadFileFloatingView.addUploadListener();
            uploadFileFloatingView.initData(strings, mWebView, new UploadFileFloatingView.ClickCallBack() {
                @Override
                public void onClickCallBack(String audioFileName) {

                }
            });
            uploadFileFloatingView.startUpload(uploadAppCode);

        }
    }

    /**
     * Same pattern as uploadOssPhotos but with ImageUploadDTHelper and dtBizNo; the result JSON
     * passes the helper's message unchanged, and dtBizNo is cleared once the helper has it.
     */
    private void uploadDTPhotos(List<String> strings) {
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTPhotosStart(mWebView);
        ImageUploadDTHelper helper = new ImageUploadDTHelper();
        helper.compress(getApplicationContext(), strings, dtBizNo, new UploadDTImageListener() {
            @Override
            public void uploadFinish(int success, int total, List<DTSaveFileResult.DatasBean> list, String msg) {
                DTUploadImageOSSResult dtUploadImageOSSResult = new DTUploadImageOSSResult();
                dtUploadImageOSSResult.imgUrls = list;
                dtUploadImageOSSResult.success = String.valueOf(success);
                dtUploadImageOSSResult.total = String.valueOf(total);
                dtUploadImageOSSResult.uploadMsg = msg;

                String jsonStr = GsonTransformUtil.getInstance().beanToString(dtUploadImageOSSResult);
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTPhotosResult(mWebView, jsonStr);
            }
        });
        this.dtBizNo = null;
    }

    /**
     * Stores the type and network for the uploadId request and opens a one-video picker limited to
     * 100*1024*1024 = 104,857,600 bytes; the result returns with code 1006.
     */
    @Override
    public void selectVideoUpload(String uploadVideoType, String uploadVideoNetwork) {
        this.uploadVideoType = uploadVideoType;
        this.uploadVideoNetwork = uploadVideoNetwork;
        Matisse.from(activity)
                .choose(MimeType.ofVideo(), false)
                .countable(true)
                .capture(false)
                .captureStrategy(
                        new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid" + ".FileProvider", null))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 100 * 1024 * 1024))
                .gridExpectedSize(
                        activity.getResources()
                                .getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .originalEnable(false)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                })
                .forResult(1006);
    }

    /**
     * Uploads only the first picked video. Network state 0 only toasts; state 1, mobile data,
     * first shows the file size and waits for confirmation, cancel doing nothing; any other state
     * uploads at once.
     */
    private void handleVideoSelection(List<String> strings) {
        if (ListUtil.isEmpty(strings)) {
            return;
        }

        String path = strings.get(0);

        if (0 == NetWork.getNetWorkState(context)) {
            showShortToast("请检查您的网络连接");
        } else if (1 == NetWork.getNetWorkState(context)) {//当前是移动网络
            RecordCommonDialog recordCommonDialog = new RecordCommonDialog(this);
            recordCommonDialog.setTitle("上传提示");
            File newFile = new File(path);
            recordCommonDialog.setMessage(String.format("当前正在使用移动流量，上传视频预计消耗%sM流量，建议使用Wi-Fi上传。", FileUtils.formatFileSize(newFile.length(), 3)));
            recordCommonDialog.setRightBtn("继续上传");
            recordCommonDialog.setClickListener(new RecordCommonDialog.RecordCommonClickListener() {

                @Override
                public void btnCancelClick() {

                }

                @Override
                public void btnConfirmClick() {
                    requestUploadIdAndUpload(path);
                }
            });
            recordCommonDialog.show();

        } else {
            requestUploadIdAndUpload(path);
        }
    }

    private void requestUploadIdAndUpload(String path) {


        // The remote file path is a random UUID with its dashes removed plus the local extension,
        // 32 hex characters then, for example, .mp4. The uploadId request is bound to the activity
        // lifecycle and dropped on destroy; errors toast their message or a default text.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");

        String filePath = uuid + "." + PartitionStoragePublicUtil.getFileExtFromPath(path);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("fileType", uploadVideoType);
        params.put("filePath", filePath);
        params.put("network", uploadVideoNetwork);


        RetrofitAPIManager.getInstance().defaultBaseUrl(getApplicationContext())
                .getUploadId(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<GetUploadIdResult>) result -> {
                    startVideoUpload(path, result.datas);
                }, throwable -> {
                    String errorMsg = throwable.getMessage();
                    String errorTip = TextUtils.isEmpty(errorMsg) ? "获取uploadId失败" : errorMsg;
                    ToastUtil.showToastShort(context, errorTip);

                });
    }

    /**
     * Creates the chunked uploader and routes its callbacks to the page on the UI thread,
     * releasing it after uploadFile or uploadSuccess. The upload itself runs on an IO thread, and
     * a thrown error toasts its message.
     */
    private void startVideoUpload(String path, String uploadId) {
        File file = new File(path);
        videoOSSUpload = new VideoOSSUpload();
        videoOSSUpload.setUpLoadListener(new VideoOSSUpload.UploadListener() {
            @Override
            public void uploadFile(String url) {
                activity.runOnUiThread(() -> {
                    com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoFile(mWebView, url);
                    videoOSSUpload.release();
                });
            }

            @Override
            public void uploadProgress(int currentSize, int totalSize) {
                activity.runOnUiThread(() -> {
                    LogUtil.d("uploadVideo", "上传进度：" + currentSize);
                    com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoProgress(mWebView, String.valueOf(currentSize));
                });
            }

            @Override
            public void uploadSuccess(String remoteUrl) {
                activity.runOnUiThread(() -> {
                    LogUtil.d("uploadVideo", "上传成功:" + remoteUrl);
                    com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoSuccess(mWebView, remoteUrl);
                    videoOSSUpload.release();
                });
            }
        });
        ToastUtil.showToastShort(context, "视频开始分片上传");
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .subscribe(rxFile -> {
                    videoOSSUpload.upload(file, context, uploadId, 0);
                }, throwable -> {
                    activity.runOnUiThread(() -> {
                        String errorMsg = throwable.getMessage();
                        ToastUtil.showToastShort(context, errorMsg);
                    });
                });

    }
    /********************** 支持多种文件类型上传 end ******************/

    /********************************** 选取视频私有上传 start **********************************/
    private void handlePrivateVideoSelection(List<String> strings) {
        // Same network checks and confirm dialog as handleVideoSelection, ending in the private
        // resumable upload of the first picked path.
        if (ListUtil.isEmpty(strings)) {
            return;
        }

        String path = strings.get(0);

        if (0 == NetWork.getNetWorkState(context)) {
            showShortToast("请检查您的网络连接");
        } else if (1 == NetWork.getNetWorkState(context)) {//当前是移动网络
            RecordCommonDialog recordCommonDialog = new RecordCommonDialog(this);
            recordCommonDialog.setTitle("上传提示");
            File newFile = new File(path);
            recordCommonDialog.setMessage(String.format("当前正在使用移动流量，上传视频预计消耗%sM流量，建议使用Wi-Fi上传。", FileUtils.formatFileSize(newFile.length(), 3)));
            recordCommonDialog.setRightBtn("继续上传");
            recordCommonDialog.setClickListener(new RecordCommonDialog.RecordCommonClickListener() {

                @Override
                public void btnCancelClick() {

                }

                @Override
                public void btnConfirmClick() {
                    uploadVideoPrivate(path);
                }
            });
            recordCommonDialog.show();
        } else {
            uploadVideoPrivate(path);
        }
    }

    //断点续传上传到私有目录
    private void uploadVideoPrivate(String path) {


        // Resumable upload to private storage. The MD5 of the path serves as both upload id and
        // object name, and the record file comes from PartStorageUtil, so picking the same path
        // again reuses the same id. On completion the remote URL, with the kbc-ufs-sts-private/
        // segment removed, is exchanged for a URL valid for ossExpireTime, and that URL goes to
        // the page.
        String uuid = MD5Utils.getStringMD5(path);

        PublicNet.getInstance().getPrivateOSSScrip(context, uploadAppCode, new OssConfigCallBack() {
            @Override
            public void ossConfig(OSSScripResult.DatasBean datasBean) {
                if (datasBean == null) {
                    showShortToast("获取参数错误");
                    return;
                }


                //配置OSS相关参数
                OSSResumeConfig ossConfig = new OSSResumeConfig();
                ossConfig.accessKeyId = (datasBean.accessKeyId);
                ossConfig.accessKeySecret = (datasBean.accessKeySecret);
                ossConfig.securityToken = (datasBean.securityToken);
                ossConfig.endpoint = (datasBean.endpoint);

                OSS oss = OSSResumeUploadHelper.getInstance().initOSS(context, ossConfig);
                OSSResumeUploadInfo uploadInfo = new OSSResumeUploadInfo();

                uploadInfo.uploadId = uuid;

                uploadInfo.bucketName = datasBean.bucketName;
                File file = new File(path);
                String type = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
                uploadInfo.setPath(datasBean.path, MessageFormat.format("{0}.{1}", uuid, type));


                uploadInfo.expiration = datasBean.expiration;
                uploadInfo.localFilePath = file.getPath();
                uploadInfo.recordFilePath = PartStorageUtil.getDoubleRecordOSSResumeFile(context).getPath();
                OSSResumeUploadHelper.getInstance().asyncResumeUpload(oss, uploadInfo);

                OSSResumeUploadHelper.getInstance().addUploadResumeListener(new OSSResumeUploadListener() {
                    @Override
                    public void updateProgress(int currentSize, int totalSize) {
                        // Observable.just with observeOn(mainThread) serves only to hop to the
                        // main thread before touching the WebView; progress and failures reach the
                        // page this way.
                        Observable.just("")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Throwable {
                                        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.zlUploadVideoProgress(mWebView, String.valueOf(currentSize));
                                    }
                                });
                    }

                    @Override
                    public void uploadSuccess() {
                    }

                    @Override
                    public void uploadCancel() {
                    }

                    @Override
                    public void uploadFail(String localFilePath, String errorMsg) {
                        Observable.just("")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String ignored) throws Throwable {

                                        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.zlUploadVideoFail(mWebView, errorMsg);

                                    }
                                });
                    }

                    @Override
                    public void uploadComplete(String remoteUrl) {
                        String nativeOSSPath = remoteUrl.replace("kbc-ufs-sts-private/", "");
                        PublicNet.getInstance().getPrivateOSSPath(context, nativeOSSPath, ossExpireTime, new OssPathConfigCallBack() {
                            @Override
                            public void ossConfig(String result) {
                                Observable.just("")
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String ignored) throws Throwable {
                                                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.zlUploadVideoSuccess(mWebView, result);
                                            }
                                        });

                            }
                        });

                    }
                });
            }
        });


    }

    /********************************** 选取视频私有上传 end **********************************/

}
