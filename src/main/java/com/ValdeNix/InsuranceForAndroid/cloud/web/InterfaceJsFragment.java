/*
 * Connects page JavaScript to native screens and data through methods annotated with
 * @JavascriptInterface. WebView calls these methods on its own background thread. Most methods
 * therefore wrap their work in a one-item RxJava Observable observed on the Android main thread
 * before they open an activity or call webProxyBridge. The quick queries (clipboard, stored user
 * or tenant info, renewal time) run right away and send their answer back to the same WebView
 * through WebViewActivityJsUtils, which moves the script call to the main thread itself. Recording
 * state for an order comes from two places: RecordStepSQLHelper, keyed by order number and
 * parentId, and the order's record folder from PartStorageUtil.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.cloud.greetcard.GreetCardIndexActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.pdf.ShowPdfActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordUploadActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.ScreenRecordActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow.bridge.IWebProxyBridgeCompat;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.valdenix.baselibrary.utils.ClipManagerUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.utils.UrlManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

/**
 * 1、复制字段
 * 2、检查本地是否有视频
 * 3、获取用户信息
 * 4、打开贺卡
 * 5、录制视频
 * 6、上传视频
 * 7、跳转BJ的H5
 * 8、跳转WH的H5
 * 9、分享
 * 10、显示PDF
 * 11、打开服务页面
 */
@SuppressLint("CheckResult")
public class InterfaceJsFragment {

    /**
     * Hosting activity, used as the Context for the database, storage and screen launches, and as
     * the origin of every native screen opened here.
     */
    protected Activity activity;
    protected WebView mWebView;
    /**
     * Application context taken from the activity in the constructor, used for clipboard,
     * preference and system-settings calls.
     */
    protected Context appContext;
    /**
     * Handles calls that need host UI (user info, countdown, share dialog); every call to it here
     * is made from inside a main-thread Observable.
     */
    protected IWebProxyBridgeCompat webProxyBridge;
    /**
     * Runtime permission helper; only kbcStartRecord uses it.
     */
    protected BasePermissionUtils permissionUtils;

