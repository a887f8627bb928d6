/*
 * Reports to the page whether the server accepted the record of an uploaded file. It uses the
 * owning VideoUploadListener's uploadType to choose the video or the audio hook. On failure it
 * shows the error message and passes an empty string; on success it passes the result as a String.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import com.ValdeNix.InsuranceForAndroid.cloud.net.BaseNetCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.valdenix.baselibrary.utils.ToastUtil;

class SaveCommonFileCallback implements BaseNetCallback {

    public final VideoUploadListener parent;

    public SaveCommonFileCallback(VideoUploadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(String errorMsg) {
        ToastUtil.showToastShort(parent.webActivity.activity, errorMsg);
        // uploadType 0 is video and 1 is audio; any other value gets only the toast and no page
        // callback.
        switch (parent.uploadType) {
            // 视频
            case 0:
                WebViewActivityJsUtils.uploadVideoSuccess(parent.webActivity.mWebView, "");
                break;
            // 音频
            case 1:
                WebViewActivityJsUtils.uploadAudioSuccess(parent.webActivity.mWebView, "");
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (parent.uploadType) {
            // 视频
            case 0:
                WebViewActivityJsUtils.uploadVideoSuccess(parent.webActivity.mWebView, (String) result);
                break;
            // 音频
            case 1:
                WebViewActivityJsUtils.uploadAudioSuccess(parent.webActivity.mWebView, (String) result);
                break;
        }
    }
}
