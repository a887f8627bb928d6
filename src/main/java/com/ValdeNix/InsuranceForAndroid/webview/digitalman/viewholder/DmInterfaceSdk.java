/*
 * A JavaScript bridge object whose methods are exposed by their @JavascriptInterface annotation,
 * so scripts in the WebView page can call native features such as sharing, PDF display, recording,
 * copying, uploads and navigation. Nearly every method passes its arguments unchanged to the
 * KbInterfaceSdkSuper implementation. A few methods change the call on the way through: they drop
 * an argument, reorder arguments, default empty values, or move the work onto the UI thread
 * through the inherited activity. The constructor hands all collaborators to the superclass, which
 * owns the state that these methods rely on.
 */
package com.ValdeNix.InsuranceForAndroid.webview.digitalman.viewholder;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.WebViewBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.IWebProxyBridgeActivityCompat;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.KbInterfaceSdkSuper;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder.ViewContent;

public class DmInterfaceSdk extends KbInterfaceSdkSuper {

    /**
     * Passes the WebView, host activity, view holder, title bar, page bean and proxy bridge to the
     * superclass unchanged; the inherited activity field is later used for runOnUiThread.
     */
    public DmInterfaceSdk(WebView mWebView, IBaseActivity activity, ViewContent viewContent, MainTitleBar mTitleBar,
                          WebViewBean webViewBean,
                          IWebProxyBridgeActivityCompat proxyBridge) {
        super(mWebView, activity, viewContent, mTitleBar, webViewBean, proxyBridge);
    }

    //页面分享
    @android.webkit.JavascriptInterface
    @Override
    /**
     * 页面带图片分享 shareUri
     */
    public void kbSharePageAction(String titile, String content, String shareUrl, String shareImgUrl, String shareUri,
                                  String fullPath, String userName, String isShowMiniShare) {
        // The two kbSharePageAction overloads differ only in arity, so a page selects one by how
        // many arguments it passes (eight, or nine with shareShortUrl).
        super.kbSharePageAction(titile, content, shareUrl, shareImgUrl, shareUri, fullPath, userName, isShowMiniShare);

    }

    @android.webkit.JavascriptInterface
    @Override
    /**
     * 页面带图片分享 shareShortUrl
     */
    public void kbSharePageAction(String titile, String content, String shareUrl, String shareImgUrl, String shareUri,
                                  String fullPath, String userName, String isShowMiniShare, String shareShortUrl) {
        super.kbSharePageAction(titile, content, shareUrl, shareImgUrl, shareUri, fullPath, userName, isShowMiniShare, shareShortUrl);

    }

    @android.webkit.JavascriptInterface
    @Override
    /**
     * new
     * 页面不带图片分享
     */
    public void kbShareNoPageAction(String titile, String content, String shareUrl, String shareUri,
                                    String fullPath, String userName, String isShowMiniShare) {
        super.kbShareNoPageAction(titile, content, shareUrl, shareUri,
                fullPath, userName, isShowMiniShare);

    }

    /**
     * Bridge calls arrive on a background thread, so the share is posted to the UI thread; the
     * page's call returns before the share starts. userName is accepted for the page's calling
     * convention but is not passed on, so the seven-argument superclass overload receives fullPath
     * right after uri.
     */
    @android.webkit.JavascriptInterface
    /***
     * 分享到微信小程序,不带跳转页面（userName 不向下传递）
     */
    public void kbShareMiniProgramNoPageAction(String titile, String contents, String url, String imageUrl, String uri,
                                               String userName, String fullPath, String isShowMiniShare) {
        activity.runOnUiThread(() -> {
            super.kbShareMiniProgramNoPageAction(titile, contents, url, imageUrl, uri,
                    fullPath, isShowMiniShare);
        });
    }


    @android.webkit.JavascriptInterface
    /***
     * 分享到微信小程序,带跳转页面（pageTitile 不向下传递）
     */
    public void kbShareMiniProgramPageAction(String titile, String contents, String url, String imageUrl, String uri,
                                             String userName, String fullPath, String pageTitile, String pageUrl, String isShowMiniShare) {
        // Posted to the UI thread like the no-page variant. Here userName is kept and pageTitile
        // is dropped, so the superclass gets nine arguments: for example (t, c, u, i, r, "name",
        // "/p", "Title", "/x", "1") becomes (t, c, u, i, r, "name", "/p", "/x", "1").
        activity.runOnUiThread(() -> {
            super.kbShareMiniProgramPageAction(titile, contents, url, imageUrl, uri,
                    userName, fullPath, pageUrl, isShowMiniShare);
        });
    }

    @JavascriptInterface
    @Override
    public void kbShareNoShortUrlAction(String title, String contents, String url, String shortUrl, String shareUri) {
        super.kbShareNoShortUrlAction(title, contents, url, shortUrl, shareUri);
    }


