/*
 * Abstract base activity that hosts a bridge-enabled WebView and connects web pages to native
 * features: file and camera pickers, photo compression and upload, chunked video upload, document
 * and image upload, downloads, payment dialogs, collection toggling, sharing and login callbacks.
 * oncreate builds the WebView through initWebView, which creates the shared WebViewBean and
 * ViewContent, wires the title bar and installs mWebChromeClient. Native results flow back to the
 * page through onActivityResult, activity result launchers, RxJava chains, upload listeners and
 * EventBus handlers, and each ends in a WebViewActivityJsUtils call on mWebView. A pending WebView
 * file request lives in mFilePathCallback and must be answered and cleared once per request.
 * Subclasses supply the layout and the page-load hooks.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.ValdeNix.InsuranceForAndroid.cloud.upload.VideoOSSUpload;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.PhoneIsInstalled;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.AlbumCameraSelectionDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.WebDownloadProgressDialog;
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
import com.ValdeNix.InsuranceForAndroid.webview.bridge.MyBridgeWebViewClient;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.BridgeJsInterface;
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
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.IFileCopyProgress;
import com.valdenix.baselibrary.utils.part.IFileSaveListener;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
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
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.Matisse;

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

public abstract class BaseExternalWebActivity extends ScreenClipBaseActivity implements IListener, IBaseActivity.ShareSuccessListener {
    public static final int ANY_SIGN_CODE = 3;
    /**
     * Request code for the image chooser. onShowFileChooser starts that chooser with the literal
     * 1, and onActivityResult compares against this constant, so the two values must stay equal.
     */
    protected static final int INPUT_IMAGE_REQUEST_CODE = 1;
    /**
     * Request code for the video chooser started in onShowFileChooser; onActivityResult uses it to
     * answer mFilePathCallback with the recorded or picked video.
     */
    protected static final int INPUT_VIDEO_REQUEST_CODE = 3;
    protected Activity activity;
    /**
     * Created by the five-argument setInterface around mWebView; it stays null until a subclass
     * calls setInterface.
     */
    protected BridgeJsInterface bridgeJsInterface;

    private boolean isTimeOut;

    protected ImmersionBar mImmersionBar;
    public ViewContent viewContent;
    private Dialog dialog;
    private Dialog dialogpwd;
    private AlbumCameraSelectionDialog cameraSelectionDialog;

    /**
     * Per-page state shared with ViewContent, such as isCollected, iv1Select and backFlag, plus
     * the camera paths that onActivityResult reads back. A new instance replaces it each time
     * initWebView runs.
     */
    public WebViewBean webViewBean;
    public MainTitleBar maintitlebar;
    public FrameLayout video_fullView;
    protected ProgressBar bar;
    /**
     * Created in initWebView and set to null at the end of onDestroy; several EventBus handlers
     * check it for null before use.
     */
    public BridgeWebView mWebView;
    public PageStateView pagestateview;


    /**
     * Business number sent with document and image uploads. dtGetDocumentRegister and
     * uploadDtPhotos pass it to their helper and then reset it to null, so each upload needs a
     * freshly set value.
     */
    private String dtBizNo;

    /**
     * Selects what notifyLoginResult reports to the page after a login; null or unknown values
     * fall through to the token.
     */
    private String loginCallBackType;

    /**
     * Sent as fileType, and the field below as network, in the upload-id request made by
     * startVideoUploadRequest.
     */
    private String uploadVideoType;
    private String uploadVideoNetwork;


    /**
     * Passed to ImageUpLoadHelper by uploadPhotos.
     */
    private String uploadAppCode;

    /**
     * Chrome client installed by initWebView. It handles location prompts, the loading bar, page
     * titles, full-screen video and HTML file inputs.
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        // Records whether the title bar was shown before full-screen video, so that
        // onHideCustomView restores the title bar only in that case.
        public boolean titleBarWasVisible = true;


        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Asks for camera and coarse location together. The origin is granted only when both
            // succeed, with retain set to true so the WebView keeps the grant. On failure the
            // callback is not invoked here.
            BasePermissionsEnum[] bpes = new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA, BasePermissionsEnum.ACCESS_COARSE_LOCATION};

            permissionUtils.requestEachCombined(bpes, new BasePermissionResultI() {
                @Override
                public void onSuccess() {
                    // 定位
                    callback.invoke(origin, true, true);
                }

                @Override
                public void onFail() {

                }
            });
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar only moves while a page loads. Reaching 100 hides it and fires the subclass
            // hook webViewOnPageFinished.
            if (bar != null) {
                try {
                    if (newProgress >= 100) {
                        bar.setVisibility(View.GONE);
                        webViewOnPageFinished();
                    } else {
                        // While loading, the bar follows the title bar: it reappears only if the
                        // title bar is visible and is hidden when the title bar is gone, so pages
                        // without a title bar show no progress strip. Any exception from the views
                        // just hides the bar.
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

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A blank title, a title that StringUtil.equalsAboutBlahk matches, or the initWebView
            // flag being set all fall back to defaultTitle. When no default is set, the fixed app
            // title is used. Otherwise the page title is shown as it is.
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

        @Override
        public void onHideCustomView() {
            // There is nothing to undo unless onShowCustomView stored a view.
            if (xCustomView == null)
                return;
            Util.quitFullScreen(activity);
            if (titleBarWasVisible) {
                maintitlebar.setVisibility(View.VISIBLE);
            }
            // Hide the custom view.
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            xCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            video_fullView.removeView(xCustomView);
            // The field is cleared before the callback runs, so inCustomView reports false from
            // here on. The WebView is told the custom view is gone only as the last step, after
            // the view has been detached.
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
        }

        @Override
        public void onShowCustomView(View view,
                                     CustomViewCallback callback) {
            // Entering full-screen video switches the screen to landscape and full screen, and
            // records the title bar state before hiding it.
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Util.setFullScreen(activity);
            if (xCustomView == null)
                titleBarWasVisible = maintitlebar.getVisibility() != View.GONE;
            maintitlebar.setVisibility(View.GONE);

            // Only one custom view can be shown at a time. A second request is declined by telling
            // its callback the view is already hidden, which leaves the first view in place.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The view is added to video_fullView and its callback is kept, so onHideCustomView
            // can detach the view and notify the WebView.
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }

        @Override
        @SuppressLint({"CheckResult"})
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A WebView file request must be answered exactly once, so any earlier callback still
            // pending is cancelled with null before the new one is stored.
            ValueCallback<Uri[]> mFilePathCallback1 = mFilePathCallback;
            if (mFilePathCallback1 != null) {
                mFilePathCallback1.onReceiveValue(null);
            }
            String items = "image/*";
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                items = StringUtil.join(fileChooserParams.getAcceptTypes(), ',');
            }

            if (TextUtils.equals(items, "image/*") || TextUtils.equals(items, "video/*")) {
                mFilePathCallback = filePathCallback;
                BasePermissionsEnum[] bpes = new BasePermissionsEnum[]{BasePermissionsEnum.CAMERA};
                permissionUtils.requestEachCombined(bpes, new BasePermissionResultI() {
                    @Override
                    public void onSuccess() {
                        // The same accept string is rebuilt inside the callback, and the branch
                        // chosen here has to agree with the one chosen above.
                        Intent baseIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        baseIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        String items = "image/*";
                        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                            items = StringUtil.join(fileChooserParams.getAcceptTypes(), ',');
                        }

                        Intent fileSelectionIntent = new Intent(Intent.ACTION_CHOOSER);


                        // The image chooser offers a gallery picker plus a camera capture intent
                        // that writes into a new file, exposed through the FileProvider authority
                        // made of the package name plus .FileProvider. The result comes back to
                        // onActivityResult under INPUT_IMAGE_REQUEST_CODE, which falls back to
                        // mCameraTempUri when the camera returns no data intent.
                        if (TextUtils.equals(items, "image/*")) {
                            baseIntent.setType(items);
                            fileSelectionIntent.putExtra(Intent.EXTRA_INTENT, baseIntent);
                            Intent[] initialIntents = new Intent[0];
                            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            File file = Util.makeImageFile(MessageFormat.format("IMG_{0}.png", DataUtil.getCurrentTimeStr()), context);

                            mCameraTempUri = FileProvider.getUriForFile(BaseExternalWebActivity.this, getPackageName() + ".FileProvider", file);

                            if (mCameraTempUri != null) {
                                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraTempUri);
                                // The capture app needs explicit read and write grants on the
                                // content URI before it can write the photo there.
                                UriPermissionGrantUtil.grantUriPermissionExplicitly(BaseExternalWebActivity.this, captureIntent, mCameraTempUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            initialIntents = new Intent[]{captureIntent};
                            fileSelectionIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
                            fileSelectionIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
                            startActivityForResult(fileSelectionIntent, 1);
                        } else if (TextUtils.equals(items, "video/*")) {
                            baseIntent.setType(items);
                            fileSelectionIntent.putExtra(Intent.EXTRA_INTENT, baseIntent);
                            Intent[] initialIntents = new Intent[0];
                            Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                                // Quality 1 requests high quality, and the duration limit is given
                                // in seconds, so recordings stop at three minutes.
                                captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 180);

                                // Create the File where the video should go
                                File videoFile = null;
                                try {
                                    // The target directory comes from PartStorageUtil for the
                                    // video MIME type and is created if it is missing. The file
                                    // name embeds the current time string.
                                    File dir = PartStorageUtil.getFileDirByType(items);
                                    if (dir != null) {
                                        if (!dir.exists()) {
                                            dir.mkdirs();
                                        }
                                    }
                                    String imageFileName = MessageFormat.format("VID_{0}.mp4", DataUtil.getCurrentTimeStr());
                                    videoFile = new File(dir, imageFileName);
                                } catch (Exception ex) {
                                    // Error occurred while creating the File
                                    Log.e("WebViewSetting", "Unable to create Image File", ex);
                                }

                                // Continue only if the File was successfully created
                                if (videoFile != null) {
                                    // A file: URI of the output is stored so that onActivityResult
                                    // can answer the WebView when the camera returns no data
                                    // intent. The camera itself is given a content URI.
                                    webViewBean.mCameraVideoPath = "file:" + videoFile.getAbsolutePath();
                                    Uri videoUri = FileProvider.getUriForFile(BaseExternalWebActivity.this, getPackageName() + ".FileProvider", videoFile);
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                    UriPermissionGrantUtil.grantUriPermissionExplicitly(BaseExternalWebActivity.this, captureIntent, videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                } else {
                                    // Without an output file the capture option is dropped, and
                                    // the chooser shows only the picker.
                                    captureIntent = null;
                                }
                            }
                            if (captureIntent != null)
                                initialIntents = new Intent[]{captureIntent};
                            fileSelectionIntent.putExtra(Intent.EXTRA_TITLE, "选择视频");

                            fileSelectionIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
                            startActivityForResult(fileSelectionIntent, INPUT_VIDEO_REQUEST_CODE);
                        } else {
                            // Any other type uses a generic picker, with the original accept types
                            // passed as EXTRA_MIME_TYPES. Its result arrives through
                            // inputDocumentRegister rather than onActivityResult.
                            baseIntent.setType("*/*");
                            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                                baseIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
                            }
                            fileSelectionIntent.putExtra(Intent.EXTRA_INTENT, baseIntent);
                            fileSelectionIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
                            inputDocumentRegister.launch(fileSelectionIntent);
                        }
                    }

                    @Override
                    public void onFail() {
                        // When the permission is refused, the WebView is answered with null so the
                        // file input is released.
                        filePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                });
            } else {
                // Inputs that are not images or videos skip the permission request and open the
                // generic picker directly.
                mFilePathCallback = filePathCallback;
                Intent baseIntent = new Intent(Intent.ACTION_GET_CONTENT);
                baseIntent.addCategory(Intent.CATEGORY_OPENABLE);
                baseIntent.setType("*/*");
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    baseIntent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
                }
                Intent fileSelectionIntent = new Intent(Intent.ACTION_CHOOSER);
                fileSelectionIntent.putExtra(Intent.EXTRA_INTENT, baseIntent);
                fileSelectionIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
                inputDocumentRegister.launch(fileSelectionIntent);
            }
            // Returning true tells the WebView that this client will deliver the result through
            // the stored callback.
            return true;
        }
    };

    /**
     * Receives the generic picker's result: one URI on success and null otherwise.
     * mFilePathCallback is cleared either way, so the next chooser never sees a stale callback.
     */
    private final ActivityResultLauncher<Intent> inputDocumentRegister = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (mFilePathCallback != null) {
                    Uri[] results = new Uri[]{result.getData().getData()};
                    // 当执行到这里时，选择就已经完成
                    mFilePathCallback.onReceiveValue(results);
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
     * Opens PaySuccessActivity with a pay_status extra. isDqs and isMerge are written only when
     * true, so the receiver sees them as absent rather than false.
     */
    private void openPaySuccess(boolean isMerge) {
        // 支付成功后跳转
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


    public PayDialogInterface payDialogInterface = new PayDialogInterface() {
        @Override
        public Dialog showDialog(String channel, String title, String amount, String orderNo, String extra, boolean flag) {
            // WeChat is offered when the app is installed and supported, and always for the
            // CUSTOM_KBKJ channel. flag is inverted to set the dialog's agent mode and is also
            // passed on to payOrders.
            boolean wxFlag = PhoneIsInstalled.isWXAppInstalledAndSupported(context);
            if (TextUtils.equals("CUSTOM_KBKJ", channel)) {
                wxFlag = true;
            }
            boolean isAgent = !flag;
            // The dialog is kept in a field so that the listener's cancel can dismiss it; the
            // method itself returns null, not the dialog.
            dialog = MyDialog.payMethodDialog(context, isAgent, wxFlag, title, amount, new PayDialogListener() {
                @Override
                public void cancle() {
                    //隐藏掉选择方式对话框
                    dialog.dismiss();
                }

                @Override
                public void click(String key) {
                    // alipay and tenpay start payment through viewContent with the order number.
                    // sharePay opens sharing from the page's sharePay config when one is set.
                    if ("alipay".equals(key)) {
                        viewContent.payOrders("alipay", orderNo, flag);
                    } else if ("tenpay".equals(key)) {
                        viewContent.payOrders("tenpay", orderNo, flag);
                    } else if ("sharePay".equals(key)) {
                        if (webViewBean.sharePay != null) {
                            setParams(webViewBean.sharePay.getUrl(), webViewBean.sharePay.getContent(), webViewBean.sharePay.getTitle(), webViewBean.sharePay.getImg(),
                                    null, R.drawable.valdenix_share_icon, "", "");
                        }
                    }
                }
            });
            return null;
        }

        // This overload shows nothing and returns null.
        @Override
        public Dialog showDialog(String channel, String title, String amount, String orderNo, String extra) {
            return null;
        }
    };

    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Runs the chrome client's hide logic, then forces the container hidden and the screen back to
     * portrait.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        video_fullView.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Full-screen view handed over by the WebView; it is non-null exactly while inCustomView
     * returns true.
     */
    protected View xCustomView;
    protected WebChromeClient.CustomViewCallback xCustomViewCallback;

    /**
     * The layout is set in oncreate. initWebView and getLayoutView look up R.id.webContent,
     * R.id.video_fullView, R.id.bar and R.id.pageStateView in it.
     */
    public abstract int layoutId();

    /**
     * Called from onProgressChanged each time progress reaches 100.
     */
    public abstract void webViewOnPageFinished();

    public abstract void webViewOnPageStarted();


    /**
     * Fetches a share configuration by id and opens sharing with its URL, description, title,
     * image and background image. Failures are shown as a toast, and an empty response is ignored.
     */
    public void getShareInfo(String shareId) {
        // 请求参数
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("shareId", shareId);
        // 创建网络客户端单例
        HttpForOkHttp_V2 httpForOkHttp = HttpForOkHttp_V2.getHttpInstance();
        // 获取请求地址
        String url = DTapi.getEduUri("/shareconfig/info");

        // 发送请求
        httpForOkHttp.post(url, params, new MyNetSuccessState(activity, ShareConfigResult.class) {
            @Override
            public void noData() {
            }

            @Override
            public void Success(Object json) {
                ShareConfigResult info = (ShareConfigResult) json;
                setParams(info.body.shareUrl, info.body.shareDes, info.body.shareTitle, info.body.shareImage, null, R.drawable.valdenix_share_icon, info.body.sharebgImage, "");
            }


            @Override
            public void Failure(String exception) {
                // 错误消息
                showShortToast(exception);
            }
        });
    }


    protected ValueCallback<Uri> mUploadMessage;
    /**
     * Content URI given to the camera for the image chooser. onActivityResult returns it when the
     * camera result carries no data intent.
     */
    private Uri mCameraTempUri;
    /**
     * Pending WebView file request; every path that answers it also sets it back to null.
     */
    protected ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Number of compressed results the list form of compress is still waiting for. The batch is
     * sent to the page when it reaches zero.
     */
    private int selectCount;
    private ShareNotUMSuccessCallBack umSuccessCallBack;

    /**
     * Clears the WebView cache and blanks the page. When there is no mWebView, a temporary WebView
     * is created just to clear the cache, which WebView shares across the app.
     */
    private void clearWebViewContent() {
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
     * Reports a click to the analytics helper; each title bar handler calls it after acting.
     */
    @SensorsDataInstrumented
    private static void trackViewClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Retry handler for the page state view. It reloads the current URL, or the original URL when
     * the current one is a blank page as matched by StringUtil.equalsAboutBlahk.
     */
    private void reloadWebPage() {
        if (mWebView != null) {
            if (StringUtil.equalsAboutBlahk(mWebView.getUrl())) {
                String refreshUrl = mWebView.getOriginalUrl();
                JSHookAop.loadUrl(mWebView, refreshUrl);
                mWebView.loadUrl(refreshUrl);
            } else {
                String refreshUrl = mWebView.getUrl();
                JSHookAop.loadUrl(mWebView, refreshUrl);
                mWebView.loadUrl(refreshUrl);
            }
        }
    }

    /**
     * The datas field of the upload-id response becomes the shard id for the chunked upload.
     */
    private void onUploadIdReceived(String videoPath, GetUploadIdResult result) throws Throwable {
        uploadVideo(videoPath, result.datas);
    }

    private void onUploadIdError(Throwable error) throws Throwable {
        String errorMsg = error.getMessage();
        ToastUtil.showToastShort(context, TextUtils.isEmpty(errorMsg) ? "获取uploadId失败" : errorMsg);
    }

    /**
     * Blocks on Glide's future, so it must run off the main thread; loadFileImageUpData arranges
     * this with Schedulers.io. The disk cache is skipped so the freshly written file is decoded. A
     * null return on failure makes the RxJava map step fail, which routes to onImageLoadError.
     */
    private android.graphics.Bitmap loadBitmapFromPath(String imagePath) throws Throwable {
        Future<android.graphics.Bitmap> future = Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load("file://" + imagePath)
                .submit();
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            return null;
        }
    }

    /**
     * reduceM works on the decoded bitmap and the file path, and its result is sent to the page
     * with the caller's cameraType.
     */
    private void uploadLoadedImage(String filePath, String cameraType, android.graphics.Bitmap bitmap) throws Throwable {

        if (bitmap != null) {
            String fileNameFromPath = ImageModifyUtil.reduceM(bitmap, filePath);
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(cameraType, fileNameFromPath);
        }

    }

    private void onImageLoadError(Throwable error) throws Throwable {
        showShortToast("图片加载失败");
    }

    private void callGeneralPayCallback(WebBackBean backBean) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).generalPayCallback(backBean.getValue());
    }

    /**
     * Encodes a camera thumbnail with BitmapUtil.compressAndGenImage and sends it to the page as
     * camera type 3.
     */
    private void uploadCapturedBitmap(android.graphics.Bitmap bitmap) {
        String encoded = BitmapUtil.compressAndGenImage(bitmap, 20);
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage("3", encoded);
    }

    @SensorsDataInstrumented
    private void onCollectClick(View v) {
        // Toggles the collection state on the server. The icon and isCollected change only in the
        // request's success callback.
        if (webViewBean.isCollected) {
            deleteCollect();
        } else {
            addCollect();
        }
        trackViewClick(v);
    }

    @SensorsDataInstrumented
    private void onHelpClick(View v) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).toHelpPage();
        trackViewClick(v);
    }

    @SensorsDataInstrumented
    private void onCommissionClick(View v) {
        // The commission toggle needs a user who is logged in and authorized. Otherwise it opens
        // the login page with isBackAction=1 or runs the authorization flow, and each exit still
        // records the click.
        Context context = this.activity;
        if (!UserInfoDataManager.getInstance(context.getApplicationContext()).isLogin()) {
            ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(context.getApplicationContext(), "ucs/login" + "?isBackAction=1"), true);
            trackViewClick(v);
            return;
        }
        if (!UserInfoDataManager.getInstance(context.getApplicationContext()).isAuthorization()) {
            isAuthorzation();
            trackViewClick(v);
            return;
        }
        // The condition assigns the flipped flag and branches on the new value. When the value is
        // true, it selects the button and sends showhide 1 to the page. When it is false, it
        // deselects the button and sends 0.
        if (webViewBean.iv1Select = !webViewBean.iv1Select) {
            maintitlebar.selectYongjinButton(true);
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).showhide("1");
        } else {
            maintitlebar.selectYongjinButton(false);
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).showhide("0");
        }
        trackViewClick(v);
    }

    @SensorsDataInstrumented
    private void onShareClick3(View v) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).androidCallJS();
        trackViewClick(v);
    }

    /**
     * Must run after getLayoutView, which assigns maintitlebar.
     */
    private void bindTitleBarListeners() {
        maintitlebar.setImageView_webCollectClickListener(this::onCollectClick);
        maintitlebar.setButtonRightClickListener(this::onHelpClick);
        maintitlebar.setImageView_webyjClickListener(this::onCommissionClick);
        maintitlebar.setImageView_webShareClickListener(this::onShareClick3);
    }

    private static void dismissDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and NEW_TASK lets the dialer
     * start as its own task.
     */
    private void dialPhone(Uri bridgeUrl, NormalDialog dialog) {
        Intent android = new Intent(Intent.ACTION_DIAL, bridgeUrl);
        android.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(android);
        dialog.dismiss();
    }

    /**
     * Runs on an IO thread from uploadVideo; finalFile and shardId are handed to
     * VideoOSSUpload.upload.
     */
    private void uploadVideoFile(File finalFile, String shardId, File videoFile) throws Throwable {
        videoOSSUpload.upload(finalFile, context, shardId, 0);
    }

    private void showErrorToast(Throwable error) {
        String message = error.getMessage();
        ToastUtil.showToastShort(context, message);
    }

    /**
     * Errors from the IO-thread upload are posted to the main thread before the toast is shown.
     */
    private void showErrorOnUiThread(Throwable error) throws Throwable {
        runOnUiThread(() -> showErrorToast(error));
    }

    /**
     * The current chunked upload. Each uploadVideo call replaces it. It is released on success,
     * after the file callback, and in onDestroy.
     */
    private VideoOSSUpload videoOSSUpload;

    /**
     * Creates a fresh VideoOSSUpload for each call. Each listener callback is posted to the UI
     * thread before it touches mWebView, since WebView calls belong on the main thread. Success
     * and the file callback release the uploader.
     */
    private void uploadVideo(String videoPath, String dtBizNo) {
        File videoFile = new File(videoPath);

        videoOSSUpload = new VideoOSSUpload();
        videoOSSUpload.setUpLoadListener(new VideoOSSUpload.UploadListener() {
            @Override
            public void uploadSuccess(String url) {
                runOnUiThread(() -> {
                    LogUtil.d("uploadVideo", "上传成功:" + url);
                    WebViewActivityJsUtils.uploadVideoSuccess(mWebView, url);
                    videoOSSUpload.release();
                });
            }

            @Override
            public void uploadFile(String path) {
                runOnUiThread(() -> {
                    WebViewActivityJsUtils.uploadVideoFile(mWebView, path);
                    //自动释放视频对象
                    videoOSSUpload.release();
                });
            }

            @Override
            public void uploadProgress(int total, int present) {
                runOnUiThread(() -> {
                    // Only the total argument is logged and passed to the page as progress.
                    LogUtil.d("uploadVideo", "上传进度：" + total);
                    WebViewActivityJsUtils.uploadVideoProgress(mWebView, String.valueOf(total));
                });
            }
        });
        ToastUtil.showToastShort(context, "视频开始分片上传");
        // The upload itself starts on an IO thread.
        Observable.just(videoFile)
                .subscribeOn(Schedulers.io())
                .subscribe(file -> uploadVideoFile(videoFile, dtBizNo, file), error -> showErrorOnUiThread(error));
    }

    /**
     * Adds the article in webViewBean to the user's collection. On success, the server message is
     * toasted if the response parses as JSON with a message field. The state flips to collected
     * even if parsing fails. requestMessage texts are toasted, and failures are silent.
     */
    private void addCollect() {
        // 请求参数
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("articleId", webViewBean.articleId);

        // 创建网络客户端单例
        HttpForOkHttp_V2 httpForOkHttp = HttpForOkHttp_V2.getHttpInstance();
        // 获取请求地址
        String url = DTapi.getUri("/article/collections/add");

        // 发送请求
        httpForOkHttp.post(url, params, new MyNetSuccessState(activity, null) {
            @Override
            public void noData() {

            }

            @Override
            public void Success(Object json) {
                try {
                    JSONObject object = new JSONObject((String) json);
                    String message = object.getString("message");
                    ToastUtil.showToastShort(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                webViewBean.isCollected = true;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);
            }

            @Override
            public void requestMessage(String message) {
                super.requestMessage(message);
                ToastUtil.showToastShort(activity, message);
            }

            @Override
            public void Failure(String exception) {
            }
        });
    }

    /**
     * Mirrors addCollect against the drop endpoint and flips the state back to not collected.
     */
    private void deleteCollect() {
        // 请求参数
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("articleId", webViewBean.articleId);

        // 创建网络客户端单例
        HttpForOkHttp_V2 httpForOkHttp = HttpForOkHttp_V2.getHttpInstance();
        // 获取请求地址
        String url = DTapi.getUri("/article/collections/dropByArticleId");
        // 发送请求
        httpForOkHttp.post(url, params, new MyNetSuccessState(activity, null) {
            @Override
            public void noData() {
            }

            @Override
            public void Success(Object json) {
                try {
                    JSONObject object = new JSONObject((String) json);
                    String message = object.getString("message");
                    ToastUtil.showToastShort(activity, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                webViewBean.isCollected = false;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);
            }

            @Override
            public void requestMessage(String message) {
                super.requestMessage(message);
                ToastUtil.showToastShort(activity, message);
            }

            @Override
            public void Failure(String exception) {
            }
        });
    }

    /**
     * When set to 1, onBackPressed hands the back action to the page's leftButtonAction and stops.
     */
    protected String backFlag;

    /**
     * Receives a picked document and forwards its URI to handleDocumentUpload; a cancelled pick
     * does nothing.
     */
    private final ActivityResultLauncher<Intent> kbGetDocumenttRegister = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Uri uri = result.getData().getData();
                //正常选了文件后,
                handleDocumentUpload(uri);
            }

        }
    });

    /**
     * Reads the document as Base64 with Base64TransUtil and sends it to the page together with the
     * real file name resolved from the URI.
     */
    private void handleDocumentUpload(Uri uri) {
        if (uri == null) {
            return;
        }
        Base64TransUtil.readAmr(getApplicationContext(), uri, new Base64TransUtil.Base64CallBack() {
            @Override
            public void callBack(String base64) {
                String fileName = PartitionStoragePublicUtil.getFileRealNameFromUri(getApplicationContext(), uri);
                WebViewActivityJsUtils.uploadDocument(mWebView, fileName, base64);
            }
        });
    }

    /**
     * Uploads a picked document through FileUploadDTHelper. The page is told the upload has
     * started, and the final file URLs, status code and message are sent back as JSON.
     */
    private final ActivityResultLauncher<Intent> dtGetDocumentRegister = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Uri uri = result.getData().getData();
                WebViewActivityJsUtils.uploadDTFileStart(mWebView);
                new FileUploadDTHelper().upload(getApplicationContext(), uri, dtBizNo, new UploadDTFileListener() {
                    @Override
                    public void uploadFinish(List<DTSaveFileResult.DatasBean> fileUrls, String statusCode, String uploadMsg) {
                        DTUploadFileOSSResult result = new DTUploadFileOSSResult();
                        result.fileUrls = fileUrls;
                        result.statusCode = statusCode;
                        result.uploadMsg = uploadMsg;
                        WebViewActivityJsUtils.uploadDTFileResult(mWebView, GsonTransformUtil.getInstance().beanToString(result));
                    }
                });
                // dtBizNo has already been passed to upload, so clearing it here affects only
                // later uploads.
                dtBizNo = null;
            }
        }
    });

    public void startVerify(Uri bridgeUrl) {
        final String tel;
        if (bridgeUrl.toString().contains("//")) {
            tel = bridgeUrl.toString().split("//", -1)[1];
        } else {
            tel = bridgeUrl.toString().split(":", -1)[1];
        }
        String[] strings = getResources().getStringArray(R.array.dial_dialog);
        int[] colors = {getResources().getColor(R.color.black_8), getResources().getColor(R.color.txt_red)};
        NormalDialog dialog = MyDialog.promptDialog(context, getString(R.string.dial_immediately), getString(R.string.dial_enable) + tel, ZoomInEnter.class, ZoomOutExit.class, strings, colors, 2);

        // The left button only dismisses the dialog; the right button opens the dialer and
        // dismisses it.
        dialog.setOnBtnClickL(() -> dismissDialog(dialog), () -> dialPhone(bridgeUrl, dialog));
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Takes the title bar from viewContent, so this must run after initWebView has built
     * viewContent. The titleRight extra sets the text of the second right button, whose click is
     * only tracked.
     */
    public void getLayoutView() {
        maintitlebar = viewContent.getMaintitlebar();
        String rightBtnStr = getIntent().getStringExtra("titleRight");
        maintitlebar.setRight2Text(rightBtnStr).setRight2ClickListener(v -> BaseExternalWebActivity.trackViewClick(v));
        video_fullView = (FrameLayout) findViewById(R.id.video_fullView);
        bar = (ProgressBar) findViewById(R.id.bar);
        pagestateview = findViewById(R.id.pageStateView);
        pagestateview.setPageStateListener(() -> reloadWebPage());

    }

    @Override
    public void initBar() {
        // Created once and then reused; initFitsSystemWindow and setStatusColor both need
        // mImmersionBar to be non-null.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.navigationBarWithKitkatEnable(false).init();
        }
    }

    @Override
    public void initFitsSystemWindow() {
        initBar();
        mImmersionBar.fitsSystemWindows(true, R.color.login_bg)
                .keyboardEnable(true)
                .fullScreen(false)
                .addTag("PicAndColor")
                .init();
    }

    /**
     * Convenience overload that passes this activity's current view objects.
     */
    public void setInterface(BridgeWebView wv, String url) {
        setInterface(wv, url, viewContent, maintitlebar, webViewBean);
    }

    /**
     * Title shown when the page title is blank or initWebView is set; when it is empty, the fixed
     * app title is used.
     */
    private String defaultTitle;

    /**
     * When true, oncreate skips initWebView and onReceivedTitle always shows the default title. It
     * is set through setInitWebView before oncreate runs.
     */
    private boolean initWebView;

    /**
     * Builds the WebView in code and adds it to R.id.webContent when the layout has one. The order
     * matters: webViewBean and viewContent must exist before getLayoutView reads the title bar
     * from viewContent, and bindTitleBarListeners needs that title bar.
     */
    public void initWebView() {

        mWebView = new BridgeWebView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout webContent = findViewById(R.id.webContent);
        if (null != webContent) {
            webContent.addView(mWebView);
        }
        View vieww = getWindow().getDecorView().findViewById(android.R.id.content);
        webViewBean = new WebViewBean();
        viewContent = new ViewContent(this, webViewBean, vieww, mWebView);
        getLayoutView();//初始化布局里的东西
        bindTitleBarListeners();
        // The bridge client receives this activity, and the chrome client is the shared
        // mWebChromeClient.
        mWebView.setWebViewClient(new MyBridgeWebViewClient(mWebView, this));
        mWebView.setWebChromeClient(mWebChromeClient);
    }


    /**
     * Asks the server whether the article is collected. A success callback marks it collected, and
     * a failure callback marks it not collected. An empty article id sends no request.
     */
    public void isCollected(String articleId) {
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        // 请求参数
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("articleId", articleId);
        params.put("Token", UserInfoDataManager.getInstance(activity).getToken());
        // 创建网络客户端单例
        HttpForOkHttp_V2 httpForOkHttp = HttpForOkHttp_V2.getHttpInstance();

        // 获取请求地址
        String url = DTapi.getUri("/article/collections/check");
        // 发送请求
        httpForOkHttp.post(url, params, new MyNetSuccessState(activity, null) {
            @Override
            public void noData() {

            }


            @Override
            public void Success(Object object) {
                webViewBean.isCollected = true;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_select);
            }

            @Override
            public void Failure(String exception) {
                webViewBean.isCollected = false;
                maintitlebar.setImageView_webCollectRes(R.drawable.collect_unselect);

            }
        });
    }

    /**
     * Loads the bitmap on an IO thread, then uploads it on the main thread; a load error becomes a
     * toast.
     */
    public void loadFileImageUpData(String filePath, String cameraType) {

        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(path -> loadBitmapFromPath(path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> uploadLoadedImage(filePath, cameraType, bitmap), error -> onImageLoadError(error));
    }

    /**
     * Only wechat_pay results are handled. The JS callback is posted to the WebView's queue so
     * that it runs on the UI thread.
     */
    @Override
    public void notifyAllActivity(WebBackBean webBackBean) {
        if (TextUtils.equals("wechat_pay", webBackBean.getType())) {
            if (mWebView != null) {
                mWebView.post(() -> callGeneralPayCallback(webBackBean));
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not OK cancels a pending file request with null and returns, so the
        // branches below only ever see successful results.
        if (resultCode != RESULT_OK) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            return;
        }
        // Results from the Matisse picker: 1001, 1003 and 1008 are compressed as media types 1, 3
        // and 2; 1006 takes the first video for upload; 1009 and 1010 go to the two photo upload
        // paths.
        if (requestCode == 1001) {

            compress(Matisse.obtainPathResult(data), 1);
        } else if (requestCode == 1003) {//with video
            List<String> pathList = Matisse.obtainPathResult(data);
            compress(pathList, 3);
        } else if (requestCode == 1008) {
            compress(Matisse.obtainPathResult(data), 2);
        } else if (requestCode == 1006) {
            List<String> pathList = Matisse.obtainPathResult(data);
            handleVideoSelection(pathList);
        } else if (requestCode == 1009) {
            List<String> pathList = Matisse.obtainPathResult(data);
            uploadPhotos(pathList);
        } else if (requestCode == 1010) {
            List<String> pathList = Matisse.obtainPathResult(data);
            uploadDtPhotos(pathList);
        }

        // 选择文件
        if (requestCode == INPUT_IMAGE_REQUEST_CODE && mFilePathCallback != null) {
            //  系统相册图片or拍摄
            if (data != null && data.getData() != null) {
                // Image chooser results are answered in this order: a URI in the data intent comes
                // first; with no data intent or no thumbnail extra, the camera's mCameraTempUri is
                // used; otherwise the thumbnail bitmap in the data extra is saved and its URI is returned.
                Uri[] results = new Uri[]{data.getData()};
                // 当执行到这里时，选择就已经完成
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                return;
            } else if ((data == null || data.getParcelableExtra("data") == null) && mCameraTempUri != null) {
                Uri[] results = new Uri[]{mCameraTempUri};
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                return;
            }

            // In the last case the camera returned only a thumbnail extra, which is saved to
            // storage. The WebView is answered from the save callback, or with null on error.
            Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
            PartitionStoragePublicUtil.saveBitmap(activity, bitmap, "jpg", new IFileSaveListener() {
                @Override
                public void onComplete(Uri uri) {
                    Uri[] results = new Uri[]{uri};
                    mFilePathCallback.onReceiveValue(results);
                    mFilePathCallback = null;
                }

                @Override
                public void onError(Throwable error) {
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                }
            });
        }


        // 选择视频
        if (requestCode == INPUT_VIDEO_REQUEST_CODE && mFilePathCallback != null) {
            // Video chooser results: with no data intent the recorded mCameraVideoPath is
            // returned, otherwise the data string is used. If neither exists, the WebView gets
            // null.
            Uri[] results = null;
            // Check that the response is a good one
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


        //正常拍照返回数据
        if (requestCode == 19) {
            // Request code 19 carries a bitmap in the data extras, and its upload is posted to the
            // WebView's queue.
            if (data != null) {
                Bundle photo = data.getExtras();
                if (photo == null) {
                    return;
                }
                final android.graphics.Bitmap bitmap = (android.graphics.Bitmap) photo.get("data");
                mWebView.post(() -> uploadCapturedBitmap(bitmap));
            }
        } else if (requestCode == 1011) {     //扫一扫返回数据
            if (data == null) {
                return;
            }
            // The scan result string is forwarded to the page unchanged, including when it is
            // null.
            String result = data.getStringExtra("qrcode_result");
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).qrCodeResult(result);
        } else if (requestCode == 18) {
            // Request code 18 resolves the returned image URI to a path through SystemCameraUtils
            // and compresses it as camera type 2. returnCamera is reset only when a URI came back.
            Uri imgUrl = null;
            if (data != null) {
                imgUrl = data.getData();
            }

            if (imgUrl != null) {
                String tempPath = SystemCameraUtils.getCameraImage(activity, imgUrl);
                if (!TextUtils.isEmpty(tempPath)) {
                    compress(tempPath, "2");
                } else {
                    ToastUtil.showToastLong(context, "拍照失败请重试");
                }
                webViewBean.returnCamera = false;
            } else {
                Util.showLogError("TAG", "data == null");
            }
        } else if (requestCode == 17) {
            // Codes 17 and 3333 compress the photo path stored in webViewBean, as camera types 1
            // and 4.
            compress(webViewBean.photoPath, "1");
        } else if (requestCode == 3333) {
            compress(webViewBean.photoPath, "4");
        } else {
            // Every code not matched in this chain reaches the superclass, including codes already
            // handled above, such as the Matisse and chooser codes.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The page is notified with nativeReturn first, or the activity goes back directly when
        // there is no webViewBean, and the keyboard is hidden before any backFlag handling.
        if (webViewBean == null) {
            super.onBackPressed();
        } else {
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).nativeReturn();
        }
        InputTools.hideKeyboard(mWebView);
        // Back-navigation precedence: backFlag 1 on the activity hands back to the page. Next come
        // webViewBean.backFlag values 2, 10, 11 and backkbHome, then leaving full-screen video,
        // then WebView history. Finally the page is told and the activity goes back.
        if (TextUtils.equals("1", backFlag)) {
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).leftButtonAction();
            return;
        }
        try {
            // Records the URL being left in webViewBean.
            webViewBean.notShortInsureUrl = mWebView.getUrl();
            if (TextUtils.equals("2", webViewBean.backFlag)) {
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).kbBack();
            } else if (TextUtils.equals("10", webViewBean.backFlag)) {
                Util.hideSystemKeyBoard(context, this);
                super.onBackPressed();
            } else if (TextUtils.equals("11", webViewBean.backFlag)) {
                // Sets cache mode 1, which is WebSettings.LOAD_CACHE_ELSE_NETWORK, before asking
                // the page to show its close tips.
                mWebView.getSettings().setCacheMode(1);
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).andCloseTips();
            } else if (TextUtils.equals("backkbHome", webViewBean.backFlag)) {
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).jsBackToHome();
            } else if (inCustomView()) {
                hideCustomView();
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                Util.hideSystemKeyBoard(context, this);
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).clickAndroidReturn();
                super.onBackPressed();
            }
        } catch (Exception e) {
            // If anything above throws, a shorter sequence runs: leave full-screen video, go back
            // in history, or finish the back navigation, with a guard for a null mWebView.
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
     * Notifies the page that the upload has started, then compresses and uploads through
     * ImageUpLoadHelper. The result JSON carries the URLs and the counts as strings, and the
     * helper's message is used only when nothing succeeded. With 2 of 3 successes, the page gets
     * success 2, total 3 and the fixed completion message.
     */
    private void uploadPhotos(List<String> pathList) {
        WebViewActivityJsUtils.uploadPhotosStart(mWebView);
        new ImageUpLoadHelper().compress(getApplicationContext(), uploadAppCode, pathList, new UploadImageListener() {

            @Override
            public void uploadFinish(int successCount, int totalCount, List<String> uploadURLList, String msg) {
                UploadOSSResult result = new UploadOSSResult();
                result.imgUrls = uploadURLList;
                result.success = String.valueOf(successCount);
                result.total = String.valueOf(totalCount);

                if (successCount == 0) {
                    result.uploadMsg = msg;
                } else {
                    result.uploadMsg = "上传完成";
                }
                WebViewActivityJsUtils.uploadPhotosResult(mWebView, GsonTransformUtil.getInstance().beanToString(result));
            }
        });
    }

    /**
     * Same flow through ImageUploadDTHelper with dtBizNo, always passing the helper's message.
     * dtBizNo is cleared after the call, so later uploads need a new one.
     */
    private void uploadDtPhotos(List<String> pathList) {
        WebViewActivityJsUtils.uploadDTPhotosStart(mWebView);
        new ImageUploadDTHelper().compress(getApplicationContext(), pathList, dtBizNo, new UploadDTImageListener() {

            @Override
            public void uploadFinish(int successCount, int totalCount, List<DTSaveFileResult.DatasBean> uploadURLList, String msg) {
                DTUploadImageOSSResult result = new DTUploadImageOSSResult();
                result.imgUrls = uploadURLList;
                result.success = String.valueOf(successCount);
                result.total = String.valueOf(totalCount);
                result.uploadMsg = msg;
                WebViewActivityJsUtils.uploadDTPhotosResult(mWebView, GsonTransformUtil.getInstance().beanToString(result));
            }
        });
        dtBizNo = null;
    }

    /**
     * Only the first selected path is uploaded. Network state 0 stops with a toast. State 1 asks
     * for confirmation and shows the file size before uploading. Any other state uploads at once.
     */
    private void handleVideoSelection(List<String> pathList) {
        if (ListUtil.isEmpty(pathList)) {
            return;
        }
        String videoPath = pathList.get(0);
        if (NetWork.getNetWorkState(context) == 0) {
            showShortToast("请检查您的网络连接");
        } else if (1 == NetWork.getNetWorkState(context)) {
            File videoFile = new File(videoPath);
            new RecordCommonDialog(this).setTitle("上传提示")
                    .setMessage(String.format("当前正在使用移动流量，上传视频预计消耗%sM流量，建议使用Wi-Fi上传。", FileUtils.formatFileSize(videoFile.length(), 3)))
                    .setRightBtn("继续上传")
                    .setClickListener(new RecordCommonDialog.RecordCommonClickListener() {
                        @Override
                        public void btnConfirmClick() {
                            startVideoUploadRequest(videoPath);
                        }

                        @Override
                        public void btnCancelClick() {

                        }
                    }).show();
        } else {
            //上传文件
            startVideoUploadRequest(videoPath);
        }
    }

    /**
     * Requests an upload id for a server file name made from a UUID with its hyphens removed plus
     * the original extension, for example 32 hex characters followed by .mp4. The request is bound
     * to DESTROY, so a destroyed activity gets no callback. The returned id then starts
     * uploadVideo.
     */
    private void startVideoUploadRequest(String path) {
        String fileExt = PartitionStoragePublicUtil.getFileExtFromPath(path);
        String uniqueId = UUID.randomUUID().toString().replaceAll("-", "");
        // 请求参数
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("fileType", uploadVideoType);
        params.put("filePath", uniqueId + "." + fileExt);
        params.put("network", uploadVideoNetwork);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(getApplicationContext())
                .getUploadId(RequestBodyUtil.toAddNoInfoRequest(params))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUploadIdReceived(path, result), e -> onUploadIdError(e));
    }

    /**
     * Clears the WebView cache, the web storage and the two WebView database files, then blanks
     * the page on the UI thread. An exception finishes the activity.
     */
    public void clearWebViewCache() {

        Util.clearWebViewCache(context);
        try {
            WebStorage.getInstance().deleteAllData();

            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            ThreadPoolUtils.runOnUiThread(() -> clearWebViewContent());
        } catch (Exception e) {
            finish();
        }
    }


    /**
     * Compresses the selected images with Luban. Media types 2 and 3 send each image to the page
     * as soon as it is encoded. Other types collect Base64 strings and send the whole list as JSON
     * once selectCount reaches zero, counting errors as done. For three images with one failure,
     * the page gets two entries after the third callback.
     */
    public void compress(List<String> photoPathList, int mediaType) {
        if (ListUtil.isEmpty(photoPathList)) {
            return;
        }
        // Set before compression starts; the callbacks count it down.
        this.selectCount = photoPathList.size();

        //开始后台压缩

        List<String> photos = new ArrayList<>();
        int ignoreSize = 0;
        // Luban's ignoreBy threshold: 500 for media type 3 and 300 otherwise.
        if (3 == mediaType) {
            ignoreSize = 500;
        } else {
            ignoreSize = 300;
        }

        Luban.with(this)
                .load(photoPathList)
                .ignoreBy(ignoreSize)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are excluded from compression.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // These media types return here after the upload or toast and never touch
                        // selectCount.
                        if (mediaType == 3 || mediaType == 2) {
                            try {
                                String fileNameFromPath = SDcardRW.EncodeBase64File(file.getPath());
                                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(fileNameFromPath);
                            } catch (Exception e) {
                                ToastUtil.showToastShort(context, "图片转化异常，请重试");
                            }
                            return;
                        }

                        try {
                            photos.add(SDcardRW.EncodeBase64File(file.getPath()));
                        } catch (Exception e) {
                            ToastUtil.showToastShort(context, "图片转化异常，请重试");
                        }

                        // The count drops even when encoding failed, so a bad file still lets the
                        // batch complete.
                        BaseExternalWebActivity.this.selectCount = getSelectCount() - 1;

                        if (getSelectCount() == 0) {
                            String photoJson = GsonParseUtil.getInstance().getJsonStr(photos);
                            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).photoAlbumSelect(photoJson);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mediaType == 3 || mediaType == 2) {
                            ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                            return;
                        }
                        selectCount = getSelectCount() - 1;
                        if (getSelectCount() == 0) {
                            String photoJson = GsonParseUtil.getInstance().getJsonStr(photos);
                            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).photoAlbumSelect(photoJson);
                        }
                        ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                    }
                }).launch();
    }

    /**
     * Single-photo form: compresses with a threshold of 500 and hands the file to
     * loadFileImageUpData with the given cameraType. Compression errors are ignored.
     */
    public void compress(String photoPath, String cameraType) {
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }

        Luban.with(this)
                .load(photoPath)
                .ignoreBy(500)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String filePath = file.getAbsolutePath();
                        loadFileImageUpData(filePath, cameraType);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private int getSelectCount() {
        return selectCount;
    }


    /**
     * Downloads url into a file named after the URL's file name and extension. On Android Q and
     * later the file goes first to the app's external files directory and is copied to public
     * storage when finished. Before Q it goes straight to a public directory for its MIME type,
     * and FileUtils.freshFile is called on it afterwards.
     */
    public void downLoad(String url) {
        String fileName = PartitionStoragePublicUtil.getFileNameFromUrl(url);
        String fileExt = PartitionStoragePublicUtil.getFileExtFromPath(url);
        File targetFile = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File dir = context.getExternalFilesDir(null);
            String saveFileName = fileName + "." + fileExt;
            targetFile = new File(dir, saveFileName);
        } else {
            try {
                String mimeType = PartitionStoragePublicUtil.getMimeTypeByFileType(fileExt);
                File dir = PartStorageUtil.getFileDirByType(mimeType);
                String saveFileName = fileName + "." + fileExt;
                targetFile = new File(dir, saveFileName);
            } catch (Exception e) {
                ToastUtil.showToastShort(context, "下载链接异常，无法解析文件类型");
                return;
            }
        }

        FileDownloadManager downloadManager = new FileDownloadManager();
        WebDownloadProgressDialog progressDialog = new WebDownloadProgressDialog(activity);
        File finalTargetFile = targetFile;
        downloadManager.setLoadingData(targetFile, url, new OnDownloadListener() {
            @Override
            public void onStart(long fileSize) {
                progressDialog.show();
            }

            @Override
            public void downloading(long total, long current) {
                // Progress is a whole-number percentage; for example, 512 of 2048 bytes gives 25.
                int progress = (int) ((float) current / total * 100);
                if (progressDialog.isShowing()) {
                    progressDialog.setProgress(progress);
                    progressDialog.setProgressDesc(progress + "%");
                }
            }

            @Override
            public void onError(Throwable error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToastShort(context, "下载异常，请稍后再试");
            }

            @Override
            public void onComplete() {
                // All completion work, including the copy, runs only while the progress dialog is
                // still showing.
                if (progressDialog.isShowing()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        progressDialog.setProgressTitle("数据处理中请稍候");
                        // The dialog stays up with a processing title until the copy to public
                        // storage reports completion or an error.
                        PartitionStoragePublicUtil.sandPrivateToPublic(getApplicationContext(), finalTargetFile, new IFileCopyProgress() {
                            @Override
                            public void onStart(long fileSize) {

                            }

                            @Override
                            public void copying(long current, long total) {

                            }

                            @Override
                            public void onComplete() {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastShort(context, "下载完成");
                            }

                            @Override
                            public void onError(Throwable error) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastShort(context, "处理出错，请重新尝试");
                            }
                        });
                    } else {
                        FileUtils.freshFile(context, finalTargetFile);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToastShort(context, "下载完成");
                    }
                }
            }
        }).startLoading();
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // activity and the content view must be set before initWebView, which looks up views in
        // the layout.
        activity = this;
        setContentView(layoutId());

        EventBus.getDefault().register(this);

        if (!initWebView) {
            initWebView();
        }

        setShareSuccessListener(this);

        // super.oncreate runs after the WebView exists. initFitsSystemWindow creates
        // mImmersionBar, which setStatusColor uses, so these calls stay in this order.
        super.oncreate(savedInstanceState);
        initFitsSystemWindow();
        setStatusColor();
        // Registers for notifyAllActivity callbacks; onDestroy unregisters both this listener and
        // EventBus.
        ListenerManager.getInstance().registerListtener(this);
    }

    public void setInitWebView(boolean show) {
        this.initWebView = show;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    @Override
    public void setStatusColor() {
        // Depends on mImmersionBar from initBar, and is applied again in onResume.
        mImmersionBar.statusBarColor(R.color.statebar_color).init();
    }

    /**
     * The bridge interface wraps mWebView, while the wv argument and the url go to
     * CustomWebViewSetting for loading. The other arguments are not read here.
     */
    public void setInterface(BridgeWebView wv, String url, ViewContent viewContent, MainTitleBar maintitlebar, WebViewBean webViewBean) {
        this.bridgeJsInterface = new BridgeJsInterface(mWebView);
        CustomWebViewSetting.bridgeWebViewLoadings(BaseExternalWebActivity.this, wv, url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown order: release the uploader, unregister the listeners, and tell the page it is
        // closing. Then stop loading, disable JavaScript, and detach the WebView from its parent
        // before destroy. Exceptions during detach or destroy are only printed, and the field is
        // nulled afterwards.
        if (mImmersionBar != null)
            mImmersionBar.destroy();

        if (videoOSSUpload != null) {
            videoOSSUpload.release();
        }
        ListenerManager.getInstance().unRegisterListener(this);
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).closePage();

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OutOrIns event) {
        // Non-empty params are stored and reported to the page as a login result. Otherwise the
        // event's bitmap is encoded and uploaded.
        if (event == null) return;
        if (!TextUtils.isEmpty(event.getParams())) {
            webViewBean.lifeParams = event.getParams();
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).loginSuccess(webViewBean.lifeParams);
        } else {
            String imgUrlCrash = BitmapUtil.compressAndGenImage(event.getBitmap(), 150);
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).upLoadCameraImage(imgUrlCrash);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle changes are passed on to the page through onWebPause here and onWebResume
        // below.
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).onWebPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        setStatusColor();

        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).onWebResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        //通知网页登录成功
        if (mWebView == null) return;
        // Ignored once the WebView has been destroyed.
        notifyLoginResult(loginCallBackType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeEvent event) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).recognizerResult(event.voiceResult);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceEnvelopeCloseEvent event) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).hdCloseAlert();
    }


    /**
     * Chooses what to report: 0 sends an empty string, 1 the user id, 2 the token, 3 the union id,
     * and anything else, including null, the token. A second call always sends the callback type
     * and the user id.
     */
    private void notifyLoginResult(String callBackType) {

        String callBackResult = "";

        if (TextUtils.equals("0", callBackType)) {
            callBackResult = "";
        } else if (TextUtils.equals("1", callBackType)) {
            callBackResult = UserInfoDataManager.getInstance(activity.getApplicationContext()).getUserId();
        } else if (TextUtils.equals("2", callBackType)) {
            callBackResult = UserInfoDataManager.getInstance(activity.getApplicationContext()).getToken();
        } else if (TextUtils.equals("3", callBackType)) {
            callBackResult = UserInfoDataManager.getInstance(activity.getApplicationContext()).getUnionId();
        } else {
            callBackResult = UserInfoDataManager.getInstance(activity.getApplicationContext()).getToken();
        }

        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).loginSuccess(callBackResult);
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).loginNewSuccess(callBackType, UserInfoDataManager.getInstance(context).getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebNoticeEvent event) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).webReceiveNotice(event.noticeStr);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordStateEvent event) {
        if (mWebView == null) return;
        // State 1 reports an uploaded recording with its order id, and state 2 a saved one; other
        // states are ignored.
        if (event.videoState == 1) {
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).uploadVideoDown(event.orderId);
        } else if (event.videoState == 2) {
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).saveVideoDown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecordResultEvent event) {
        com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).recorderResult(event.isSuccess, event.audioPath, event.audioSeconds);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareClickEvent event) {
        //微信点击
        if (event.shareChannel == 3) {
            // Channel 3 calls shareCallBack(1) and WeChatClick, channel 4 calls shareCallBack(2),
            // and other channels do nothing.
            WebView webView = mWebView;
            JSHookAop.loadUrl(webView, "javascript:shareCallBack(1)");
            webView.loadUrl("javascript:shareCallBack(1)");
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).WeChatClick();
        } else if (event.shareChannel == 4) {
            WebView webView = mWebView;
            JSHookAop.loadUrl(webView, "javascript:shareCallBack(2)");
            webView.loadUrl("javascript:shareCallBack(2)");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseAllWebEvent event) {
        // Any CloseAllWebEvent finishes this activity.
        finish();
    }

    @Override
    public void shareSuccess(String url, SHARE_MEDIA platformType) {
        // A blank url is replaced with the current page URL. URLs on the education domain also get
        // shareEduSuccess with a channel label, which is empty for platforms not listed. Every
        // share then reports shareSuccess.
        if (mWebView != null) {
            if (TextUtils.isEmpty(url)) {
                url = mWebView.getUrl();
            }
            if (url.contains(Domain.EDU_BASE)) {
                String channelStr = "";
                switch (platformType) {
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
                    default:
                        break;
                }
                com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).shareEduSuccess(url, channelStr);
            }
            com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils.getInstance(mWebView).shareSuccess(url);
        }
    }

    @Override
    public void onScreenShotFeedbackClick() {
        // Opens WebViewActivity_V2 with a URL that DTapi.getKFUrl builds from the current page
        // URL.
        String url = mWebView.getUrl();
        Bundle mBundle = new Bundle();
        mBundle.putString("webViewUrl", DTapi.getKFUrl(context, url));
        openActivity(WebViewActivity_V2.class, mBundle);
    }
}
