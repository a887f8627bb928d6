/*
 * Hosts an H5 page in a WebView and connects it to native features: URL scheme routing, file and
 * camera pickers, photo, video and document uploads, downloads, payment dialogs, sharing, login
 * and collection state. A subclass supplies layoutId() and the two page hooks, and oncreate()
 * builds the WebView, title bar, shared WebViewBean and ViewContent before any page loads. Page
 * state is kept in WebViewBean and in fields such as mFilePathCallback, dtBizNo and
 * loginCallBackType. Each of these is written when the page or a picker asks for something and
 * read back when the result arrives. Results reach the page through onActivityResult, the
 * ActivityResult launchers, EventBus subscribers and listener callbacks, which all call into the
 * WebViewActivityJsUtils helpers. onDestroy() unregisters the bus and listener and tears the
 * WebView down.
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
import android.webkit.WebSettings;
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
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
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
import com.ValdeNix.InsuranceForAndroid.webview.cc.bridge.ICCWebProxyBridgeActivityCompat;
import com.ValdeNix.InsuranceForAndroid.webview.cc.viewholder.CCInterfaceSdk;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Base for H5 container activities; it implements the bridge interfaces so that CCInterfaceSdk,
 * registered in setInterface(), can call back into it. Subclasses must call setInterface() to
 * register the JS object and load a URL, because oncreate() only builds the views.
 */
