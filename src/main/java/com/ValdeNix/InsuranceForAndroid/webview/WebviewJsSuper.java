/*
 * Holds one WebView and runs JavaScript strings on it from any thread. loadUrl and
 * evaluateJavascript wrap the script in an Observable observed on the Android main thread and log
 * any error. postLoadUrl instead queues the script on the WebView's own message queue. setWebView
 * must be called before any of them, as subclasses do in their constructors.
 */
package com.ValdeNix.InsuranceForAndroid.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.net.ThreadPoolUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public abstract class WebviewJsSuper {
    private WebView webView;

    /**
     * 直接调用H5的js方法
     *
     * @param loadStringJS 例：window.JSBridge.pushNotice();
     *                     @see WebView#loadUrl(String)
     */
    public void loadUrl(String loadStringJS) {
        Observable.just(loadStringJS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The field is read when the main thread runs this, so a WebView set in the
                    // meantime is the one used.
                    WebView view = webView;
                    // The script goes to the SensorsData JSHookAop hook before the WebView loads
                    // it.
                    JSHookAop.loadUrl(view, loadStringJS);
                    view.loadUrl(loadStringJS);
                }, throwable -> {
                    LogUtil.e("WebViewActivityJsUtils", throwable.getMessage());
                });
    }

    /**
     * 直接调用H5的js方法
     *
     * @param loadStringJS 例：window.JSBridge.pushNotice();
     * @see WebView#evaluateJavascript(String, android.webkit.ValueCallback)
     */
    public void evaluateJavascript(String loadStringJS) {
        Observable.just(loadStringJS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> webView.evaluateJavascript(loadStringJS, null), throwable -> {
                    LogUtil.e("WebViewActivityJsUtils", throwable.getMessage());
                });
    }

    /**
     * 可以跨线程调用 直接调用js 方法
     *
     * @param url js
     */
    public void postLoadUrl(String url) {
        // Unlike the other two methods, this checks up front for a missing WebView or an empty
        // script, and then only logs and returns.
        if (webView == null || TextUtils.isEmpty(url)) {
            Util.showLogError("TAG", "WebviewJsSuper + webView不能为空");
            return;
        }
        webView.post(() -> {
            ThreadPoolUtils.runOnUiThread(() -> {
                WebView view = webView;
                JSHookAop.loadUrl(view, url);
                view.loadUrl(url);
            });
        });
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
