/*
 * Hosts a web page in a WebView on top of BaseDigitalWebActivity. findViewById reads the intent
 * into webViewBean, sets title bar visibility and calls setInterface with the URL. EventBus
 * handlers push payment, login-cancel and WXEntryCode results back into the page on the main
 * thread. endTimeCountDown clears the WebView cache when flagged. The media, reading, download and
 * page-lifecycle hooks are left empty.
 */
package com.ValdeNix.InsuranceForAndroid.webview.digitalman;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseDigitalWebActivity;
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

/**
 * 加载url的webview
 */
public class DigitalWebViewActivity extends BaseDigitalWebActivity {
    private Intent intent;
    private String webViewUrl;

    @Override
    public int layoutId() {
        return R.layout.activity_webview_layout;
    }

    /**
     * Ignores type and storagePrefix; nothing is selected here.
     */
    @Override
    public void zlSelectMedia(String type, String storagePrefix) {

    }

    @Override
    public void readingCompleted() {

    }

    /**
     * Does nothing; downFileListener receives no callback from this method.
     */
    @Override
    public void downloadFile(String downloadUrl, String downloadType, String name, DownFileListener downFileListener) {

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

        // Null becomes an empty string so the indexOf call and shareUri never see null.
        if (webViewUrl == null) {
            webViewUrl = "";
        }

        // For a URL ending in encryptedUserData=XYZ, lifeParams becomes XYZ. Only the last
        // occurrence counts, and anything after it is kept.
        if (webViewUrl.indexOf("encryptedUserData=") != -1) {
            webViewBean.lifeParams = webViewUrl.substring(webViewUrl.lastIndexOf("encryptedUserData="));
            webViewBean.lifeParams = webViewBean.lifeParams.replace("encryptedUserData=", "");
        }
        // bar is hidden only when both isAddVersion and isLife are true; the title bar shows in
        // every other case.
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
        // A payResult of 1 runs ordersMergePaymentCallBack('1'). The same script goes to
        // JSHookAop.loadUrl and then to mWebView.loadUrl.
        String url = "javascript:ordersMergePaymentCallBack('" + event.payResult + "')";
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //webview回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginCancelEvent event) {
        String url = "javascript:loginBack()";
        JSHookAop.loadUrl(mWebView, url);
        mWebView.loadUrl(url);
    }


    @Override
    public void webViewOnPageFinished() {

    }

    @Override
    public void webViewOnPageStarted() {

    }

    /**
     * 微信回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXEntryCode event) {
        // Hands the received wxEntryCode to the WebViewActivityJsUtils instance for mWebView.
        WebViewActivityJsUtils.getInstance(mWebView).wxAppLoginResult(event.wxEntryCode);
    }

    /**
     * 清除缓存回调
     */
    @Override
    public void endTimeCountDown(String clearFlag) {
        // Only the flag "2" clears the cache and shows a debug toast. Any other value, including
        // null, is ignored, because TextUtils.equals handles null without failing.
        if (TextUtils.equals("2", clearFlag)) {
            ApkInfoToolUtil.clearWebViewCache(this.context);
            ToastUtil.showDebugToast(context, "清除web缓存");
        }
    }
}
