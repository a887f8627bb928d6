/*
 * Callback that receives a downloaded file's local path, its name and the source PDF URL.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder;

/**
 * description: 下载成功后与H5交互的监听
 */

public interface DownFileListener {
    void downloadComplete(String filePath, String downFileName, String pdfUrl);
}
