package com.ValdeNix.InsuranceForAndroid.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;

class BaseWebActivity_V2$8 extends WebChromeClient {
    final BaseWebActivity_V2 webActivity;

    @Override // android.webkit.WebChromeClient
    public void onHideCustomView() {
        // Returns early when no custom view is showing, so a second hide call does nothing.
        if (webActivity.xCustomView == null) {
            return;
        }
        // Leaves full screen first, then removes the custom view from video_fullView and nulls the
        // field before the WebView is shown again.
        Util.quitFullScreen(webActivity.activity);
        if (BaseWebActivity_V2.hasTitle(webActivity)) {
            webActivity.maintitlebar.setVisibility(View.VISIBLE);
        }
        webActivity.xCustomView.setVisibility(View.GONE);
        webActivity.video_fullView.removeView(webActivity.xCustomView);
        webActivity.xCustomView = null;
        webActivity.video_fullView.setVisibility(View.GONE);
        webActivity.mWebView.setVisibility(View.VISIBLE);
        // The WebView's callback is told once that the view is hidden, then cleared so that a
        // later hide cannot report it again.
        if (webActivity.xCustomViewCallback != null) {
            webActivity.xCustomViewCallback.onCustomViewHidden();
            webActivity.xCustomViewCallback = null;
        }
        BaseWebActivity_V2.restoreOrientationStatic(webActivity);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // The page title is used only if it is non-empty, StringUtil.equalsAboutBlahk rejects it
        // and isInitWebViewStatic is false. Otherwise the activity's default title is used, and if
        // that is empty too, a fixed literal title.
        if (!TextUtils.isEmpty(str) && !StringUtil.equalsAboutBlahk(str) && !BaseWebActivity_V2.isInitWebViewStatic(webActivity)) {
            webActivity.maintitlebar.setTitles(str);
        } else if (!TextUtils.isEmpty(BaseWebActivity_V2.getDefaultTitle(webActivity))) {
            webActivity.maintitlebar.setTitles(BaseWebActivity_V2.getDefaultTitle(webActivity));
        } else {
            webActivity.maintitlebar.setTitles("快保");
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        chooseFiles(valueCallback, fileChooserParams);
        // Returning true tells the WebView this client owns valueCallback and will deliver a
        // result for it.
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        BasePermissionsEnum[] bpes = {BasePermissionsEnum.ACCESS_COARSE_LOCATION};
        // The permission outcome is handled by BaseWebActivity_V2$8$2, which receives the origin
        // and the WebView callback.
        webActivity.permissionUtils.requestEachCombined(bpes, new BaseWebActivity_V2$8$2(this,callback,str));
        super.onGeolocationPermissionsShowPrompt(str,callback);
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // Passes -1 as the orientation argument; the three-argument overload below passes the
        // page's requested orientation instead.
        BaseWebActivity_V2.enterFullScreen(webActivity,view,customViewCallback,-1);
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, int i, CustomViewCallback customViewCallback) {
        BaseWebActivity_V2.enterFullScreen(webActivity,view,customViewCallback,i);
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        if (webActivity.bar != null) {
            try {
                // At 100 or more, the bar is hidden and the activity's page-finished hook runs.
                if (i >= 100) {
                    webActivity.bar.setVisibility(View.GONE);
                    webActivity.webViewOnPageFinished();
                } else {
                    // Below 100, the bar's visibility follows the title bar: it is shown only
                    // while the title bar is visible and hidden when the title bar is gone.
                    if (webActivity.bar.getVisibility() == View.GONE) {
                        if (webActivity.maintitlebar.getVisibility() == View.VISIBLE) {
                            webActivity.bar.setVisibility(View.VISIBLE);
                        }
                    } else if (webActivity.maintitlebar.getVisibility() == View.GONE) {
                        webActivity.bar.setVisibility(View.GONE);
                    }
                    webActivity.bar.setProgress(i);
                }
            } catch (Exception e) {
                webActivity.bar.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void chooseFiles(ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        String str;
        if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null || fileChooserParams.getAcceptTypes().length <= 0) {
            str = "image/*";
        } else {
            str = StringUtil.join(fileChooserParams.getAcceptTypes(), ',');
        }
        if (TextUtils.equals(str, "image/*") || TextUtils.equals(str, "video/*")) {
            BasePermissionsEnum[] bpes = {BasePermissionsEnum.CAMERA};
            webActivity.permissionUtils.requestEachCombined(bpes, new BaseWebActivity_V2$8$1(this,valueCallback,str,fileChooserParams));
        } else {
            // A still-pending callback is answered with null before being replaced, because each
            // WebView callback expects exactly one answer.
            if (webActivity.mFilePathCallback != null) {
                webActivity.mFilePathCallback.onReceiveValue(null);
            }
            webActivity.mFilePathCallback = valueCallback;
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                intent.putExtra("android.intent.extra.MIME_TYPES", fileChooserParams.getAcceptTypes());
            }
            Intent intent2 = new Intent("android.intent.action.CHOOSER");
            intent2.putExtra("android.intent.extra.INTENT", intent);
            intent2.putExtra("android.intent.extra.TITLE", "选择文件");
            // The chooser result comes back through the activity's registered launcher, not
            // through this class.
            BaseWebActivity_V2.getInputDocumentRegister(webActivity).launch(intent2);
        }
    }

    /**
     * Static entry point that forwards to grantUriPermissions on the given client.
     */
    public static void callGrantUriPermissions(BaseWebActivity_V2$8 chromeClient, Intent intent, Uri uri) {
        chromeClient.grantUriPermissions(intent, uri);
    }

    /**
     * Grants read/write access to the uri for every activity that can handle the intent.
     */
    public final void grantUriPermissions(Intent intent, Uri uri) {
        if (intent != null && uri != null) {
            // 3 is FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION. It is set on
            // the intent and also granted explicitly to each matching package below.
            intent.addFlags(3);
            // Only activities that match with MATCH_DEFAULT_ONLY are considered, so null entries
            // and entries without a package name are skipped.
            for (ResolveInfo info : webActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                if (info != null) {
                    ActivityInfo activityInfo = info.activityInfo;
                    if (activityInfo != null && !TextUtils.isEmpty(activityInfo.packageName)) {
                        webActivity.grantUriPermission(info.activityInfo.packageName, uri, 3);
                    }
                }
            }
        }
    }

    public BaseWebActivity_V2$8(BaseWebActivity_V2 baseWebActivity_V2) {
        this.webActivity = baseWebActivity_V2;
    }
}
