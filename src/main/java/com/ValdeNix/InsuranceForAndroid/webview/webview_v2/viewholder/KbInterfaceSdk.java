/*
 * Connects JavaScript in a WebView to native app features. Each public method carries
 * @JavascriptInterface so page script can call it by name, and nearly all of them pass their
 * arguments straight to the same-named method of KbInterfaceSdkSuper. The methods with their own
 * bodies do one of three things. They fill in missing or empty arguments so a short call from the
 * page reaches a longer superclass method. They move work onto the main thread with
 * activity.runOnUiThread, because bridge calls arrive on a WebView background thread. Or they act
 * directly, as the user-info refresh and the order-list openers do. The activity field they use is
 * inherited, set through the constructor.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.WebViewBean;
import com.ValdeNix.InsuranceForAndroid.cloud.db.AppWorkTimeSQLHelper;
import com.ValdeNix.InsuranceForAndroid.cloud.net.IOnFreshUserInfoCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.order.OrderListIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.IWebProxyBridgeActivityCompat;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.net.beans.user.UserInfoBeanDatas;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.UserInfoDataManager;

/**
 * webview版本interface实现类
 */
public class KbInterfaceSdk extends KbInterfaceSdkSuper {



    /**
     * Hands every collaborator to the superclass and keeps no state of its own. Methods below
     * reach the activity only through the inherited activity field. The ones that call
     * activity.runOnUiThread or activity.getApplicationContext therefore need a non-null activity
     * here, or they throw when the page calls them.
     */
    public KbInterfaceSdk(WebView wv, IBaseActivity activity, ViewContent viewContent, MainTitleBar cTitleBar, WebViewBean webViewBean, IWebProxyBridgeActivityCompat impl) {
        super(wv, activity, viewContent, cTitleBar, webViewBean,impl);
    }

    //js 调用 copy 功能
    @Override
    @JavascriptInterface
    public void JSCopy(String dataString) {
        super.JSCopy(dataString);
    }

    //js 调用日历接口
    @Override
    @JavascriptInterface
    public void addDataToLocalCalendar(String title,String detail,String start,String eventID) {
        super.addDataToLocalCalendar(title,detail,start,eventID);
    }

    //js 调用桌面添加快捷方式到手机桌面接口
    @Override
    @JavascriptInterface
    public void addShortcutToDesk(String dataString,String title,String shortCutAndroid,String picLink) {
        super.addShortcutToDesk(dataString,title,shortCutAndroid,picLink);
    }

    @Override
    @JavascriptInterface
    public void aliRPVerify(String dataString) {
        super.aliRPVerify(dataString);
    }

    /**
     * H5过来的刷新userinfo接口
     */
    @JavascriptInterface
    public void appRefreshUserInfo() {
        // All of the work happens in the callback handed to PublicNet; the bridge call itself
        // returns nothing to the page.
        PublicNet.getInstance().getUserInfo(activity, new IOnFreshUserInfoCallBack() {
            @Override
            public void userInfoCallBack(String jsonUserInfo) {
                // If parsing yields null, the callback stops before touching preferences, the user
                // manager or the database, so the previously stored user data stays as it was.
                UserInfoBeanDatas userInfoBeanDatas = GsonTransformUtil.getInstance().stringToBean(jsonUserInfo, UserInfoBeanDatas.class);
                if (userInfoBeanDatas == null) {
                    return;
                }

                //存储用户信息 到share里面
                PreferenceUtil.getInstance(activity).saveString("userInfoJson", jsonUserInfo);

                // The raw JSON string is what goes into preferences, while the parsed bean goes to
                // the in-memory user manager. Retrofit is then told the login state changed, and
                // it gets the application context rather than the activity.
                UserInfoDataManager.getInstance(activity).loginSuccessOrReFresh(activity, userInfoBeanDatas);
                RetrofitAPIManager.getInstance().loginStatusChange(activity.getApplicationContext());

                // Runs last, so the user id it reads back from UserInfoDataManager is taken after
                // loginSuccessOrReFresh has received the new bean. Moving it earlier could record
                // the id from before the refresh.
                AppWorkTimeSQLHelper.getInstance(activity).updateWorkUserId(UserInfoDataManager.getInstance(activity).getUserId());
            }
        });
    }

    /**
     * The varargs arrive as one String array and are passed on to the superclass as that same
     * array.
     */
    @Override
    @JavascriptInterface
    public void applyUserPermission(String... permissions) {
        super.applyUserPermission(permissions);
    }

    /**
     * The back and return calls from the page, here and in the next two methods, carry no logic in
     * this class and go straight to the superclass.
     */
    @Override
    @JavascriptInterface
    public void backAction() {
        super.backAction();
    }

    @Override
    @JavascriptInterface
    public void backkbActionFromProLib(String routerPath) {
        super.backkbActionFromProLib(routerPath);
    }

    @Override
    @JavascriptInterface
    public void backkbHomeAction() {
        super.backkbHomeAction();
    }

    /**
     * Takes the callback name first and the data second, the reverse of checkVideo below. Both are
     * forwarded in the order received, so the page must match each method's own order.
     */
    @Override
    @JavascriptInterface
    public void beautyVideoRecording(String callBack, String dataString) {
        super.beautyVideoRecording(callBack, dataString);
    }

    @Override
    @JavascriptInterface
    public void bindWeChat() {
        super.bindWeChat();
    }

