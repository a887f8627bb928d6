/*
 * Turns the video compressor's fractional progress into a whole percentage and pushes it to the
 * page through the activity's WebView; for example, 0.374 becomes 37.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.util.Log;

import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.hw.videoprocessor.util.VideoProgressListener;

class VideoCompressProgressListener implements VideoProgressListener {

    public final VideoPickResultCallback parent;

    public VideoCompressProgressListener(VideoPickResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(float v) {
        int percent = (int) (v * 100);
        // The WebView call is posted to the UI thread because progress arrives on the thread
        // running the compression, which is an io thread here.
        parent.webActivity.runOnUiThread(() -> {
            reportCompressProgress(percent);
        });
        Log.e("TAG", v + "");
    }

    public final void reportCompressProgress(int percent) {
        WebViewActivityJsUtils.onCompressProgress(parent.webActivity.mWebView, String.valueOf(percent));
    }


}
