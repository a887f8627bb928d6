/*
 * Hosts a general web page, reading its options from intent extras and then loading it through the
 * base class's setInterface. Payment, withdrawal, login and WeChat login events arriving on the
 * main thread through EventBus are passed into the page by calling named JavaScript functions.
 * Unlike the life screen it runs no close timer; countdown state "2" only clears the web cache.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity_V2 extends BaseWebActivity_V2 {

    private Intent intent;
    private String webViewUrl;

    /**
     * Only state "2" acts, clearing the cache and showing a debug toast; the page stays open.
     */
    @Override
    public void endTimeCountDown(String countDownState) {
        if (TextUtils.equals("2", countDownState)) {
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


    ///======================各种事件处理=============================///


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PolyvLiveGuidePaySuccess body) {
        // The payment result goes to the page as the string '1' or '0'.
        int isSuc = body.isPaySuccess() ? 1 : 0;
        WebView webView = mWebView;
        String load = "javascript:newEduPayCallback('" + isSuc + "')";
        webView.loadUrl(load);
    }


    @Override
    public void onClick(View view) {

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
        // A missing URL becomes empty so the string calls below cannot fail; an empty page is then
        // loaded.
        if (webViewUrl == null) {
            webViewUrl = "";
        }
        // lifeParams keeps everything after the last "encryptedUserData=", e.g.
        // "…?a=1&encryptedUserData=xyz&b=2" gives "xyz&b=2".
        if (webViewUrl.indexOf("encryptedUserData=") != -1) {
            webViewBean.lifeParams = webViewUrl.substring(webViewUrl.lastIndexOf("encryptedUserData="));
            webViewBean.lifeParams = webViewBean.lifeParams.replace("encryptedUserData=", "");
        }
        // Without isAddVersion the title bar shows; with isAddVersion and isLife both bars are
        // hidden; with isAddVersion alone the title bar shows.
        if (!webViewBean.isAddVersion) {
            maintitlebar.setVisibility(View.VISIBLE);
        } else if (webViewBean.isLife) {
            bar.setVisibility(View.GONE);
            maintitlebar.setVisibility(View.GONE);
        } else {
            maintitlebar.setVisibility(View.VISIBLE);
        }
        webViewBean.shareUri = webViewUrl;
        setInterface(mWebView, webViewUrl);
    }


    @Override
    public void setListener() {
        maintitlebar.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before finish() so it does not stay up over the previous
                // screen.
                Util.hideSystemKeyBoard(context, WebViewActivity_V2.this);
                finish();
            }
        });
    }


    /*
     * 提现成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrowMoneySuccessEvent body) {
        mWebView.loadUrl("javascript:drawMoneySuccess()");
    }

    /*
     * 提现刷新信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DrowMoneyRefreshEvent body) {
        mWebView.loadUrl("javascript:drawMoneyReflshData()");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginCancelEvent body) {
        mWebView.loadUrl("javascript:loginBack()");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent body) {
        // payResult is wrapped in single quotes inside the script, so the page receives it as a
        // string.
        mWebView.loadUrl("javascript:ordersMergePaymentCallBack('" + body.payResult + "')");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXEntryCode body) {
        // The WeChat login code is handed to the JavaScript helper bound to this activity's
        // WebView.
        WebViewActivityJsUtils.getInstance(mWebView).wxAppLoginResult(body.wxEntryCode);
    }

}
