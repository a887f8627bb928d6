/*
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge is served by no registry). A WebView with a two-way call bridge. The page gets window.WebViewJavascriptBridge with
 * callHandler(name, data, responseCallback) and registerHandler(name, function(data, respond)),
 * and a "WebViewJavascriptBridgeReady" document event once it is installed. Native code registers
 * handlers for the page's calls (unknown names go to the default handler) and calls the page's
 * handlers with callHandler. Messages pass through a JavaScript interface; handlers and callbacks
 * run on the main thread.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String INTERFACE = "__nativeBridge";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},hs={},n=0;function s(v){return typeof v==='string'?v:JSON.stringify(v);}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++n);cbs[id]=cb;}"
            + INTERFACE + ".send(name,data==null?'':s(data),id);},"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "_respond:function(id,data){var cb=cbs[id];if(cb){delete cbs[id];cb(data);}},"
            + "_handle:function(name,data,id){var h=hs[name];if(!h){" + INTERFACE + ".respond(id,'');return;}"
            + "h(data,function(r){" + INTERFACE + ".respond(id,r==null?'':s(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long callbackCount;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Messages from the page reach native code through this JavaScript interface, unlike
        // JsBridge, which passes them through a URL scheme that its WebViewClient intercepts.
        addJavascriptInterface(new NativeSide(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Calls the page's handler; its answer reaches callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "native_" + (++callbackCount);
            callbacks.put(id, callBack);
        }
        // If the page has no bridge yet, this call does nothing and its callback stays stored but
        // is never called, unlike JsBridge, which queues calls made before the page finishes
        // loading and sends them once its script is in.
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handle("
                + JSONObject.quote(handlerName) + "," + JSONObject.quote(data == null ? "" : data) + ","
                + JSONObject.quote(id) + ");", null);
    }

    private final class NativeSide {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    handler = defaultHandler;
                }
                if (handler == null) {
                    return;
                }
                handler.handler(data, callbackId == null || callbackId.isEmpty() ? response -> { } : response ->
                        evaluateJavascript("WebViewJavascriptBridge._respond(" + JSONObject.quote(callbackId) + ","
                                + JSONObject.quote(response == null ? "" : response) + ");", null));
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            mainHandler.post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
