/*
 * Shows an outside web page in a bridge-enabled WebView and adds native actions that the page's
 * JavaScript can call. findViewById reads the launch extras into the shared webViewBean and
 * installs a default bridge handler. It then loads the URL through CustomWebViewSetting, calls
 * setInterface, and registers handlers for navigation info, pop-to-previous and pop-to-shop. The
 * share button in the title bar asks the page for its share data over the bridge and passes the
 * reply to setNoShortParams. The EventBus handlers send payment, login, withdrawal and live-course
 * results back into the page as JavaScript calls.
 */
package com.ValdeNix.InsuranceForAndroid.webview.bridge;

import android.content.Intent;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseExternalWebActivity;
import com.ValdeNix.InsuranceForAndroid.bean.PolyvLiveGuidePaySuccess;
import com.ValdeNix.InsuranceForAndroid.bean.event.DrowMoneyRefreshEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.DrowMoneySuccessEvent;
import com.ValdeNix.InsuranceForAndroid.bean.event.PayResultEvent;
import com.ValdeNix.InsuranceForAndroid.bean.login.LoginCancelEvent;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.share.beans.WXEntryCode;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExternalWebViewActivity extends BaseExternalWebActivity {

    private String webViewUrl;
    private Intent intent;

    @Override
    public void findViewById() {
        intent = getIntent();
        webViewUrl = intent.getStringExtra("webViewUrl");
        webViewBean.isFromPush = intent.getBooleanExtra("isFromPush", false);
        showLogError("TAG", "webViewUrl  :" + webViewUrl);
        webViewBean.yjCode = intent.getIntExtra("yjCode", 0);
        webViewBean.isAddVersion = intent.getBooleanExtra("isAddVersion", false);
        webViewBean.isLife = intent.getBooleanExtra("isLife", false);
        // A missing URL becomes empty, so the later string checks and the load calls never get
        // null.
        if (webViewUrl == null) {
            webViewUrl = "";
        }
        // 节约生活 特殊处理
        if (webViewUrl.indexOf("encryptedUserData=") != -1) {
            // Everything after the last "encryptedUserData=" is kept, minus the key itself, so
            // "p?a=1&encryptedUserData=XYZ" gives "XYZ".
            webViewBean.lifeParams = webViewUrl.substring(webViewUrl.lastIndexOf("encryptedUserData="));
            webViewBean.lifeParams = webViewBean.lifeParams.replace("encryptedUserData=", "");
        }
        // Unlike the standalone page, the title bar here is always shown, whatever isAddVersion
        // and isLife say.
        maintitlebar.setVisibility(View.VISIBLE);
        // 默认分享url的值
        webViewBean.shareUri = webViewUrl;
        // Bridge messages from the page that have no registered name go to this DefaultHandler.
        mWebView.setDefaultHandler(new DefaultHandler());
        CustomWebViewSetting.bridgeWebViewLoadings(this, mWebView, webViewUrl);
        setInterface(mWebView, webViewUrl);
        // When the page sends navigation info, the data is logged and the share icon is shown. The
        // share click listener itself is set further down.
        bridgeJsInterface.navigationInfo(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e("TAG", data);
                maintitlebar.setImageView_webShareRes(R.drawable.share_bt);
            }
        });
        // The pop-to-previous and pop-to-shop handlers only log the data they receive and never
        // call the CallBackFunction back.
        bridgeJsInterface.popToPreView(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e("TAG", data);
            }
        });
        bridgeJsInterface.popToShop(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e("TAG", data);
            }
        });
        maintitlebar.setImageView_webShareClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The page is asked for its share plan, and its JSON reply is read for shareUrl,
                // content, title and imageUrl.
                bridgeJsInterface.callSharePlan(new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtil.e("TAG", data);
                        try {
                            JSONObject jsonObject = JSON.parseObject(data);
                            // A reply that parses to null is skipped, and any parse or share error
                            // is caught and ignored, so a bad reply simply produces no share.
                            if (jsonObject != null) {
                                // The last four share arguments are always null, 0, "" and "" for
                                // this page.
                                setNoShortParams(jsonObject.getString("shareUrl"), jsonObject.getString("content"), jsonObject.getString("title"), jsonObject.getString("imageUrl"), null, 0, "", "");
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public void webViewOnPageFinished() {

    }

    @Override
    public void webViewOnPageStarted() {

    }

    /**
     * 微信支付 支付宝支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent payResultEvent) {
        // The pay result is sent to the page as one single-quoted string argument.
        String methodName = "javascript:ordersMergePaymentCallBack('" + payResultEvent.payResult + "')";
        JSHookAop.loadUrl(mWebView, methodName);
        mWebView.loadUrl(methodName);
    }

    @Override
    public void setListener() {
        maintitlebar.setCloseClickListener(view -> {
            // The keyboard is hidden before the activity closes.
            Util.hideSystemKeyBoard(context, ExternalWebViewActivity.this);
            ExternalWebViewActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 登录取消回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginCancelEvent loginCancelEvent) {
        // This handler and the ones below build a javascript: URL on the main thread, give it to
        // the analytics hook and then load it into the page.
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
     * 会销直播支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PolyvLiveGuidePaySuccess polyvLiveGuidePaySuccess) {
        // A successful payment becomes '1' and any other result becomes '0'.
        String methodName = "javascript:newEduPayCallback('" + (polyvLiveGuidePaySuccess.isPaySuccess() ? 1 : 0) + "')";
        JSHookAop.loadUrl(mWebView, methodName);
        mWebView.loadUrl(methodName);
    }

    /**
     * 微信登录回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXEntryCode event) {
        // The WeChat code goes to WebViewActivityJsUtils, which calls into this WebView.
        WebViewActivityJsUtils.getInstance(mWebView).wxAppLoginResult(event.wxEntryCode);
    }

}
