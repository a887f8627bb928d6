/*
 * Hosts the CC web page. On setup it reads the page address and display flags from the launching
 * intent into the inherited webViewBean, decides whether the title bars show, and passes the
 * address to setInterface together with mWebView. After that it reacts to a page countdown by
 * clearing the WebView cache. It also reacts to login-cancel, WeChat-login and payment events by
 * calling JavaScript functions in the loaded page.
 */
package com.ValdeNix.InsuranceForAndroid.webview.cc;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseCCWebActivity;
import com.ValdeNix.InsuranceForAndroid.bean.event.PayResultEvent;
import com.ValdeNix.InsuranceForAndroid.bean.login.LoginCancelEvent;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.DownFileListener;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.share.beans.WXEntryCode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CC的WebView，继承基础类。
 */
public class CCWebViewActivity extends BaseCCWebActivity {

    private Intent intent;

    /**
     * The address comes from the "webViewUrl" extra, and findViewById turns a missing value into
     * an empty string so the later string checks cannot fail on null.
     */
    private String webViewUrl;

    @Override
    public int layoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public void endTimeCountDown(String type) {
        // Only type "2" clears the cache and shows the debug toast; any other value, null
        // included, does nothing.
        if (TextUtils.equals("2", type)) {
            ApkInfoToolUtil.clearWebViewCache(context);
            ToastUtil.showDebugToast(context, "清除web缓存");
        }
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
        // A missing extra gives null, and replacing it with "" lets indexOf and the shareUri
        // assignment below run without a null check.
        if (webViewUrl == null) {
            webViewUrl = "";
        }
        if (webViewUrl.indexOf("encryptedUserData=") != -1) {
            // Everything from the last key onward is kept. So "p?a=1&encryptedUserData=xyz&b=2"
            // first yields "encryptedUserData=xyz&b=2" and, after the replace below, "xyz&b=2",
            // trailing parameters included.
            webViewBean.lifeParams = webViewUrl.substring(webViewUrl.lastIndexOf("encryptedUserData="));
            webViewBean.lifeParams = webViewBean.lifeParams.replace("encryptedUserData=", "");
        }
        // The title bars are hidden only when both isAddVersion and isLife are true; every other
        // combination shows maintitlebar.
        if (!webViewBean.isAddVersion) {
            maintitlebar.setVisibility(View.VISIBLE);
        } else {
            if (webViewBean.isLife) {
                //生活号则不显示标题栏
                bar.setVisibility(View.GONE);
                maintitlebar.setVisibility(View.GONE);
            } else {
                maintitlebar.setVisibility(View.VISIBLE);
            }
        }
        webViewBean.shareUri = webViewUrl;
        // This call comes last, after every webViewBean field and shareUri are filled in, so all
        // of that state is in place before the address is passed on.
        setInterface(mWebView, webViewUrl);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        maintitlebar.setCloseClickListener(v -> {
            // The keyboard is hidden before finish() so it is not left open once this page closes.
            Util.hideSystemKeyBoard(context, this);
            finish();
        });
    }

    @Override
    public void webViewOnPageFinished() {

    }

    @Override
    public void webViewOnPageStarted() {

    }

    @Override
    public void downloadFile(String cookie, String url1, String value2, DownFileListener listener) {

    }

    @Override
    public void zlSelectMedia(String callBackMethod, String fromType) {

    }

    @Override
    public void readingCompleted() {

    }

    /**
     * 事件总线，用于页面通信使用
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginCancelEvent event) {
        // EventBus MAIN mode delivers this on the UI thread, which loadUrl requires; it invokes
        // the page's loginBack() function.
        mWebView.loadUrl("javascript:loginBack()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXEntryCode wxAppResultUtil) {
        WebViewActivityJsUtils activityJsUtils = WebViewActivityJsUtils.getInstance(mWebView);
        // The WeChat authorisation code from the event is handed to the JS helper obtained for
        // this WebView.
        activityJsUtils.wxAppLoginResult(wxAppResultUtil.wxEntryCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent resultEvent) {
        // The result is embedded as a single-quoted string argument, so a payResult of 1 runs
        // ordersMergePaymentCallBack('1') in the page.
        mWebView.loadUrl("javascript:ordersMergePaymentCallBack('" + resultEvent.payResult + "')");
    }
}
