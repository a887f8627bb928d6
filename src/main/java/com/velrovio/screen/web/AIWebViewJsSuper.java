/*
 * Sends URLs, mostly javascript: calls, to a web view set by setWebView. A null web view or an
 * empty URL is logged and dropped. Otherwise each load runs through
 * AIThreadPoolUtils.runOnUiThread. The same URL also goes to the JSHookAop hook before the web
 * view loads it.
 */
package com.velrovio.screen.web;

import android.text.TextUtils;

import com.velrovio.screen.utils.AIThreadPoolUtils;
import com.velrovio.screen.utils.Utils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.sdk.WebView;

public abstract class AIWebViewJsSuper {
    private WebView webView;


    public void loadUrl(final String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            Utils.showLogError("TAG", "WebviewJsSuper + webView不能为空");
            return;
        }

        AIThreadPoolUtils.runOnUiThread(() -> {
            // The hook receives the same URL just before the web view loads it.
            JSHookAop.loadUrl(webView,url);
            webView.loadUrl(url);
        });
    }

    public void postLoadUrl(final String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            Utils.showLogError("TAG", "WebviewJsSuper + webView不能为空");
            return;
        }

        // Goes through webView.post first, so the load waits until the view's own message queue
        // reaches it before taking the same UI-thread path as loadUrl.
        webView.post(() -> AIThreadPoolUtils.runOnUiThread(() -> {
            JSHookAop.loadUrl(webView,url);
            webView.loadUrl(url);
        }));
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
