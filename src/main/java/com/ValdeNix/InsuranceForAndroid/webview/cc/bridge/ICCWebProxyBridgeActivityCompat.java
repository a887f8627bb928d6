/*
 * Callback through which the JavaScript bridge asks its host to open CC sharing.
 */
package com.ValdeNix.InsuranceForAndroid.webview.cc.bridge;

public interface ICCWebProxyBridgeActivityCompat {
    /**
     * 跳转CC分享
     */
    void openCCShare(String webTitle, String webBody, String webIconUrl, String webUrl, String shareType);
}