public abstract class BaseCCWebActivity extends ScreenClipBaseActivity implements IListener,
        IBaseActivity.ShareSuccessListener,
        IWebProxyBridgeActivityCompat, ICCWebProxyBridgeActivityCompat {

    ///////////////////////////////////////////////////////////////////////////
    // 图片和视频选择RequestCode定义
    ///////////////////////////////////////////////////////////////////////////
    public static final int ANY_SIGN_CODE = 3;
    /**
     * Request code for the image chooser built in onShowFileChooser; onActivityResult sends the
     * picked or captured image back to mFilePathCallback when it sees this code.
     */
    protected static final int INPUT_IMAGE_REQUEST_CODE = 0x001;
    protected static final int INPUT_VIDEO_REQUEST_CODE = 3;


    ///////////////////////////////////////////////////////////////////////////
    // 布局和WebView定义
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 标题
     */
    public MainTitleBar maintitlebar;
    /**
     * 全屏视频容器
     */
    public FrameLayout video_fullView;
    public PageStateView pagestateview;

    /**
     * 进度条
     */
    protected ProgressBar bar;
    /**
     * 是否超时
     */
    private boolean isTimeOut;
    /**
     * Activity-level back flag written by setNativeBackFlag(); when it is "1", onBackPressed hands
     * the back action to the page and stops. It is separate from webViewBean.backFlag, which
     * onPageStarted clears on every load.
     */
    protected String backFlag;
    /**
     * Page state shared with ViewContent and CCInterfaceSdk; created in initWebView(), so it is
     * null until that runs, and onBackPressed tests for that case.
     */
    public WebViewBean webViewBean;
    public ViewContent viewContent;
    public WebView mWebView;
    protected Activity activity;
    protected ImmersionBar mImmersionBar;
    protected View xCustomView;
    protected WebChromeClient.CustomViewCallback xCustomViewCallback;
    protected ValueCallback<Uri> mUploadMessage;
    /**
     * Pending answer for the WebView file chooser. It must be answered exactly once, with Uris or
     * with null, and then cleared; otherwise the page cannot open a new chooser. Every result path
     * below follows this rule.
     */
    protected ValueCallback<Uri[]> mFilePathCallback;
    private VideoOSSUpload videoOSSUpload;
    /**
     * Content Uri of the camera output file prepared for the image chooser; onActivityResult falls
     * back to it when the camera returns no data Uri.
     */
    private Uri mCameraTempUri;
    private Dialog dialogpwd;
    private Dialog dialog;
    /**
     * Count of photos still waiting for a compression callback in compress(List, int); the batch
     * is sent to the page when this reaches zero.
     */
    private int selectCount;
    /**
     * When true, oncreate() skips initWebView() and onReceivedTitle shows defaultTitle or the
     * fixed fallback instead of the page title.
     */
    private boolean initWebView;
    /**
     * Title shown instead of the page title when initWebView is set or when the page title is
     * empty or about:blank.
     */
    private String defaultTitle;
    /**
     * Business number for the next DT upload; set by dtSelectPhoto or dtGetDocument and cleared to
     * null as soon as the matching upload helper has received it.
     */
    private String dtBizNo;
    /**
     * Token type the page asked for in getUserInfo(); kept until a LoginSuccessEvent arrives so
     * notifyLoginSuccess can answer with the same type.
     */
    private String loginCallBackType;
    /**
     * App code that uploadPhotos() stores for the later ImageUpLoadHelper call in
     * uploadImageList().
     */
    private String uploadAppCode;
    /**
     * uploadVideoType and uploadVideoNetwork are stored by selectVideoUpload() and sent as
     * fileType and network when uploadVideo() asks for an upload id.
     */
    private String uploadVideoType;
    private String uploadVideoNetwork;
    private ShareNotUMSuccessCallBack umSuccessCallBack;

    /**
     * 相册/拍照选择Dialog
     */
    private AlbumCameraSelectionDialog cameraSelectionDialog;

    public void setDefaultTitle(String title) {
        this.defaultTitle = title;
    }

    public void setInitWebView(boolean isInit) {
        this.initWebView = isInit;
    }

    /**
     * Routes special URLs to other apps or native screens, resets page flags on every load, and
     * stops the loading view when the load finishes.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On a certificate error a dialog is shown; the left button cancels the request
            // through the handler, and the right button leaves the page through onBackPressed.
            new MessageConfirmBtnDialogV(BaseCCWebActivity.this)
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = null;
            try {
                uri = Uri.parse(url);
                // A tel: link is not dialled at once; startVerify shows a confirm dialog first.
                if ("tel".equals(uri.getScheme())) {
                    startVerify(uri);
                    return true;
                }
                // Any URL containing this marker opens the wallet page in a new common web
                // activity instead of loading here.
                if (url.contains("pushMyAccount")) {
                    ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(context, "ucs/walletIndex?tenantId=T0001&DTWebType=BJ"));
                    return true;
                }
                showLogError("TAG", "wexin url :" + url);
                // 微信支付
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        showShortToast("未安装微信");
                    }
                    return true;
                }
                if (url.startsWith("tencentdocs://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        showShortToast("未安装腾讯文档");
                    }
                    return true;
                }
                //支付宝
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // Covers both the "alipays:" and "alipay" prefixes. If the start fails, a
                    // dialog offers to open the download page in a browser, and the URL is
                    // consumed either way.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } catch (Exception e) {
                        // 未安装支付宝客户端
                        new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            @SensorsDataInstrumented
                                            public void onClick(DialogInterface dialog, int which) {
                                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                                context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                            }
                                        }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }
                // A URL carrying a non-null pname query parameter opens the native PDF viewer with
                // the full URL, the file name and the item name.
                if (url.contains("pname=") && uri.getQueryParameter("pname") != null) {
                    String pdfUrl = url;
                    String pdfFileName = uri.getQueryParameter("pname");
                    String itemName = uri.getQueryParameter("itemName");
                    // Slashes are stripped so the name can be used as a single file name, for
                    // example "a/b.pdf" becomes "ab.pdf".
                    pdfFileName = pdfFileName.replace("/", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("pdfUrl", pdfUrl);
                    bundle.putString("pdfFileName", pdfFileName);
                    // Concatenating with "" turns a missing itemName into the text "null" rather
                    // than a null extra.
                    bundle.putString("itemName", "" + itemName);
                    openActivity(ShowPdfActivity.class, bundle);
                    return true;
                }
                // Links ending in one of these document extensions are handed to any app that can
                // view them; a query string after the extension stops the match.
                if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls") ||
                        url.endsWith(".txt") || url.endsWith(".xlsx") || url.endsWith(".ppt") || url.endsWith(".pptx")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nothing matched, so the WebView loads the URL itself.
            return false;
        }

        // Runs at the start of every navigation: it clears the timeout flag and page back flag,
        // then sets the collect and share buttons for the new URL before calling the subclass
        // hook.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new load starts without a timeout, so onPageFinished will stop the loading view
            // unless timeOut() fires again.
            isTimeOut = false;
            // The page must set its back behaviour again for each page, so onBackPressed falls to
            // its default path after navigation.
            webViewBean.backFlag = "";
            try {
                // Pushed article pages carry articleId in the query; it is saved on the bean so
                // the collect button can add or delete it later, and its collected state is
                // fetched now.
                if (webViewBean.isFromPush) {
                    Uri uri = Uri.parse(url);
                    webViewBean.articleId = uri.getQueryParameter("articleId");
                    //查询文章是否已收藏
                    isCollected(webViewBean.articleId);
                }
                // Pages with a shareId get a share button that fetches the share config by id; the
                // example-host check leaves such URLs to the isShare branch.
                if (!url.contains("example-host") && url.contains("shareId=")) {
                    maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
                    maintitlebar.setImageView_webShareClickListener(v -> {
                        String[] split = url.substring(url.lastIndexOf("?") + 1).split("&");
                        for (String frag : split) {
                            if (frag.contains("shareId=")) {
                                getShareInfo(frag.substring(frag.indexOf("=") + 1));
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    // Pages marked isShare=yes get a share button that asks the page itself for
                    // share data through onShareClick2.
                    if (url.contains("isShare=yes")) {
                        maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
                        maintitlebar.setImageView_webShareClickListener(v -> onShareClick2(v));
                    } else {
                        // A resource id of 0 clears the share icon for pages with no share marker.
                        maintitlebar.setImageView_webShareRes(0);
                    }
                }
                if (url.contains("wikiDetail.jsp")) {
                    maintitlebar.setImageView_webCollectRes(0);
                }
                mWebView.setVisibility(View.VISIBLE);
                if (!webViewBean.isAddVersion) {
                    if (BaseCCWebActivity.this.getLocalClassName().contains("LifeWebActivity")) {
                    }
                }
                // The commission button stays only when the bean's yijian value is exactly "1".
                if (!TextUtils.equals("1", webViewBean.yijian)) {
                    maintitlebar.hiddenYongjinButton();
                }
            } catch (Exception e) {
            }
            // Called outside the try block, so the subclass hook runs even if the code above
            // threw.
            webViewOnPageStarted();
        }

        // Marks the page finished, turns image loading back on, and stops the loading view unless
        // a timeout has already shown the error view.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webViewBean.pageFinished = true;

            try {
                // Images are unblocked here, so any blocking set up before the load does not
                // outlast it.
                mWebView.getSettings().setBlockNetworkImage(false);
                if (mWebView != null && !mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                // After timeOut() the error view stays visible; stopping the load view here would
                // hide it.
                if (!isTimeOut) {
                    pagestateview.stopLoadView();
                }
                dialogDismiss();
            } catch (Exception e) {
            }
            // Subclasses can also get this hook from onProgressChanged at 100 %, so it can run
            // more than once for one load.
            webViewOnPageFinished();
        }
    };

    /**
     * Handles file choosers, titles, the progress bar, fullscreen video and geolocation prompts
     * for the page.
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {

        // Title bar visibility recorded when fullscreen video begins, so onHideCustomView restores
        // only a bar that was showing.
        private boolean titleBarVisibleBeforeFullScreen = true;

        @SuppressLint("CheckResult")
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // A chooser still waiting from an earlier request is cancelled with null first, so the
            // old callback is answered before the new one replaces it.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }

            String acceptType = "image/*";

            if ((fileChooserParams != null) && (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0)) {
                acceptType = StringUtil.join(fileChooserParams.getAcceptTypes(), ',');
            }

            // The callback is stored before the permission request; a denial answers it with null
            // in onFail.
            if (TextUtils.equals(acceptType, "image/*") || TextUtils.equals(acceptType, "video/*")) {
                mFilePathCallback = filePathCallback;

                permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA},
                        new BasePermissionResultI() {

                            @Override
                            public void onSuccess() {
                                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                String acceptType = "image/*";
                                if ((fileChooserParams != null) && (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0)) {
                                    acceptType = StringUtil.join(fileChooserParams.getAcceptTypes(), ',');
                                }
                                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                                if (TextUtils.equals(acceptType, "image/*")) {
                                    pickIntent.setType(acceptType);
                                    chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent);
                                    // 设置拍照
                                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // The camera writes into a new timestamped PNG file; the
                                    // FileProvider Uri is kept in mCameraTempUri for
                                    // onActivityResult.
                                    File mPhotoFile = Util.makeImageFile(MessageFormat.format("IMG_{0}.png", DataUtil.getCurrentTimeStr()), BaseCCWebActivity.this.context);
                                    // The authority is the package name plus ".FileProvider",
                                    // which must match the provider declared for the app, or
                                    // getUriForFile throws.
                                    mCameraTempUri = FileProvider.getUriForFile(BaseCCWebActivity.this,
                                            BaseCCWebActivity.this.getPackageName() + ".FileProvider",
                                            mPhotoFile);
                                    if (mCameraTempUri != null) {
                                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraTempUri);
                                        // Write access to the output Uri is granted explicitly so
                                        // the camera app can write the file.
                                        UriPermissionGrantUtil.grantUriPermissionExplicitly(BaseCCWebActivity.this, takePhotoIntent,
                                                mCameraTempUri, ANY_SIGN_CODE);
                                    }

                                    Intent[] intentArray = new Intent[]{takePhotoIntent};
                                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
                                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                                    // The result comes back through onActivityResult with
                                    // INPUT_IMAGE_REQUEST_CODE.
                                    BaseCCWebActivity.this.startActivityForResult(chooserIntent, INPUT_IMAGE_REQUEST_CODE);
                                } else if (TextUtils.equals(acceptType, "video/*")) {
                                    pickIntent.setType(acceptType);
                                    chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent);

                                    // 录制视频
                                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    // The capture option is added only when a camera app can
                                    // handle the intent; otherwise only the picker is offered.
                                    if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
                                        // Quality 1 requests high quality, and the duration limit
                                        // is 3 * 60 = 180 seconds.
                                        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 3 * 60);
                                        // Create the File where the video should go
                                        File photoFile = null;
                                        try {
                                            File pictureDir = PartStorageUtil.getFileDirByType("video/*");
                                            if (pictureDir != null && !pictureDir.exists()) {
                                                pictureDir.mkdirs();
                                            }
                                            String fileName = MessageFormat.format("VID_{0}.mp4", DataUtil.getCurrentTimeStr());
                                            photoFile = new File(pictureDir, fileName);
                                        } catch (Exception ex) {
                                            // Error occurred while creating the File
                                            Log.e("WebViewSetting", "Unable to create Image File", ex);
                                        }

                                        if (photoFile != null) {
                                            // Stored with a "file:" prefix so onActivityResult can
                                            // parse it into a Uri when the video result carries no
                                            // data.
                                            webViewBean.mCameraVideoPath = "file:" + photoFile.getAbsolutePath();
                                            Uri photoURI = FileProvider.getUriForFile(BaseCCWebActivity.this,
                                                    BaseCCWebActivity.this.getPackageName() + ".FileProvider",
                                                    photoFile);
                                            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                            UriPermissionGrantUtil.grantUriPermissionExplicitly(BaseCCWebActivity.this, takeVideoIntent,
                                                    photoURI, ANY_SIGN_CODE);
                                        } else {
                                            // If the output file could not be created, the camera
                                            // option is dropped instead of recording to an unknown
                                            // place.
                                            takeVideoIntent = null;
                                        }
                                    }

                                    // An empty array keeps EXTRA_INITIAL_INTENTS present but
                                    // offers no capture entry.
                                    Intent[] cameraIntents = takeVideoIntent != null ? new Intent[]{takeVideoIntent} : new Intent[]{};

                                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择视频");
                                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents);

                                    BaseCCWebActivity.this.startActivityForResult(chooserIntent, INPUT_VIDEO_REQUEST_CODE);
                                } else {
                                    // 指定文件类型
                                    pickIntent.setType("*/*");

                                    if ((fileChooserParams != null) && (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0)) {
                                        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
                                    }

                                    chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent);

                                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
                                    // Any other type uses the launcher, whose callback answers
                                    // mFilePathCallback.
                                    inputDocumentRegister.launch(chooserIntent);
                                }
                            }

                            @Override
                            public void onFail() {
                                // Permission denied: the WebView gets null so it can open a
                                // chooser again later.
                                filePathCallback.onReceiveValue(null);
                                mFilePathCallback = null;
                            }
                        });
                return true;
            }

            // 指定文件类型
            mFilePathCallback = filePathCallback;
            Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pickIntent.setType("*/*");

            if ((fileChooserParams != null) && (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0)) {
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent);

            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
            inputDocumentRegister.launch(chooserIntent);

            return true;
        }

        // Picks the title bar text: a real page title is used only when initWebView is false;
        // otherwise defaultTitle, or a fixed fallback when that is empty.
        @Override
        public void onReceivedTitle(WebView wv, String s) {
            super.onReceivedTitle(wv, s);
            //标题为空或为about:blank时不显示
            if (!TextUtils.isEmpty(s) && !StringUtil.equalsAboutBlahk(s)) {
                // With initWebView set, the page title is ignored even when it is valid.
                if (!initWebView) {
                    maintitlebar.setTitles(s);
                } else {
                    if (!TextUtils.isEmpty(defaultTitle)) {
                        maintitlebar.setTitles(defaultTitle);
                    } else {
                        maintitlebar.setTitles("易安");
                    }
                }
            } else {
                if (!TextUtils.isEmpty(defaultTitle)) {
                    maintitlebar.setTitles(defaultTitle);
                } else {
                    maintitlebar.setTitles("易安");
                }
            }
        }

        // The progress bar is shown only while the title bar is visible, so it is hidden together
        // with the bar in fullscreen or titleless pages.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (bar != null) {
                try {
                    // Progress of 100 hides the bar and runs the page-finished hook early, before
                    // or beside onPageFinished.
                    if (newProgress >= 100) {
                        bar.setVisibility(View.GONE);
                        webViewOnPageFinished();
                    } else {
                        // A hidden bar is shown again only if the title bar is visible; a visible
                        // bar is hidden when the title bar has gone.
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
                    // Any failure while updating the bar leaves it hidden.
                    bar.setVisibility(View.GONE);
                }
            }
        }

        // Leaves fullscreen video: restores the title bar if it was showing, returns to portrait,
        // removes the video view and tells the WebView the view is gone.
        @Override
        public void onHideCustomView() {
            // Also reached from hideCustomView(), so it returns early when no video view is
            // showing.
            if (xCustomView == null) {
                return;
            }
            Util.quitFullScreen(activity);
            // Uses the visibility saved in onShowCustomView, so a page without a title bar does
            // not get one after fullscreen.
            if (titleBarVisibleBeforeFullScreen) {
                maintitlebar.setVisibility(View.VISIBLE);
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Hide the custom view.
            xCustomView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            video_fullView.removeView(xCustomView);
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            // Must run after xCustomView is cleared, so inCustomView() is already false when the
            // page reacts.
            xCustomViewCallback.onCustomViewHidden();

        }

        // Enters fullscreen: landscape, fullscreen window, title bar hidden, and the video view
        // added to video_fullView.
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Util.setFullScreen(activity);
            // The title bar state is saved only on the first request, before it is hidden, so a
            // second request cannot save the hidden state.
            if (xCustomView == null) {
                titleBarVisibleBeforeFullScreen = maintitlebar.getVisibility() != View.GONE;
            }
            maintitlebar.setVisibility(View.GONE);
            // if a view already exists then immediately terminate the new one
            if (xCustomView != null) {
                // Only one fullscreen view is kept; a second request is refused at once through
                // its callback.
                callback.onCustomViewHidden();
                return;
            }
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }

        // Asks for camera and coarse location together; only when both are granted is the origin
        // allowed, with the grant kept for later requests.
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            BasePermissionsEnum[] bpe = new BasePermissionsEnum[2];
            bpe[0] = BasePermissionsEnum.CAMERA;
            bpe[1] = BasePermissionsEnum.ACCESS_COARSE_LOCATION;
            permissionUtils.requestEachCombined(bpe, new BasePermissionResultI() {
                @Override
                public void onSuccess() {
                    // 允许授权
                    callback.invoke(origin, true, true);
                }

                @Override
                public void onFail() {
                }
            });
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    };

    /**
     * Builds the payment method dialog after getWallet() has fetched the balance.
     */
    public PayDialogInterface payDialogInterface = new PayDialogInterface() {
        @Override
        public Dialog showDialog(String paySource, String balance, String canPay, String orderNoPay, String bindNum) {
            return null;
        }

        @Override
        public Dialog showDialog(final String paysource, String balance, String canPay, final String orderNoPay, String bindNum, final boolean merge) {
            boolean chooseWXPay = PhoneIsInstalled.isWXAppInstalledAndSupported(context);
            // 该支付来源下未安装微信也可选择微信支付
            if (TextUtils.equals("CUSTOM_KBKJ", paysource)) {
                chooseWXPay = true;
            }
            // A merged payment passes canClick as false to the dialog builder.
            boolean canClick = !merge;
            // The dialog is kept in the field so its cancel listener can dismiss it.
            dialog = MyDialog.payMethodDialog(context, canClick, chooseWXPay, balance, canPay, new PayDialogListener() {

                @Override
                public void cancle() {
                    dialog.dismiss();
                }

                @Override
                public void click(String flag) {
                    // Card and third-party choices go to viewContent.payOrders with the order or
                    // merge number; "sharePay" opens sharing with the share-pay data from the last
                    // balance response.
                    if ("alipay".equals(flag)) {
                        viewContent.payOrders("alipay", orderNoPay, merge);
                    } else if ("tenpay".equals(flag)) {
                        viewContent.payOrders("tenpay", orderNoPay, merge);
                    } else if ("sharePay".equals(flag)) {
                        // The share option does nothing when the balance response had no share-pay
                        // data.
                        SharePay sharePay = webViewBean.sharePay;
                        if (sharePay != null) {
                            setParams(sharePay.getUrl(), webViewBean.sharePay.getContent(), webViewBean.sharePay.getTitle(),
                                    webViewBean.sharePay.getImg(), null, R.drawable.valdenix_share_icon, "", "");
                        }
                    }
                }
            });
            return null;
        }
    };

    /**
     * Launchers are created during field initialisation because androidx requires
     * registerForActivityResult before the activity is started. This one answers the generic file
     * chooser: one Uri on RESULT_OK, otherwise null, and it clears the callback either way.
     */
    private final ActivityResultLauncher<Intent> inputDocumentRegister = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        if (mFilePathCallback != null) {
                            // Only the single data Uri is read; a multi-select ClipData result is
                            // not passed on.
                            Uri[] uris = new Uri[]{result.getData().getData()};
                            mFilePathCallback.onReceiveValue(uris);
                            mFilePathCallback = null;
                        }
                    } else {
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                    }
                }
            });

    /**
     * Result of kbGetDocument(): on RESULT_OK the chosen document is read as base64 and sent to
     * the page; a cancelled pick is dropped without notifying the page.
     */
    private final ActivityResultLauncher<Intent> kbGetDocumenttRegister = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Uri documentUri = result.getData().getData();
                        uploadPickedDocument(documentUri);
                    }
                }
            });

    /**
     * Result of dtGetDocument(): tells the page that an upload has started, uploads the file with
     * the stored dtBizNo, and sends the JSON result when the helper finishes.
     */
    private final ActivityResultLauncher<Intent> dtGetDocumentRegister = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Uri documentUri = result.getData().getData();
                        // The start notice is sent before the upload so the page can show its own
                        // progress state.
                        WebViewActivityJsUtils.uploadDTFileStart(mWebView);
                        new FileUploadDTHelper().upload(getApplicationContext(), documentUri, dtBizNo, new UploadDTFileListener() {
                            @Override
                            public void uploadFinish(List<DTSaveFileResult.DatasBean> fileUrls, String statusCode,
                                                     String uploadMsg) {
                                DTUploadFileOSSResult uploadResult = new DTUploadFileOSSResult();
                                uploadResult.fileUrls = fileUrls;
                                uploadResult.statusCode = statusCode;
                                uploadResult.uploadMsg = uploadMsg;
                                WebViewActivityJsUtils.uploadDTFileResult(mWebView,
                                        GsonTransformUtil.getInstance().beanToString(uploadResult));
                            }
                        });
                        // Cleared after the helper has been given the value, so a later pick
                        // without a new number does not reuse it.
                        dtBizNo = null;
                    }
                }
            });

    /**
     * 查询文章是否已收藏
     *
     * @param ariticleId 文章id
     */
    @SuppressLint("CheckResult")
    public void isCollected(final String ariticleId) {
        // An empty id skips the request. The server reply is not inspected: any Success sets the
        // bean to collected with the selected icon, and any Failure sets it to not collected.
        if (TextUtils.isEmpty(ariticleId)) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("articleId", ariticleId);
        params.put("Token", UserInfoDataManager.getInstance(activity).getToken());
        HttpForOkHttp_V2.getHttpInstance()
                .post(DTapi.getUri("/article/collections/check"), params, new MyNetSuccessState(activity, null) {

                    @Override
                    public void Failure(String err) {
                        webViewBean.isCollected = false;
                        maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);
                    }

                    @Override
                    public void Success(Object result) {
                        webViewBean.isCollected = true;
                        maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);
                    }

                    @Override
                    public void noData() {
                    }
                });
    }

    /**
     * Adds webViewBean.articleId to the collection, toasts the server's "message", and marks the
     * bean collected; onCollectClick chooses this or deleteCollect by the current flag.
     */
    @SuppressLint("CheckResult")
    private void addCollect() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("articleId", webViewBean.articleId);
        HttpForOkHttp_V2.getHttpInstance()
                .post(DTapi.getUri("/article/collections/add"), params, new MyNetSuccessState(activity, null) {

                    @Override
                    public void Failure(String err) {
                    }

                    @Override
                    public void Success(Object result) {
                        try {
                            // A reply that is not JSON, or has no "message", only skips the toast;
                            // the collected state is still set below.
                            JSONObject json = new JSONObject((String) result);
                            String message = json.getString("message");
                            ToastUtil.showToastShort(BaseCCWebActivity.this.activity, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        webViewBean.isCollected = true;
                        maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);
                    }

                    @Override
                    public void noData() {
                    }

                    // Server messages on this request are also shown as toasts, after the base
                    // handling.
                    @Override
                    public void requestMessage(String message) {
                        super.requestMessage(message);
                        ToastUtil.showToastShort(BaseCCWebActivity.this.activity, message);
                    }
                });
    }

    /**
     * Mirror of addCollect on the drop endpoint; a Success marks the bean not collected and shows
     * the unselected icon.
     */
    @SuppressLint("CheckResult")
    private void deleteCollect() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("articleId", webViewBean.articleId);
        HttpForOkHttp_V2.getHttpInstance()
                .post(DTapi.getUri("/article/collections/dropByArticleId"), params, new MyNetSuccessState(activity, null) {

                    @Override
                    public void Failure(String err) {
                    }

                    @Override
                    public void Success(Object result) {
                        try {
                            JSONObject json = new JSONObject((String) result);
                            String message = json.getString("message");
                            ToastUtil.showToastShort(BaseCCWebActivity.this.activity, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        webViewBean.isCollected = false;
                        maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);
                    }

                    @Override
                    public void noData() {
                    }

                    @Override
                    public void requestMessage(String message) {
                        super.requestMessage(message);
                        ToastUtil.showToastShort(BaseCCWebActivity.this.activity, message);
                    }
                });
    }

    /**
     * Fetches the share config for a shareId found in the page URL and opens the share panel with
     * it; a failure toasts the error text.
     */
    @SuppressLint("CheckResult")
    private void getShareInfo(String id) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("shareId", id);
        HttpForOkHttp_V2.getHttpInstance()
                .post(DTapi.getEduUri("/shareconfig/info"), params, new MyNetSuccessState(activity, ShareConfigResult.class) {

                    @Override
                    public void Failure(String err) {
                        BaseCCWebActivity.this.showShortToast(err);
                    }

                    @Override
                    public void Success(Object data) {
                        // Body fields map to setParams as url, description, title, image, no
                        // bitmap, the default icon, background image and an empty last argument.
                        ShareConfigResult result = (ShareConfigResult) data;
                        // 打开分享
                        BaseCCWebActivity.this.setParams(result.body.shareUrl, result.body.shareDes, result.body.shareTitle, result.body.shareImage, null, R.drawable.valdenix_share_icon, result.body.sharebgImage, "");
                    }

                    @Override
                    public void noData() {
                    }
                });
    }

    @Override
    public void zlSelectVideoUpload(String networkFormat, String maxUploadTime, String maxUploadSize) {
    }

    /**
     * 初始化沉浸式状态栏
     */
    @Override
    public void initBar() {
        // Creates the immersion bar only once; setStatusColor() and initFitsSystemWindow() rely on
        // this field being set.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.navigationBarWithKitkatEnable(false).init();
        }
    }

    /**
     * Must run after initBar() has built mImmersionBar, which this method guarantees by calling it
     * first.
     */
    @Override
    public void initFitsSystemWindow() {
        initBar();
        mImmersionBar
                .fitsSystemWindows(true, R.color.login_bg)
                .keyboardEnable(true)
                .fullScreen(false)
                .addTag("PicAndColor")
                .init();
    }

    /**
     * Builds the WebView in code and wires it up; the order matters because getLayoutView() reads
     * the title bar from viewContent and bindTitleBarListeners() needs that title bar.
     */
    public  void initWebView() {
        //初始化WebView
        mWebView = new WebView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Layouts without a webContent container still get a WebView, but it is not shown until a
        // subclass places it.
        LinearLayout ll_web_content = findViewById(R.id.webContent);
        if (ll_web_content != null) {
            ll_web_content.addView(mWebView);
        }
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // A new WebViewBean is shared with ViewContent, so each call replaces the state the old
        // page used.
        webViewBean = new WebViewBean();
        viewContent = new ViewContent(this, webViewBean, contentView, mWebView);
        getLayoutView();
        bindTitleBarListeners();

        // The clients are set last, after the title bar and page state they touch exist.
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * 清除缓存
     */

    public void clearWebViewCache() {
        // Clears the WebView caches and local storage, deletes the two WebView database files,
        // then reloads a blank page on the UI thread.
        Util.clearWebViewCache(context);
        try {
            WebStorage.getInstance().deleteAllData();
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            ThreadPoolUtils.runOnUiThread(this::resetWebView);
        } catch (Exception ex) {
            // Any failure while clearing closes the activity.
            finish();
        }
    }

    /**
     * 清除WebView缓存并加载空白页
     */
    public final void resetWebView() {
        // Without a WebView, a temporary one is created only to clear the cache, which WebView
        // shares across the app.
        if (mWebView == null) {
            WebView webView = new WebView(context);
            webView.clearCache(true);
            // The analytics hook is told about each loadUrl call just before the real call; the
            // same pair appears wherever this file loads a URL.
            JSHookAop.loadUrl(webView, "about:blank");
            webView.loadUrl("about:blank");
        } else {
            mWebView.clearCache(true);
            JSHookAop.loadUrl(mWebView, "about:blank");
            mWebView.loadUrl("about:blank");
        }
    }


    /**
     * 布局定位
     */
    public void getLayoutView() {
        // Takes the title bar from ViewContent, sets its second right button text from the
        // "titleRight" intent extra, and finds the video, progress and page-state views in the
        // layout.
        maintitlebar = viewContent.getMaintitlebar();
        String right2Txt = getIntent().getStringExtra("titleRight");
        maintitlebar
                .setRight2Text(right2Txt)
                .setRight2ClickListener(view -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
        video_fullView = (FrameLayout) findViewById(R.id.video_fullView);
        bar = (ProgressBar) findViewById(R.id.bar);

        pagestateview = (PageStateView) findViewById(R.id.pageStateView);
        // The page-state retry action reloads the current page.
        pagestateview.setPageStateListener(() -> {
            reloadPage();
        });
    }

    /**
     * 重新加载当前页面，当前为空白页时加载原始地址
     */
    public final void reloadPage() {
        // Reloads the page; when the WebView shows about:blank, for example after resetWebView(),
        // it loads the original URL instead.
        if (mWebView != null) {
            // Does nothing when mWebView is null, for example after onDestroy().
            if (StringUtil.equalsAboutBlahk(mWebView.getUrl())) {
                String originalUrl = mWebView.getOriginalUrl();
                JSHookAop.loadUrl(mWebView, originalUrl);
                mWebView.loadUrl(originalUrl);
            } else {
                String url = mWebView.getUrl();
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * Layout for setContentView; it should hold the ids looked up in getLayoutView(), since
     * pageStateView is used without a null check.
     */
    public abstract int layoutId();

    /**
     * The order is needed: the layout must exist before initWebView() looks up views, and
     * initFitsSystemWindow() must create the immersion bar before setStatusColor() uses it.
     */
    @Override
    public void oncreate(Bundle savedInstanceState) {
        activity = BaseCCWebActivity.this;
        // EventBus is registered next, so the subscriber methods below are active from creation
        // until onDestroy().
        setContentView(layoutId());
        //初始化EventBus
        EventBus.getDefault().register(this);
        // Subclasses that call setInitWebView(true) before this point skip building the WebView
        // here.
        if (!initWebView) {
            initWebView();
        }

        setShareSuccessListener(this);
        // The base oncreate runs after the WebView and listener are in place.
        super.oncreate(savedInstanceState);
        initFitsSystemWindow();
        setStatusColor();
        // Registered so notifyAllActivity() receives broadcasts; onDestroy() unregisters it.
        ListenerManager.getInstance().registerListtener(this);
    }

    /**
     * Subclass hooks; webViewOnPageFinished can be called from both onProgressChanged and
     * onPageFinished.
     */
    public abstract void webViewOnPageFinished();

    public abstract void webViewOnPageStarted();

    /**
     * Status bar color is applied again on each resume, and the page is told it is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        setStatusColor();
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).onWebResume();
    }

    /**
     * The page is told it has been paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).onWebPause();
    }

    /**
     * 语音识别结果回传H5
     *
     * @param event 自定义对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeEvent event) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).recognizerResult(event.voiceResult);
    }

    /**
     * Forwards a notice string from the event bus to the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebNoticeEvent event) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).webReceiveNotice(event.noticeStr);
    }

    /**
     * 结束录音
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeCloseEvent event) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).hdCloseAlert();
    }

    /**
     * A videoState of 1 reports an upload finished for the given order id, and 2 reports a saved
     * video; other states are ignored, as is every event once the WebView is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordStateEvent event) {
        if (mWebView == null) {
            return;
        }
        if (event.videoState == 1) {
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).uploadVideoDown(event.orderId);
        } else if (event.videoState == 2) {
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).saveVideoDown();
        }
    }

    /**
     * Passes the recording result, audio path and length in seconds to the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordResultEvent event) {
        //根据录音回调执行业务
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).recorderResult(event.isSuccess,
                event.audioPath, event.audioSeconds);
    }

    /**
     * A login done anywhere in the app answers the page with the token type it asked for in
     * getUserInfo().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        if (mWebView == null) {
            return;
        }
        // loginCallBackType may be null if the page never asked, which notifyLoginSuccess treats
        // as a request for the token.
        notifyLoginSuccess(loginCallBackType);
    }


    /**
     * 通知H5登录成功
     *
     * @param type
     */
    public final void notifyLoginSuccess(String type) {
        // Picks the value to send by type: "0" sends an empty string, "1" the user id, "2" the
        // token, "3" the union id, and any other value, null included, the token.
        String tokenValue = "";
        if (TextUtils.equals("0", type)) {
            tokenValue = "";
        } else if (TextUtils.equals("1", type)) {
            tokenValue = UserInfoDataManager.getInstance(activity.getApplicationContext()).getUserId();
        } else if (TextUtils.equals("2", type)) {
            tokenValue = UserInfoDataManager.getInstance(activity.getApplicationContext()).getToken();
        } else if (TextUtils.equals("3", type)) {
            tokenValue = UserInfoDataManager.getInstance(activity.getApplicationContext()).getUnionId();
        } else {
            tokenValue = UserInfoDataManager.getInstance(activity.getApplicationContext()).getToken();
        }
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).loginSuccess(tokenValue);
        // A second callback always sends the raw type and the user id, whatever value was chosen
        // above.
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).loginNewSuccess(type, UserInfoDataManager.getInstance(context).getUserId());
    }

    /**
     * Answers the page's request for user data: it stores the type and opens the login page when
     * no user is signed in, otherwise it answers at once.
     */
    @Override
    public void getUserInfo(String flag, String isBackAction) {
        // Stored before the login check so the LoginSuccessEvent that follows a login can use it.
        loginCallBackType = flag;
        if (!UserInfoDataManager.getInstance(context).isLogin()) {
            String params = "ucs/login";
            // For isBackAction "1" the path becomes "ucs/login?isBackAction=1"; an empty value
            // sends the bare login path.
            if (!TextUtils.isEmpty(isBackAction)) {
                params += "?isBackAction=" + isBackAction;
            }
            ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(activity.getApplicationContext(), params), true);
            return;
        }
        notifyLoginSuccess(flag);
    }

    /**
     * Single-argument form: a normal, non-merged order.
     */
    @Override
    public void getWallet(String ordernum) {
        getWallet(ordernum, false);
    }

    /**
     * 回传生活页参数或压缩后的图片给H5
     *
     * @param event 参数或图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OutOrIns event) {
        // An event with params stores them on the bean and sends them through the login callback;
        // otherwise its bitmap is compressed and sent as a camera image.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getParams())) {
                webViewBean.lifeParams = event.getParams();
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).loginSuccess(webViewBean.lifeParams);
            } else {
                // The number is passed to compressAndGenImage as its size argument.
                String img = BitmapUtil.compressAndGenImage(event.getBitmap(), 150);
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(img);
            }
        }
    }


    /**
     * 压缩拍照图片后回传H5
     *
     * @param path 图片路径
     * @param mode 回传H5时使用的图片类型
     */
    @SuppressLint("CheckResult")

    public void compress(final String path, final String mode) {
        // Compresses one image with Luban and hands the result to loadFileImageUpData with the
        // same mode; an empty path does nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // With ignoreBy(500), Luban leaves files under 500 KB uncompressed.
        Luban.with(this)
                .load(path)
                .ignoreBy(500)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        loadFileImageUpData(file.getAbsolutePath(), mode);
                    }

                    // Compression errors are dropped, so the page gets no image and no error.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * 照相Activity返回消息后，回调H5刷新图片列表接口
     *
     * @param cameraFilePath String
     * @param imgType        用于区分H5调用的是哪个照相Activity，保证在返回照相后，调用对应H5刷新图片列表接口
     */
    @SuppressLint("CheckResult")

    public void loadFileImageUpData(String cameraFilePath, String imgType) {

        // Loads the bitmap on an IO thread, then builds and sends the base64 on the main thread. A
        // null from loadBitmapFromPath makes RxJava signal an error, so onImageLoadError shows its
        // toast.
        Observable.just(cameraFilePath)
                .subscribeOn(Schedulers.io())
                .map(this::loadBitmapFromPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bitmap) -> uploadLoadedImage(cameraFilePath, imgType, bitmap),
                        this::onImageLoadError);
    }

    /**
     * Blocks on Glide's future, which is why it runs on the IO scheduler. The disk cache is
     * skipped so a new photo at a reused path is not served from cache.
     */
    public final Bitmap loadBitmapFromPath(String cameraFilePath) throws Throwable {
        Future<Bitmap> target = Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load("file://" + cameraFilePath).submit();
        try {
            return target.get();
        } catch (ExecutionException | InterruptedException e) {
            // A failed or interrupted load becomes null, which the Rx chain above turns into an
            // error.
            return null;
        }
    }

    /**
     * Reduces the bitmap with ImageModifyUtil and sends it to the page tagged with the key, which
     * tells the page which camera request it answers.
     */
    public final void uploadLoadedImage(String cameraFilePath, String key, Bitmap cameraBitmap) throws Throwable {
        if (cameraBitmap != null) {
            String imgJpgBase64 = ImageModifyUtil.reduceM(cameraBitmap, cameraFilePath);
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(key, imgJpgBase64);
        }
    }

    public final void onImageLoadError(Throwable t) throws Throwable {
        showShortToast("图片加载失败");
    }

    /**
     * 微信订单信息返回给H5页面
     *
     * @param webBackBean WebBackBean
     */
    public final void sendWechatPayCallback(WebBackBean webBackBean) {
        // Forwards the value of a pay broadcast to the page's general pay callback.
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).generalPayCallback(webBackBean.getValue());
    }


    /**
     * Sends a camera thumbnail to the page under key "3"; 20 is the size argument given to
     * compressAndGenImage.
     */
    public final void uploadCameraPhoto(Bitmap cameraBitmap) {
        String imgJpgBase64 = BitmapUtil.compressAndGenImage(cameraBitmap, 20);
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage("3", imgJpgBase64);
    }


    /**
     * 选取相册照片后压缩并回调H5
     *
     * @param cameraList List<String>  相册选择的图片List
     * @param mode       mode为2或3时逐张回传，其余模式全部压缩完后一次回传
     */
    @SuppressLint("CheckResult")

    public void compress(List<String> cameraList, final int mode) {
        // Compresses album picks and sends them as base64. Modes 2 and 3 send each image as soon
        // as it is ready; other modes collect them and send one JSON list when all callbacks are
        // in.
        if (ListUtil.isEmpty(cameraList)) {
            return;
        }

        // Set to the full list size before compression starts; each success and each error in the
        // batch modes lowers it by one.
        selectCount = cameraList.size();
        //压缩后选取相册的List 数据
        final List<String> compressList = new ArrayList<>();

        // Files under 300 KB are left as they are, or under 500 KB for mode 3.
        int size = 300;
        if (mode == 3) {
            size = 500;
        }
        Luban.with(this)
                .load(cameraList)
                .ignoreBy(size)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression by this filter.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Per-image modes send each result at once; an encoding failure only shows
                        // a toast.
                        if (mode == 2 || mode == 3) {
                            try {
                                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView)
                                        .upLoadCameraImage(SDcardRW.EncodeBase64File(file.getPath()));
                            } catch (Exception e) {
                                ToastUtil.showToastShort(context, "图片转化异常，请重试");
                            }
                        } else {
                            try {
                                compressList.add(SDcardRW.EncodeBase64File(file.getPath()));
                            } catch (Exception e) {
                                ToastUtil.showToastShort(context, "图片转化异常，请重试");
                            }
                            // Lowered even when encoding failed, so the batch still completes with
                            // fewer entries.
                            selectCount--;
                            // For example, three picks with one failed encoding send a two-entry
                            // list after the third callback.
                            if (selectCount == 0) {
                                String compresList = GsonParseUtil.getInstance().getJsonStr(compressList);
                                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView)
                                        .photoAlbumSelect(compresList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In per-image modes a failed image only shows a toast; the others are
                        // still sent as they finish.
                        if (mode == 2 || mode == 3) {
                            ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                        } else {
                            // Errors count toward the batch too, so a failed image does not stop
                            // the list from being sent.
                            selectCount--;
                            if (selectCount == 0) {
                                String compresList = GsonParseUtil.getInstance().getJsonStr(compressList);
                                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView)
                                        .photoAlbumSelect(compresList);
                            }
                            ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                        }
                    }
                }).launch();
    }

    /**
     * Sets the activity-level flag that onBackPressed checks before anything else.
     */
    @Override
    public void setNativeBackFlag(String flag) {
        backFlag = flag;
    }

    /**
     * Fetches the wallet balance for an order, or a merged order when merge is true, then opens
     * the payment method dialog with it. When the balance cannot be used and the order is not a Tc
     * order, the local pay result page opens instead.
     */
    @Override
    public void getWallet(String ordernum, final boolean merge) {
        if (merge) {
            dialogShow();
        } else {
            dialogShow();
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        // The isDqs flag is also saved to preferences before the request.
        PreferenceProductUtil.getInstance(activity.getApplicationContext()).saveBoolean("isDqs", webViewBean.isDqs);
        // A merged payment sends the number as "mergenum", a single order as "ordernum".
        if (merge) {
            params.put("mergenum", ordernum);
        } else {
            params.put("ordernum", ordernum);
        }
        // source_type is chosen by precedence: isDqs gives "1", otherwise isTc gives "2",
        // otherwise the "CUSTOM_KBKJ" pay source gives "0"; in any other case the key is left out.
        if (webViewBean.isDqs) {
            params.put("source_type", "1");
        } else if (webViewBean.isTc) {
            params.put("source_type", "2");
        } else if (TextUtils.equals("CUSTOM_KBKJ", webViewBean.paySource)){
            params.put("source_type", "0");
        }
        HttpForOkHttp_V2.getHttpInstance()
                .post(DTapi.getUri("/orders/insure/balance"), params, new MyNetSuccessState(activity, null) {

                    // A network failure shows a toast and, for non-Tc orders, opens the pay result
                    // page.
                    @Override
                    public void Failure(String err) {
                        BaseCCWebActivity.this.dialogDismiss();
                        ToastUtil.showToastShort(BaseCCWebActivity.this.activity, "网络异常，请检查网络重试");
                        if (!webViewBean.isTc) {
                            openPaySuccessFrom(merge);
                        }
                    }

                    @Override
                    public void Success(Object result) {
                        BaseCCWebActivity.this.dialogDismiss();
                        try {
                            JSONObject object = new JSONObject((String) result);
                            // Only status "200" opens the dialog; a body that parses to null opens
                            // nothing.
                            if ("200".equals(object.getString("status"))) {
                                String body = object.getString("body");
                                WalletBean wallet = (WalletBean) GsonParseUtil.getInstance().getObject(body, WalletBean.class);
                                if (wallet != null) {
                                    String balance = wallet.getBalance();
                                    String canPay = wallet.getCanPay();
                                    String bindCard = wallet.getBindCard();
                                    webViewBean.sharePay = wallet.getSharePay();
                                    // Passes the balance, payable amount, order number, bound card
                                    // and merge flag into payDialogInterface.
                                    if (payDialogInterface != null)
                                        payDialogInterface.showDialog(webViewBean.paySource, balance, canPay, ordernum, bindCard, merge);
                                }
                            } else {
                                // Any other status shows the server message when one is present
                                // and opens the result page for non-Tc orders.
                                if (object.has("message")) {
                                    String message = object.getString("message");
                                    ToastUtil.showToastShort(BaseCCWebActivity.this.activity, message);
                                }
                                if (!webViewBean.isTc) {
                                    openPaySuccessFrom(merge);
                                }
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON is treated like a failed status.
                            e.printStackTrace();
                            if (!webViewBean.isTc) {
                                openPaySuccessFrom(merge);
                            }
                        }
                    }

                    @Override
                    public void noData() {
                    }
                });
    }

    /**
     * 跳转到本地支付结果页面
     *
     * @param merge
     */
    public final void openPaySuccessFrom(boolean merge) {
        // Opens PaySuccessActivity with pay_status 1212, adding the isDqs and isMerge extras only
        // when they are true.
        Bundle bundle = new Bundle();
        bundle.putInt("pay_status", 1212);
        if (webViewBean.isDqs) {
            bundle.putBoolean("isDqs", webViewBean.isDqs);
        }
        if (merge) {
            bundle.putBoolean("isMerge", merge);
        }
        ActivityJumpUtil.openActivity(this, PaySuccessActivity.class, bundle);
    }

    /**
     * Takes the number out of the tel Uri and shows a confirm dialog; dialling waits for the
     * second button.
     */
    private void startVerify(Uri uri) {
        String phoneNumber;
        if (uri.toString().contains("//")) {
            String uriResult[] = uri.toString().split("//", -1);
            phoneNumber = uriResult[1];
        } else {
            String uriResult[] = uri.toString().split(":", -1);
            phoneNumber = uriResult[1];
        }
        String splenderContent = getString(R.string.dial_enable) + phoneNumber;
        String strBottom[] = getResources().getStringArray(R.array.dial_dialog);
        int intBottomColor[] = new int[]{getResources().getColor(R.color.black_8), getResources().getColor(R.color.txt_red)};
        final NormalDialog dialog = MyDialog.promptDialog(context, getString(R.string.dial_immediately), splenderContent,
                ZoomInEnter.class, ZoomOutExit.class, strBottom, intBottomColor, 2);
        // The first button only dismisses the dialog; the second opens the dialer.
        dialog.setOnBtnClickL(() -> dismissDialog(dialog),
                () -> dialPhone(uri, dialog)
        );
    }

    public static void dismissDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is used; the dialog closes after
     * the dialer starts.
     */
    public final void dialPhone(Uri uri, NormalDialog dialog) {
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dialog.dismiss();
    }

    //选择视频上传
    @SuppressLint("CheckResult")
    @Override
    public void selectVideoUpload(String uploadVideoType, String uploadVideoNetwork) {
        // Stores the type and network for uploadVideo(), then opens the picker for one video with
        // no capture; the result returns with request code 1006.
        this.uploadVideoType = uploadVideoType;
        this.uploadVideoNetwork = uploadVideoNetwork;

        Matisse.from(activity)
                .choose(MimeType.ofVideo(), false)
                .countable(true)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid.FileProvider", null))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> Log.e("onSelected", "onSelected: pathList=" + pathList))
                .showSingleMediaType(true)
                .originalEnable(false)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> Log.e("isChecked", "onCheck: isChecked=" + isChecked))
                .forResult(1006);
    }

    /**
     * 相册多选图片上传
     */
    @SuppressLint("CheckResult")
    @Override
    public void uploadPhotos(String typeCount, String uploadAppCode) {
        // Stores the app code for uploadImageList(), clears Luban's cache, and after the camera
        // and media permissions are granted opens a multi-image picker whose result returns with
        // code 1009.
        this.uploadAppCode = uploadAppCode;
        FileUtils.deleteLuBanCache(activity.getApplicationContext());
        BasePermissionsEnum[] bpe = new BasePermissionsEnum[]{
                BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION,
                BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION};
        permissionUtils.requestEachCombined(bpe,
                new BasePermissionResultI() {
                    @Override
                    public void onSuccess() {
                        int maxSelectable;
                        // The requested count is parsed from text; a value that is not a number
                        // gives 5.
                        try {
                            maxSelectable = Integer.parseInt(typeCount);
                        } catch (Exception e) {
                            e.printStackTrace();
                            maxSelectable = 5;
                        }
                        // Out-of-range counts fall back to 3 rather than being clamped, so "0" and
                        // "12" both give 3, and "7" stays 7.
                        if (maxSelectable < 1 || maxSelectable > 9) {
                            maxSelectable = 3;
                        }
                        // With capture enabled, Matisse saves photos through the app's
                        // FileProvider authority.
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid.FileProvider", null))
                                .maxSelectable(maxSelectable)
                                .addFilter(new GifSizeFilter(320, 320, 5242880))
                                .gridExpectedSize(activity.getResources().getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .setOnSelectedListener((uriList, pathList) -> LogUtil.e("onSelected", "onSelected: pathList=" + pathList))
                                .showSingleMediaType(true)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .autoHideToolbarOnSingleTap(true)
                                .setOnCheckedListener(isChecked -> LogUtil.e("isChecked", "onCheck: isChecked=" + isChecked))
                                .forResult(1009);
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    /**
     * 相册多选图片上传（带业务号）
     */
    @SuppressLint("CheckResult")
    @Override
    public void dtSelectPhoto(String typeCount, String dtBizNo) {
        // Like uploadPhotos, but it stores the business number for uploadDtPhotos() and returns
        // with code 1010.
        this.dtBizNo = dtBizNo;
        FileUtils.deleteLuBanCache(activity.getApplicationContext());
        BasePermissionsEnum[] bpe = new BasePermissionsEnum[]{
                BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION,
                BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION};
        permissionUtils.requestEachCombined(bpe,
                new BasePermissionResultI() {
                    @Override
                    public void onSuccess() {
                        int maxSelectable;
                        // Unlike uploadPhotos, the count is clamped: text that is not a number
                        // becomes -1 and then 1, "0" gives 1, and "12" gives 9.
                        try {
                            maxSelectable = Integer.parseInt(typeCount);
                        } catch (Exception e) {
                            e.printStackTrace();
                            maxSelectable = -1;
                        }
                        if (maxSelectable < 1) {
                            maxSelectable = 1;
                        }
                        if (maxSelectable > 9) {
                            maxSelectable = 9;
                        }
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid.FileProvider", null))
                                .maxSelectable(maxSelectable)
                                .addFilter(new GifSizeFilter(320, 320, 5242880))
                                .gridExpectedSize(activity.getResources().getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .setOnSelectedListener((uriList, pathList) -> LogUtil.e("onSelected", "onSelected: pathList=" + pathList))
                                .showSingleMediaType(true)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .autoHideToolbarOnSingleTap(true)
                                .setOnCheckedListener(isChecked -> LogUtil.e("isChecked", "onCheck: isChecked=" + isChecked))
                                .forResult(1010);
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    /**
     * 弹出相册/拍照选择框
     */
    @Override
    public void showAlbumCameraSelectionDialog(String cameraTitle) {
        // Once the permissions are granted, shows a dialog offering the album or the ID-card
        // camera; both return with request code 1008 and reach compress() in mode 2.
        BasePermissionsEnum[] bpe = new BasePermissionsEnum[]{
                BasePermissionsEnum.CAMERA,
                BasePermissionsEnum.WRITE_EXTERNAL_STORAGE,
                BasePermissionsEnum.READ_MEDIA_IMAGES_PERMISSION,
                BasePermissionsEnum.READ_MEDIA_VISUAL_USER_SELECTED_PERMISSION};
        permissionUtils.requestEachCombined(bpe, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                cameraSelectionDialog = new AlbumCameraSelectionDialog(BaseCCWebActivity.this, cameraTitle);
                cameraSelectionDialog.setSelectionListener(new AlbumCameraSelectionDialog.SelectionClickListener() {
                    @Override
                    public void onClickAlbumClick() {
                        // Album choice: a single image, capture enabled, read in onActivityResult
                        // under code 1008.
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.ValdeNix.InsuranceForAndroid.FileProvider", null))
                                .maxSelectable(1)
                                .addFilter(new GifSizeFilter(320, 320, 5242880))
                                .gridExpectedSize(activity.getResources().getDimensionPixelSize(com.zhihu.matisse.R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .setOnSelectedListener((uriList, pathList) -> Log.e("onSelected", "onSelected: pathList=" + pathList))
                                .showSingleMediaType(true)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .autoHideToolbarOnSingleTap(true)
                                .setOnCheckedListener(isChecked -> Log.e("isChecked", "onCheck: isChecked=" + isChecked))
                                .forResult(1008);
                    }

                    @Override
                    public void onClickCameraClick() {
                        // The camera choice uses the same request code as the album choice, so
                        // both take the same path in onActivityResult.
                        Intent intent = new Intent(BaseCCWebActivity.this, CameraIdCardActivity.class);
                        intent.putExtra("cameraTitle", cameraTitle);
                        BaseCCWebActivity.this.startActivityForResult(intent, 1008);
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
     * 选择文件，以Base64回传H5
     */
    @Override
    public void kbGetDocument(String mimeType) {
        // Opens a document picker for the given MIME types; the kbGetDocumenttRegister callback
        // sends the chosen file to the page as base64.
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "application/*";
        }
        String[] mimeTypes = mimeType.split(",");
        if (mimeTypes.length == 1) {
            pickIntent.setType(mimeType);
        } else {
            pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
        kbGetDocumenttRegister.launch(chooserIntent);
    }

    /**
     * 选择文件并上传
     */
    @Override
    public void dtGetDocument(String mimeType, String dtBizNo) {
        this.dtBizNo = dtBizNo;
        String type = TextUtils.isEmpty(mimeType) ? "application/*" : mimeType;
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType(type);
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
        dtGetDocumentRegister.launch(chooserIntent);
    }

    /**
     * 将选择的文件读为Base64后回传H5
     *
     * @param documentUri 文件Uri
     */
    public final void uploadPickedDocument(Uri documentUri) {
        // Reads the picked file as base64 and sends it to the page with its real file name; a null
        // Uri does nothing.
        if (documentUri == null) {
            return;
        }
        Base64TransUtil.readAmr(getApplicationContext(), documentUri, new Base64TransUtil.Base64CallBack() {
            @Override
            public void callBack(String base64) {
                // The file name is looked up inside the callback, after the base64 read has
                // finished.
                String fileName = PartitionStoragePublicUtil.getFileRealNameFromUri(getApplicationContext(), documentUri);
                WebViewActivityJsUtils.uploadDocument(mWebView, fileName, base64);
            }
        });
    }

    /**
     * Starts a download for a non-empty URL; an empty one only shows a toast.
     */
    @Override
    public void downloadFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            downLoad(url);
        } else {
            ToastUtil.showToastShort(activity, "下载地址为空，请重试!");
        }
    }

    /**
     * Maps the page's share arguments to setParams: target URL, description, title, logo URL, no
     * bitmap, default icon, and the page's bitmap data as the background argument.
     */
    @Override
    public void openShareDialog(String mTitle, String desContent, String mTargetUrl,
                                String bitmapsData, String logoUrl) {
        setParams(mTargetUrl, desContent, mTitle, logoUrl, null, R.drawable.valdenix_share_icon, bitmapsData, "");
    }

    /**
     * 打开分享
     */
    @Override
    public void openCCShare(String title, String desc, String shareUrl, String iconBase64Str, String sharebgImage) {
        // The base64 icon becomes a bitmap passed in the bitmap slot, and the image URL slot is
        // left null.
        setParams(shareUrl, desc, title, null, BitmapUtil.parseStringToBm(iconBase64Str), R.drawable.valdenix_share_icon, qrCode, "");
    }

    /**
     * Any CloseAllWebEvent on the bus closes every activity of this type that is still registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CloseAllWebEvent closePageEvent) {
        finish();
    }

    /**
     * Back handling first gives the page a nativeReturn call, then chooses an action from the
     * activity back flag and the page back flag. Fullscreen video, web history and closing the
     * activity come last, in that order.
     */
    @Override
    public void onBackPressed() {
        // When webViewBean is null the activity finishes here, and the code below still runs; the
        // null bean then throws inside the try, so the catch path handles it.
        if (webViewBean == null) {
            super.onBackPressed();
        } else {
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).nativeReturn();
        }
        InputTools.hideKeyboard(mWebView);
        // The activity-level flag "1" hands the back press entirely to the page.
        if (TextUtils.equals("1", backFlag)) {
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).leftButtonAction();
            return;
        }

        try {
            // The current URL is saved on the bean before any navigation happens.
            webViewBean.notShortInsureUrl = mWebView.getUrl();
            // Page flag values: "2" calls the page's own back, "10" closes the activity at once,
            // "11" prefers cached content and asks the page to show closing tips, and "backkbHome"
            // asks the page to go home.
            if (TextUtils.equals("2", webViewBean.backFlag)) {
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).kbBack();
            } else if (TextUtils.equals("10", webViewBean.backFlag)) {
                Util.hideSystemKeyBoard(context, this);
                super.onBackPressed();
            } else if (TextUtils.equals("11", webViewBean.backFlag)) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).andCloseTips();
            } else if (TextUtils.equals("backkbHome", webViewBean.backFlag)) {
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).jsBackToHome();
            } else if (inCustomView()) {
                hideCustomView();
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // No history left: the page is told and the activity finishes.
                Util.hideSystemKeyBoard(context, this);
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).clickAndroidReturn();
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Falls back to the same video, history and finish steps without the page flags, and
            // finishes directly when there is no WebView.
            e.printStackTrace();

            if (inCustomView()) {
                hideCustomView();
            } else if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    Util.hideSystemKeyBoard(context, this);
                    com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).clickAndroidReturn();
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Reuses the chrome client's exit logic, then makes sure the container is hidden and the
     * screen is portrait even if no video view was showing.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        video_fullView.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * True while fullscreen video is shown; onBackPressed uses it to leave video before going back
     * in history.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Releases the video uploader and unregisters the listener and bus before the WebView is
     * destroyed. After this, mWebView is null and the null checks in the event handlers apply.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        if (videoOSSUpload != null) {
            videoOSSUpload.release();
        }
        // Unregistered here so the manager and EventBus no longer call into a destroyed activity.
        ListenerManager.getInstance().unRegisterListener(this);
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            // The page is told it is closing while the WebView can still run scripts.
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).closePage();
            //释放WebView资源
            mWebView.stopLoading();
            WebSettings webSettings = mWebView.getSettings();
            // JavaScript is turned off before teardown so no script runs during destruction.
            webSettings.setJavaScriptEnabled(false);
            mWebView.removeAllViews();
            try {
                // The WebView is removed from its parent before destroy(), since a WebView still
                // attached to a window should not be destroyed.
                ViewParent viewParent = mWebView.getParent();
                if (viewParent != null) {
                    ViewGroup parent = (ViewGroup) viewParent;
                    parent.removeView(mWebView);
                }
                // destroy() is inside the try so a failure there still reaches the null assignment
                // below.
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nulling the field makes later calls such as reloadPage() and timeOut() do nothing.
            mWebView = null;
        }
        if (viewContent != null) {
            viewContent.destroy();
        }
    }

    /**
     * Routes picker and camera results by request code. Any result other than RESULT_OK returns at
     * once after answering a pending file chooser with null, so super never sees those results.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        Uri[] pathList = null;
        // Only the shared chooser callback is cancelled here; requests with their own state, such
        // as the DT business number, keep it.
        if (resultCode != RESULT_OK) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(pathList);
                mFilePathCallback = null;
            }
            return;
        }
        // Matisse results: 1001, 1003 and 1008 compress in modes 1, 3 and 2; 1006 uploads a video;
        // 1009 and 1010 upload photo lists.
        if (reqCode == 1001) {
            compress(Matisse.obtainPathResult(intent), 1);
        } else if (reqCode == 1003) {
            compress(Matisse.obtainPathResult(intent), 3);
        } else if (reqCode == 1008) {
            compress(Matisse.obtainPathResult(intent), 2);
        } else if (reqCode == 1006) {
            uploadSelectedVideos(Matisse.obtainPathResult(intent));
        } else if (reqCode == 1009) {
            uploadImageList(Matisse.obtainPathResult(intent));
        } else if (reqCode == 1010) {
            uploadDtPhotos(Matisse.obtainPathResult(intent));
        }

        // Image chooser result, in order: a picked data Uri, then the camera output Uri when there
        // is no thumbnail extra, then the thumbnail saved to storage.
        if (reqCode == INPUT_IMAGE_REQUEST_CODE) {
            if (mFilePathCallback != null) {
                // A gallery pick returns a data Uri and is passed on unchanged.
                if (intent != null && intent.getData() != null) {
                    pathList = new Uri[]{intent.getData()};
                    mFilePathCallback.onReceiveValue(pathList);
                    mFilePathCallback = null;
                    return;
                } else if ((intent == null || intent.getParcelableExtra("data") == null) && mCameraTempUri != null) {
                    // The camera wrote into mCameraTempUri and returned no thumbnail, so that file
                    // is the answer.
                    pathList = new Uri[]{mCameraTempUri};
                    mFilePathCallback.onReceiveValue(pathList);
                    mFilePathCallback = null;
                    return;
                }
                // Only reached when the intent carries a "data" thumbnail; it is saved, and the
                // saved Uri answers the chooser.
                Bitmap b = (Bitmap) intent.getParcelableExtra("data");

                // Saving is asynchronous, so the callback is answered and cleared in the listener
                // rather than here.
                PartitionStoragePublicUtil.saveBitmap(activity, b, "jpg", new IFileSaveListener() {
                    @Override
                    public void onComplete(Uri uri) {
                        Uri[] savedUris = new Uri[]{uri};
                        mFilePathCallback.onReceiveValue(savedUris);
                        mFilePathCallback = null;
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                    }
                });
            }
        } else if (reqCode == INPUT_VIDEO_REQUEST_CODE) {
            // Video chooser result: the intent's data string, otherwise the prepared "file:" path.
            // An intent with no data string gives null, which cancels the chooser.
            if (mFilePathCallback != null) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    showLogError("camera_dataString", dataString);
                    if (dataString != null) {
                        pathList = new Uri[]{Uri.parse(dataString)};
                    }
                } else if (webViewBean.mCameraVideoPath != null) {
                    // Reached only when the intent is null, which means the camera recorded to the
                    // prepared file.
                    showLogError("camera_photo_path", webViewBean.mCameraVideoPath);
                    pathList = new Uri[]{Uri.parse(webViewBean.mCameraVideoPath)};
                }

                // Always answered and cleared, even with a null list, so the WebView can open a
                // chooser again.
                mFilePathCallback.onReceiveValue(pathList);
                mFilePathCallback = null;
            }

        }

        // Code 19 carries a camera thumbnail, which is sent to the page on the UI thread through
        // post().
        if (reqCode == 19) {
            if (intent != null) {
                Bundle bundleMsg = intent.getExtras();
                if (bundleMsg == null) {
                    return;
                }
                final Bitmap bitmap = (Bitmap) bundleMsg.get("data");
                // post() runs the upload after the current result handling returns.
                mWebView.post(() -> uploadCameraPhoto(bitmap));
            }
        } else if (reqCode == 1011) {
            // Code 1011 returns the "qrcode_result" text to the page; a null intent is ignored.
            if (intent == null) {
                return;
            }
            String sn = intent.getStringExtra("qrcode_result");
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).qrCodeResult(sn);
        } else {
            // Code 18 resolves the camera image path from the returned Uri and compresses it in
            // mode "2"; an empty path shows a toast.
            if (reqCode == 18) {
                Uri cameraUri = null;
                if (intent != null)
                    cameraUri = intent.getData();
                if (cameraUri != null) {
                    String imagePath = SystemCameraUtils.getCameraImage(activity, cameraUri);
                    if (!TextUtils.isEmpty(imagePath)) {
                        compress(imagePath, "2");
                    } else {
                        ToastUtil.showToastLong(context, "拍照失败请重试");
                    }
                    // The camera flag is cleared only when a Uri was returned.
                    webViewBean.returnCamera = false;
                } else {
                    Util.showLogError("TAG", "data == null");
                }
            } else if (reqCode == 3333) {
                // Codes 3333 and 17 compress the photo at webViewBean.photoPath, tagged "4" and
                // "1"; compress() does nothing when that path is empty.
                compress(webViewBean.photoPath, "4");
            } else if (reqCode == 17) {
                compress(webViewBean.photoPath, "1");
            } else {
                // Codes not handled here go to the base class.
                super.onActivityResult(reqCode, resultCode, intent);
            }
        }
    }

    /**
     * 上传选择的视频，移动网络下先提示流量消耗
     *
     * @param storedPhotoPathList 选择的视频路径
     */
    @SuppressLint("CheckResult")

    public final void uploadSelectedVideos(List<String> storedPhotoPathList) {
        // Uploads the first picked video; an empty list does nothing. With no network it only
        // shows a toast, on network state 1 it asks for confirmation showing the file size, and
        // otherwise it uploads at once.
        if (ListUtil.isEmpty(storedPhotoPathList)) {
            return;
        }

        final String filePath = storedPhotoPathList.get(0);

        if (NetWork.getNetWorkState(context) == 0) {
            showShortToast("请检查您的网络连接");
        } else if (1 == NetWork.getNetWorkState(context)) {
            // The file size is formatted to three decimals in megabytes for the mobile data
            // warning.
            File file = new File(filePath);
            new RecordCommonDialog(this)
                    .setTitle("上传提示")
                    .setMessage(String.format("当前正在使用移动流量，上传视频预计消耗%sM流量，建议使用Wi-Fi上传。", FileUtils.formatFileSize(file.length(), 3)))
                    .setRightBtn("继续上传")
                    .setClickListener(new RecordCommonDialog.RecordCommonClickListener() {

                        @Override
                        public void btnConfirmClick() {
                            uploadVideo(filePath);
                        }

                        @Override
                        public void btnCancelClick() {

                        }

                    }).show();
        } else {
            // Any other network state uploads without asking.
            uploadVideo(filePath);
        }
    }

    /**
     * 上传相册选择的图片（带业务号）
     */
    public final void uploadDtPhotos(List<String> pathList) {
        // Tells the page the upload started, then compresses and uploads with the stored business
        // number, and returns success and total counts and the URL list as JSON.
        WebViewActivityJsUtils.uploadDTPhotosStart(mWebView);
        new ImageUploadDTHelper().compress(getApplicationContext(), pathList, dtBizNo, new UploadDTImageListener() {
            @Override
            public void uploadFinish(int success, int total, List<DTSaveFileResult.DatasBean> imgUrls, String uploadMsg) {
                DTUploadImageOSSResult result = new DTUploadImageOSSResult();
                result.imgUrls = imgUrls;
                result.success = String.valueOf(success);
                result.total = String.valueOf(total);
                result.uploadMsg = uploadMsg;
                WebViewActivityJsUtils.uploadDTPhotosResult(mWebView,
                        GsonTransformUtil.getInstance().beanToString(result));
            }
        });
        // The helper already holds the number, so clearing it here only stops a later upload from
        // reusing it.
        dtBizNo = null;
    }

    /**
     * 上传相册选择的图片
     */
    public final void uploadImageList(List<String> pathList) {
        // Compresses and uploads the picked images with the stored app code and reports counts and
        // URLs to the page as JSON.
        WebViewActivityJsUtils.uploadPhotosStart(mWebView);
        new ImageUpLoadHelper().compress(getApplicationContext(), uploadAppCode, pathList, new UploadImageListener() {
            @Override
            public void uploadFinish(int success, int total, List<String> imgUrls, String uploadMsg) {
                UploadOSSResult result = new UploadOSSResult();
                result.imgUrls = imgUrls;
                result.success = String.valueOf(success);
                result.total = String.valueOf(total);
                // The helper message is passed on only when nothing succeeded; any success sends a
                // fixed completion text. For example 2 of 3 sends "2", "3" and the fixed text.
                if (success == 0) {
                    result.uploadMsg = uploadMsg;
                } else {
                    result.uploadMsg = "上传完成";
                }
                WebViewActivityJsUtils.uploadPhotosResult(mWebView,
                        GsonTransformUtil.getInstance().beanToString(result));
            }
        });
    }

    /**
     * Asks the server for an upload id for a random file name, then starts the chunked upload with
     * it.
     */
    public final void uploadVideo(String filePath) {
        String ext = PartitionStoragePublicUtil.getFileExtFromPath(filePath);
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("fileType", uploadVideoType);
        // The remote name is a dashless UUID plus the local extension, for example 32 hex
        // characters followed by ".mp4".
        map.put("filePath", UUID.randomUUID().toString().replaceAll("-", "") + "." + ext);
        map.put("network", uploadVideoNetwork);

        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no
        // callback reaches a dead activity.
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(getApplicationContext())
                .getUploadId(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUploadIdResult -> onUploadIdReceived(filePath, getUploadIdResult),
                        this::onUploadIdError);
    }

    /**
     * Passes the server's upload id on to the chunked upload.
     */
    public final void onUploadIdReceived(String filePath, GetUploadIdResult getUploadIdResult) throws Throwable {
        startVideoUploadTask(filePath, getUploadIdResult.datas);
    }

    /**
     * Shows the error text, or a fixed message when the error has none.
     */
    public final void onUploadIdError(Throwable t) throws Throwable {
        String failureMsg = t.getMessage();
        ToastUtil.showToastShort(context, TextUtils.isEmpty(failureMsg) ?
                "获取uploadId失败" : failureMsg);
    }

    /**
     * Sets up a VideoOSSUpload whose callbacks are moved to the UI thread before they touch the
     * WebView, then starts the upload from chunk 0 on an IO thread.
     */
    public final void startVideoUploadTask(String filePath, String uploadId) {
        final File inputFile = new File(filePath);

        // Kept in a field so onDestroy() can release it if the upload is still running.
        videoOSSUpload = new VideoOSSUpload();
        videoOSSUpload.setUpLoadListener(new VideoOSSUpload.UploadListener() {
            @Override
            public void uploadFile(String videoUrl) {
                // Listener callbacks can come from the upload thread, so each one is posted to the
                // UI thread.
                runOnUiThread(() -> handleUploadFile(videoUrl));
            }

            @Override
            public void uploadProgress(int index, int total) {
                runOnUiThread(() -> handleUploadProgress(index));
            }

            @Override
            public void uploadSuccess(String fileId) {
                runOnUiThread(() -> handleUploadSuccess(fileId));
            }

            private void handleUploadFile(String videoUrl) {
                WebViewActivityJsUtils.uploadVideoFile(mWebView, videoUrl);

                // The uploader is released after the file callback and again after the success
                // callback, whichever comes.
                videoOSSUpload.release();
            }

            private void handleUploadProgress(int index) {
                LogUtil.d("uploadVideo", "上传进度：" + index);
                WebViewActivityJsUtils.uploadVideoProgress(mWebView, String.valueOf(index));
            }

            private void handleUploadSuccess(String fileId) {
                LogUtil.d("uploadVideo", "上传成功:" + fileId);

                WebViewActivityJsUtils.uploadVideoSuccess(mWebView, fileId);

                videoOSSUpload.release();
            }
        });

        ToastUtil.showToastShort(context, "视频开始分片上传");

        // The upload call runs on the IO scheduler; its errors go to onVideoUploadError, which
        // toasts on the UI thread.
        Observable.just(inputFile)
                .subscribeOn(Schedulers.io())
                .subscribe(file -> uploadVideoChunk(inputFile, uploadId, file),
                        this::onVideoUploadError);
    }

    /**
     * Starts the chunked upload at chunk index 0; the file passed in by Rx is the same object as
     * originalFile.
     */
    public final void uploadVideoChunk(File originalFile, String uploadId, File file) throws Throwable {
        videoOSSUpload.upload(originalFile, context, uploadId, 0);
    }

    /**
     * Moves the error toast to the UI thread because this runs on the IO thread.
     */
    public final void onVideoUploadError(Throwable t) throws Throwable {
        runOnUiThread(() -> showErrorToast(t));
    }

    public final void showErrorToast(Throwable error) {
        ToastUtil.showToastShort(context, error.getMessage());
    }

    /**
     * H5下载文件
     *
     * @param filePath 文件地址
     */
    @SuppressLint("CheckResult")
    public void downLoad(String filePath) {
        // Builds the target file from the URL's name and extension, refuses names that resolve
        // outside the target folder, and downloads with a progress dialog. On Android 10 and newer
        // it writes to app storage and then copies to public storage.
        String originName = PartitionStoragePublicUtil.getFileNameFromUrl(filePath);
        String ext = PartitionStoragePublicUtil.getFileExtFromPath(filePath);

        File downLoadFile = null;
        File downLoadDir = null;
        // From Android 10 the file goes to the app-specific external folder, which needs no
        // storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File privateFileDir = context.getExternalFilesDir(null);
            downLoadDir = privateFileDir;
            downLoadFile = new File(privateFileDir, originName + "." + ext);
        } else {
            // Older versions pick the public folder by MIME type; an extension that cannot be
            // mapped ends the download with a toast.
            try {
                String mimeType = PartitionStoragePublicUtil.getMimeTypeByFileType(ext);
                File fileDir = PartStorageUtil.getFileDirByType(mimeType);
                downLoadDir = fileDir;
                downLoadFile = new File(fileDir, originName + "." + ext);
            }catch (Exception e){
                ToastUtil.showToastShort(context, "下载链接异常，无法解析文件类型");
                return;
            }
        }
        // A name such as "../x.pdf" would resolve outside the folder, so it is refused before
        // anything is written.
        if (downLoadFile != null && !isInsideDir(downLoadDir, downLoadFile)) {
            ToastUtil.showToastShort(context, "下载链接异常，请重试");
            return;
        }
        FileDownloadManager fileDownloadManager = new FileDownloadManager();
        WebDownloadProgressDialog progressDialog = new WebDownloadProgressDialog(activity);
        File finalDownLoadFile = downLoadFile;
        // The listener is tied to the dialog; when the dialog is no longer showing, progress and
        // completion do nothing.
        fileDownloadManager.setLoadingData(downLoadFile, filePath, new OnDownloadListener() {
            @Override
            public void onStart(long contentLength) {
                progressDialog.show();
            }

            @Override
            public void downloading(long contentLength, long progress) {
                // For example 512 of 2048 bytes gives 25. A content length of 0 makes the float
                // division NaN or infinite, which the int cast turns into 0 or Integer.MAX_VALUE.
                int progressValue = (int) (((float) progress / contentLength) * 100);
                if (progressDialog.isShowing()) {
                    progressDialog.setProgress(progressValue);
                    progressDialog.setProgressDesc(progressValue + "%");
                }
            }

            @Override
            public void onComplete() {
                // Completion is handled only while the dialog is showing, so a dismissed dialog
                // skips the copy and the final toast.
                if (progressDialog.isShowing()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        progressDialog.setProgressTitle("数据处理中请稍候");
                        // The file in app storage is copied to public storage, and the dialog
                        // stays open until the copy ends or fails.
                        PartitionStoragePublicUtil.sandPrivateToPublic(getApplicationContext(), finalDownLoadFile, new IFileCopyProgress() {
                            @Override
                            public void onStart(long total) {
                            }

                            @Override
                            public void copying(long copied, long total) {

                            }

                            @Override
                            public void onComplete() {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastShort(context, "下载完成");
                            }

                            @Override
                            public void onError(Throwable t) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastShort(context, "处理出错，请重新尝试");
                            }
                        });
                    } else {
                        // On older versions the file is already public, so the media store is
                        // refreshed for it directly.
                        FileUtils.freshFile(context, finalDownLoadFile);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToastShort(context, "下载完成");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToastShort(context, "下载异常，请稍后再试");
            }
        }).startLoading();
    }

    /**
     * True only when the file's canonical path starts with the folder's canonical path plus a
     * separator; an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            // A null folder falls back to the canonical path of the current working directory.
            String base = (dir != null ? dir : new File("")).getCanonicalPath();
            String target = file.getCanonicalPath();
            // The separator is appended so "/a/bc/f" does not count as inside "/a/b".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 绑定标题栏按钮点击事件
     */
    public final void bindTitleBarListeners() {
        // Sets up the collect, help, commission and share buttons; onPageStarted later replaces
        // the share listener for each page.
        maintitlebar.setImageView_webCollectClickListener(v -> onCollectClick(v));
        maintitlebar.setButtonRightClickListener(v -> onHelpClick(v));
        maintitlebar.setImageView_webyjClickListener(v -> onYongjinClick(v));
        // The default share action asks the page for its share data.
        maintitlebar.setImageView_webShareClickListener(v -> onShareClick2(v));
    }

    /**
     * 收藏
     */
    @SensorsDataInstrumented
    public final void onCollectClick(View v) {
        // Chooses add or delete from the collected flag that isCollected(), addCollect() and
        // deleteCollect() keep current.
        if (webViewBean.isCollected) {
            deleteCollect();
        } else {
            addCollect();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 帮助
     */
    @SensorsDataInstrumented
    public final void onHelpClick(View v) {
        // Asks the page to open its help page.
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).toHelpPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 佣金
     */
    @SensorsDataInstrumented
    public final void onYongjinClick(View v) {
        //未登录
        if (!UserInfoDataManager.getInstance(activity.getApplicationContext()).isLogin()) {
            // A user who is not logged in is sent to the login page with isBackAction=1, and
            // nothing is toggled.
            String isBackACtion = "ucs/login" + "?isBackAction=" + "1";
            ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.appendBaseDefaultUrl(activity.getApplicationContext(), isBackACtion), true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A logged-in user without authorization goes to the authorization step instead.
        if (!UserInfoDataManager.getInstance(activity.getApplicationContext()).isAuthorization()) {
            isAuthorzation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each click flips the commission state and tells the page "1" to show or "0" to hide.
        webViewBean.iv1Select = !webViewBean.iv1Select;
        if (webViewBean.iv1Select) {
            maintitlebar.selectYongjinButton(true);
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).showhide("1");
        } else {
            maintitlebar.selectYongjinButton(false);
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).showhide("0");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 分享
     */
    @SensorsDataInstrumented
    public final void onShareClick2(View v) {
        // Asks the page to supply share data through the bridge.
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).androidCallJS();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /*******分享成功回调******/
    @Override
    public void shareSuccess(String shareUrl, SHARE_MEDIA share_media) {
        // Reports a finished share to the page; with no WebView nothing is sent.
        if (null == mWebView) {
            return;
        }

        // An empty share URL falls back to the current page URL.
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = mWebView.getUrl();
        }
        // Share URLs under the EDU domain also send a channel label; media without a label in the
        // switch send an empty string.
        if (shareUrl.contains(Domain.EDU_BASE)) {
            String shareType = "";
            switch (share_media) {
                case WEIXIN:
                    shareType = getString(R.string.edu_wei_chat_friend);
                    break;
                case WEIXIN_CIRCLE:
                    shareType = getString(R.string.edu_wei_chat_circle);
                    break;
                case QQ:
                    shareType = getString(R.string.edu_qq_friend);
                    break;
                case QZONE:
                    shareType = getString(R.string.edu_qq_space);
                    break;
                case DINGTALK:
                    shareType = getString(R.string.edu_ding_task);
                    break;
                case EMAIL:
                    shareType = getString(R.string.edu_email);
                    break;
                case SMS:
                    shareType = getString(R.string.edu_sms);
                    break;
            }
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).shareEduSuccess(shareUrl, shareType);
        }
        // The general share callback is sent for every URL, after the EDU-specific one.
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).shareSuccess(shareUrl);
    }

    @Override
    public void setStatusColor() {
        // Needs mImmersionBar, which oncreate() creates through initFitsSystemWindow() before
        // calling this.
        mImmersionBar.statusBarColor(R.color.statebar_color).init();
    }

    @Override
    public void onScreenShotFeedbackClick() {
        // Opens the feedback page in WebViewActivity_V2, with a URL that DTapi builds from the
        // current page URL.
        String webViewUrl = mWebView.getUrl();
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", DTapi.getKFUrl(context, webViewUrl));
        openActivity(WebViewActivity_V2.class, bundle);
    }

    /**
     * 注册JS接口并加载页面
     *
     * @param webViewUrl
     * @param statusBroadcastReceiver
     */
    public void setInterface(WebView webViewUrl, String statusBroadcastReceiver) {
        // Uses the activity's own view content, title bar and page state.
        setInterface(webViewUrl, statusBroadcastReceiver, viewContent, maintitlebar, webViewBean);
    }

    /**
     * @param wvViewContent：    webView
     * @param strStatusUrl：要加载的地址
     * @param viewContent：      ViewContent
     */
    public void setInterface(WebView wvViewContent, String strStatusUrl, ViewContent viewContent,
                             MainTitleBar maintitlebar, WebViewBean webViewBean) {
        //注册JS接口
        wvViewContent.addJavascriptInterface(new CCInterfaceSdk(wvViewContent, this, viewContent,maintitlebar, webViewBean,this, this), "AndroidCall");
        // The "AndroidCall" object is registered just before this load; WebView exposes a newly
        // added interface only to pages loaded afterwards.
        CustomWebViewSetting.webViewLoadings(this, wvViewContent, strStatusUrl);
    }

    /**
     * Marks the load as timed out and, on the UI thread, stops loading and shows the error view.
     * The flag is set first so that a later onPageFinished does not hide that view.
     */
    public void timeOut() {
        // Set before the UI work is posted, so even a page that finishes in between sees the flag.
        this.isTimeOut = true;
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

    @Override
    public void notifyAllActivity(WebBackBean webBackBean) {
        // Only broadcasts with this one fixed type are handled; the result is sent to the page on
        // the UI thread.
        if (TextUtils.equals("wechat_pay", webBackBean.getType())) {
            if (mWebView != null) {
                // post() moves the callback onto the WebView's UI thread, since the broadcast may
                // arrive on another thread.
                mWebView.post(() -> sendWechatPayCallback(webBackBean));
            }
        }
    }

    @Override
    public void kbShareNoShortUrlAction(String mTitle, String desContent,
                                        String mTargetUrl, String images, String bitmapsData) {
        // Same arguments as openShareDialog but routed to setNoShortParams.
        setNoShortParams(mTargetUrl, desContent, mTitle, images, null, R.drawable.valdenix_share_icon, bitmapsData, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareClickEvent shareEvent) {
        // Share channel 3 calls shareCallBack(1) and the click bridge method; channel 4 calls
        // shareCallBack(2); other channels do nothing.
        int shareChannel = shareEvent.shareChannel;
        if (shareChannel == 3) {
            // The script is run through loadUrl with the javascript: scheme, so it runs in the
            // page that is currently loaded.
            JSHookAop.loadUrl(mWebView, "javascript:shareCallBack(1)");
            mWebView.loadUrl("javascript:shareCallBack(1)");
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).WeChatClick();
        } else if (shareChannel == 4) {
            JSHookAop.loadUrl(mWebView, "javascript:shareCallBack(2)");
            mWebView.loadUrl("javascript:shareCallBack(2)");
        }
    }
}
