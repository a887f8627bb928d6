/*
 * Calls named JavaScript functions on the page from native code. Each method builds a
 * "javascript:name(...)" URL, usually with string arguments wrapped in single quotes, and hands it
 * to loadUrl from AIWebViewJsSuper. getInstance returns a new object bound to the given web view
 * on every call, and nothing is cached. copyInfoCallback and onAudioError pass their text through
 * escapeJs. The other methods insert their arguments as given.
 */
package com.velrovio.screen.web;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;

/**
 * 调用JS 函数列表
 */
public class AIWebViewActivityJsUtils extends AIWebViewJsSuper {

    private AIWebViewActivityJsUtils(WebView webView) {
        setWebView(webView);
    }

    public static AIWebViewActivityJsUtils getInstance(WebView webView) {
        return new AIWebViewActivityJsUtils(webView);
    }

    /**
     * 转义后放入单引号JS字符串
     */
    private static String escapeJs(String value) {
        // With null, the concatenation in the caller produces the text null, so the page receives
        // the string 'null'.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added later are not doubled again; for
        // example it's becomes it\'s and a\b becomes a\\b, and a line break becomes \n, which
        // keeps the single-quoted literal on one line.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 安卓系统返回按键使用
     */
    public void clickAndroidReturn() {
        loadUrl("javascript:clickAndroidReturn()");
    }

    /**
     * 关闭
     */
    public void closePage() {
        loadUrl("javascript:closePage()");
    }

    /**
     * 返回粘贴板的内容
     */
    public void copyInfoCallback(String info) {
        loadUrl("javascript:copyInfoCallback('" + escapeJs(info) + "')");
    }

    /**
     * 获取当前音频播放的时间
     */
    public void getCurrentTime(int currentPosition) {
        // The position is sent as a quoted string, for example getCurrentTime('1500').
        loadUrl("javascript:getCurrentTime('" + currentPosition + "')");

    }

    /**
     * 退出
     */
    public void kbBack() {
        // Always sends '0' as the argument.
        loadUrl("javascript:kbBack('0')");
    }


    public void loginSuccess(String uuid) {
        // Null or empty uuid sends nothing to the page.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        loadUrl("javascript:loginSuccess('" + uuid + "')");
    }

    /**
     * 音频播放错误
     */
    public void onAudioError(String message) {
        loadUrl("javascript:onAudioError('" + escapeJs(message) + "')");
    }

    /**
     * 播放完成
     */
    public void onPlayComplete() {
        loadUrl("javascript:onPlayComplete()");
    }


    public void onWebPause() {
        loadUrl("javascript:onWebPause()");
    }

    /**
     * 业务返回的结果
     */
    public void photoAlbumSelect(String fileInfo) {
        // The argument is inserted without quotes, so the caller must pass a JavaScript expression
        // such as an object literal.
        loadUrl("javascript:photoAlbumSelect(" + fileInfo + ")");
    }

    /**
     * 录制的相关信息
     */
    public void recorderResult(String audioUrl, String second, String type) {
        // Each of the three values becomes its own quoted argument.
        loadUrl("javascript:recorderResult('" + audioUrl + "','" + second + "','" + type + "')");
    }

    /**
     * 分享成功
     */
    public void shareEduSuccess(String audioUrl, String second) {
        // Calls xueBarShareSuccess with one argument: URL and seconds joined by a comma, for
        // example 'a.aac,12'.
        loadUrl("javascript:xueBarShareSuccess('" + audioUrl + "," + second + "')");
    }

    /**
     * 分享成功
     */
    public void shareSuccess(String address) {
        loadUrl("javascript:shareSuccess('" + address + "')");
    }

    /**
     * 预览网络图片
     */
    public void showLargeImage(String url) {
        loadUrl("javascript:showLargeImage('" + url + "')");
    }

    public void showhide(String iDandStatus) {
        // The id and status are sent together as one quoted string.
        loadUrl("javascript:showhide('" + iDandStatus + "')");
    }

    /**
     * 跳转到帮助页面
     */
    public void toHelpPage() {
        loadUrl("javascript:toHelpPage()");
    }


}
