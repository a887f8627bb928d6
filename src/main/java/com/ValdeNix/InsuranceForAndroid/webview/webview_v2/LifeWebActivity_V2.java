/*
 * Hosts a web page in the "life" screen and closes the screen on a timer when the page leaves the
 * fixed insurance site prefix. When a page starts outside that prefix, message 1 is queued for 10
 * s later. If the page is still outside the prefix (and not a WeChat page) when it fires,
 * timeOut() runs and message 2 finishes the activity 2 s later, about 12 s after the page started.
 * The back key is routed to the page's JavaScript, to WebView history or to the base class,
 * depending on backFlag and the current URL.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseWebActivity_V2;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.net.utils.UrlManager;

import java.lang.ref.WeakReference;

public class LifeWebActivity_V2 extends BaseWebActivity_V2 {
    private Intent intent;
    private String webViewUrl;


    /**
     * Countdown state "2" clears the cache, drops any pending messages so an older timeout cannot
     * also fire, runs timeOut() and queues the 2 s close. Any other state only cancels the pending
     * 10 s check.
     */
    @Override
    public void endTimeCountDown(String countDownState) {
        if (TextUtils.equals("2", countDownState)) {
            clearWebViewCache();
            timeHandler.removeMessages(2);
            timeHandler.removeMessages(1);
            timeOut();
            timeHandler.sendEmptyMessageDelayed(2, 2000);
        } else {
            timeHandler.removeMessages(1);
        }
    }

    @Override
    public void webViewOnPageStarted() {
        // Pages under the site prefix are never timed; every other non-empty URL starts the 10 s
        // check.
        if (mWebView != null && !TextUtils.isEmpty(mWebView.getUrl()) && !mWebView.getUrl().contains("https://m.insurance.example/")) {
            timeHandler.sendEmptyMessageDelayed(1, 10000);
        }
    }

    @Override
    public void webViewOnPageFinished() {
    }

    @Override
    public void readingCompleted() {

    }


    ///======================各种事件处理=============================///
    /**
     * 弱引用防止内存泄漏
     */
    private final MyHandler timeHandler = new MyHandler(this);

    /**
     * Holds the activity weakly so queued messages do not keep a finished screen alive; a
     * collected activity makes every message a no-op.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<LifeWebActivity_V2> mActivityReference;

        public MyHandler(LifeWebActivity_V2 activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LifeWebActivity_V2 Activity = mActivityReference.get();
            if (Activity != null) {
                // This guard applies to both codes: if the page is back under the prefix by then,
                // even the queued close (code 2) is skipped.
                if (Activity.mWebView == null || TextUtils.isEmpty(Activity.mWebView.getUrl()) || Activity.mWebView.getUrl().contains("https://m.insurance.example/")) {
                    return;
                }
                switch (msg.what) {
                    case 1:
                        // WeChat pages are exempt from the timeout, so no close is queued for
                        // them.
                        if (Activity.mWebView.getUrl().contains("weixin.qq.com")) {
                            return;
                        }
                        Activity.timeOut();
                        Activity.timeHandler.sendEmptyMessageDelayed(2, 2000);
                        break;
                    case 2:
                        Activity.finish();
                        break;
                }

            }
        }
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
        // These extras are copied into webViewBean for the base class; absent extras fall back to
        // false or 0.
        webViewBean.isFromPush = intent.getBooleanExtra("isFromPush", false);
        webViewBean.yjCode = intent.getIntExtra("yjCode", 0);
        webViewBean.isAddVersion = intent.getBooleanExtra("isAddVersion", false);
        webViewBean.isLife = intent.getBooleanExtra("isLife", false);
        // With no URL the error view is shown and setInterface is never called, so nothing loads.
        if (TextUtils.isEmpty(webViewUrl)) {
            pagestateview.startErrorView();
            return;
        }
        // UrlManager appends its parameters before the URL is stored as the share link and loaded.
        webViewUrl = UrlManager.addUrlParams(context, webViewUrl);
        bar.setVisibility(View.VISIBLE);
        maintitlebar.setVisibility(View.VISIBLE);
        webViewBean.shareUri = webViewUrl;
        showLogError("TAG", "lifeWebViewUrl :" + webViewUrl);
        setInterface(mWebView, webViewUrl);
    }


    @Override
    public void setListener() {
        maintitlebar.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        InputTools.hideKeyboard(mWebView);

        // Back flag "1" means the page asked to handle back itself, so the native steps below are
        // skipped.
        if (TextUtils.equals("1", backFlag)) {
            WebViewActivityJsUtils.getInstance(mWebView).leftButtonAction();
            return;
        }


        try {
            webViewBean.notShortInsureUrl = mWebView.getUrl();
            if (inCustomView()) {
                hideCustomView();
            } else if (TextUtils.isEmpty(webViewBean.notShortInsureUrl) || webViewBean.notShortInsureUrl.contains("https://m.insurance.example/")) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    Util.hideSystemKeyBoard(context, this);
                    super.onBackPressed();
                }
            } else {
                WebViewActivityJsUtils.getInstance(mWebView).clickAndroidReturn();
            }
        } catch (Exception s) {
            s.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