    //js 调用 分享到微信
    @Override
    @JavascriptInterface
    public void callShareToWeChatFile(String dataString, String url) {
        super.callShareToWeChatFile(dataString, url);
    }

    @Override
    @JavascriptInterface
    public void cancelAudioRecording() {
        super.cancelAudioRecording();
    }

    @Override
    @JavascriptInterface
    public void checkInLogAllow() {
        super.checkInLogAllow();
    }

    @Override
    @JavascriptInterface
    public void checkVideo(String dataString, String callback) {
        super.checkVideo(dataString, callback);
    }

    @Override
    @JavascriptInterface
    public void clearAppCacheSize() {
        super.clearAppCacheSize();
    }

    @Override
    @JavascriptInterface
    public void closeExchangePopup() {
        super.closeExchangePopup();
    }

    /**
     * Data comes first and the callback name second here, the same order used by dtGetDocument,
     * dtSelectPhoto and selectVideoUpload.
     */
    @Override
    @JavascriptInterface
    public void deleteLocalCalendar(String dataString, String callBack) {
        super.deleteLocalCalendar(dataString, callBack);
    }

    @Override
    @JavascriptInterface
    public void destroyAccount() {
        super.destroyAccount();
    }

    //js 调用 H5 下载大图并保存到相册
    @Override
    @JavascriptInterface
    public void downloadLargeImage(String dataStr) {
        super.downloadLargeImage(dataStr);
    }

    //js 调用 H5 下载pdf
    @Override
    @JavascriptInterface
    public void downloadShowPDF(String dataStr, String pdfname) {
        super.downloadShowPDF(dataStr, pdfname);
    }

    @Override
    @JavascriptInterface
    public void dtGetDocument(String data, String cbName) {
        super.dtGetDocument(data, cbName);
    }

    @Override
    @JavascriptInterface
    public void dtSelectPhoto(String data, String cbName) {
        super.dtSelectPhoto(data, cbName);
    }

    @Override
    @JavascriptInterface
    public void endRecord() {
        super.endRecord();
    }

    /**
     * 倒计时
     */
    @Override
    @JavascriptInterface
    public void endTimeCountDown(String jsonString) {
        super.endTimeCountDown(jsonString);
    }

    @Override
    @JavascriptInterface
    public void finishAllWebAction() {
        super.finishAllWebAction();
    }

    //b2c 关于我们
    @Override
    @JavascriptInterface
    public void genAboutUs() {
        super.genAboutUs();
    }

    //添加回退订单列表
    @Override
    @JavascriptInterface
    public void genBackOrderIndex(String param) {
        super.genBackOrderIndex(param);
    }

    //添加回退首页
    @Override
    @JavascriptInterface
    public void genFirst() {
        super.genFirst();
    }

    //生成相册海报
    @Override
    @JavascriptInterface
    public void genPosterAlbums(String param) {
        super.genPosterAlbums(param);
    }

    @Override
    @JavascriptInterface
    public void genRenewalHome(String param, String stepTo, String cqRedeemInfo) {
        super.genRenewalHome(param, stepTo, cqRedeemInfo);
    }

    //创建续费列表
    @Override
    @JavascriptInterface
    public void genRenewalListWeb(String param, String cqRedeemInfo) {
        super.genRenewalListWeb(param, cqRedeemInfo);
    }

