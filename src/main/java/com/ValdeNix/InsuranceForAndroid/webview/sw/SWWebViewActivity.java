/*
 * An activity that hosts a WebView page whose URL, user agent and display flags arrive as Intent
 * extras. findViewById copies those extras into the inherited webViewBean, extracts
 * encryptedUserData from the URL, decides which bars are visible, and only then calls
 * setInterface. Event-bus handlers on the main thread report payment results, WeChat login codes
 * and login cancellation back to the page.
 */
package com.ValdeNix.InsuranceForAndroid.webview.sw;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseWebActivity_V2;
import com.ValdeNix.InsuranceForAndroid.bean.event.PayResultEvent;
import com.ValdeNix.InsuranceForAndroid.bean.login.LoginCancelEvent;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.DownFileListener;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.share.beans.WXEntryCode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *
 *  webView  拓展
 */
public class SWWebViewActivity extends BaseWebActivity_V2  {


    private Intent intent;
    private String webViewUrl;

    @Override
    public int layoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public void setListener() {
        // The close button hides the soft keyboard before finishing, so the keyboard is not left
        // on screen over the previous activity.
        maintitlebar.setCloseClickListener(v -> {
            Util.hideSystemKeyBoard(context,SWWebViewActivity.this);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void findViewById() {
        // Every extra is read and stored in webViewBean before setInterface runs at the end, so
        // the loading code sees the final flags.
        intent = getIntent();
        webViewUrl = intent.getStringExtra("webViewUrl");
        String userAgent=intent.getStringExtra("userAgent");
        webViewBean.isFromPush=intent.getBooleanExtra("isFromPush",false);
        showLogError("TAG","webViewUrl  :"+webViewUrl);

        // If yjCode is absent it defaults to 0, and the boolean flags default to false.
        webViewBean.yjCode = intent.getIntExtra("yjCode",0);
        webViewBean.isAddVersion=intent.getBooleanExtra("isAddVersion",false);
        webViewBean.isLife=intent.getBooleanExtra("isLife",false);

        // A missing URL becomes "", so indexOf and the later setInterface call get a non-null
        // string.
        if(webViewUrl == null){
            webViewUrl = "";
        }
        if(webViewUrl.indexOf("encryptedUserData=") != -1)
        {
            // The substring runs from the last occurrence of the key to the end of the URL, so
            // later parameters stay attached. For example, "p?a=1&encryptedUserData=abc&x=2" gives
            // "abc&x=2".
            webViewBean.lifeParams = webViewUrl.substring(webViewUrl.lastIndexOf("encryptedUserData="));
            webViewBean.lifeParams = webViewBean.lifeParams.replace("encryptedUserData=", "");
        }
        // The title bar is hidden only when both isAddVersion and isLife are true; that case also
        // hides bar. In every other combination the title bar is shown.
        if(!webViewBean.isAddVersion) {
            maintitlebar.setVisibility(View.VISIBLE);
        }
        else {
            if (webViewBean.isLife) {
                bar.setVisibility(View.GONE);
                maintitlebar.setVisibility(View.GONE);
            } else {
                maintitlebar.setVisibility(View.VISIBLE);
            }
        }

        webViewBean.shareUri=webViewUrl;


        setInterface(mWebView,webViewUrl,false,userAgent);
    }


    @Override
    public void webViewOnPageStarted() {

    }

    @Override
    public void webViewOnPageFinished() {

    }

    @Override
    public void zlSelectMedia(String type, String callback) {

    }

    @Override
    public void downloadFile(String msg, String filename, String type, DownFileListener mDownFileListener) {

    }

    @Override
    public void readingCompleted() {

    }

    @Override
    public void endTimeCountDown(String isRefresh) {
        // Only "2" clears the WebView cache and shows a debug toast; other values do nothing in
        // this override.
        if (TextUtils.equals("2", isRefresh)) {//清除H5缓存
            ApkInfoToolUtil.clearWebViewCache(context);
            ToastUtil.showDebugToast(context, "清除web缓存");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        WebView view = mWebView;
        // The payment result is embedded as a single-quoted string argument to the page's
        // ordersMergePaymentCallBack. ThreadMode.MAIN keeps the WebView access on the main thread.
        String mdString="javascript:ordersMergePaymentCallBack('" + event.payResult + "')";
        JSHookAop.loadUrl(view,mdString);
        view.loadUrl(mdString);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXEntryCode event) {
        // Passes the WeChat login code to the page through the shared JS helper for this WebView.
        WebViewActivityJsUtils.getInstance(mWebView).wxAppLoginResult(event.wxEntryCode);
    }

    /***
     * 登录取消回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginCancelEvent cancelEvent) {
        WebView webView = mWebView;
        // Tells the page that login was cancelled by calling its loginBack with no arguments.
        String url = "javascript:loginBack()";
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
    }

}
