/*
 * Drives the progress dialog for a web page's file download and finishes the download. onStart
 * shows the dialog, downloading turns byte counts into a whole percentage, and onError closes the
 * dialog, deletes the partial file and shows a toast. On completion, Android 10 and later copy the
 * file from app storage into public storage and let FileSaveProgressListener finish. Older
 * versions refresh the file and finish here, reporting URL, type and path to the optional
 * DownFileListener.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.os.Build;

import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.WebDownloadProgressDialog;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.DownFileListener;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.net.download.OnDownloadListener;

import java.io.File;

class FileDownloadListener implements OnDownloadListener {

    public final BaseWebActivity_V2 webActivity;
    public final WebDownloadProgressDialog dialog;
    public final File file;
    public final DownFileListener listener;
    public final String fileUrl;
    public final String fileType;

    public FileDownloadListener(BaseWebActivity_V2 webActivity,
                                WebDownloadProgressDialog dialog,
                                File file, DownFileListener listener,
                                String fileUrl, String fileType) {
        this.webActivity = webActivity;
        this.dialog = dialog;
        this.file = file;
        this.listener = listener;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
    }

    @Override
    public void onStart(long total) {
        dialog.show();
    }

    @Override
    public void downloading(long total, long progress) {
        // Float division keeps the fraction: 512 of 2048 bytes gives 0.25, then 25.0, which is
        // cast to 25 and shown as 25%.
        float progressFloat = ((float) progress / total);
        float progressResultFloat = progressFloat * 100;
        int progressInt = (int) progressResultFloat;
        if (dialog.isShowing()) {
            dialog.setProgress(progressInt);
            dialog.setProgressDesc(progressInt + "%");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // The file is removed so an incomplete download is not left behind.
        if (file != null) {
            file.delete();
        }

        ToastUtil.showToastShort(webActivity.context, "下载异常，请稍后再试");
    }

    @Override
    public void onComplete() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // All completion work sits inside this check, so if the dialog was already dismissed
        // nothing is refreshed or reported.
        if (dialog.isShowing()) {
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                dialog.setProgressTitle("数据处理中请稍候");
                // The copy reports back through the callback object, and the dialog stays open
                // with its new title until the copy ends.
                PartitionStoragePublicUtil.sandPrivateToPublic(webActivity.getApplicationContext(),
                        file, new FileSaveProgressListener(this));
            } else {
                FileUtils.freshFile(webActivity.context, file);

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.downloadComplete(fileUrl, fileType, file.getPath());
                }
                ToastUtil.showToastShort(webActivity.context, "下载完成");
            }
        }
    }

}