    //打开订单列表
    @JavascriptInterface
    public void genUserOrder() {
        // Bridge methods run off the main thread, so the Bundle is built and the activity is
        // started inside runOnUiThread. The referer entries are fixed literals: every call from
        // this bridge reports the same title, module and assembly name, with the source APP.
        activity.runOnUiThread(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("refererTitle", "晨星web页面");
            bundle.putString("refererModule", "晨星web页面");
            bundle.putString("refererSource", "APP");
            bundle.putString("refererAssemblyName", "晨星web页面");
            ActivityJumpUtil.openActivity(activity, OrderListIndexActivity.class, bundle);
        });
    }

    //通用支付 花呗
    @Override
    @JavascriptInterface
    public void generalPay(String returnUrl) {
        super.generalPay(returnUrl);
    }


    //js 调用 h5 获取app缓存
    @JavascriptInterface
    public void getAppCacheSize() {
        // Zero-argument form for pages that pass nothing. It puts null in the value slot and calls
        // the superclass's one-argument method directly, which skips this class's own one-argument
        // override further down.
        super.getAppCacheSize(null);
    }

    @Override
    @JavascriptInterface
    public void getLocalImage() {
        super.getLocalImage();
    }

    //js 调用 h5 开始定位
    @Override
    @JavascriptInterface
    public void getLocationLL() {
        super.getLocationLL();
    }

    @Override
    @JavascriptInterface
    public void getLocationPermission() {
        super.getLocationPermission();
    }

    @Override
    @JavascriptInterface
    public void getRenewalSelectTime() {
        super.getRenewalSelectTime();
    }


    @Override
    @JavascriptInterface
    public void getSpecialType() {
        super.getSpecialType();
    }

    @Override
    @JavascriptInterface
    public void getTenantInfo() {
        super.getTenantInfo();
    }

    @Override
    @JavascriptInterface
    public void getUserBindWxState() {
        super.getUserBindWxState();
    }

    /**
     * One of two getUserInfo methods: this one takes a callback-name argument, the other takes
     * none. The two differ only in argument count.
     */
    @Override
    @JavascriptInterface
    public void getUserInfo(String cd) {
        super.getUserInfo(cd);
    }

    //js 调用登录
    @JavascriptInterface
    public void getUserMark(String url) {
        // Login entry under another name. It forwards the URL to the superclass's two-argument
        // toLogin with null as the second argument, exactly as the one-argument toLogin does.
        super.toLogin(url, null);
    }

    @Override
    @JavascriptInterface
    public void greetingcard(String data, String native_task_callback) {
        super.greetingcard(data, native_task_callback);
    }


    @Override
    @JavascriptInterface
    public void hdAlertClose() {
        super.hdAlertClose();
    }

    @Override
    @JavascriptInterface
    public void hiddenTitle(String jsonParam) {
        super.hiddenTitle(jsonParam);
    }

    /**
     * 消防H5 模块 进去app扫描相关操作
     */
    @Override
    @JavascriptInterface
    public void hktScanLogin(String data, int isNeedLogin, String cb, String baseUrl) {
        super.hktScanLogin(data, isNeedLogin, cb, baseUrl);
    }

    @Override
    @JavascriptInterface
    public void jsCallOCTips(String cd, String msg) {
        // TextUtils.isEmpty is true for both null and "". A call without a callback name therefore
        // forwards nothing, whatever msg holds.
        if (TextUtils.isEmpty(cd)) {
            return;
        }
        super.jsCallOCTips(cd, msg);
    }

    @Override
    @JavascriptInterface
    public void jscheckAuth(String... params) {
        super.jscheckAuth(params);
    }

    @Override
    @JavascriptInterface
    public void kbDeviceInfo() {
        super.kbDeviceInfo();
    }

    @Override
    @JavascriptInterface
    public void kbDrawMoneyAction() {
        super.kbDrawMoneyAction();
    }

    @Override
    @JavascriptInterface
    public void kbGetDocument() {
        super.kbGetDocument();
    }

    //js 调用 h5 Android 上传手机空间大小
    @Override
    @JavascriptInterface
    public void kbGetFreeSpace() {
        super.kbGetFreeSpace();
    }

    //js 调用 H5 返回设备IP地址
    @Override
    @JavascriptInterface
    public void kbGetIPAddress() {
        super.kbGetIPAddress();
    }

    /**
     * 获取手机网络信号
     */
    @Override
    @JavascriptInterface
    public void kbGetMobileSignalRSSI() {
        super.kbGetMobileSignalRSSI();
    }

    @Override
    @JavascriptInterface
    public void kbGoAuthenticationVC() {
        super.kbGoAuthenticationVC();
    }

    @Override
    @JavascriptInterface
    public void kbGoBindBankCardVC() {
        super.kbGoBindBankCardVC();
    }

    @Override
    @JavascriptInterface
    public void kbGoEduHomeVC() {

        super.kbGoEduHomeVC();
    }

    //js 调用 h5 保存图片分享
    @Override
    @JavascriptInterface
    public void kbImageShare(String imageData) {
        super.kbImageShare(imageData);
    }

    @Override
    @JavascriptInterface
    public void kbJSNotificationJoinSuccess(String result) {
        super.kbJSNotificationJoinSuccess(result);
    }

    @Override
    @JavascriptInterface
    public void kbLoginSuccess(String jsonString) {
        super.kbLoginSuccess(jsonString);
    }

    //js 调用 h5 合并支付
    @JavascriptInterface
    public void kbMergePay(String payInfo, String returnUrl) {
        // Merge pay reuses topay. It calls the superclass's four-argument form with the page's
        // payInfo and returnUrl, an empty string third and true fourth. Of the pay entries shown,
        // only this one uses the four-argument form.
        super.topay(payInfo, returnUrl, "", true);
    }

    //js 调用 h5 创建新海报提交
    @Override
    @JavascriptInterface
    public void kbNewPosterAction(String jsonObj, String cb) {
        super.kbNewPosterAction(jsonObj, cb);
    }

    @Override
    @JavascriptInterface
    public void kbNewPosterDetailAction(String jsonObj, String cb) {
        super.kbNewPosterDetailAction(jsonObj, cb);
    }

    @Override
    @JavascriptInterface
    public void kbNewPosterListAction(String jsonObj, String cb) {
        super.kbNewPosterListAction(jsonObj, cb);
    }

    //js 调用 h5 通用分享
    @Override
    @JavascriptInterface
    public void kbNewShareAction(String ah, String jsonString, String shareLink, String cwebr, String node) {
        super.kbNewShareAction(ah, jsonString, shareLink, cwebr, node);
    }

    //js 调用 h5 通用分享
    @Override
    @JavascriptInterface
    public void kbNewShareWithUnifiedPosterAction(String title, String desc, String iconUrl, String url, String is, String cb) {
        super.kbNewShareWithUnifiedPosterAction(title, desc, iconUrl, url, is, cb);
    }

    @Override
    @JavascriptInterface
    public void kbPracticeDetail(String queid, String alertMsg, String isShow, String getData) {
        super.kbPracticeDetail(queid, alertMsg, isShow, getData);
    }

    @Override
    @JavascriptInterface
    public void kbPracticeList() {
        super.kbPracticeList();
    }

    @Override
    @JavascriptInterface
    public void kbSaveFileToSystemAction(String dataString, String dataFileType) {
        super.kbSaveFileToSystemAction(dataString, dataFileType);
    }

    @Override
    @JavascriptInterface
    public void kbSaveImageToPhotoAlbum(String urlString) {
        super.kbSaveImageToPhotoAlbum(urlString);
    }


    //js 调用 h5 通用分享
    @JavascriptInterface
    public void kbShareAction(String ah, String jsonString, String shareLink, String cwebr) {
        // Four-argument form. It appends "" and calls this class's five-argument kbShareAction,
        // not the superclass one, so the empty-value handling there still applies. Example: (a, j,
        // link, c) becomes (a, j, link, c, "").
        kbShareAction(ah, jsonString, shareLink, cwebr, "");
    }

    /**
     * 外部如果没有传 分享按钮是否显示
     */
    @Override
    @JavascriptInterface
    public void kbShareBtnShow(String data, String isSyncAllPage) {
        super.kbShareBtnShow(data, isSyncAllPage);
    }

    //h5分享小程序
    @JavascriptInterface
    public void kbShareMiniProgramNoPageAction(String jsonString, String title, String shareLink, String node,
                                               String isSyncAllPage, String cb, String wechatpublicaccount, String bindurl) {
        // Hops to the UI thread. Inside the anonymous Runnable a bare super would refer to the
        // Runnable's own superclass, so the qualified KbInterfaceSdk.super is required to reach
        // KbInterfaceSdkSuper's method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KbInterfaceSdk.super.kbShareMiniProgramNoPageAction(jsonString, title,
                        shareLink, node, isSyncAllPage,  wechatpublicaccount, bindurl);
            }
        });
    }

    //h5分享小程序
    @JavascriptInterface
    public void kbShareMiniProgramPageAction(String jsonString, String title, String shareLink, String node, String pic,
                                             String isSyncAllPage, String cb, String wechatpublicaccount, String bindurl, String bizsource) {
        // Same UI-thread hop and qualified super call as the no-page variant above.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KbInterfaceSdk.super.kbShareMiniProgramPageAction(jsonString, title,
                        shareLink, node, pic, isSyncAllPage, cb, bindurl, bizsource);
            }
        });
    }

    //js 调用 h5 通用分享
    @Override
    @JavascriptInterface
    public void kbShareNoPageAction(String ah, String jsonString, String shareLink, String cwebr, String isSyncAllPage, String source, String themeColor) {
        super.kbShareNoPageAction(ah, jsonString, shareLink, cwebr, isSyncAllPage, source, themeColor);
    }


    @Override
    @JavascriptInterface
    public void kbShareNoShortUrlAction(String jsonString, String title, String shareLink, String node, String cb) {
        super.kbShareNoShortUrlAction(jsonString, title, shareLink, node, cb);
    }

    //js 调用 h5 通用分享
    @Override
    @JavascriptInterface
    public void kbSharePageAction(String ah, String jsonString, String shareLink, String cwebr, String node, String pic, String isSyncAllPage, String cb) {
        super.kbSharePageAction(ah, jsonString, shareLink, cwebr, node, pic, isSyncAllPage, cb);
    }

    //js 调用 h5 分享-tms的
    @JavascriptInterface
    public void kbShareWithBitmap(String ah, String jsonString, String shareLink, String cwebr, String node, String is, String isSyncAllPage, String cb) {
        // Eight-argument form. It passes null for the last two slots, which the ten-argument
        // override below names appTarget and extra, and calls the superclass directly instead of
        // going through that override.
        super.kbShareWithBitmap(ah, jsonString, shareLink, cwebr, node, is, isSyncAllPage, cb, null, null);
    }

    @Override
    @JavascriptInterface
    public void kbStartRecorder(String uploadImage) {
        super.kbStartRecorder(uploadImage);
    }

    @Override
    @JavascriptInterface
    public void kbStudioUserInfoUpdateSuccess() {
        super.kbStudioUserInfoUpdateSuccess();
    }

    @Override
    @JavascriptInterface
    public void kbUpdateSignStatus() {
        super.kbUpdateSignStatus();
    }

    //js 调用 web 播放PLV对应视频
    @Override
    @JavascriptInterface
    public void kbWebPlayPLVVideoAction(String title, String videoIdValue, String vidValue, String videoString) {
        super.kbWebPlayPLVVideoAction(title, videoIdValue, vidValue, videoString);
    }

    @Override
    @JavascriptInterface
    public void kbWebPlaySetVideoPlaybackState(String kbWebPlayPLVVideoStringValue) {
        super.kbWebPlaySetVideoPlaybackState(kbWebPlayPLVVideoStringValue);
    }

    //js 调用 h5 我的成绩
    @Override
    @JavascriptInterface
    public void kbXueBaAmountList() {
        super.kbXueBaAmountList();
    }

    //js 调用 h5 课程大厅
    @Override
    @JavascriptInterface
    public void kbXueBaClassifyCourseList(String source, String config, String appTarget) {
        super.kbXueBaClassifyCourseList(source, config, appTarget);
    }

    //空值按 "" 处理，并以两者拼接作为最后一个参数
    @JavascriptInterface
    public void kbXueBaCourseAndLive(String utm_source, String liveno, String embededType, String channelNo) {
        // Example: embededType "live" and channelNo null become "live" and "". The superclass then
        // receives (utm_source, liveno, "live", "", "", "", "live_"). The fourth and fifth slots,
        // named courseNo and channelNo in the seven-argument override, are always empty from this
        // entry. With both inputs empty, the last value is "_".
        String j_TYPEaaa = embededType;
        if(TextUtils.isEmpty(j_TYPEaaa)){
            j_TYPEaaa = "";
        }
        String j_SOURCEab = channelNo;
        if(TextUtils.isEmpty(j_SOURCEab)){
            j_SOURCEab = "";
        }
        super.kbXueBaCourseAndLive(utm_source,liveno,j_TYPEaaa,"","",j_SOURCEab, j_TYPEaaa.concat("_").concat(j_SOURCEab));
    }

    @Override
    @JavascriptInterface
    public void kbXueBaCourseList(String CourseClassifyId_text) {

        super.kbXueBaCourseList(CourseClassifyId_text);
    }

    //空值按 "" 处理，并以两者拼接作为最后一个参数
    @JavascriptInterface
    public void kbXueBaLearnCourse(String liveId, String sourceTest, String appTarget, String courseId, String channelNo, String channelId) {
        // Example: channelNo "A" and channelId null become "A" and "". The superclass then gets
        // (liveId, sourceTest, appTarget, courseId, "A", "", "", "", "A_"). The sixth and seventh
        // slots, extra and classifyId in the nine-argument override, are always empty from here,
        // and both inputs empty give a last value of "_".
        String j_SOURCE = channelNo;
        String j_SOURCEa = channelId;
        if(TextUtils.isEmpty(j_SOURCE)){
            j_SOURCE = "";
        }
        if(TextUtils.isEmpty(j_SOURCEa)){
            j_SOURCEa = "";
        }
        super.kbXueBaLearnCourse(liveId,sourceTest,appTarget,courseId,j_SOURCE,"","",j_SOURCEa, j_SOURCE.concat("_").concat(j_SOURCEa));
    }

    //js支付
    @Override
    @JavascriptInterface
    public void kbXueBaPay(String data, String cb) {
        super.kbXueBaPay(data, cb);
    }

    //js 调用 h5 分享
    @Override
    @JavascriptInterface
    public void kbXueBaShare(String shareObj, String jsegRecoin, String processLearn, String node, String pic, String isblacklist, String ifshowtipsbtn, String cwebr, String appTarget, String cb) {
        super.kbXueBaShare(shareObj, jsegRecoin, processLearn, node, pic, isblacklist, ifshowtipsbtn, cwebr, appTarget, cb);
    }

    @Override
    @JavascriptInterface
    public void kbcStartRecord(String protocolnum, String isauthfalg, String orderid, String entrance, String from, String sort) {
        super.kbcStartRecord(protocolnum, isauthfalg, orderid, entrance, from, sort );
    }

    @Override
    @JavascriptInterface
    public void kbcUploadVideo(String cb, String ins_type, String insured_type, String busi_type, String orderid) {
        super.kbcUploadVideo(cb, ins_type, insured_type, busi_type, orderid);
    }

    //js 调用 微信小程序
    @Override
    @JavascriptInterface
    public void launchMiniProgram(String wxAppId, String wxPageURL, String type) {
        super.launchMiniProgram(wxAppId, wxPageURL, type);
    }

    @Override
    @JavascriptInterface
    public void logout() {
        super.logout();
    }

    @Override
    @JavascriptInterface
    public void myCustomerBack(String flag) {
        super.myCustomerBack(flag);
    }

    @Override
    @JavascriptInterface
    public void openApp(String url) {
        super.openApp(url);
    }

    @Override
    @JavascriptInterface
    public void openBusinessWebView(String url) {
        super.openBusinessWebView(url);
    }

    @Override
    @JavascriptInterface
    public void openCCWebView(String url) {
        super.openCCWebView(url);
    }

    /**
     * Four-argument form of the course-detail call. Only j_SOURCEa and j_SOURCEa2 are turned from
     * null or empty into "", while j_SOURCE is passed on as given. The superclass gets (courseId,
     * j_SOURCE, j_SOURCEa, "", "", j_SOURCEa2, j_SOURCEa_j_SOURCEa2). For example, "x" and null
     * give "x", "" and a last value of "x_".
     */
    @JavascriptInterface
    public void openCZYCourseDetail(String courseId, String j_SOURCE, String j_SOURCEa, String j_SOURCEa2) {
        if(TextUtils.isEmpty(j_SOURCEa)){
            j_SOURCEa = "";
        }
        if(TextUtils.isEmpty(j_SOURCEa2)){
            j_SOURCEa2 = "";
        }
        super.openCZYCourseDetail(courseId,j_SOURCE,j_SOURCEa,"", "",j_SOURCEa2, j_SOURCEa.concat("_").concat(j_SOURCEa2));
    }

    @Override
    @JavascriptInterface
    public void openCZYLive(String utm_campaign, String utm_source, String utm_term, String channelNo, String channelId, String hostName, String liveSeg, String pullStream, String accountId, String isCertified) {
        super.openCZYLive(utm_campaign, utm_source, utm_term, channelNo, channelId, hostName, liveSeg, pullStream, accountId, isCertified);
    }

    /**
     * 打开手机日历
     */
    @Override
    @JavascriptInterface
    public void openCalendarTask(String datatime, String text, String sourceShareType) {
        super.openCalendarTask(datatime, text, sourceShareType);
    }

    @Override
    @JavascriptInterface
    public void openCamera() {
        super.openCamera();
    }

    @Override
    @JavascriptInterface
    public void openDNDMode(String jsonData) {
        super.openDNDMode(jsonData);
    }

    @Override
    @JavascriptInterface
    public void openDigitalManWebView(String url) {
        super.openDigitalManWebView(url);
    }

    //js调用福利祝福页面跳转
    @Override
    @JavascriptInterface
    public void openGreetCardIndex(String activityName, String orgCodeString, String sour, String jianPianString) {
        super.openGreetCardIndex(activityName, orgCodeString, sour, jianPianString);
    }

    /**
     * 打开接待
     */
    @Override
    @JavascriptInterface
    public void openKxbReception(String dataString, String data) {
        super.openKxbReception(dataString, data);
    }

    @Override
    @JavascriptInterface
    public void openKxbWebActivity(String activityParam, String activityName) {
        super.openKxbWebActivity(activityParam, activityName);
    }

    @Override
    @JavascriptInterface
    public void openMapApp(String doubleLatitude, String doubleLongitude) {
        super.openMapApp(doubleLatitude, doubleLongitude);
    }

    //js调用原生打开指定页面
    @Override
    @JavascriptInterface
    public void openNoParamsWindow(String type) {
        super.openNoParamsWindow(type);
    }

    //js调用原生打开指定在线工作台
    @Override
    @JavascriptInterface
    public void openOnlineWorkspace(String url, int filter, String callback) {
        super.openOnlineWorkspace(url, filter, callback);
    }

    //js 调用 h5 外部拉起
    @Override
    @JavascriptInterface
    public void openOutWebView(String url, String type) {
        super.openOutWebView(url, type);
    }

    @Override
    @JavascriptInterface
    public void openQRCode(String cb) {
        super.openQRCode(cb);
    }

    //js调用原生打开指定页面
    @Override
    @JavascriptInterface
    public void openRenewalOrderWeb(String position) {
        super.openRenewalOrderWeb(position);
    }

    @Override
    @JavascriptInterface
    public void openSWWebView(String order_no, String data) {
        super.openSWWebView(order_no, data);
    }

    @Override
    @JavascriptInterface
    public void openServiceWebView(String url) {
        super.openServiceWebView(url);
    }

    //h5跳转到投保页
    @Override
    @JavascriptInterface
    public void openXinTaiWebView(String data) {
        super.openXinTaiWebView(data);
    }

    //js 调用原生app的“我的信息”功能
    @Override
    @JavascriptInterface
    public void optMateInfo() {
        super.optMateInfo();
    }

    /**
     * 下载pdf文件
     */
    @Override
    @JavascriptInterface
    public void pmShowPDF(String json_url, String json_pdfname, String json_bussiness, String json_filename, String is) {
        // Runs the superclass call on the UI thread. Inside a lambda, KbInterfaceSdk.super means
        // the same as a bare super, so this reaches KbInterfaceSdkSuper's five-argument pmShowPDF.
        activity.runOnUiThread(() -> KbInterfaceSdk.super.pmShowPDF(json_url, json_pdfname, json_bussiness, json_filename, is));
    }

    //js 调用 h5 账户详情
    @Override
    @JavascriptInterface
    public void pushMyAccount()

    {
        super.pushMyAccount();
    }

    //js 调用 h5 扫一扫
    @Override
    @JavascriptInterface
    public void qrCode() {
        super.qrCode();
    }

    //js 调用 h5 查看网点地图
    @Override
    @JavascriptInterface
    public void queryMap() {
        super.queryMap();
    }

    //js 调用 H5 刷新授权
    @Override
    @JavascriptInterface
    public void refreshAuthenSatae() {
        super.refreshAuthenSatae();
    }

    @Override
    @JavascriptInterface
    public void refreshFirstView() {
        super.refreshFirstView();
    }

    //登陆注销后刷新孤儿单
    @Override
    @JavascriptInterface
    public void refreshOrphanInterface() {
        super.refreshOrphanInterface();
    }

    //我的主页-刷新
    @Override
    @JavascriptInterface
    public void refreshUserCenterView() {
        super.refreshUserCenterView();
    }

    @Override
    @JavascriptInterface
    public void reloadInhertAlert() {
        super.reloadInhertAlert();
    }

    //js 调用定位接口
    @Override
    @JavascriptInterface
    public void requestLocationPermission() {
        super.requestLocationPermission();
    }

    //js 调用日历接口
    @Override
    @JavascriptInterface
    public void saveLocalCalendar(String dataDetail,String title,String description,String allday,String url) {
        super.saveLocalCalendar(dataDetail,title,description,allday,url);
    }

    //webView拦截视频url文件保存到相册
    @Override
    @JavascriptInterface
    public void saveVideoUrlFile(String urlData) {
        super.saveVideoUrlFile(urlData);
    }

    @Override
    @JavascriptInterface
    public void selectPhoto(String data) {
        super.selectPhoto(data);
    }

    @Override
    @JavascriptInterface
    public void selectVideoUpload(String data, String cd) {
        super.selectVideoUpload(data, cd);
    }

    //js 调用 h5 短信分享
    @Override
    @JavascriptInterface
    public void sendCopyInfo() {
        super.sendCopyInfo();
    }

    @Override
    @JavascriptInterface
    public void setNativeBackFlag(String backFlag) {
        super.setNativeBackFlag(backFlag);
    }

    /**
     * Passes the page-supplied user data to the superclass. Unlike appRefreshUserInfo, nothing
     * here fetches from the network or writes preferences.
     */
    @Override
    @JavascriptInterface
    public void setUserInfo(String userDatas) {
        super.setUserInfo(userDatas);
    }

    @Override
    @JavascriptInterface
    public void shareFileToWX(String dataString,
                              String titleString, String urlString) {
        super.shareFileToWX(dataString, titleString, urlString);
    }

    @Override
    @JavascriptInterface
    public void showCamera(String picurl) {
        super.showCamera(picurl);
    }

    //js 调用 开始语音播报
    @Override
    @JavascriptInterface
    public void startAudioRecording(String contentString, String content) {
        super.startAudioRecording(contentString, content);
    }

    //js 调用 h5 语音识别
    @Override
    @JavascriptInterface
    public void startRecognizer(String uploadImage) {
        super.startRecognizer(uploadImage);
    }

    //js 调用 开始视屏录制
    @Override
    @JavascriptInterface
    public void startRecord() {
        super.startRecord();
    }

    //js 调用 h5 内部拉起
    @Override
    @JavascriptInterface
    public void startSystemVideo(String json) {
        super.startSystemVideo(json);
    }

    //js 调用停止语音播报
    @Override
    @JavascriptInterface
    public void stopAudioRecording() {
        super.stopAudioRecording();
    }

    @Override
    @JavascriptInterface
    public void syncRenewalTime() {
        super.syncRenewalTime();
    }

    //js 调用首页全关闭
    @Override
    @JavascriptInterface
    public void toAllFinish() {
        super.toAllFinish();
    }

    @Override
    @JavascriptInterface
    public void toCdialog(String string) {
        super.toCdialog(string);
    }

    @Override
    @JavascriptInterface
    public void toCertification(String url) {
        super.toCertification(url);
    }

    @Override
    @JavascriptInterface
    public void toFinish() {
        super.toFinish();
    }

    //js 调用登录
    @JavascriptInterface
    public void toLogin(String url) {
        // Same as getUserMark with one argument: the superclass's two-argument toLogin is called
        // with null, bypassing this class's two-argument override.
        super.toLogin(url, null);
    }

    //打开订单列表
    @JavascriptInterface
    public void toUnifiedOrderActivity(String orderSource, String order_id, String order_mode, String order_mode_code, int orderPrice) {
        // Same UI-thread hop, fixed referer bundle and target screen as genUserOrder. A change to
        // the referer values in one of the two methods has to be made in the other as well.
        activity.runOnUiThread(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("refererTitle", "晨星web页面");
            bundle.putString("refererModule", "晨星web页面");
            bundle.putString("refererSource", "APP");
            bundle.putString("refererAssemblyName", "晨星web页面");
            ActivityJumpUtil.openActivity(activity, OrderListIndexActivity.class, bundle);
        });
    }

    //js 调用 h5 跳转免费支付
    @JavascriptInterface
    public void toZeroPay(String param) {
        // One-argument form. It sends an empty callback string to the superclass's two-argument
        // toZeroPay, the same result as a page calling the two-argument form with "".
        super.toZeroPay(param, "");
    }

    //js 调用 h5 支付
    @Override
    @JavascriptInterface
    public void topay(String payInfo) {
        // The only pay entry that reaches a one-argument superclass method. The other pay entries
        // fill extra slots, as kbMergePay and the topay overloads below show.
        super.topay(payInfo);
    }

    @Override
    @JavascriptInterface
    public void uploadPhotos(String data, String cd) {
        super.uploadPhotos(data, cd);
    }

    @Override
    @JavascriptInterface
    public void webPostNotice(String prot) {
        super.webPostNotice(prot);
    }

    //检查微信是否安装
    @Override
    @JavascriptInterface
    public void wxAppInstalled() {
        super.wxAppInstalled();
    }

    //微信登录
    @Override
    @JavascriptInterface
    public void wxLoginAction(String jsonObj) {
        super.wxLoginAction(jsonObj);
    }

    //选择图片或者视频
    @Override
    @JavascriptInterface
    public void zlSelectMedia(String data, String cd) {
        super.zlSelectMedia(data, cd);
    }

    @Override
    @JavascriptInterface
    public void zlSelectVideoUpload(String funName, String data, String cd) {
        super.zlSelectVideoUpload(funName, data, cd);
    }

    //上传h5 文件
    @Override
    @JavascriptInterface
    public void zlUploadFile(String data, String cd) {
        super.zlUploadFile(data, cd);
    }

    /**
     * Page-facing one-argument form. It forwards value unchanged, including null, which is also
     * what the zero-argument form sends to the superclass.
     */
    @Override
    @JavascriptInterface
    public void getAppCacheSize(String value) {
        super.getAppCacheSize(value);
    }


    /**
     * 调用h5 获取到最新的用户信息
     */
    @Override
    @JavascriptInterface
    public void getUserInfo() {
        // No-argument counterpart of getUserInfo(String). It goes to the superclass's own
        // no-argument method, not to the callback-taking one.
        super.getUserInfo();
    }

    /**
     * 登录入口
     */
    @JavascriptInterface
    public void getUserMark(String url, String reFrom) {
        // Two-argument login entry. It passes reFrom as the second argument of the superclass's
        // toLogin, where the one-argument forms pass null.
        super.toLogin(url, reFrom);
    }

    /**
     * Lets pages call kbNewShareAction with six arguments. It ends in the same five-argument
     * superclass call as the five-argument override above.
     */
    @JavascriptInterface
    public void kbNewShareAction(String ah, String jsonString, String shareLink,
                                 String cwebr, String node, String mobileData) {
        super.kbNewShareAction(ah, jsonString, shareLink, cwebr, node);
    }

    @JavascriptInterface
    public void kbShareAction(String ah, String jsonString, String shareLink) {
        // Three-argument form. It pads cwebr and the last slot with "" and goes through this
        // class's five-argument override. Example: (a, j, link) becomes (a, j, link, "", "").
        kbShareAction(ah, jsonString, shareLink, "", "");
    }

    /**
     * Nine-argument form that adds order_no before cb. The eight-argument override above has no
     * order_no and forwards to the superclass's eight-argument method.
     */
    @Override
    @JavascriptInterface
    public void kbSharePageAction(String ah, String jsonString, String shareLink, String cwebr, String node, String pic, String isSyncAllPage, String order_no, String cb) {
        super.kbSharePageAction(ah, jsonString, shareLink, cwebr, node, pic, isSyncAllPage, order_no, cb);
    }

    @Override
    @JavascriptInterface
    public void kbShareWithBitmap(String ah, String jsonString, String shareLink, String cwebr, String node, String is, String isSyncAllPage, String cb, String appTarget, String extra) {
        super.kbShareWithBitmap(ah, jsonString, shareLink, cwebr, node, is, isSyncAllPage, cb, appTarget, extra);
    }

    /**
     * When wechat is null or empty, this falls back to this class's six-argument kbcStartRecord,
     * which forwards to the superclass. From this entry, the superclass's seven-argument form only
     * sees a non-empty wechat. Example: wechat "" takes the six-argument path, and wechat "w"
     * reaches the seven-argument superclass call with "w".
     */
    @Override
    @JavascriptInterface
    public void kbcStartRecord(String protocolnum, String isauthfalg, String orderid, String entrance, String from, String sort, String wechat) {
        if(TextUtils.isEmpty(wechat)){
            kbcStartRecord(protocolnum, isauthfalg, orderid, entrance,from,sort);
        }else {
            super.kbcStartRecord(protocolnum, isauthfalg, orderid, entrance,from,sort,wechat);
        }

    }

    @Override
    @JavascriptInterface
    public void openCZYCourseDetail(String course, String j_SOURCE, String j_SOURCEa, String j_TYPE, String j_TYPEa, String j_SOURCEa2, String j_SOURCEb) {
        super.openCZYCourseDetail(course, j_SOURCE, j_SOURCEa, j_TYPE, j_TYPEa, j_SOURCEa2, j_SOURCEb);
    }

    @Override
    @JavascriptInterface
    public void pmShowPDF(String json_url, String json_pdfname, String json_bussiness, String json_filename, String is, String mCertificateNo) {
        // Moves to the UI thread and reorders the arguments. The page's (url, pdfname, business,
        // filename, is, certificateNo) reaches the superclass's six-argument pmShowPDF as (url,
        // certificateNo, pdfname, business, filename, is).
        activity.runOnUiThread(() -> KbInterfaceSdk.super.pmShowPDF(json_url, mCertificateNo, json_pdfname, json_bussiness, json_filename, is));
    }

    @Override
    @JavascriptInterface
    public void toLogin(String url, String registerFrom) {
        // Login method that the page can call with two arguments. getUserMark and the one-argument
        // toLogin call the superclass's toLogin directly, so changes made here do not reach those
        // paths.
        super.toLogin(url, registerFrom);
    }

    @Override
    @JavascriptInterface
    public void toZeroPay(String payInfo, String cb) {
        super.toZeroPay(payInfo, cb);
    }

    @JavascriptInterface
    public void topay(String payInfo, String cb) {
        // Two-argument pay. It forwards payInfo and cb with an empty third value to the
        // superclass's three-argument topay, bypassing this class's three-argument override below.
        super.topay(payInfo, cb, "");
    }

    @Override
    @JavascriptInterface
    public void kbShareAction(String ah, String jsonString, String shareLink, String cwebr, String top_layout_visibility) {
        // A null or empty top_layout_visibility is replaced with "", so the superclass never
        // receives null in that slot from this override. The three- and four-argument
        // kbShareAction forms also land here.
        super.kbShareAction(ah, jsonString, shareLink, cwebr, TextUtils.isEmpty(top_layout_visibility) ? "" : top_layout_visibility);
    }

    @Override
    @JavascriptInterface
    public void topay(String payInfo, String returnUrl, String cb) {
        super.topay(payInfo, returnUrl, cb);
    }

    @Override
    @JavascriptInterface
    public void kbXueBaCourseAndLive(String utm_source, String liveno, String embededType, String courseNo, String channelNo, String channelNo1, String channelNo2) {
        // Full seven-argument form, used when the page sends every value. The four-argument form
        // above calls the superclass version directly, without passing through this override.
        super.kbXueBaCourseAndLive(utm_source, liveno, embededType, courseNo, channelNo, channelNo1, channelNo2);
    }

    @Override
    @JavascriptInterface
    public void kbXueBaLearnCourse(String liveId, String sourceTest, String appTarget, String courseId, String channelNo, String extra, String classifyId, String channelId, String channelNo1) {
        // Full nine-argument form. Like the course-and-live pair, the six-argument form above
        // reaches the superclass method directly, so extra logic added here would not apply to it.
        super.kbXueBaLearnCourse(liveId, sourceTest, appTarget, courseId, channelNo, extra, classifyId, channelId, channelNo1);
    }
}
