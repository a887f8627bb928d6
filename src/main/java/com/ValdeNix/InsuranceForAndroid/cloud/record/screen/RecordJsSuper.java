/*
 * Base object exposed to a WebView's JavaScript. WebView calls its @JavascriptInterface methods on
 * a background thread, and most of them move to the Android main thread with
 * Observable.just("").observeOn(mainThread) before they touch the bridge or the WebView. Answers
 * go back to the page through WebViewActivityJsUtils calls on the same webView, and step changes
 * go out as a RecordNextEvent on the default EventBus. Errors in the main-thread work go to static
 * handlers that discard them.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.bean.event.RecordNextEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.utils.UserInfoDataManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 录屏JS对象的父类
 */
@SuppressLint("CheckResult")
public class RecordJsSuper {
    public Context context;
    public final WebView webView;
    /**
     * May be null; setNextHOS and setNextYOG check for that, while readingCompleted and
     * endTimeCountDown call it directly.
     */
    public IRecordWebViewBridge bridge;

    public RecordJsSuper(WebView webView, Context context, IRecordWebViewBridge bridge) {
        this.webView = webView;
        this.context = context;
        this.bridge = bridge;
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void nextNode() {
        LoggerUtil.info("H5调用nextNode，原生开始向下传递消息");
        // Posted straight from the JavaScript thread; each subscriber's EventBus thread mode
        // decides where it runs.
        EventBus.getDefault().post(new RecordNextEvent());
    }

    @JavascriptInterface
    public void setNextHOS(String hosValue) {
        // The emitted "" carries no data; it only schedules the lambda on the main thread, where
        // the bridge call runs.
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (bridge != null) {
                        bridge.setNextHOS(hosValue);
                    }
                }, RecordJsSuper::onSetNextHOSError);
    }

    @JavascriptInterface
    public void setNextYOG(String yogValue) {
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (bridge != null) {
                        bridge.setNextYOG(yogValue);
                    }
                }, RecordJsSuper::onSetNextYOGError);
    }

    /**
     * An empty error handler still counts as onError, so RxJava does not pass the error to its
     * global error handler as it would with no handler.
     */
    public static void onSetNextHOSError(Throwable throwable) throws Throwable {

    }

    public static void onSetNextYOGError(Throwable throwable) throws Throwable {

    }

    @JavascriptInterface
    public void getUserMark(String type) {
        String userMark;
        // Maps type to a user mark: "0" gives an empty mark, "1" the user id, "2" the token, "3"
        // the union id, and any other value, null included, also the token.
        if (TextUtils.equals("0", type)) {
            userMark = "";
        } else if (TextUtils.equals("1", type)) {
            userMark = UserInfoDataManager.getInstance(context).getUserId();
        } else if (TextUtils.equals("2", type)) {
            userMark = UserInfoDataManager.getInstance(context).getToken();
        } else if (TextUtils.equals("3", type)) {
            userMark = UserInfoDataManager.getInstance(context).getUnionId();
        } else {
            userMark = UserInfoDataManager.getInstance(context).getToken();
        }
        WebViewActivityJsUtils.loginSuccess(webView,userMark);
        // Both callbacks get the same mark; only loginNewSuccess also receives the requested type.
        WebViewActivityJsUtils.loginNewSuccess(webView,type, userMark);
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void getTenantInfo() {
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Sends back the stored "tenantInfo" string, or "" when none is saved.
                    WebViewActivityJsUtils.tenantInfo(webView, PreferenceNotClearUtil.getInstance(context).getString("tenantInfo", ""));
                }, RecordJsSuper::onGetTenantInfoError);
    }

    public static void onGetTenantInfoError(Throwable throwable) throws Throwable {
    }

    @JavascriptInterface
    public void checkVideo(String fileName, String folderName) {
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    File file = PartStorageUtil.getDoubleRecordFile(context, fileName, folderName);
                    // For example, fileName "a" checks <dir>/a.mp4, where dir comes from
                    // getDoubleRecordFile. The page gets "1" only if the file exists and is longer
                    // than 1 byte, and "0" otherwise.
                    File videoFile = new File(file, fileName + ".mp4");
                    if (videoFile.exists() && videoFile.length() > 1) {
                        WebViewActivityJsUtils.videoExist(webView, "1");
                    } else {
                        WebViewActivityJsUtils.videoExist(webView, "0");
                    }
                }, RecordJsSuper::onCheckVideoError);
    }

    public static void onCheckVideoError(Throwable throwable) throws Throwable {
    }

    @JavascriptInterface
    public void readingCompleted() {
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // With a null bridge this throws inside the lambda, and the error goes to
                    // onReadingCompletedError.
                    bridge.readingCompleted();
                }, RecordJsSuper::onReadingCompletedError);
    }

    public static void onReadingCompletedError(Throwable throwable) throws Throwable {
    }

    @JavascriptInterface
    public void endTimeCountDown(String time) {
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The time string is passed through to the bridge unchanged.
                    bridge.endTimeCountDown(time);
                }, RecordJsSuper::onEndTimeCountDownError);
    }

    public static void onEndTimeCountDownError(Throwable throwable) throws Throwable {
    }

}
