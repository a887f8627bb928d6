/*
 * Event object carrying the address of a file that a web page asked to download externally.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: H5 java 调用外部下载文件
 */
public class WebDownloadEvent {
    public String downloadUrl;

    public WebDownloadEvent(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