    /**
     * The overrides from here to startRecordAudio forward unchanged and run on the bridge thread;
     * any switch to the UI thread happens in the inherited code.
     */
    @Override
    @android.webkit.JavascriptInterface
    public void finishAllWebAction() {
        super.finishAllWebAction();
    }

    @Override
    @android.webkit.JavascriptInterface
    public void backkbActionFromProLib(String requestParam) {
        super.backkbActionFromProLib(requestParam);

    }


    @android.webkit.JavascriptInterface
    @Override
    public void openOutWebView(String url, String title) {
        super.openOutWebView(url, title);
    }

    @android.webkit.JavascriptInterface
    @Override
    public void sendCopyInfo() {
        super.sendCopyInfo();
    }

    @android.webkit.JavascriptInterface
    @Override
    public void JSCopy(String content) {
        super.JSCopy(content);
    }


    /**
     * 回到首页
     */
    @android.webkit.JavascriptInterface
    @Override
    public void backkbHomeAction() {
        super.backkbHomeAction();
    }

    /**
     * 回到上一页
     */
    @android.webkit.JavascriptInterface
    @Override
    public void backAction() {
        super.backAction();

    }


    /**
     * 图片分享
     */
    @android.webkit.JavascriptInterface
    @Override
    public void kbImageShare(String imageUrl) {
        super.kbImageShare(imageUrl);
    }


    /**
     * 导航至地图APP
     *
     * @param city 城市
     * @param Name 名字
     */
    @android.webkit.JavascriptInterface
    @Override
    public void openMapApp(String city, String Name)
    {
        super.openMapApp(city, Name);
    }

    /**
     * 查询地图位置信息
     */
    @android.webkit.JavascriptInterface
    @Override
    public void queryMap()
    {
        super.queryMap();
    }


    /**
     * 评价xiansuo
     */
    @android.webkit.JavascriptInterface
    @Override
    public void myCustomerBack(String jsonString) {
        super.myCustomerBack(jsonString);

    }

    /**
     * 选择图片/拍照并上传
     */
    @android.webkit.JavascriptInterface
    @Override
    public void uploadPhotos(String requestParam, String stringUrl) {
        super.uploadPhotos(requestParam, stringUrl);

    }


    @android.webkit.JavascriptInterface
    @Override
    public void checkInLogAllow() {
        super.checkInLogAllow();
    }

    @android.webkit.JavascriptInterface
    @Override
    public void kbSaveFileToSystemAction(String image, String callBack) {
        super.kbSaveFileToSystemAction(image, callBack);
    }


    /**
     * H5隐藏标题栏
     */
    @android.webkit.JavascriptInterface
    @Override
    public void hiddenTitle(String hideTitle) {
        super.hiddenTitle(hideTitle);
    }


    /**
     * 显示PDF
     */
    @android.webkit.JavascriptInterface
    @Override
    public void pmShowPDF(String fileUrl, String filePage, String tt, String fm, String appHelpCenterUrl) {
        // The web-file PDF variant is posted to the UI thread before delegating.
        activity.runOnUiThread(() -> {
            super.pmShowPDF(fileUrl, filePage, tt, fm, appHelpCenterUrl);
        });
    }


    /**
     * 显示本地PDF byte，最后一个参数作为第二个参数向下传递
     *
     * @param tt               标题
     * @param fm               作者
     * @param appHelpCenterUrl 作用
     */
    @android.webkit.JavascriptInterface
    @Override
    public void pmShowPDF(String stream, String tt, String fm, String appHelpCenterUrl, String byte_Array,
                          String filePage) {
        // Arguments are reordered for the superclass: filePage moves from last to second, and
        // byte_Array moves to the end. For example, pmShowPDF(s, "T", "F", "H", b, "3") calls
        // super.pmShowPDF(s, "3", "T", "F", "H", b) on the UI thread.
        activity.runOnUiThread(() -> {
            super.pmShowPDF(stream, filePage, tt, fm, appHelpCenterUrl, byte_Array);
        });
    }


    /**
     * 下载并显示PDF
     *
     * @param fileUrl  URL
     * @param fileName 标题
     */
    @android.webkit.JavascriptInterface
    @Override
    public void downloadShowPDF(String fileUrl, String fileName) {
        super.downloadShowPDF(fileUrl, fileName);
    }


    /**
     * 下载大图
     */
    @android.webkit.JavascriptInterface
    @Override
    public void downloadLargeImage(String imageUrl) {
        super.downloadLargeImage(imageUrl);
    }


    /**
     * H5录音功能，开始时调用
     *
     * @param sizeDetail 单次可录音时间
     */
    @android.webkit.JavascriptInterface
    @Override
    public void kbStartRecorder(String sizeDetail) {
        super.kbStartRecorder(sizeDetail);

    }

