/*
 * Hosts a web page in a WebView and relays native results back into it. findViewById reads the
 * start intent, fills the shared webViewBean, chooses which title bars show and hands the URL to
 * setInterface for the JS bridge. Each onEventMainThread handler receives an EventBus event on the
 * main thread and runs a JavaScript callback in the page. The WXEntryCode handler is the exception
 * and goes through WebViewActivityJsUtils. The close button hides the keyboard and finishes the
 * activity.
 */
package com.ValdeNix.InsuranceForAndroid.webview.customer;

import android.content.Intent;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseServiceWebActivity;
import com.ValdeNix.InsuranceForAndroid.bean.PolyvLiveGuidePaySuccess;
import com.ValdeNix.InsuranceForAndroid.bean.event.DrowMoneyRefreshEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.DrowMoneySuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.PayResultEvent;
import com.ValdeNix.InsuranceForAndroid.bean.login.LoginCancelEvent;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.valdenix.share.beans.WXEntryCode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加载url的webview
 */
public class ServiceWebActivity extends BaseServiceWebActivity {
    private Intent intent;
    private String webViewUrl;

    /**
     * Left empty, so page start and finish add nothing in this class.
     */
    @Override
    public void webViewOnPageFinished() {

    }

    @Override
    public void webViewOnPageStarted() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public void findViewById() {
        intent = getIntent();
        webViewUrl = intent.getStringExtra("webViewUrl");
        webViewBean.isFromPush = intent.getBooleanExtra("isFromPush", false);
        showLogError("TAG", "webViewUrl  :" + webViewUrl);
        webViewBean.yjCode = intent.getIntExtra("yjCode", 0);
        webViewBean.isAddVersion = intent.getBooleanExtra("isAddVersion", false);
        webViewBean.isLife = intent.getBooleanExtra("isLife", false);

        // A missing extra gives null; it becomes an empty string so the indexOf call below and
        // shareUri never see null.
        if (webViewUrl == null) {
            webViewUrl = "";
        }

        // Takes everything after the last encryptedUserData= as lifeParams. For
        // "...?a=1&encryptedUserData=XYZ" the substring is "encryptedUserData=XYZ" and the replace
        // leaves "XYZ"; any parameters after it stay in the value.
        if (webViewUrl.indexOf("encryptedUserData=") != -1) {
            webViewBean.lifeParams = webViewUrl.substring(webViewUrl.lastIndexOf("encryptedUserData="));
            webViewBean.lifeParams = webViewBean.lifeParams.replace("encryptedUserData=", "");
        }
        // When isAddVersion is false the title bar shows. When it is true, isLife hides both bar
        // and title bar, and otherwise the title bar shows. bar is changed only in the isLife
        // case.
        if (!webViewBean.isAddVersion) {
            maintitlebar.setVisibility(View.VISIBLE);
        } else {
            if (webViewBean.isLife) {
                bar.setVisibility(View.GONE);
                maintitlebar.setVisibility(View.GONE);
            } else {
                maintitlebar.setVisibility(View.VISIBLE);
            }
        }
        webViewBean.shareUri = webViewUrl;
        // 配置jshandler机制
        setInterface(mWebView, webViewUrl);
    }

    @Override
    public void setListener() {
        maintitlebar.setCloseClickListener(v -> {
            Util.hideSystemKeyBoard(context, this);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //webview回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        // The result goes between single quotes, so a payResult of 1 runs
        // ordersMergePaymentCallBack('1') in the page. The same script is passed to
        // JSHookAop.loadUrl and then to mWebView.loadUrl.
        String url = "javascript:ordersMergePaymentCallBack('" + event.payResult + "')";
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only records the click for analytics; no view gets further handling here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //webview回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginCancelEvent event) {
        // On a LoginCancelEvent, calls the page's loginBack() with no arguments.
        String url = "javascript:loginBack()";
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    //webview回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrowMoneyRefreshEvent event) {
        String url = "javascript:drawMoneyReflshData()";
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    //webview回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrowMoneySuccessEvent event) {
        String url = "javascript:drawMoneySuccess()";
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    //保利微课回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PolyvLiveGuidePaySuccess event) {
        int payResult;
        // Maps the boolean to 1 or 0, so a successful payment runs newEduPayCallback('1') and any
        // other outcome runs newEduPayCallback('0').
        if (event.isPaySuccess()) {
            payResult = 1;
        } else {
            payResult = 0;
        }
        String url = "javascript:newEduPayCallback('" + payResult + "')";
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    /**
     * 微信回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXEntryCode event) {
        // Passes the received wxEntryCode to the WebViewActivityJsUtils instance for mWebView
        // instead of building a script here.
        WebViewActivityJsUtils.getInstance(mWebView).wxAppLoginResult(event.wxEntryCode);
    }
}
