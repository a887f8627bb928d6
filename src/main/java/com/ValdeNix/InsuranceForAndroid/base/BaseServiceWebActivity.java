/*
 * Hosts a web page in a WebView built in code and connects it to native features: the title bar,
 * file and camera pickers, gallery uploads, file downloads, payment and share results, article
 * bookmarking and phone dialling. oncreate builds the WebView and a ViewContent around it, then
 * installs webViewClient and mWebChromeClient. Those clients, onActivityResult, the EventBus
 * subscribers and notifyAllActivity report results to the page through WebViewActivityJsUtils
 * calls. Most of the per-page state lives in the shared webViewBean. A pending file chooser is
 * held in mFilePathCallback until a result or a cancel answers it. Subclasses supply the layout
 * and the page started and finished hooks, and onDestroy detaches and destroys the WebView.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.webkit.PermissionRequest;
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
import com.ValdeNix.InsuranceForAndroid.bean.WebBackBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ShareConfigResult;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordStateEvent;
import com.ValdeNix.InsuranceForAndroid.bean.growth.RecordResultEvent;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.WebViewBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.VoiceEnvelopeEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.CloseAllWebEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.VoiceEnvelopeCloseEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.WebNoticeEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.web.DTUploadImageOSSResult;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.web.UploadOSSResult;
import com.ValdeNix.InsuranceForAndroid.cloud.net.ImageUpLoadHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.net.ImageUploadDTHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.net.UploadDTImageListener;
import com.ValdeNix.InsuranceForAndroid.cloud.net.UploadImageListener;
import com.ValdeNix.InsuranceForAndroid.cloud.upload.VideoOSSUpload;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.PhoneIsInstalled;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.WebDownloadProgressDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.uploadvideo.UploadFileFloatingView;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ShareNotUMSuccessCallBack;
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
import com.ValdeNix.InsuranceForAndroid.utils.web.WebLinkInterceptor;
import com.ValdeNix.InsuranceForAndroid.view.dialog.NormalDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.zoomexit.ZoomOutExit;
import com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.ZoomInEnter;
import com.ValdeNix.InsuranceForAndroid.view.systembar.ImmersionBar;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.DownFileListener;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.PayDialogInterface;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.ViewContent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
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
import com.valdenix.net.download.FileDownloadManager;
import com.valdenix.net.download.OnDownloadListener;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.beans.ShareClickEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.Matisse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * IListener lets ListenerManager deliver WebBackBean broadcasts to notifyAllActivity while this
 * activity is registered (oncreate to onDestroy). ShareSuccessListener is set in oncreate so
 * shareSuccess receives completed shares.
 */
public abstract class BaseServiceWebActivity extends ScreenClipBaseActivity implements IListener, IBaseActivity.ShareSuccessListener {
    /**
     * onActivityResult tests the literal values 1 and 3 for chooser results, so these constants
     * must keep those values.
     */
    protected final static int INPUT_IMAGE_REQUEST_CODE = 1;
    protected final static int INPUT_VIDEO_REQUEST_CODE = 3;
    /**
     * When true, oncreate does not build the WebView, and onReceivedTitle ignores page titles in
     * favour of defaultTitle or the fixed fallback title.
     */
    private boolean initWebView;
    protected ImmersionBar mImmersionBar;
    public WebView mWebView;
    public FrameLayout video_fullView;// 全屏时视频加载view
    /**
     * Non-null only while the page shows a full-screen custom view such as video; inCustomView and
     * onBackPressed use this to decide whether Back leaves full screen first.
     */
    protected View xCustomView;
    /**
     * Saved from onShowCustomView so onHideCustomView can tell WebView that the full-screen view
     * was dismissed.
     */
    protected WebChromeClient.CustomViewCallback xCustomViewCallback;
    public MainTitleBar maintitlebar;
    protected ProgressBar bar;
    /**
     * Activity-level flag checked by onBackPressed for "1". It is separate from
     * webViewBean.backFlag, which onPageStarted clears on each navigation.
     */
    protected String backFlag;
    public WebViewBean webViewBean;
    public ViewContent viewContent;
    /**
     * The WebView file chooser waiting for an answer. Each path that consumes it calls
     * onReceiveValue once, with URIs or with null on cancel or failure, and then clears it. A new
     * chooser first answers the old one with null, so the page is not left waiting.
     */
    protected ValueCallback<Uri[]> mFilePathCallback;
    public PageStateView pagestateview;
    /**
     * Set by timeOut and cleared by onPageStarted. While set, onPageFinished leaves the error view
     * in place instead of stopping the loading view.
     */
    private boolean isTimeOut;
    /**
     * Keeps the payment method dialog so its cancel callback can dismiss it.
     */
    private Dialog dialog;
    private Dialog dialogpwd;
    /**
     * Assigned to this in oncreate. Anonymous callbacks use it where they need the activity rather
     * than the application context.
     */
    protected Activity activity;


    /**
     * The layout must provide the ids looked up in initWebView and getLayoutView. webContent is
     * null-checked, but video_fullView, bar and pageStateView are used without checks.
     */
    public abstract int layoutId();


