package com.ValdeNix.InsuranceForAndroid.base;

import android.util.Log;

import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.oss.OSSSimpleUploadListener;

import java.io.File;
import java.text.MessageFormat;

/**
 * Follows an OSS upload of a local video or audio file, sending each progress value to the page's
 * matching hook. On success the local file is deleted and the OSS URL is saved on the server with
 * the app code, where SaveCommonFileCallback gives the final answer. On failure the local file is
 * deleted, the page receives an empty result and a toast shows the message.
 */
class VideoUploadListener implements OSSSimpleUploadListener {

    public final BaseWebActivity_V2 webActivity;
    /**
     * 0 means video and 1 means audio; other values skip every page callback.
     */
    public final int uploadType;
    public final String localPath;
    public final File localFile;

    public VideoUploadListener(BaseWebActivity_V2 webActivity, int uploadType, String localPath, File localFile) {
        this.webActivity = webActivity;
        this.uploadType = uploadType;
        this.localPath = localPath;
        this.localFile = localFile;
    }

    @Override
    public void updateProgress(int progress) {
        // Each progress value, such as 42, is sent to the page as the string "42".
        Log.e("上传", "进度:" + progress);
        switch (uploadType) {
            // 音频
            case 1: {
                WebViewActivityJsUtils.uploadAudioProgress(webActivity.mWebView, String.valueOf(progress));
                break;
            }

            // 视频
            case 0: {
                WebViewActivityJsUtils.uploadVideoProgress(webActivity.mWebView, String.valueOf(progress));
                break;
            }
        }

    }

    @Override
    public void uploadComplete(String url) {
        Log.e("上传", "oss地址:" + url + "  本地地址:" + localPath);
        //删除本地文件
        if (localFile.exists()) {
            localFile.delete();
        }
        PublicNet.getInstance().saveCommonFile(webActivity.context, BaseWebActivity_V2.getAppCode(webActivity), url, new SaveCommonFileCallback(this));
    }

    @Override
    public void uploadFail(String code, String msg) {
        //删除本地文件
        if (localFile.exists()) {
            localFile.delete();
        }

        switch (uploadType) {
            // 音频
            case 1: {
                WebViewActivityJsUtils.uploadAudioSuccess(webActivity.mWebView, "");
                break;
            }

            // 视频
            case 0: {
                WebViewActivityJsUtils.uploadVideoSuccess(webActivity.mWebView, "");
                break;
            }
        }


        ToastUtil.showToastShort(webActivity.activity, MessageFormat.format("视频上传失败:{0}", msg));
        Log.e("上传", "回调第一个参数" + code + "回调第二个参数" + msg);
    }
}
