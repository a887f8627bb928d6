/*
 * Callbacks a download reports through: start, progress as total and read sizes, the finished
 * file, an error, or cancellation.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import java.io.File;

public interface OnDownloadListener {

    /**
     * 下载成功
     */
    void done(File apk);

    /**
     * 下载进度
     */
    void downloading(long totalSize, long readSize);

    /**
     * 下载异常信息
     */
    void error(Exception e);

    /**
     * 开始下载
     */
    void start();

    void cancel();
}