    /**
     * activity must be non-null, because getApplicationContext is called on it immediately.
     */
    public InterfaceJsFragment(Activity activity, WebView mWebView, IWebProxyBridgeCompat webProxyBridge, BasePermissionUtils permissionUtils) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.mWebView = mWebView;
        this.webProxyBridge = webProxyBridge;
        this.permissionUtils = permissionUtils;
    }

    /**
     * 调用系统复制
     */
    @JavascriptInterface
    public void JSCopy(String content) {
        // Runs directly on the WebView bridge thread, without a main-thread hop.
        ClipManagerUtil.copyContent(content, appContext);
    }

    /**
     * @param orderNumber 需要判断的订单编号
     */
    @JavascriptInterface
    public void checkVideo(String orderNumber) {
        // One-argument form for pages that send no parent id; it forwards an empty parentId, so
        // the database and folder lookups use "" as that key part.
        checkVideo(orderNumber, "");
    }

    @JavascriptInterface
    public void checkVideo(String orderNumber, String parentId) {
        // Moves the checks to the main thread. Any exception thrown inside accept goes to the
        // empty error consumer, and the page then gets no videoExist call at all.
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        //检查是否存储视频
                        if (TextUtils.isEmpty(RecordStepSQLHelper.getInstance(activity)
                                .findUploadId(orderNumber, parentId)) &&
                                !RecordStepSQLHelper.getInstance(activity)
                                        .hasStepInfo(orderNumber, parentId)) {
                            // No upload id and no recorded steps means nothing was ever recorded
                            // for this order, so the answer is 0.
                            WebViewActivityJsUtils.videoExist(mWebView, "0");
                        } else {
                            // Reached when an upload id or step info exists; the answer now
                            // depends on the files in the per-order folder and on the finish flag
                            // "1" read from the database.
                            File recordFile = PartStorageUtil.getDoubleRecordFile(activity, orderNumber, parentId);
                            File mediaFile = new File(recordFile, orderNumber + ".mp4");
                            //视频是否录制完成
                            boolean isFinishRecord = TextUtils.equals("1", RecordStepSQLHelper.getInstance(activity).getIsFinish(orderNumber, parentId));
                            // A finished record with an mp4 named after the order and longer than
                            // 1 byte counts as stored. For example, folder/ORDER.mp4 of 2 MB with
                            // flag "1" gives 1.
                            if (mediaFile.exists() && mediaFile.length() > 1 && isFinishRecord) {
                                //存储了视频
                                WebViewActivityJsUtils.videoExist(mWebView, "1");
                            } else {
                                // Fallback when there is no usable mp4: the record is finished and
                                // the folder holds at least one file of any kind.
                                boolean hasPhoto = recordFile.exists() && recordFile.listFiles().length > 0 && isFinishRecord;
                                if (hasPhoto) {
                                    // Zero-length files are deleted before the recount. For
                                    // example, a.jpg (0 bytes) and b.jpg (4 KB): a.jpg is removed,
                                    // one file is left, and the answer is 1. With only a.jpg, the
                                    // folder ends up empty and the answer is 0.
                                    for (File file : recordFile.listFiles()) {
                                        if (file.length() == 0) {
                                            file.delete();
                                        }
                                    }
                                    if (recordFile.listFiles().length > 0) {
                                        WebViewActivityJsUtils.videoExist(mWebView, "1");
                                    } else {
                                        WebViewActivityJsUtils.videoExist(mWebView, "0");
                                    }
                                } else {
                                    WebViewActivityJsUtils.videoExist(mWebView, "0");
                                }
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * 开始录制视频
     */
    @JavascriptInterface
    public void kbcStartRecord(String companyName, String orderCode, String productName, String orderId, String insureNum, String parentId) {
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Recording first needs the write-system-settings grant. Without it, the
                        // system page for this package opens and nothing else happens, so the page
                        // has to call kbcStartRecord again once the user has granted it.
                        if (!Settings.System.canWrite(appContext)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + appContext.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else {
                            // Camera, storage, coarse location and audio are requested together;
                            // the recording screen opens only if onSuccess fires.
                            BasePermissionsEnum[] permissionsEnums = {BasePermissionsEnum.CAMERA,
                                    BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.ACCESS_COARSE_LOCATION,
                                    BasePermissionsEnum.RECORD_AUDIO};
                            permissionUtils.requestEachCombined(permissionsEnums, new BasePermissionResultI() {
                                @Override
                                public void onSuccess() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("companyName", companyName);
                                    // orderCode travels under the key "orderNumber", the same key
                                    // kbcUploadVideo uses for it.
                                    bundle.putString("orderNumber", orderCode);
                                    bundle.putString("productName", productName);
                                    bundle.putString("orderId", orderId);
                                    bundle.putString("insureNum", insureNum);
                                    bundle.putString("parentId", parentId);
                                    ActivityJumpUtil.openActivity(activity, ScreenRecordActivity.class, bundle);
                                }

                                // On denial nothing happens, and the page is not told.
                                @Override
                                public void onFail() {
                                }
                            });
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * 上传视频
     *
     * @param companyName 公司名称
     * @param orderCode   订单编号
     */
    @JavascriptInterface
    public void kbcUploadVideo(String companyName, String orderCode, String productName, String insureNum, String parentId) {
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        //检查是否存储视频
                        if (TextUtils.isEmpty(RecordStepSQLHelper.getInstance(activity)
                                .findUploadId(orderCode, parentId))) {
                            // With no upload id, the upload can start only from a local record
                            // that has step info, a finish flag of "1" and a folder that is still
                            // non-empty after zero-length files are removed (the same rule as in
                            // checkVideo).
                            if (RecordStepSQLHelper.getInstance(activity)
                                    .hasStepInfo(orderCode, parentId)) {
                                File userRecordFile = PartStorageUtil.getDoubleRecordFile(activity, orderCode, parentId);
                                //视频是否录制完成
                                boolean hasPhoto = userRecordFile.exists() && userRecordFile.listFiles().length > 0
                                        && TextUtils.equals("1", RecordStepSQLHelper.getInstance(activity).getIsFinish(orderCode, parentId));
                                if (hasPhoto) {
                                    for (File file : userRecordFile.listFiles()) {
                                        if (file.length() == 0) {
                                            file.delete();
                                        }
                                    }
                                    if (userRecordFile.listFiles().length > 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("companyName", companyName);
                                        bundle.putString("orderNumber", orderCode);
                                        bundle.putString("productName", productName);
                                        bundle.putString("insureNum", insureNum);
                                        bundle.putString("parentId", parentId);
                                        ActivityJumpUtil.openActivity(activity, RecordUploadActivity.class, bundle);
                                        // Returning here skips the toast below. Every failed
                                        // condition above (no step info, flag not "1", folder
                                        // missing or empty) falls through to the toast.
                                        return;
                                    }
                                }
                            }
                            //视频信息已经丢失
                            ToastUtil.showToastShort(activity, "录制视频信息丢失，请重新录制");
                        } else {
                            // An upload id already exists, so the upload screen opens without any
                            // check of the local files.
                            Bundle bundle = new Bundle();
                            bundle.putString("companyName", companyName);
                            bundle.putString("orderNumber", orderCode);
                            bundle.putString("productName", productName);
                            bundle.putString("insureNum", insureNum);
                            bundle.putString("parentId", parentId);
                            ActivityJumpUtil.openActivity(activity, RecordUploadActivity.class, bundle);
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * 获取系统剪贴板 并返回给html
     */
    @JavascriptInterface
    public void sendCopyInfo() {
        // Reads the clipboard on the bridge thread; the reply is escaped and sent to the page's
        // copyInfoCallback.
        WebViewActivityJsUtils.copyInfoCallback(mWebView, ClipManagerUtil.paste(appContext));
    }

    /**
     * 打开外部webView，url中的DTWebType参数定义跳转页面是"WH"还是"BJ"
     *
     * @param type 打开方式类型
     */

    @JavascriptInterface
    public void openOutWebView(String url, String type) {
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        String DTWebType = null;
                        if (url.contains("?")) {
                            int indexOf = url.indexOf("?");
                            // Parsing only the part from '?' onward gives a relative URI such as
                            // "?DTWebType=WH&a=1", whose query Uri can still read. A URL without
                            // '?' leaves DTWebType null.
                            Uri uri = Uri.parse(url.substring(indexOf));
                            DTWebType = uri.getQueryParameter("DTWebType");
                        }
                        // DTWebType takes precedence over type. "BJ" opens the page through the
                        // three-argument call with true, "WH" through the two-argument call, and
                        // any other value (or none) leaves the choice to type.
                        if (!TextUtils.equals("BJ", DTWebType)) {
                            if (TextUtils.equals("WH", DTWebType)) {
                                ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.addUrlParams(activity, url));
                                return;
                            }

                            // type "1" or "3" uses the two-argument call, and "2" uses the one
                            // with true; any other type opens nothing. For example,
                            // ".../p?DTWebType=WH" with type "2" opens via WH, while a URL without
                            // DTWebType and type "4" opens no screen.
                            if (TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
                                ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.addUrlParams(activity, url));
                            } else if (TextUtils.equals("2", type)) {
                                ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.addUrlParams(activity, url), true);
                            }
                            return;
                        }
                        ActivityJumpUtil.openCommonWebActivity(activity, UrlManager.addUrlParams(activity, url), true);

                    }
                }, throwable -> {
                });
    }

    /**
     * 跳转服务webView
     *
     * @param url 要跳转的url
     */
    @JavascriptInterface
    public void openServiceWebView(String url) {
        // Runs on the bridge thread without a hop and returns silently for a null activity or an
        // empty url.
        if (activity == null || TextUtils.isEmpty(url)) return;
        ActivityJumpUtil.openServiceWebActivity(activity, UrlManager.addUrlParams(activity, url));
    }

    /**
     * 获取用户Mark
     *
     * @param loginCallBackType 登录回调类型
     */
    @JavascriptInterface
    public void getUserMark(String loginCallBackType) {
        // The one-argument form passes a null isBackAction on to the bridge.
        getUserMark(loginCallBackType, null);
    }

    /**
     * 获取用户Mark
     *
     * @param loginCallBackType 登录回调类型
     * @param isBackAction      是否需要返回上一页
     */
    @JavascriptInterface
    public void getUserMark(String loginCallBackType, String isBackAction) {
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        webProxyBridge.getUserInfo(loginCallBackType, isBackAction);
                    }
                }, throwable -> {

                });
    }

    /**
     * 显示要跳转的PDF页面
     *
     * @param url         pdf文件的地址
     * @param title       标题
     * @param isShare     判断是否需要分享
     * @param desc        分享内容
     * @param pdfFileName PDF文件名字
     * @param pdfShareUrl 分享URL
     */
    @JavascriptInterface
    public void pmShowPDF(String url, String title, String isShare, String desc, String pdfFileName, String pdfShareUrl) {
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("pdfUrl", url);
                    bundle.putString("isShare", isShare);
                    bundle.putString("pdfShareUrl", pdfShareUrl);
                    bundle.putString("desc", desc);
                    // Appending "" turns a null title into the text "null" instead of a null
                    // extra.
                    bundle.putString("itemName", title + "");
                    bundle.putString("pdfFileName", pdfFileName);
                    ActivityJumpUtil.openActivity(activity, ShowPdfActivity.class, bundle);
                });
    }

    /**
     * 获取用户信息。
     */
    @JavascriptInterface
    public void getUserInfo() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(appContext);
        // "-1" is the default when no user JSON is stored, so the page then receives the string
        // '-1'.
        String userInfoJson = preferenceUtil.getString("userInfoJson", "-1");
        WebViewActivityJsUtils.userInfo(mWebView, userInfoJson);
    }

    /**
     * 获取租户信息。
     */
    @JavascriptInterface
    public void getTenantInfo() {
        PreferenceNotClearUtil preferenceNotClearUtil = PreferenceNotClearUtil.getInstance(appContext);
        // Read from PreferenceNotClearUtil rather than PreferenceUtil; the default is an empty
        // string, so the page receives '' when nothing is stored.
        String tenantInfo = preferenceNotClearUtil.getString("tenantInfo", "");
        WebViewActivityJsUtils.tenantInfo(mWebView, tenantInfo);
    }

    /**
     * 同步给JS开启贺卡功能
     */
    @JavascriptInterface
    public void openGreetCardIndex(String refererTitle, String refererModule, String refererSource, String refererAssemblyName) {
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        Bundle bundle = new Bundle();
                        bundle.putString("refererTitle", refererTitle);
                        bundle.putString("refererModule", refererModule);
                        // A null or empty source defaults to "H5", the same value greetingcard
                        // always sends.
                        if (TextUtils.isEmpty(refererSource)) {
                            bundle.putString("refererSource", "H5");
                        } else {
                            bundle.putString("refererSource", refererSource);
                        }
                        bundle.putString("refererAssemblyName", refererAssemblyName);
                        ActivityJumpUtil.openActivity(activity, GreetCardIndexActivity.class, bundle);
                    }
                }, throwable -> {
                });
    }

    /**
     * 同步给JS开启贺卡功能
     */
    @JavascriptInterface
    public void greetingcard(String refererTitle, String refererModule) {
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Opens the same screen as openGreetCardIndex with fixed values: empty
                        // title, module and assembly name, and source "H5".
                        Bundle bundle = new Bundle();
                        bundle.putString("refererTitle", "");
                        bundle.putString("refererModule", "");
                        bundle.putString("refererSource", "H5");
                        bundle.putString("refererAssemblyName", "");
                        ActivityJumpUtil.openActivity(activity, GreetCardIndexActivity.class, bundle);

                    }
                }, throwable -> {
                });
    }

    /**
     * 获取续保选择时间。
     */
    @JavascriptInterface
    public void getRenewalSelectTime() {
        // Reads a field of the in-memory singleton; if it is null, the page receives the string
        // 'null' after escaping and concatenation.
        String renewalSelectTime = MemorySaveManager.getInstance().renewalSelectTime;
        WebViewActivityJsUtils.callBackRenewalSelectTime(mWebView, renewalSelectTime);
    }


    @JavascriptInterface
    public void syncRenewalTime() {
        // Same value as getRenewalSelectTime, but delivered to the page function renewalSelectTime
        // instead of callBackRenewalSelectTime.
        String renewalSelectTime = MemorySaveManager.getInstance().renewalSelectTime;
        WebViewActivityJsUtils.renewalSelectTime(mWebView, renewalSelectTime);
    }

    /**
     * 开始倒计时
     */
    @JavascriptInterface
    public void endTimeCountDown(String value) {
        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) {
                                   // Bridge UI work runs on the main thread; the value is passed
                                   // through unchanged.
                                   webProxyBridge.endTimeCountDown(value);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                               }
                           }
                );
    }


    /**
     * 分享
     */
    @JavascriptInterface
    public void kbShareAction(String title, String desc, String url, String qrCode, String useLess) {
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) {
                                   // All five strings go to the bridge's share dialog unchanged
                                   // and on the main thread.
                                   webProxyBridge.openShareDialog(title, desc, url, qrCode, useLess);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                               }
                           }
                );
    }

}
