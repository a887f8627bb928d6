/*
 * Shows a single web page in an activity and sends app-wide results back into that page.
 * findViewById copies the launch extras into the shared webViewBean, sets the title bars and
 * passes the WebView and its URL to setInterface. The EventBus handlers turn login-cancel,
 * withdrawal, payment, live-course payment and WeChat-login events into JavaScript calls inside
 * the page. The page-start, page-finish and reading-completed hooks are left empty, so this class
 * adds no work at those points.
 */
package com.ValdeNix.InsuranceForAndroid.webview.alone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseWebActivity_V2;
import com.ValdeNix.InsuranceForAndroid.bean.PolyvLiveGuidePaySuccess;
import com.ValdeNix.InsuranceForAndroid.bean.event.DrowMoneyRefreshEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.DrowMoneySuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.PayResultEvent;
import com.ValdeNix.InsuranceForAndroid.bean.login.LoginCancelEvent;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.share.beans.WXEntryCode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AloneWebViewActivity extends BaseWebActivity_V2 {

    private String webViewUrl;
    private Intent intent;

    @Override
    public void findViewById() {
        intent = getIntent();
        // The URL, push flag, yjCode, isAddVersion and isLife all come from the starting Intent; a
        // missing int or boolean extra falls back to 0 or false.
        webViewUrl = intent.getStringExtra("webViewUrl");
        webViewBean.isFromPush = intent.getBooleanExtra("isFromPush", false);
        showLogError("TAG", "webViewUrl  :" + webViewUrl);
        webViewBean.yjCode = intent.getIntExtra("yjCode", 0);
        webViewBean.isAddVersion = intent.getBooleanExtra("isAddVersion", false);
        webViewBean.isLife = intent.getBooleanExtra("isLife", false);
        // A missing URL becomes empty, so the indexOf check, shareUri and setInterface below never
        // get null.
        if (webViewUrl == null) {
            webViewUrl = "";
        }
        // 节约生活 特殊处理
        if (webViewUrl.indexOf("encryptedUserData=") != -1) {
            // The key is cut at its last occurrence and the key text is then removed, for example
            // "page?a=1&encryptedUserData=XYZ" gives lifeParams "XYZ".
            webViewBean.lifeParams = webViewUrl.substring(webViewUrl.lastIndexOf("encryptedUserData="));
            webViewBean.lifeParams = webViewBean.lifeParams.replace("encryptedUserData=", "");
        }

        // The main title bar is hidden only when isAddVersion and isLife are both true; that case
        // also hides bar, and every other case shows maintitlebar.
        if (!webViewBean.isAddVersion) {
            maintitlebar.setVisibility(View.VISIBLE);
        } else {
            // 节约生活页面隐藏标题栏
            if (webViewBean.isLife) {
                bar.setVisibility(View.GONE);
                maintitlebar.setVisibility(View.GONE);
            } else {
                maintitlebar.setVisibility(View.VISIBLE);
            }
        }

        // 默认分享url的值
        webViewBean.shareUri = webViewUrl;
        // The launch URL is the default share link until something else replaces
        // webViewBean.shareUri.
        setInterface(mWebView, webViewBean.shareUri, false);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public void setListener() {
        maintitlebar.setCloseClickListener(view -> {
            // The soft keyboard is hidden before finish so it does not stay on screen over the
            // next activity.
            Util.hideSystemKeyBoard(context, AloneWebViewActivity.this);
            AloneWebViewActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void endTimeCountDown(String returnMsg) {
        // Only the exact message "2" clears the WebView cache and shows a debug toast; any other
        // message, null included, does nothing.
        if (TextUtils.equals("2", returnMsg)) {
            ApkInfoToolUtil.clearWebViewCache(context);
            ToastUtil.showDebugToast(context, "清除web缓存");
        }
    }

    @Override
    public void webViewOnPageStarted() {

    }

    @Override
    public void webViewOnPageFinished() {

    }

    @Override
    public void readingCompleted() {

    }

    /**
     * 登录取消回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginCancelEvent loginCancelEvent) {
        // Each handler runs on the main thread because the WebView must be used there. It builds a
        // javascript: URL that calls a function in the page, gives it to the analytics hook and
        // then loads it.
        String methodName = "javascript:loginBack()";
        JSHookAop.loadUrl(mWebView, methodName);
        mWebView.loadUrl(methodName);
    }

    /**
     * 提款地址刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrowMoneyRefreshEvent drowMoneyRefreshEvent) {
        String methodName = "javascript:drawMoneyReflshData()";
        JSHookAop.loadUrl(mWebView, methodName);
        mWebView.loadUrl(methodName);
    }

    /**
     * 提款成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrowMoneySuccessEvent drowMoneySuccessEvent) {
        String methodName = "javascript:drawMoneySuccess()";
        JSHookAop.loadUrl(mWebView, methodName);
        mWebView.loadUrl(methodName);
    }

    /**
     * 微信支付 支付宝支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent payResultEvent) {
        // The pay result is placed inside single quotes as the one string argument of
        // ordersMergePaymentCallBack.
        String methodName = "javascript:ordersMergePaymentCallBack('" + payResultEvent.payResult + "')";
        JSHookAop.loadUrl(mWebView, methodName);
        mWebView.loadUrl(methodName);
    }

    /**
     * 会销直播支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PolyvLiveGuidePaySuccess polyvLiveGuidePaySuccess) {
        // The page gets '1' when payment succeeded and '0' otherwise.
        String methodName = "javascript:newEduPayCallback('" + (polyvLiveGuidePaySuccess.isPaySuccess() ? 1 : 0) + "')";
        JSHookAop.loadUrl(mWebView, methodName);
        mWebView.loadUrl(methodName);
    }

    /**
     * 微信登录回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXEntryCode event) {
        // The WeChat login code is handed to WebViewActivityJsUtils for this WebView rather than
        // being built into a URL here.
        WebViewActivityJsUtils.getInstance(mWebView).wxAppLoginResult(event.wxEntryCode);
    }

}