    /**
     * Creates the ImmersionBar once. initFitsSystemWindow and setStatusColor reuse it, and
     * onDestroy destroys it.
     */
    public void initBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar
                    .with(this);
            mImmersionBar.navigationBarWithKitkatEnable(false).init();
        }
    }

    /**
     * Calls initBar first because the chained configuration below needs mImmersionBar to exist.
     */
    public void initFitsSystemWindow() {
        initBar();
        mImmersionBar.fitsSystemWindows(true, R.color.login_bg)
                .keyboardEnable(true)
                .fullScreen(false)
                .addTag("PicAndColor")
                .init();
    }

    /**
     * Depends on mImmersionBar already being set, which oncreate ensures before onResume calls
     * this again to reapply the status bar colour.
     */
    public void setStatusColor() {
        mImmersionBar.statusBarColor(R.color.statebar_color)
                .init();
    }

    @Override
    public void oncreate(Bundle bundle) {
        activity = this;
        setContentView(layoutId());

        // Paired with unregister in onDestroy. Every @Subscribe handler below runs on the main
        // thread.
        EventBus.getDefault().register(this);
        if (!initWebView) {
            initWebView();
        }

        //方法回调
        setShareSuccessListener(this);
        super.oncreate(bundle);
        initFitsSystemWindow();
        setStatusColor();
        ListenerManager.getInstance().registerListtener(this);
    }


    /**
     * Reads the title bar from viewContent, so it can only run after initWebView has created the
     * ViewContent. The page state view's retry action reloads through reloadPage.
     */
    public void getLayoutView() {
        maintitlebar = viewContent.getMaintitlebar();
        String titleRight = getIntent().getStringExtra("titleRight");
        maintitlebar.setRight2Text(titleRight).setRight2ClickListener(v -> {
        });
        video_fullView = findViewById(R.id.video_fullView);
        bar = findViewById(R.id.bar);
        pagestateview = findViewById(R.id.pageStateView);
        pagestateview.setPageStateListener(this::reloadPage);
    }


    /**
     * The WebView is created in code with full-size layout params and added to webContent when
     * that container exists. ViewContent wraps the root content view together with the WebView.
     * getLayoutView and bindTitleBarListeners run next because they need viewContent. The two
     * clients are attached last, so no callback can fire before the title bar and views are
     * resolved.
     */
    public void initWebView() {
        mWebView = new WebView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(lp);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        LinearLayout webContent = findViewById(R.id.webContent);
        if (webContent != null) webContent.addView(mWebView);
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        webViewBean = new WebViewBean();
        viewContent = new ViewContent(this, webViewBean, rootView, mWebView);
        getLayoutView();
        bindTitleBarListeners();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Sets the default title bar actions. onPageStarted may later replace the share button
     * listener depending on the URL being loaded.
     */
    private void bindTitleBarListeners() {
        maintitlebar.setImageView_webCollectClickListener(v -> onCollectClick());
        maintitlebar.setButtonRightClickListener(v -> onHelpClick());
        maintitlebar.setImageView_webyjClickListener(v -> onYongjinClick());
        maintitlebar.setImageView_webShareClickListener(v -> onShareButtonClick());
    }

    /**
     * Used by the page state view's retry. When StringUtil.equalsAboutBlahk accepts the current
     * URL, the original URL of the navigation is loaded instead, so a retry returns to the real
     * page.
     */
    private void reloadPage() {
        if (mWebView != null) {
            if (StringUtil.equalsAboutBlahk(mWebView.getUrl())) {
                String originalUrl = mWebView.getOriginalUrl();
                // Every loadUrl in this class is preceded by the same JSHookAop.loadUrl call with
                // the same URL, which keeps the analytics hook informed of each load.
                JSHookAop.loadUrl(mWebView, originalUrl);
                mWebView.loadUrl(originalUrl);
            } else {
                String url = mWebView.getUrl();
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            }
        }
    }

    //点击收藏按钮
    @SuppressLint("CheckResult")
    private void onCollectClick() {
        // The bookmark icon and webViewBean.isCollected change only in the success callbacks of
        // addCollect and deleteCollect, so a failed request leaves the current state shown.
        if (webViewBean.isCollected) {
            deleteCollect();
        } else {
            addCollect();
        }
    }

    private void onHelpClick() {
        WebViewActivityJsUtils.getInstance(mWebView).toHelpPage();
    }

    private void onYongjinClick() {
        // An unauthenticated user is sent to the login page in a new web activity with
        // isBackAction=1, and the toggle is left unchanged.
        if (!UserInfoDataManager.getInstance(activity.getApplicationContext()).isLogin()) {
            ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(activity.getApplicationContext(), "ucs/login" + "?isBackAction=" + 1), true);
            return;
        }
        if (!UserInfoDataManager.getInstance(activity.getApplicationContext()).isAuthorization()) {
            isAuthorzation();
            return;
        }
        // The assignment inside the condition flips webViewBean.iv1Select and branches on the new
        // value. For example, false becomes true, so the button is drawn selected and the page
        // receives showhide("1"). The next tap flips it back and sends "0".
        if (webViewBean.iv1Select = !webViewBean.iv1Select) {
            maintitlebar.selectYongjinButton(true);
            WebViewActivityJsUtils.getInstance(mWebView).showhide("1");
        } else {
            maintitlebar.selectYongjinButton(false);
            WebViewActivityJsUtils.getInstance(mWebView).showhide("0");
        }
    }


    private void onShareButtonClick() {
        // Sharing from the default button is left to the page. androidCallJS asks it to start its
        // own share flow.
        WebViewActivityJsUtils.getInstance(mWebView).androidCallJS();
    }


    /**
     * shouldOverrideUrlLoading returns whatever WebLinkInterceptor.handle decides for the URL.
     * Links it reports through the callback go to startVerify, which asks before opening the
     * dialler.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return WebLinkInterceptor.handle(BaseServiceWebActivity.this, url, this::onTelLinkClick);
        }

        private void onTelLinkClick(Uri uri) {
            startVerify(uri);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each navigation clears the timeout flag and webViewBean.backFlag. A page therefore
            // has to set its back behaviour again after it starts loading, or onBackPressed uses
            // the default history handling.
            isTimeOut = false;

            webViewBean.backFlag = "";
            try {
                // For pages opened from a push, the articleId query parameter is stored and its
                // bookmark state is fetched, so the collect icon matches the server.
                if (webViewBean.isFromPush) {
                    Uri parse = Uri.parse(url);
                    webViewBean.articleId = parse.getQueryParameter("articleId");
                    isCollected(webViewBean.articleId);
                }
                // Picks the share button action from the URL. For example,
                // ".../page?a=1&shareId=42" without "gartanex" fetches share settings for id 42, a
                // URL with isShare=yes asks the page to share, and any other URL hides the icon
                // with resource 0.
                if (!url.contains("gartanex") && url.contains("shareId=")) {
                    maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
                    maintitlebar.setImageView_webShareClickListener(v -> handleShareClick(url));
                } else if (url.contains("isShare=yes")) {
                    maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
                    maintitlebar.setImageView_webShareClickListener(v -> onShareButtonClick());
                } else {
                    maintitlebar.setImageView_webShareRes(0);
                }
                if (url.contains("wikiDetail.jsp")) {
                    maintitlebar.setImageView_webCollectRes(0);
                }

                mWebView.setVisibility(View.VISIBLE);
                if (!webViewBean.isAddVersion) {
                    String className = getLocalClassName();
                    if (className.contains("LifeWebActivity")) {

                    } else {

                    }
                }
                // The commission button is hidden on every page start unless webViewBean.yijian is
                // exactly "1".
                if (!TextUtils.equals("1", webViewBean.yijian)) {
                    maintitlebar.hiddenYongjinButton();
                }
            } catch (Exception e) {

            }
            // Runs after the try block, so subclasses get the start hook even when the title bar
            // updates above throw.
            webViewOnPageStarted();
        }

        @SensorsDataInstrumented
        private void handleShareClick(String url) {
            String shareId = null;
            String substring = url.substring(url.lastIndexOf("?") + 1);
            String[] split = substring.split("&");
            for (String s : split) {
                if (s.contains("shareId=")) {
                    shareId = s.substring(s.indexOf("=") + 1);
                    getShareInfo(shareId);
                }
            }
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished( view, url );
            // Network image loading and automatic image loading are switched back on once the page
            // finishes, whatever they were set to during loading.
            webViewBean.pageFinished = true;
            try {
                mWebView.getSettings().setBlockNetworkImage(false);
                if (mWebView != null) {
                    if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                        mWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
                // After timeOut has fired, the error view stays visible even if the page later
                // reports that it finished.
                if (!isTimeOut) {
                    pagestateview.stopLoadView();
                }
                dialogDismiss();
            } catch (Exception e) {

            }
            // Also called from onProgressChanged when progress reaches 100, so subclass code in
            // this hook may run more than once for a single page.
            webViewOnPageFinished();
        }

        // Shows a warning dialog instead of continuing. The left button cancels the load and the
        // right button goes through onBackPressed. Neither path calls proceed on the handler, so a
        // page with a certificate error never finishes loading.
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            new MessageConfirmBtnDialogV(BaseServiceWebActivity.this).setTextViewTitle("警告").setTextViewMessage("证书校验失败").setRightBtnText("退出页面").setClickListener(new IConfirmCancelClickListener() {
                @SuppressLint("WebViewClientOnReceivedSslError")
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

    };

    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        // Records whether the title bar was visible before the first full-screen view, so
        // onHideCustomView restores it only if it was shown.
        public boolean titleBarWasVisible = true;

        public void onProgressChanged(WebView view, int newProgress) {
            if (bar != null) {
                try {
                    // At 100 the bar is hidden and the subclass finish hook is called. Below 100
                    // the bar is shown only while the title bar is visible and is hidden when the
                    // title bar is gone, so the progress bar never appears without it.
                    if (newProgress >= 100) {
                        // 加载完成
                        bar.setVisibility(View.GONE);
                        webViewOnPageFinished();
                    } else {
                        // 加载中
                        if (bar.getVisibility() == View.GONE) {
                            if (maintitlebar.getVisibility() == View.VISIBLE)
                                bar.setVisibility(View.VISIBLE);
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


        // Switches to landscape and full screen, then records the title bar state, but only on the
        // first entry so a second call cannot overwrite it. If a custom view is already shown, the
        // new one is refused at once through its callback and the existing one stays.
        public void onShowCustomView(View view, CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Util.setFullScreen(activity);
            if (xCustomView == null) titleBarWasVisible = maintitlebar.getVisibility() != View.GONE;
            maintitlebar.setVisibility(View.GONE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }

        // Does nothing unless a custom view is active. It restores the title bar if it was
        // visible, always returns to portrait, removes the view from video_fullView and then
        // notifies WebView through the saved callback.
        public void onHideCustomView() {
            if (xCustomView == null) return;
            Util.quitFullScreen(activity);
            if (titleBarWasVisible) maintitlebar.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            video_fullView.removeView(xCustomView);
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            handleFileChooser(filePathCallback, fileChooserParams);
            return true;
        }

        @SuppressLint("CheckResult")
        private void handleFileChooser(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String type;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                type = StringUtil.join(fileChooserParams.getAcceptTypes(), ',');
            } else {
                type = "image/*";
            }
            if (TextUtils.equals(type, "image/*") || TextUtils.equals(type, "video/*")) {
                BasePermissionsEnum[] request = {BasePermissionsEnum.CAMERA};
                // The camera permission is needed because the chooser may offer a capture app. If
                // it is denied, the new callback is answered with null so the page stops waiting.
                permissionUtils.requestEachCombined(request, new BasePermissionResultI() {
                    @Override
                    public void onSuccess() {
                        // Any earlier chooser still pending is answered with null before the new
                        // callback replaces it.
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                        }
                        mFilePathCallback = filePathCallback;
                        final Intent dataIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        dataIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        String type;
                        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                            type = StringUtil.join(fileChooserParams.getAcceptTypes(), ',');
                        } else {
                            type = "image/*";
                        }
                        final Intent chooser = new Intent(Intent.ACTION_CHOOSER);
                        // The image chooser combines a content picker with a camera capture that
                        // writes to a FileProvider URI saved in mCameraTempUri. The result arrives
                        // in onActivityResult under INPUT_IMAGE_REQUEST_CODE, and mCameraTempUri
                        // is the fallback when the camera returns no data.
                        if (TextUtils.equals(type, "image/*")) {
                            dataIntent.setType(type);
                            chooser.putExtra(Intent.EXTRA_INTENT, dataIntent);
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File capture = Util.makeImageFile(MessageFormat.format("IMG_{0}.png", DataUtil.getCurrentTimeStr()), context);
                            // The authority is the package name plus ".FileProvider" and must
                            // match the provider declared for the app, or getUriForFile throws.
                            mCameraTempUri = FileProvider.getUriForFile(BaseServiceWebActivity.this, getPackageName() + ".FileProvider", capture);
                            if (mCameraTempUri != null) {
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraTempUri);
                                // Write and read access is granted explicitly so the capture app
                                // can write to the FileProvider URI.
                                UriPermissionGrantUtil.grantUriPermissionExplicitly(BaseServiceWebActivity.this, takePictureIntent, mCameraTempUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            Intent[] intentArray = {takePictureIntent};
                            chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
                            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                            startActivityForResult(chooser, INPUT_IMAGE_REQUEST_CODE);
                        } else if (TextUtils.equals(type, "video/*")) {
                            dataIntent.setType(type);
                            chooser.putExtra(Intent.EXTRA_INTENT, dataIntent);
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            // A video capture option is offered only when some app can handle
                            // ACTION_VIDEO_CAPTURE. Quality 1 requests high quality, and the limit
                            // is 180 seconds.
                            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                takePictureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                takePictureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 180);
                                File videoFile = null;
                                try {
                                    File path = PartStorageUtil.getFileDirByType("video/*");
                                    if (path != null && !path.exists()) {
                                        path.mkdirs();
                                    }
                                    String videoName = MessageFormat.format("VID_{0}.mp4", DataUtil.getCurrentTimeStr());
                                    videoFile = new File(path, videoName);
                                } catch (Exception ex) {
                                    Log.e("WebViewSetting", "Unable to create Image File", ex);
                                }
                                if (videoFile != null) {
                                    // Stored with a "file:" prefix so the requestCode 3 branch of
                                    // onActivityResult can return it as a URI when the capture
                                    // result carries no intent.
                                    webViewBean.mCameraVideoPath = "file:" + videoFile.getAbsolutePath();
                                    Uri videoUri = FileProvider.getUriForFile(BaseServiceWebActivity.this, getPackageName() + ".FileProvider", videoFile);
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                    UriPermissionGrantUtil.grantUriPermissionExplicitly(BaseServiceWebActivity.this, takePictureIntent, videoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else takePictureIntent = null;
                            }

                            Intent[] intentArray;
                            if (takePictureIntent != null) intentArray = new Intent[]{takePictureIntent};
                            else intentArray = new Intent[0];

                            chooser.putExtra(Intent.EXTRA_TITLE, "选择视频");
                            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                            startActivityForResult(chooser, INPUT_VIDEO_REQUEST_CODE);
                        } else {
                            dataIntent.setType("*/*");
                            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                                dataIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
                            }
                            chooser.putExtra(Intent.EXTRA_INTENT, dataIntent);
                            chooser.putExtra(Intent.EXTRA_TITLE, "选择文件");
                            inputDocumentRegister.launch(chooser);
                        }
                    }

                    @Override
                    public void onFail() {
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                        }
                    }
                });
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                final Intent dataIntent = new Intent(Intent.ACTION_GET_CONTENT);
                dataIntent.addCategory(Intent.CATEGORY_OPENABLE);
                dataIntent.setType("*/*");
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    dataIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
                }
                final Intent chooser = new Intent(Intent.ACTION_CHOOSER);
                chooser.putExtra(Intent.EXTRA_INTENT, dataIntent);
                chooser.putExtra(Intent.EXTRA_TITLE, "选择文件");
                inputDocumentRegister.launch(chooser);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Requests coarse location permission. When it is granted, the origin is allowed and
            // the decision is retained. If it is denied, the callback is not invoked.
            BasePermissionsEnum[] request = {BasePermissionsEnum.ACCESS_COARSE_LOCATION};
            permissionUtils.requestEachCombined(request, new BasePermissionResultI() {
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

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //填充标题栏
            if (!TextUtils.isEmpty(title) && !StringUtil.equalsAboutBlahk(title) && !initWebView) {
                maintitlebar.setTitles(title);
            } else {
                if (!TextUtils.isEmpty(defaultTitle))
                    maintitlebar.setTitles(defaultTitle);
                else maintitlebar.setTitles("快保");
            }
        }


    };

    /**
     * Payment dialog provider. The six-argument showDialog builds the payment method dialog, keeps
     * it in the dialog field and returns null.
     */
    public PayDialogInterface payDialogInterface = new PayDialogInterface() {
        @Override
        public Dialog showDialog(String payChannelType, String title, final String orderId, String sharePayState, final String sharePayType) {
            return null;
        }

        @Override
        public Dialog showDialog(String channel, String title, String sharePayState, final String orderId, final String sharePayType, final boolean flag) {
            // The install check is forced to true for the "CUSTOM_KBKJ" channel, and the option
            // controlled by showWX is offered only when flag is false.
            boolean isInstallWeChat = PhoneIsInstalled.isWXAppInstalledAndSupported(context);
            if (TextUtils.equals("CUSTOM_KBKJ", channel)) {
                isInstallWeChat = true;
            }
            boolean showWX = !flag;
            dialog = MyDialog.payMethodDialog(context, showWX, isInstallWeChat, title, sharePayState, new PayDialogListener() {
                @Override
                public void click(String s) {
                    // alipay and tenpay are passed to viewContent.payOrders with the order id and
                    // flag. sharePay opens sharing with webViewBean.sharePay and does nothing when
                    // that is null.
                    if ("alipay".equals(s)) {
                        viewContent.payOrders("alipay", orderId, flag);
                    } else if ("tenpay".equals(s)) {
                        viewContent.payOrders("tenpay", orderId, flag);
                    } else if ("sharePay".equals(s)) {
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
     * Answers the pending file chooser with the single picked URI on RESULT_OK and with null
     * otherwise, then clears it, so the callback is answered only once.
     */
    private final ActivityResultLauncher<Intent> inputDocumentRegister = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (mFilePathCallback != null) {
                    Uri[] files = new Uri[]{result.getData().getData()};
                    mFilePathCallback.onReceiveValue(files);
                    mFilePathCallback = null;
                }
            } else if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    });

    /**
     * A document picked successfully is read and sent to the page as base64 by
     * uploadDocumentFromUri. A cancelled pick sends nothing.
     */
    private final ActivityResultLauncher<Intent> kbGetDocumenttRegister = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Uri documentUri = result.getData().getData();
                uploadDocumentFromUri(documentUri);
            }
        }
    });

    /**
     * The shorter setInterface overloads fill in the activity's own viewContent, title bar,
     * webViewBean and a true dialog flag, then delegate down the chain.
     */
    public void setInterface(WebView webview, String url) {
        setInterface(webview, url, viewContent, maintitlebar, webViewBean);
    }

    public void setInterface(WebView webview, String url, boolean isShowDlg) {
        setInterface(webview, url, viewContent, maintitlebar, webViewBean, isShowDlg);
    }

    public void setInterface(WebView webview, final String url, final ViewContent sharedAction, final MainTitleBar maintitlebar, final WebViewBean webViewBean) {
        setInterface(webview, url, sharedAction, maintitlebar, webViewBean, true);
    }

    /**
     * Only the WebView and URL are passed on to CustomWebViewSetting.webViewLoadings.
     */
    public void setInterface(WebView webview, final String url, final ViewContent sharedAction, final MainTitleBar maintitlebar, final WebViewBean webViewBean, boolean isShowDlg) {
        CustomWebViewSetting.webViewLoadings(this, webview, url);
    }


    /**
     * Passing null for the name and description makes downloadFile take both from the URL.
     */
    public void downLoad(String url) {
        downloadFile(url, null, null, null);
    }

    public final void downloadFile(final String url, String fileName, String fileDescString, final DownFileListener listener) {
        final String filename;
        final String fileDescString1;
        // Both the name and the extension come from the URL unless both are given. Supplying only
        // one of them still falls back to the URL for both.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileDescString)) {
            filename = PartitionStoragePublicUtil.getFileNameFromUrl(url);
            fileDescString1 = PartitionStoragePublicUtil.getFileExtFromPath(url);
        } else {
            filename = fileName;
            fileDescString1 = fileDescString;
        }

        File targetFile = null;
        File baseDir = null;
        // On Q and later the file is written to the app's private external files directory and
        // copied to public storage once the download completes. Older versions write straight into
        // a public directory chosen from the MIME type of the extension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File privateDir = context.getExternalFilesDir(null);
            baseDir = privateDir;
            targetFile = new File(privateDir, filename + "." + fileDescString1);
        } else {
            try {
                String mineType = PartitionStoragePublicUtil.getMimeTypeByFileType(fileDescString1);
                File parentDir = PartStorageUtil.getFileDirByType(mineType);
                baseDir = parentDir;
                targetFile = new File(parentDir, filename + "." + fileDescString1);
            } catch (Exception e) {
                ToastUtil.showToastShort(context, "下载链接异常，无法解析文件类型");
                return;
            }
        }
        // The canonical target path must stay inside baseDir. For example, a name such as
        // "../../x" resolves outside the directory and is refused with a toast before any download
        // starts.
        if (targetFile != null && !isWithinDir(baseDir, targetFile)) {
            ToastUtil.showToastShort(context, "下载链接异常，请稍后再试");
            return;
        }
        final File finalTargetFile = targetFile;
        final WebDownloadProgressDialog dialog = new WebDownloadProgressDialog(activity);
        FileDownloadManager manager = new FileDownloadManager();
        manager.setLoadingData(targetFile, url, new OnDownloadListener() {
            @Override
            public void onStart(long countLength) {
                dialog.show();
            }

            @Override
            public void downloading(long totalLength, long max) {
                // Percentage of the reported values. For example, totalLength 2048 and max 512
                // give 25.0, shown as 25%. A totalLength of 0 makes the float division produce NaN
                // or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                float progress = (float) max / totalLength * 100;
                int p = (int) progress;

                if (dialog.isShowing()) {
                    dialog.setProgress(p);
                    dialog.setProgressDesc(p + "%");
                }
            }

            @Override
            public void onComplete() {
                // Completion is handled only while the progress dialog is still showing. If it has
                // been dismissed, no copy runs, the listener is not called and no toast appears.
                if (dialog.isShowing()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        dialog.setProgressTitle("数据处理中请稍候");
                        // The copy to public storage runs before the listener is told. The
                        // listener still receives the private file path in finalTargetFile.
                        PartitionStoragePublicUtil.sandPrivateToPublic(getApplicationContext(), finalTargetFile, new IFileCopyProgress() {
                            @Override
                            public void onStart(long countLength) {

                            }

                            @Override
                            public void copying(long totalLength, long max) {

                            }

                            @Override
                            public void onComplete() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                if (listener != null) {
                                    listener.downloadComplete(filename, fileDescString1, finalTargetFile.getPath());
                                }
                                ToastUtil.showToastShort(context, "下载完成");
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastShort(context, "处理出错，请重新尝试");
                            }
                        });
                    } else {
                        // Below Q the file is already in public storage, so it is passed to
                        // FileUtils.freshFile and reported at once.
                        FileUtils.freshFile(context, finalTargetFile);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (listener != null) {
                            listener.downloadComplete(filename, fileDescString1, finalTargetFile.getPath());
                        }
                        ToastUtil.showToastShort(context, "下载完成");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The partly written file is deleted so a failed download leaves nothing behind.
                if (finalTargetFile != null) {
                    finalTargetFile.delete();
                }
                ToastUtil.showToastShort(context, "下载异常，请稍后再试");
            }
        }).startLoading();
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * trailing separator stops "/a/bc" from counting as inside "/a/b". A null dir is treated as
     * the current working directory, and an IOException counts as outside.
     */
    private static boolean isWithinDir(File dir, File file) {
        try {
            String base = (dir == null ? new File("") : dir).getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    //清除缓存
    public void clearWebViewCache() {
        // Clears the shared web storage and the two WebView databases, then resets the WebView on
        // the UI thread. An exception in this sequence finishes the activity.
        Util.clearWebViewCache(context);
        try {
            WebStorage.getInstance().deleteAllData();
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            ThreadPoolUtils.runOnUiThread(this::resetWebView);
        } catch (Exception e) {

            finish();
        }
    }

    private void resetWebView() {
        // WebView's cache is shared by the whole application, so when no WebView exists a
        // temporary one is created just to clear it.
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

    /**
     * Number of batch compressions still pending in compress. The batch's JSON is sent when it
     * reaches 0. The field is shared, so overlapping batches count against the same value.
     */
    private int selectCount;

    /**
     * Style 3 leaves files under 500 KB uncompressed, other styles use 300 KB. GIFs and empty
     * paths are excluded from compression by the predicate. Styles 2 and 3 send each image to the
     * page as it finishes. Other styles collect base64 strings and send one JSON array when the
     * count reaches 0.
     */
    public void compress(List<String> photos, final int style) {
        if (ListUtil.isEmpty(photos)) {
            return;
        }
        selectCount = photos.size();
        List<String> list = new ArrayList<>();
        int size = 300;
        if (3 == style) {
            size = 500;
        }
        Luban.with(this)
                .load(photos)
                .ignoreBy(size)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (style != 2 && style != 3) {
                            try {
                                String base64 = SDcardRW.EncodeBase64File(file.getPath());
                                list.add(base64);
                            } catch (Exception e) {
                                ToastUtil.showToastShort(context, "图片转化异常，请重试");
                            }
                            // The counter drops even when base64 conversion fails. For example,
                            // three photos with one failure still send an array of two after the
                            // third callback.
                            selectCount--;
                            if (selectCount == 0) {
                                String data = GsonParseUtil.getInstance().getJsonStr(list);
                                WebViewActivityJsUtils.getInstance(mWebView).photoAlbumSelect(data);
                            }
                        } else
                            try {
                                String str = SDcardRW.EncodeBase64File(file.getPath());
                                WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(str);
                            } catch (Exception e) {
                                ToastUtil.showToastShort(context, "图片转化异常，请重试");
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (style != 2 && style != 3) {
                            // Compression failures also count down, so a batch with errors still
                            // sends what it collected.
                            selectCount--;
                            if (selectCount == 0) {
                                String data = GsonParseUtil.getInstance().getJsonStr(list);
                                WebViewActivityJsUtils.getInstance(mWebView).photoAlbumSelect(data);
                            }
                            ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                        } else ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                    }
                }).launch();
    }

    /**
     * Compresses one image, leaving files under 500 KB as they are, and hands the result to
     * loadFileImageUpData with the same type. Compression errors send nothing to the page.
     */
    public void compress(final String photo, final String type) {
        if (TextUtils.isEmpty(photo)) {
            return;
        }
        Luban.with(this)
                .load(photo)
                .ignoreBy(500)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        loadFileImageUpData(file.getAbsolutePath(), type);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Decodes the bitmap on an IO thread, then shrinks and sends it on the main thread. A failed
     * decode returns null and sends nothing, and an error from the chain shows a toast.
     */
    public void loadFileImageUpData(String filePath, final String type) {

        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(this::loadBitmapFromFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> uploadCompressedBitmap(filePath, type, bitmap), this::showImageLoadError);

    }

    /**
     * submit().get() blocks until Glide finishes, which is why loadFileImageUpData calls this only
     * on the IO scheduler. Disk caching is off so each call decodes the current file. Execution or
     * interrupt failures return null.
     */
    private Bitmap loadBitmapFromFile(String filePath) throws Throwable {
        FutureTarget<Bitmap> submit = Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load("file://" + filePath)
                .submit();
        Bitmap bitmap = null;
        try {
            bitmap = submit.get();
        } catch (ExecutionException | InterruptedException e) {

        }
        return bitmap;
    }

    private void uploadCompressedBitmap(String filePath, String type, Bitmap bitmap) throws Throwable {
        if (bitmap != null) {
            // ImageModifyUtil.reduceM turns the bitmap into the string form sent to the page,
            // using the file path as well.
            String str = ImageModifyUtil.reduceM(bitmap, filePath);
            WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(type, str);
        }
    }


    private void showImageLoadError(Throwable throwable) throws Throwable {
        showShortToast("图片加载失败");
    }

    private void openPaySuccess(boolean isMerge) {
        // pay_status is always 1212. isDqs and isMerge are added only when true, so the success
        // screen sees them as absent otherwise.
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

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        // The page receives closePage before loading stops and JavaScript is disabled. The WebView
        // is removed from its parent before destroy, as WebView requires, and mWebView is set to
        // null so later events see that no page is attached.
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        // Releases any video upload still running so its callbacks stop touching the WebView.
        if (videoOSSUpload != null)
            videoOSSUpload.release();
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

    @Override
    public void onPause() {
        super.onPause();
        // The page is told about lifecycle pauses and resumes. onResume also reapplies the status
        // bar colour, in case another screen changed it.
        WebViewActivityJsUtils.getInstance(mWebView).onWebPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusColor();
        WebViewActivityJsUtils.getInstance(mWebView).onWebResume();
    }

    /**
     * Output URI of the last camera capture prepared by the image chooser. It is the fallback when
     * the camera returns no data URI.
     */
    private Uri mCameraTempUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result answers a pending file chooser with null and returns, so non-OK
        // results for other request codes never reach super.
        if (resultCode != RESULT_OK) {    //点击取消按钮
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            return;
        }
        // Gallery picker results: 1001, 1003 and 1008 compress with styles 1, 3 and 2, 1009 and
        // 1010 upload to the two storage services, and 100861011 opens the floating uploader.
        // These codes are not in the later chain, so they also reach its final else and super.
        if (requestCode == 1001) {
            compress(Matisse.obtainPathResult(data), 1);
        } else if (requestCode == 1003) {
            compress(Matisse.obtainPathResult(data), 3);
        } else if (requestCode == 1008) {
            compress(Matisse.obtainPathResult(data), 2);
        } else if (requestCode == 1006) {
        } else if (requestCode == 1009) {
            uploadPhotos(Matisse.obtainPathResult(data));
        } else if (requestCode == 1010) {
            uploadDTPhotos(Matisse.obtainPathResult(data));
        } else if (requestCode == 100861011) {
            Log.e("TAG", "Matisse.obtainPathResult(data)    ===>" + Matisse.obtainPathResult(data));
            showUploadFloatingView(Matisse.obtainPathResult(data));
        }
        // Image chooser result. A picked URI is returned directly. Without one, and without a
        // "data" thumbnail extra, the camera output in mCameraTempUri is returned. Otherwise the
        // thumbnail bitmap is saved as a jpg and its saved URI is returned.
        if (requestCode == 1 && mFilePathCallback != null) {
            if (data != null && data.getData() != null) {

                Uri[] files = new Uri[]{data.getData()};
                mFilePathCallback.onReceiveValue(files);
                mFilePathCallback = null;
                return;
            } else if ((data == null || !data.hasExtra("data")) && this.mCameraTempUri != null) {
                Uri[] files = new Uri[]{this.mCameraTempUri};
                mFilePathCallback.onReceiveValue(files);
                mFilePathCallback = null;
                return;
            }
            // Only a thumbnail is available at this point. The chooser stays pending until
            // saveBitmap completes, and it is then answered with the saved URI or with null on
            // error.
            Bitmap bitmap = data.getParcelableExtra("data");
            PartitionStoragePublicUtil.saveBitmap(activity, bitmap, "jpg", new IFileSaveListener() {
                @Override
                public void onComplete(Uri fileSavedUri) {
                    Uri[] files = new Uri[]{fileSavedUri};
                    mFilePathCallback.onReceiveValue(files);
                    mFilePathCallback = null;
                }

                @Override
                public void onError(Throwable throwable) {
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
            });
        } else if (requestCode == 3 && mFilePathCallback != null) {
            // Video chooser result. With no intent, the "file:" path stored by the capture setup
            // is used. Otherwise the intent's data string is used. When neither exists, the page
            // receives null.
            Uri[] filePaths = null;
            if (data == null) {
                String videoPath = webViewBean.mCameraVideoPath;
                if (videoPath != null) {
                    showLogError("camera_photo_path", videoPath);
                    filePaths = new Uri[]{Uri.parse(webViewBean.mCameraVideoPath)};
                }
            } else {
                String dataString = data.getDataString();
                showLogError("camera_dataString", dataString);
                if (dataString != null) {
                    filePaths = new Uri[]{Uri.parse(dataString)};
                }
            }
            mFilePathCallback.onReceiveValue(filePaths);
            mFilePathCallback = null;
        }
        // Code 19 carries a camera thumbnail bitmap. It is posted to the WebView's queue and sent
        // to the page at compression argument 20 with type "3".
        if (requestCode == 19) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            Bitmap bitmap = (Bitmap) bundle.get("data");
            mWebView.post(() -> uploadCameraBitmap(bitmap));
        } else if (requestCode == 1011) {
            if (data == null)
                return;
            // Code 1011 forwards the scanner's qrcode_result string to the page, which may be
            // null.
            String stringExtra = data.getStringExtra("qrcode_result");
            WebViewActivityJsUtils.getInstance(mWebView).qrCodeResult(stringExtra);
        } else if (requestCode == 18) {
            // Code 18 resolves the captured image's file path through SystemCameraUtils and
            // compresses it as type "2". A missing path shows a toast, and returnCamera is reset
            // whenever a URI came back.
            Uri uri = data != null ? data.getData() : null;
            if (uri != null) {
                String filePath = SystemCameraUtils.getCameraImage(activity, uri);
                if (!TextUtils.isEmpty(filePath)) compress(filePath, "2");
                else ToastUtil.showToastLong(context, "拍照失败请重试");
                webViewBean.returnCamera = false;
            } else {
                Util.showLogError("TAG", "data == null");
            }
        } else if (requestCode == 3333) {
            // Codes 3333 and 17 compress the image at webViewBean.photoPath, as type "4" and "1".
            compress(webViewBean.photoPath, "4");
        } else if (requestCode == 17) {
            compress(webViewBean.photoPath, "1");
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadDTPhotos(List<String> path) {
        // The page is told the upload started before compression begins. dtBizNo is read when the
        // call is made and cleared immediately afterwards, so each value applies to one upload
        // only.
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTPhotosStart(mWebView);
        new ImageUploadDTHelper().compress(getApplicationContext(), path, dtBizNo, new UploadDTImageListener() {
            @Override
            public void uploadFinish(int success, int total, List<DTSaveFileResult.DatasBean> datas, String desc) {
                // The counts are sent as strings together with the helper's description, whatever
                // the success count.
                DTUploadImageOSSResult result = new DTUploadImageOSSResult();
                result.imgUrls = datas;
                result.success = String.valueOf(success);
                result.total = String.valueOf(total);
                result.uploadMsg = desc;
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDTPhotosResult(mWebView, GsonTransformUtil.getInstance().beanToString(result));
            }
        });
        dtBizNo = null;
    }

    /**
     * Business number for the next uploadDTPhotos call only, since that method clears it.
     */
    private String dtBizNo;

    /**
     * App code passed to both the gallery uploader and the floating-view uploader.
     */
    private String uploadAppCode;

    private void uploadPhotos(List<String> path) {
        com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadPhotosStart(mWebView);
        new ImageUpLoadHelper().compress(getApplicationContext(), uploadAppCode, path, new UploadImageListener() {
            @Override
            public void uploadFinish(int success, int total, List<String> fileInfo, String desc) {
                UploadOSSResult result = new UploadOSSResult();
                result.imgUrls = fileInfo;
                result.success = String.valueOf(success);
                result.total = String.valueOf(total);
                // The helper's description is shown only when nothing succeeded. For example, 2 of
                // 3 uploaded sends success "2", total "3" and the fixed completion message.
                if (success == 0) {
                    result.uploadMsg = desc;
                } else {
                    result.uploadMsg = "上传完成";
                }
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadPhotosResult(mWebView, GsonTransformUtil.getInstance().beanToString(result));
            }
        });
    }

    // 读取选中的文件并以 base64 传给网页
    private void uploadDocumentFromUri(Uri documentUri) {
        if (documentUri == null) {
            return;
        }
        // The file's display name is looked up inside the callback and sent to the page together
        // with the base64 content.
        Base64TransUtil.readAmr(getApplicationContext(), documentUri, new Base64TransUtil.Base64CallBack() {
            @Override
            public void callBack(String base64) {
                String fileName = PartitionStoragePublicUtil.getFileRealNameFromUri(getApplicationContext(), documentUri);
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadDocument(mWebView, fileName, base64);
            }
        });
    }


    //显示拍照返回图片
    private void uploadCameraBitmap(Bitmap bitmap) {
        // Compressed with argument 20 and sent to the page as type "3".
        String str = BitmapUtil.compressAndGenImage(bitmap, 20);
        WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage("3", str);
    }

    public void onScreenShotFeedbackClick() {
        // Opens a new web screen at the URL DTapi.getKFUrl builds from the current page address.
        String url = mWebView.getUrl();
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", DTapi.getKFUrl(context, url));
        openActivity(WebViewActivity_V2.class, bundle);
    }


    public boolean inCustomView() {
        return (xCustomView != null);
    }

    public void hideCustomView() {
        // Besides onHideCustomView, this hides the container and forces portrait, so both are
        // reset even when no custom view was active.
        mWebChromeClient.onHideCustomView();
        video_fullView.setVisibility(View.GONE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void onBackPressed() {
        // With a webViewBean present, the page is told about Back through nativeReturn before the
        // native handling below runs.
        if (null == webViewBean) {
            super.onBackPressed();
        } else {
            WebViewActivityJsUtils.getInstance(mWebView).nativeReturn();
        }
        InputTools.hideKeyboard(mWebView);
        // Dispatch order: activity backFlag "1" lets the page's left button handle Back. Otherwise
        // webViewBean.backFlag decides: "2" lets the page go back itself, "10" closes at once,
        // "11" switches to cache-first loading and asks the page to show close tips, and
        // "backkbHome" returns the page to home. With no flag, full-screen video is exited first,
        // then history goes back, and the activity closes only when there is no history.
        if (TextUtils.equals("1", backFlag)) {
            WebViewActivityJsUtils.getInstance(mWebView).leftButtonAction();
        } else {
            try {
                // Records the current URL in webViewBean before the flag checks, so other code can
                // read where the user pressed Back.
                webViewBean.notShortInsureUrl = mWebView.getUrl();
                if (TextUtils.equals("2", webViewBean.backFlag)) {
                    WebViewActivityJsUtils.getInstance(mWebView).kbBack();
                } else if (TextUtils.equals("10", webViewBean.backFlag)) {
                    Util.hideSystemKeyBoard(context, this);
                    super.onBackPressed();
                } else if (TextUtils.equals("11", webViewBean.backFlag)) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    WebViewActivityJsUtils.getInstance(mWebView).andCloseTips();
                } else if (TextUtils.equals("backkbHome", webViewBean.backFlag)) {
                    WebViewActivityJsUtils.getInstance(mWebView).jsBackToHome();
                } else if (inCustomView()) {
                    hideCustomView();
                } else if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    Util.hideSystemKeyBoard(context, this);
                    WebViewActivityJsUtils.getInstance(mWebView).clickAndroidReturn();
                    super.onBackPressed();
                }
            } catch (Exception e) {
                // If the dispatch throws, a simpler fallback runs: exit full screen, go back in
                // history, or close, which also covers a WebView that was already destroyed.
                e.printStackTrace();
                if (inCustomView()) {
                    hideCustomView();
                } else if (mWebView != null) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        Util.hideSystemKeyBoard(context, this);
                        WebViewActivityJsUtils.getInstance(mWebView).clickAndroidReturn();
                        super.onBackPressed();
                    }
                } else super.onBackPressed();
            }
        }
    }


    /**
     * Subclass hooks for page start and finish. The finish hook can run from both onPageFinished
     * and onProgressChanged, so it should tolerate repeated calls.
     */
    public abstract void webViewOnPageStarted();

    public abstract void webViewOnPageFinished();

    public void timeOut() {
        // The flag is set at once on the calling thread, while stopping the load and showing the
        // error view are posted to the UI thread. This lets the method be called from any thread.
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

    private String defaultTitle;

    /**
     * Fallback title for onReceivedTitle when the page provides none or initWebView is set.
     */
    public void setDefaultTitle(String dTitle) {
        this.defaultTitle = dTitle;
    }

    /**
     * It affects WebView creation only when set before oncreate runs. It also switches
     * onReceivedTitle to the default title.
     */
    public void setInitWebView(boolean init) {
        this.initWebView = init;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OutOrIns outOrIns) {
        if (outOrIns != null) {
            // A non-empty params string is stored in webViewBean.lifeParams and sent as the login
            // result. Otherwise the event's bitmap is compressed with argument 150 and sent as a
            // camera image.
            if (!TextUtils.isEmpty(outOrIns.getParams())) {
                webViewBean.lifeParams = outOrIns.getParams();
                WebViewActivityJsUtils.getInstance(mWebView).loginSuccess(webViewBean.lifeParams);
            } else {
                String str = BitmapUtil.compressAndGenImage(outOrIns.getBitmap(), 150);
                WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(str);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeEvent event) {
        WebViewActivityJsUtils.getInstance(mWebView).recognizerResult(event.voiceResult);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeCloseEvent event) {
        WebViewActivityJsUtils.getInstance(mWebView).hdCloseAlert();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordResultEvent event) {
        WebViewActivityJsUtils.getInstance(mWebView).recorderResult(event.isSuccess, event.audioPath, event.audioSeconds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordStateEvent event) {
        // Skipped once onDestroy has cleared the WebView. State 1 reports an upload for the order
        // id, state 2 reports a save, and other states are ignored.
        if (mWebView == null) {
            return;
        }
        int videoState = event.videoState;
        if (videoState == 1) {
            WebViewActivityJsUtils.getInstance(mWebView).uploadVideoDown(event.orderId);
        } else if (videoState == 2) {
            WebViewActivityJsUtils.getInstance(mWebView).saveVideoDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebNoticeEvent event) {
        WebViewActivityJsUtils.getInstance(mWebView).webReceiveNotice(event.noticeStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareClickEvent event) {
        int channel = event.shareChannel;
        // Channel 3 calls the page's shareCallBack(1) and then WeChatClick, and channel 4 calls
        // shareCallBack(2). Other channels send nothing.
        if (channel == 3) {
            JSHookAop.loadUrl(mWebView, "javascript:shareCallBack(1)");
            mWebView.loadUrl("javascript:shareCallBack(1)");
            WebViewActivityJsUtils.getInstance(mWebView).WeChatClick();
        } else if (channel == 4) {
            JSHookAop.loadUrl(mWebView, "javascript:shareCallBack(" + 2 + ")");
            mWebView.loadUrl("javascript:shareCallBack(" + 2 + ")");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseAllWebEvent event) {
        // Every live instance is subscribed, so one CloseAllWebEvent closes all of these web
        // screens together.
        finish();
    }

    @Override
    public void notifyAllActivity(WebBackBean object) {
        // Only broadcasts of type "wechat_pay" are handled. The result is posted to the WebView's
        // queue so the page call runs on the UI thread.
        if (TextUtils.equals("wechat_pay", object.getType())) {
            if (mWebView != null) {
                mWebView.post(() -> notifyWechatPayResult(object));
            }
        }
    }


    private void notifyWechatPayResult(WebBackBean object) {
        WebViewActivityJsUtils.getInstance(mWebView).generalPayCallback(object.getValue());
    }

    //上传视频
    private VideoOSSUpload videoOSSUpload;//oss视频上传--设置监听 --通知web


    /**
     * Each call creates a new uploader in the shared field, which onDestroy releases. Listener
     * callbacks may arrive off the UI thread, so each is moved to it before calling the page.
     * Success and the file result both release the uploader.
     */
    private void uploadVideo(String path, String bizNo) {
        File file = new File(path);
        videoOSSUpload = new VideoOSSUpload();

        videoOSSUpload.setUpLoadListener(new VideoOSSUpload.UploadListener() {
            @Override
            public void uploadSuccess(String result) {
                runOnUiThread(() -> notifySuccess(result));
            }

            @Override
            public void uploadFile(String file) {

                runOnUiThread(() -> notifyFile(file));
            }

            @Override
            public void uploadProgress(int progress, int total) {

                runOnUiThread(() -> notifyProgress(progress));
            }

            private void notifySuccess(String result) {
                LogUtil.d("uploadVideo", "上传成功:" + result);
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoSuccess(mWebView, result);
                videoOSSUpload.release();
            }

            private void notifyFile(String file) {
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoFile(mWebView, file);
                videoOSSUpload.release();
            }

            private void notifyProgress(int progress) {
                LogUtil.d("uploadVideo", "上传进度：" + progress);
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.uploadVideoProgress(mWebView, String.valueOf(progress));
            }
        });

        ToastUtil.showToastShort(context, "视频开始分片上传");
        // The upload itself runs on the IO scheduler. An error is shown as a toast of its message,
        // on the UI thread.
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .subscribe(file1 -> uploadVideoChunks(file, bizNo, file1), this::onUploadError);
    }

    private void uploadVideoChunks(File file, String bizNo, File file1) throws Throwable {
        // Starts the upload with the given business number and 0 as the last argument.
        videoOSSUpload.upload(file, context, bizNo, 0);
    }

    private void onUploadError(Throwable throwable) throws Throwable {
        runOnUiThread(() -> showUploadError(throwable));
    }

    private void showUploadError(Throwable throwable) {
        ToastUtil.showToastShort(context, throwable.getMessage());
    }

    private void addCollect() {
        // Adds the current webViewBean.articleId to the bookmarks. On success the server's message
        // is shown if it parses, then the collected state and icon are set.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("articleId", webViewBean.articleId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/article/collections/add"), map, new MyNetSuccessState(activity, null) {
            @Override
            public void Success(Object object) {
                try {
                    JSONObject obj = new JSONObject((String) object);
                    String message = obj.getString("message");
                    ToastUtil.showToastShort(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webViewBean.isCollected = true;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);
            }

            @Override
            public void Failure(String message) {

            }

            @Override
            public void noData() {

            }

            @Override
            public void requestMessage(String message) {
                super.requestMessage(message);
                // requestMessage shows the server's message as a toast after the base handling.
                ToastUtil.showToastShort(activity, message);
            }
        });
    }


    /**
     * Empty ids are skipped. The request includes the user's token. Success marks the article as
     * collected and failure marks it as not collected, so the icon always follows the last server
     * answer.
     */
    public void isCollected(String articleId) {
        if (TextUtils.isEmpty(articleId)) return;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("articleId", articleId);
        map.put("Token", UserInfoDataManager.getInstance(activity).getToken());
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/article/collections/check"), map, new MyNetSuccessState(activity, null) {
            @Override
            public void Success(Object object) {
                webViewBean.isCollected = true;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);
            }

            @Override
            public void Failure(String message) {
                webViewBean.isCollected = false;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);
            }

            @Override
            public void noData() {

            }
        });

    }

    private void deleteCollect() {
        // Removes the bookmark for webViewBean.articleId. The state and icon are cleared only
        // after the server confirms success.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("articleId", webViewBean.articleId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/article/collections/dropByArticleId"), map, new MyNetSuccessState(activity, null) {

            @Override
            public void Success(Object object) {
                try {
                    JSONObject obj = new JSONObject((String) object);
                    String message = obj.getString("message");
                    ToastUtil.showToastShort(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webViewBean.isCollected = false;

                maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);
            }

            @Override
            public void Failure(String message) {
            }

            @Override
            public void noData() {

            }

            @Override
            public void requestMessage(String message) {
                super.requestMessage(message);
                ToastUtil.showToastShort(activity, message);
            }
        });
    }


    // 弹出拨号确认框
    private void startVerify(Uri uri) {
        String phone = uri.toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (phone.contains("//")) {
            phone = uri.toString().split("//", -1)[1];
        } else {
            String[] parts = uri.toString().split(":");
            if (parts.length > 1) {
                phone = parts[1];
            }
        }
        String[] buttonTexts = getResources().getStringArray(R.array.dial_dialog);
        int[] buttonColors = {getResources().getColor(R.color.black_8), getResources().getColor(R.color.txt_red)};
        // Two-button prompt using the dial_dialog texts and colours. The first button only
        // dismisses, and the second opens the dialler with the original URI.
        NormalDialog dialDialog = MyDialog.promptDialog(context, getString(R.string.dial_immediately), getString(R.string.dial_enable) + phone, ZoomInEnter.class, ZoomOutExit.class, buttonTexts, buttonColors, 2);
        dialDialog.setOnBtnClickL(() -> dialDialog.dismiss(), () -> dial(uri, dialDialog));
    }

    private void dial(Uri uri, NormalDialog dialDialog) {
        try {
            // ACTION_DIAL only fills in the number in the dialler, so no call permission is
            // needed. If no app can handle it, the exception is caught and the dialog still
            // closes.
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialDialog.dismiss();
    }

    @Override
    public void shareSuccess(String url, SHARE_MEDIA share_media) {
        if (mWebView != null) {
            // An empty URL is replaced by the current page URL. URLs on the Domain.EDU_BASE domain
            // also report the channel name, which stays empty for channels not listed. The general
            // shareSuccess is sent in every case.
            if (TextUtils.isEmpty(url)) {
                url = mWebView.getUrl();
            }
            if (url.contains(Domain.EDU_BASE + "")) {
                String channelName = "";
                switch (share_media) {
                    case WEIXIN:
                        channelName = getString(R.string.edu_wei_chat_friend);
                        break;
                    case WEIXIN_CIRCLE:
                        channelName = getString(R.string.edu_wei_chat_circle);
                        break;
                    case QQ:
                        channelName = getString(R.string.edu_qq_friend);
                        break;
                    case QZONE:
                        channelName = getString(R.string.edu_qq_space);
                        break;
                    case DINGTALK:
                        channelName = getString(R.string.edu_ding_task);
                        break;
                    case EMAIL:
                        channelName = getString(R.string.edu_email);
                        break;
                    case SMS:
                        channelName = getString(R.string.edu_sms);
                        break;
                }
                WebViewActivityJsUtils.getInstance(mWebView).shareEduSuccess(url, channelName);
            }
            WebViewActivityJsUtils.getInstance(mWebView).shareSuccess(url);
        }
    }

    /**
     * Fetches the share settings for the id and opens sharing with their URL, text, title, image
     * and background image, using the default share icon. A failure shows the server message.
     */
    private void getShareInfo(String shareId) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("shareId", shareId);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/shareconfig/info"), param, new MyNetSuccessState(activity, ShareConfigResult.class) {
            @Override
            public void Success(Object object) {
                ShareConfigResult shareConfigResult = (ShareConfigResult) object;
                ShareConfigResult.BodyBean body = shareConfigResult.body;
                setParams(body.shareUrl, body.shareDes, body.shareTitle,
                        body.shareImage, null, R.drawable.valdenix_share_icon, body.sharebgImage, "");
            }

            @Override
            public void Failure(String message) {
                showShortToast(message);
            }

            @Override
            public void noData() {

            }

        });
    }


    public final void showUploadFloatingView(List<String> fileList) {

        // Needs the web container from viewContent and does nothing without it. Each call adds a
        // new centred overlay, so repeated calls stack several uploaders that start at once with
        // uploadAppCode.
        if (this.viewContent != null && this.viewContent.relative_webView != null) {

            System.currentTimeMillis();
            Util.get16UUID();
            // 上传文件过程中，更新 - floatingView
            RelativeLayout.LayoutParams upLoadfloatingViewParam =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            upLoadfloatingViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            UploadFileFloatingView upLoadFloatingView = new UploadFileFloatingView(activity);
            this.viewContent.relative_webView.addView(upLoadFloatingView, upLoadfloatingViewParam);
            upLoadFloatingView.addUploadListener();
            upLoadFloatingView.initData(fileList, mWebView, new UploadFileFloatingView.ClickCallBack() {
                @Override
                public void onClickCallBack(String value) {
                }
            });
            upLoadFloatingView.startUpload(uploadAppCode);
        }
    }

    private ShareNotUMSuccessCallBack umSuccessCallBack;

}
