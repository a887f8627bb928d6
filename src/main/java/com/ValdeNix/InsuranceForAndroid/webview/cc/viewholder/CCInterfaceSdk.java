/*
 * Exposes native actions to the CC web page as a JavaScript bridge built on KbInterfaceSdkSuper.
 * Most methods are @JavascriptInterface overrides that pass their arguments straight to the
 * superclass. The rest fill in default share arguments, choose between going back and opening a
 * page, drop or reorder arguments, or move work onto the UI thread. Sharing through share is
 * routed to the ICCWebProxyBridgeActivityCompat given to the constructor. That callback is kept in
 * a private field, which only the static getter reads.
 */
package com.ValdeNix.InsuranceForAndroid.webview.cc.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.WebViewBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.IWebProxyBridgeActivityCompat;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.ValdeNix.InsuranceForAndroid.webview.cc.bridge.ICCWebProxyBridgeActivityCompat;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdkSuper;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.ViewContent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

public class CCInterfaceSdk extends KbInterfaceSdkSuper {
    /**
     * CC相关接口
     */
    private ICCWebProxyBridgeActivityCompat iccWebProxyBridgeActivityCompat;

    /**
     * 通用的js接口类构造
     * @param view
     * @param kbActivity
     * @param content
     * @param maintitlebar
     * @param webViewBean
     * @param iWebProxyBridgeActivityCompat
     * @param iccWebProxyBridgeActivityCompat
     */
    public CCInterfaceSdk(WebView view, IBaseActivity kbActivity, ViewContent content, MainTitleBar maintitlebar, WebViewBean webViewBean,
                          IWebProxyBridgeActivityCompat iWebProxyBridgeActivityCompat,ICCWebProxyBridgeActivityCompat iccWebProxyBridgeActivityCompat) {
        // The first six arguments go to the shared bridge base. Only the CC share callback is
        // stored here, for later use by share.
        super(view, kbActivity, content, maintitlebar, webViewBean, iWebProxyBridgeActivityCompat);
        this.iccWebProxyBridgeActivityCompat = iccWebProxyBridgeActivityCompat;
    }

    @Override
    @JavascriptInterface
    public void backAction() {
        super.backAction();
    }

    @Override
    @JavascriptInterface
    public void kbSharePageAction(String title, String body, String iconUrl, String linkUrl, String miniProgramId, String miniProgramUrl, String shareSource, String shareType) {
        super.kbSharePageAction(title, body, iconUrl, linkUrl, miniProgramId, miniProgramUrl, shareSource, shareType);
    }

    @Override
    @JavascriptInterface
    public void kbSharePageAction(String title, String body, String iconUrl, String linkUrl, String miniProgramId, String miniProgramUrl, String shareSource, String shareType, String shareExtra) {
        super.kbSharePageAction(title, body, iconUrl, linkUrl, miniProgramId, miniProgramUrl, shareSource, shareType, shareExtra);
    }

    @JavascriptInterface
    public void kbShareAction(String shareType, String shareLinkUrl, String shareSource) {
        // In the three-argument form, message and activity_id both default to empty strings. So
        // kbShareAction("t","u","s") reaches the superclass as ("t","u","s","","").
        kbShareAction(shareType, shareLinkUrl, shareSource, "", "");
    }

    @JavascriptInterface
    public void kbShareAction(String shareType, String shareLinkUrl, String shareSource, String activity_id) {
        // The four-argument form keeps the given activity id but always sends an empty message.
        kbShareAction(shareType, shareLinkUrl, shareSource, "", activity_id);
    }

    @Override
    @JavascriptInterface
    public void kbShareAction(final String shareType, final String shareLinkUrl, final String shareSource, String message, String activity_id){
        // A null or empty activity_id is normalised to "" so the superclass never receives null
        // for it; message is passed on as given.
        super.kbShareAction(shareType,shareLinkUrl, shareSource, message, TextUtils.isEmpty(activity_id) ? "" : activity_id);
    }

