/*
 * Declares the calls a web page makes into an activity-backed bridge, on top of the shared ones
 * from IWebProxyBridgeCompat: document and photo picking, video selection, file download, wallet
 * lookup, sharing and the back-button flag. Most methods take a callBack string that the
 * implementation uses to send its result back to the page.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge;

import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.DownFileListener;

/**
 * Extends IWebProxyBridgeCompat, so any class implementing this must also answer user info,
 * countdown, reading and share calls.
 */
public interface IWebProxyBridgeActivityCompat extends IWebProxyBridgeCompat {
    /**
     * H5调用，客户端回传kbGetDocument（身份证，营业执照）
     * @param callBack
     */
    void kbGetDocument(String callBack);

    /**
     * H5调用，客户端回传dtGetDocument（电子印章，综服相关）
     * @param callBack
     */
    void dtGetDocument(String type, String callBack);

    /**
     * H5调用，客户端回传dtSelectPhoto（相册选择图片）
     * @param type  1：裁剪 0 不裁剪
     * @param callBack
     */
    void dtSelectPhoto(String type, String callBack);

    /**
     * H5调用，底部弹窗选择相册，相机
     * @param callBack
     */
    void showAlbumCameraSelectionDialog(String callBack);

    /**
     * 点击【返回】按钮标志位
     *
     */
    void setNativeBackFlag(String flag);

    void selectVideoUpload(String ids, String callBack);

    void downloadFile(String fileUrl);

    /**
     * Unlike the one-argument overload, this form also takes a service, an accessKeyId and a
     * DownFileListener for the download.
     */
    void downloadFile(String fileUrl, String service, String accessKeyId, DownFileListener downFileListener);

    void getWallet(String callBack);

    /**
     * The isPay flag is the only difference from the one-argument getWallet; what it changes is
     * left to the implementation.
     */
    void getWallet(String callBack, boolean isPay);

    void kbShareNoShortUrlAction(String shareType, String title, String content, String linkUrl, String shareChannels);

    /**
     * 快捷上传文件(图片)
     *
     * @param type     0 单张  1多张
     * @param callBack
     */
    void uploadPhotos(String type, String callBack);

    void zlSelectMedia(String type, String callBack);

    void zlSelectVideoUpload(String fromType, String size, String callBack);
}
