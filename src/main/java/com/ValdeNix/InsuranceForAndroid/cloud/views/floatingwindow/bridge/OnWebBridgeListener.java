/*
 * Lets a web view hand audio recording and system video capture requests to its activity, each
 * with a callBack for the page.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge;

/**
 * <pre>
 *     desc   : webView回调接口，用此代理在Activity中转
 * </pre>
 */
public interface OnWebBridgeListener {
    /**
     * webView自定义OnWebBridgeListener回调
     *
     * @param duration 最大录音时长(s)
     * @param callBack
     */
    void onRecodingAudio(String duration, String callBack);

    void onStartSystemVideo(String callBack);
}