    @Override
    @JavascriptInterface
    public void kbShareNoPageAction(final String type, final String message1, final String message2, final String message3, final String message4, final String linkurl, final String imgurl){
        super.kbShareNoPageAction(type, message1, message2, message3, message4, linkurl, imgurl);
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void share(final String title, final String description, final String url, final String base64, final String type){
        // JavaScript bridge calls arrive on a WebView background thread. So a single item is
        // emitted and observed on the Android main thread, and the host callback then runs there.
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // This reads the CC callback stored by the constructor and hands it the
                        // five share values in the order received.
                        getIccWebProxyBridgeActivityCompat(CCInterfaceSdk.this).openCCShare(title,description,url,base64,type);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    //开始录音
    @Override
    @JavascriptInterface
    public void startRecordAudio(String successCallBack, String errorCallBack) {
        super.startRecordAudio(successCallBack, errorCallBack);
    }

    //暂停录音
    @Override
    @JavascriptInterface
    public void pauseRecordAudio(){
        super.pauseRecordAudio();
    }

    //停止录音
    @Override
    @JavascriptInterface
    public void stopRecordAudio() {
        super.stopRecordAudio();
    }

    //取消录音
    @Override
    @JavascriptInterface
    public void cancelRecordAudio() {
        super.cancelRecordAudio();
    }

    @Override
    @JavascriptInterface
    public void kbStartRecorder(String callBack) {
        super.kbStartRecorder(callBack);
    }

    //是否允许记录页面客户日志
    @Override
    @JavascriptInterface
    public void checkInLogAllow() {
        super.checkInLogAllow();
    }

    @Override
    @JavascriptInterface
    public void selectVideoUpload(final String callbackid, final String limitsize) {
       super.selectVideoUpload(callbackid,limitsize);
    }

    //上传图片
    @Override
    @JavascriptInterface
    public void uploadPhotos(String methodName, String maxCount) {
        super.uploadPhotos(methodName, maxCount);
    }

    //跳转到任意页面接口
    @Override
    @JavascriptInterface
    public void openOutWebView(String content, String isFullScreen) {
        super.openOutWebView(content, isFullScreen);
    }

    //通知webview页面返回事件
    @Override
    @JavascriptInterface
    public void setNativeBackFlag(String isOnBack) {
        super.setNativeBackFlag(isOnBack);
    }

    @Override
    @JavascriptInterface
    public void hiddenTitle(String hidden) {
        super.hiddenTitle(hidden);
    }

    @Override
    @JavascriptInterface
    public void kbImageShare(String content) {
        super.kbImageShare(content);
    }

    @Override
    @JavascriptInterface
    public void kbGetDocuments() {
        super.kbGetDocuments();
    }

    @Override
    @JavascriptInterface
    public void kbGetDocument() {
        super.kbGetDocument();
    }

    //保存视频下载的url路径
    @Override
    @JavascriptInterface
    public void saveVideoUrlFile(String url) {
        super.saveVideoUrlFile(url);
    }

    @Override
    @JavascriptInterface
    public void endTimeCountDown(String status) {
        super.endTimeCountDown(status);
    }

    //开户流程-流程完成
    @Override
    @JavascriptInterface
    public void finishAllWebAction() {
        super.finishAllWebAction();
    }

    //JS通知App线索有变化，页面顶部滚动通知
    @Override
    @JavascriptInterface
    public void webPostNotice(String noticeContent) {
        super.webPostNotice(noticeContent);
    }

    @Override
    @JavascriptInterface
    public void sendCopyInfo() {
        super.sendCopyInfo();
    }

    @Override
    @JavascriptInterface
    public void downloadLargeImage(String imgUrl){
        super.downloadLargeImage(imgUrl);
    }

    //从产品库开户流程中，跳转首页
    @Override
    @JavascriptInterface
    public void backkbActionFromProLib(String isMoveTask) {
        super.backkbActionFromProLib(isMoveTask);
    }

    //点了返回按钮跳转到HomeActivity
    @Override
    @JavascriptInterface
    public void backkbHomeAction() {
        super.backkbHomeAction();
    }

    @Override
    @JavascriptInterface
    public void myCustomerBack(String fromType) {
        super.myCustomerBack(fromType);
    }

    /**
     * 传入"back"时返回，否则打开CC页面
     * @param methodName 返回标记或页面地址
     */
    @JavascriptInterface
    public void finishPage(final String methodName) {
        // Only the exact string "back" goes back, reusing myCustomerBack with from-type "1". Any
        // other value, null or "" included, is treated as a page address and opened with
        // openCCWebView.
        if(TextUtils.equals("back", methodName)){
            super.myCustomerBack("1");
        }else{
            openCCWebView(methodName);
        }
    }

    @Override
    @JavascriptInterface
    public void JSCopy(String content){
       super.JSCopy(content);
    }

    @Override
    @JavascriptInterface
    public void pmShowPDF(final String pdfUrl, final String bj_length, final String isAppreciation,final String app_id,final String read_time){
        // Bridge methods run off the UI thread, so the PDF display is posted to the UI thread
        // through the inherited activity with its arguments unchanged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CCInterfaceSdk.super.pmShowPDF(pdfUrl, bj_length, isAppreciation, app_id, read_time);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void pmShowPDF(final String pdfUrl, final String bj_length, final String isAppreciation,final String app_id,final String read_time,final String pdfExtra){
        // This is posted to the UI thread like the five-argument form. The superclass receives
        // (pdfUrl, pdfExtra, bj_length, isAppreciation, app_id, read_time).
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 最后一个参数作为第二个参数传给父类
                CCInterfaceSdk.super.pmShowPDF(pdfUrl, pdfExtra, bj_length, isAppreciation, app_id, read_time);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void queryMap() {
        super.queryMap();
    }

    @Override
    @JavascriptInterface
    public void kbSaveImageToPhotoAlbum(String imgUrl) {
        super.kbSaveImageToPhotoAlbum( imgUrl);
    }

    @Override
    @JavascriptInterface
    public void kbSaveFileToSystemAction(String fileUrl, String fileName) {
        super.kbSaveFileToSystemAction(fileUrl, fileName);
    }

    @Override
    @JavascriptInterface
    public void downloadShowPDF(String pdfUrl, String bj_length){
        super.downloadShowPDF(pdfUrl, bj_length);
    }

    //跳转三方App查看地图信息
    @Override
    @JavascriptInterface
    public void openMapApp(String thirdAppName, String address) {
        super.openMapApp( thirdAppName, address);
    }

    @JavascriptInterface
    public void kbShareMiniProgramNoPageAction(final String shareScene, final String shareLinkUrl,
                                               final String shareTitle, final String shareBody,
                                               final String shareImgUrl, final String reserved,
                                               final String miniProgramId, final String miniProgramUrl){
        // 第六个参数不传给父类
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs on the UI thread; the seven values passed keep their relative order,
                // with miniProgramId and miniProgramUrl directly after shareImgUrl.
                CCInterfaceSdk.super.kbShareMiniProgramNoPageAction(shareScene, shareLinkUrl, shareTitle, shareBody, shareImgUrl, miniProgramId, miniProgramUrl);
            }
        });
    }

