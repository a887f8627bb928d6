/*
 * Finishes a download once its file has been copied into public storage, on behalf of the
 * FileDownloadListener passed in. Error and completion both close that listener's progress dialog
 * if it is still showing and show a short toast. Only completion hands the URL, type and path to
 * the optional DownFileListener.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.IFileCopyProgress;

class FileSaveProgressListener implements IFileCopyProgress {

    public final FileDownloadListener parent;

    public FileSaveProgressListener(FileDownloadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart(long total) {

    }

    @Override
    public void copying(long copySize, long total) {
    }

    @Override
    public void onError(Throwable e) {
        if (parent.dialog.isShowing()) {
            parent.dialog.dismiss();
        }
        ToastUtil.showToastShort(parent.webActivity.context, "处理出错，请重新尝试");
    }

    @Override
    public void onComplete() {
        if (parent.dialog.isShowing()) {
            parent.dialog.dismiss();
        }
        if (parent.listener != null) {
            parent.listener.downloadComplete(parent.fileUrl, parent.fileType, parent.file.getPath());
        }

        ToastUtil.showToastShort(parent.webActivity.context, "下载完成");
    }
}
