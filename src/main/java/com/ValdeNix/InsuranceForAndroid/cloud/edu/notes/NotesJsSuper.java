/*
 * Exposes two methods to the note page's JavaScript through @JavascriptInterface and forwards each
 * call unchanged to the INotesWebProxyBridge given at construction. WebView runs such calls on a
 * background thread, not the main thread.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * 笔记页面 WebView 的 JS 接口，将页面回调转发给 INotesWebProxyBridge
 */
public class NotesJsSuper {
    public Context context;
    public INotesWebProxyBridge bridge;

    public NotesJsSuper(Context cxt, INotesWebProxyBridge bridge) {
        this.context = cxt;
        this.bridge = bridge;
    }




    @JavascriptInterface
    public void callBackEditStyle(String key, String[] value){
        bridge.callBackEditStyle(key,value);
    }

    @JavascriptInterface
    public void onPageChangeCallBack(){
        bridge.onPageChangeCallBack();
    }


}