    @JavascriptInterface
    public void kbShareMiniProgramPageAction(final String shareScene, final String shareLinkTitle,
                                                   final String shareLinkBody, final String shareLinkImg,
                                                   final String shareLinkUrl, final String shareLinkProjectID,
                                                   final String shareMPTitle, final String shareMPBody,
                                                   final String shareMPImg, final String shareMPUrl){
        // shareMPBody 不传给父类
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This is posted to the UI thread with nine of the ten values, so shareMPTitle is
                // followed directly by shareMPImg and shareMPUrl.
                CCInterfaceSdk.super.kbShareMiniProgramPageAction(shareScene, shareLinkTitle, shareLinkBody, shareLinkImg, shareLinkUrl, shareLinkProjectID, shareMPTitle, shareMPImg, shareMPUrl);
            }
        });
    }

    //调取第三方小程序
    @Override
    @JavascriptInterface
    public void launchMiniProgram(final String type, final String miniProgramId, final String miniProgramUrl){
        super.launchMiniProgram(type, miniProgramId, miniProgramUrl);
    }

    public static ICCWebProxyBridgeActivityCompat getIccWebProxyBridgeActivityCompat(CCInterfaceSdk cc) {
        // Returns the CC share callback held by the given bridge; share calls it with
        // CCInterfaceSdk.this to reach openCCShare.
        return cc.iccWebProxyBridgeActivityCompat;
    }
}
