/*
 * Gives H5 pages and native code a fixed set of named calls over a BridgeWebView. One method calls
 * an H5 handler and passes the reply to a native callback. The others register native handlers
 * that H5 can call by name.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * H5调用原生的方法
 */
public class BridgeJsInterface {
    private final BridgeWebView mWebView;

    public BridgeJsInterface(BridgeWebView webView) {
        mWebView = webView;
    }

    /**
     * 调用H5的分享方法
     */
    public void callSharePlan(CallBackFunction function) {
        // Sends an empty payload to the H5 handler "sharePlan"; the page's reply comes back
        // through the given function.
        mWebView.callHandler("sharePlan", "", function);
    }

    /**
     * 注册导航信息处理
     */
    public void navigationInfo(BridgeHandler handler) {
        // H5 reaches the handler only by this exact name, so the name must match the page's
        // script.
        mWebView.registerHandler("navigationInfo", handler);
    }

    /**
     * 回退到上一个页面
     */
    public void popToPreView(BridgeHandler handler) {
        mWebView.registerHandler("popToPreView", handler);
    }

    /**
     * 跳转到商城
     */
    public void popToShop(BridgeHandler handler) {
        mWebView.registerHandler("popToShop", handler);
    }

}
