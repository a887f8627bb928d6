/*
 * Handles the result of the video picker by resolving the picked Uri to a path and waiting two
 * seconds on an io thread. It then reads the video's size and bitrate, compresses it to an MP4 in
 * the video directory and hands the output to BaseWebActivity_V2.uploadFileToOss. Progress reaches
 * the page through VideoCompressProgressListener. Any exception thrown during compression is
 * routed by the subscription to onCompressError.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.hw.videoprocessor.VideoProcessor;
import com.zhihu.matisse.internal.utils.PathUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

class VideoPickResultCallback implements ActivityResultCallback<ActivityResult> {

    public final BaseWebActivity_V2 webActivity;

    public VideoPickResultCallback(BaseWebActivity_V2 webActivity) {
        this.webActivity = webActivity;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled pick or a result without data does nothing, so the page gets no callback in
        // that case.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri selectedVideoUri = data.getData();
                String selectedVideoPath = PathUtils.getPath(webActivity.activity, selectedVideoUri);

                //延迟2秒后在io线程压缩视频
                Observable.timer(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                (v) -> compressVideo(selectedVideoPath, v),
                                this::onCompressError);

            }
        }
    }

    public final void compressVideo(String selectedVideoPath, Long v) throws Throwable {
        // The defaults give a 720 by 1280 output; width is always 720, and height is recomputed
        // only for wider inputs.
        int videoWidth = 720;
        int outHeight = 1280;
        int bitrate = 0;

        MediaMetadataRetriever mmr = null;

        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(selectedVideoPath);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String bit = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

            // A missing or non-numeric width or height makes parseInt throw, which ends this
            // method and reaches onCompressError.
            int inputWidth = Integer.parseInt(width);
            int inputHeight = Integer.parseInt(height);

            int widthInt = inputWidth;
            // Height is scaled by the same ratio as width: 1920x1080 gives 720/1920 = 0.375 and a
            // height of 405.
            if (widthInt > videoWidth) {
                double heightInt = inputHeight;
                double widthRate = ((double) videoWidth) / widthInt;
                double heightDis = heightInt * widthRate;
                outHeight = (int) heightDis;
            }

            // Half the source bitrate is used, so 8000000 becomes 4000000; with no bitrate
            // metadata, 2000000 is used.
            if (!TextUtils.isEmpty(bit)) {
                int bitInt = Integer.parseInt(bit);
                float bitFloat = bitInt;
                float bitFloatRate = 0.5f;
                float bitFloatResult = bitFloatRate * bitFloat;
                bitrate = (int) bitFloatResult;
            } else {
                bitrate = 2000000;
            }
        } finally {
            // The retriever is released in finally, even when parsing throws.
            if (mmr != null) {
                mmr.release();
            }
        }

        File caacheFile = PartStorageUtil.getFileDirByType("video/*");
        @SuppressLint("DefaultLocale") String
                caacheFileName = String.format("VDO_%s%s", DataUtil.getCurrentTimeStr(), ".mp4");
        // The output name carries the current time string, as in VDO_<time>.mp4, and the file is
        // created before the compressor writes to it.
        File newFile = new File(caacheFile, caacheFileName);
        if (!newFile.exists()) {
            newFile.createNewFile();
        }

        String appCode = BaseWebActivity_V2.getAppCode(webActivity);
        // Without an appCode the method stops before compressing and only shows a toast.
        if (TextUtils.isEmpty(appCode)) {
            webActivity.showShortToast("appCode不能为空");
            return;
        }

        VideoProcessor.processor(webActivity.activity)
                .input(selectedVideoPath)
                .output(newFile.getAbsolutePath())
                .bitrate(bitrate)
                .outWidth(videoWidth)
                .outHeight(outHeight)
                .frameRate(10)
                //压缩进度回调
                .progressListener(new VideoCompressProgressListener(this))
                .process();
        // Once process() returns, the page is told 100 percent, and only then is the output file
        // uploaded.
        WebViewActivityJsUtils.onCompressProgress(webActivity.mWebView, "100");
        BaseWebActivity_V2.uploadFileToOss(webActivity, newFile);
    }

    public final void onCompressError(Throwable throwable) throws Throwable {
        // An empty result sent through the video-success hook tells the page that no video was
        // produced, alongside the error toast.
        WebViewActivityJsUtils.uploadVideoSuccess(webActivity.mWebView, "");
        webActivity.showShortToast("视频压缩出错:" + throwable.getMessage());
    }

}