    /**
     * H5停止录音功能
     */
    @android.webkit.JavascriptInterface
    @Override
    public void stopRecordAudio() {
        super.stopRecordAudio();

    }

    /**
     * H5暂停录音功能
     */
    @android.webkit.JavascriptInterface
    @Override
    public void pauseRecordAudio() {
        super.pauseRecordAudio();
    }

    /**
     * H5录音功能，取消时调用
     */
    @android.webkit.JavascriptInterface
    @Override
    public void cancelRecordAudio() {
        super.cancelRecordAudio();

    }


    /**
     * H5促动录音
     *
     * @param fileUrl     音频接口
     * @param bindReResId 返回结果
     */
    @android.webkit.JavascriptInterface
    @Override
    public void startRecordAudio(String fileUrl, String bindReResId) {
        super.startRecordAudio(fileUrl, bindReResId);
    }


    @android.webkit.JavascriptInterface
    @Override
    public void kbGetDocument() {
        // kbGetDocument and kbGetDocuments are separate bridge entries with no arguments, and each
        // forwards to its own inherited method.
        super.kbGetDocument();
    }


    @android.webkit.JavascriptInterface
    @Override
    public void kbGetDocuments() {

        super.kbGetDocuments();
    }


    /**
     * 二级会话页面刷新动画
     *
     * @param isRefresh 停止倒计时
     */
    @android.webkit.JavascriptInterface
    @Override
    public void endTimeCountDown(String isRefresh) {
        // The inherited implementation receives isRefresh as given; an activity such as
        // SWWebViewActivity may interpret the value in its own override of endTimeCountDown.
        super.endTimeCountDown(isRefresh);

    }


    /**
     * 消息通知
     *
     * @param bindMessageName 消息名
     */
    @android.webkit.JavascriptInterface
    @Override
    public void webPostNotice(String bindMessageName) {
        super.webPostNotice(bindMessageName);
    }


    /**
     * 保存视频文件
     *
     * @param fileUrl   视频文件地址目前为网络地址
     */
    @android.webkit.JavascriptInterface
    @Override
    public void saveVideoUrlFile(String fileUrl) {
        super.saveVideoUrlFile(fileUrl);

    }


    /**
     * 选择视频上传
     */
    @android.webkit.JavascriptInterface
    @Override
    public void selectVideoUpload(String tt, String fileUrl) {
        super.selectVideoUpload(tt, fileUrl);
    }


    /**
     * 保存图片到相册
     */
    @android.webkit.JavascriptInterface
    @Override
    public void kbSaveImageToPhotoAlbum(String iatUrl) {
        super.kbSaveImageToPhotoAlbum(iatUrl);

    }

    @android.webkit.JavascriptInterface
    @Override
    public void setNativeBackFlag(String flagKey) {
        super.setNativeBackFlag(flagKey);
    }


    /**
     * 页面带图片分享  无分享短链
     *
     * @param titile   标题
     * @param contents 描述
     * @param url      网址
     * @param imgUrl   图片链接
     * @param extras   备用字段
     */
    @android.webkit.JavascriptInterface
    @Override
    public void kbShareAction(String titile, String contents, String url, String imgUrl, String extras) {

        // TextUtils.isEmpty is true for both null and "", so a page that omits extras or passes
        // null still reaches the superclass with "".
        super.kbShareAction(titile, contents, url, imgUrl, TextUtils.isEmpty(extras) ? "" : extras);

    }


    /**
     * 页面带图片分享 无微信 小程序原ID，无分享短链
     *
     * @param titile   标题
     * @param contents 描述
     * @param url      网址
     * @param imgUrl   图片链接
     */
    @android.webkit.JavascriptInterface
    public void kbShareAction(String titile, String contents, String url, String imgUrl) {
        // This four-argument form is declared only here, not inherited. It routes through this
        // class's five-argument version with extras set to "", so it follows the same
        // normalisation.
        kbShareAction(titile, contents, url, imgUrl, "");

    }


    /**
     * 页面不带图片分享 无微信 小程序原ID，无分享短链
     *
     * @param titile   标题
     * @param contents 描述
     * @param url      网址
     */
    @android.webkit.JavascriptInterface
    public void kbShareAction(String titile, String contents, String url) {
        // The three-argument form sets both imgUrl and extras to "" and ends at the same
        // five-argument path, so all three kbShareAction arities reach one superclass method.
        kbShareAction(titile, contents, url, "", "");
    }


    @android.webkit.JavascriptInterface
    @Override
    public void launchMiniProgram(String weChatAppId, String shareUri, String path) {
        // Forwards the WeChat app id, shareUri and path unchanged.
        super.launchMiniProgram(weChatAppId, shareUri, path);
    }


}
