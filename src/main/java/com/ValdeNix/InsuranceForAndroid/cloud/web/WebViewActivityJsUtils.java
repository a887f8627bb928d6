/*
 * Sends results from native code into a page by building "javascript:name('arg', ...)" strings and
 * running them in the given WebView. Each public static method is tied to one page function name.
 * String arguments go through escapeJsString so they stay inside single-quoted JavaScript
 * literals. All static methods end in evaluateJavascript, which moves to the main thread, so
 * callers on any thread (including the JS bridge thread) can use them. Script errors are logged
 * with this class as the tag, and script return values are discarded.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.web;

import android.webkit.WebView;

import com.valdenix.baselibrary.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * fragment与JS交互类
 */
public class WebViewActivityJsUtils {

    /**
     * Sends clipboard text; quotes, backslashes and line breaks in it are escaped, so any text
     * reaches the page as one string.
     */
    public static void copyInfoCallback(WebView webView, String copyMsg) {
        String loadStringJS = "javascript:copyInfoCallback('" + escapeJsString(copyMsg) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 转义放入单引号JS字符串中的内容
     */
    private static String escapeJsString(String value) {
        // Null passes through, and the caller's concatenation then writes the text null between
        // the quotes, so the page receives the string 'null'.
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled first. Otherwise the backslash added before a quote would
        // itself be doubled: "a'b" would become "a\\'b" and close the literal, instead of "a\'b".
        // CR, LF, U+2028 and U+2029 are escaped because a raw line terminator inside a quoted
        // literal is a syntax error in older JavaScript engines. Double quotes are left alone,
        // since every literal here is single-quoted.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\r", "\\r")
                .replace("\n", "\\n")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Instance method that runs the script through loadUrl instead of evaluateJavascript, moving
     * to the main thread first and logging any error.
     */
    public void loadUrl(WebView webView, String loadStringJS) {
        Observable.just(loadStringJS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) {
                                   // Lets the analytics SDK's JSHookAop see the URL before the
                                   // WebView loads it.
                                   JSHookAop.loadUrl(webView, loadStringJS);
                                   webView.loadUrl(loadStringJS);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   LogUtil.e("WebViewActivityJsUtils", throwable.getMessage());
                               }
                           }
                );
    }

    /**
     * Receives the stored user JSON, or '-1' when getUserInfo found none.
     */
    public static void userInfo(WebView webView, String userInfoJson) {
        String loadStringJS = "javascript:invokeUserInfo('" + escapeJsString(userInfoJson) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void loginSuccess(WebView webView, String loginToken) {
        String loadStringJS = "javascript:loginSuccess('" + escapeJsString(loginToken) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void loginNewSuccess(WebView webView, String loginToken, String redirectURL) {
        // Arguments appear in the order token, redirect URL, each escaped separately.
        String loadStringJS = "javascript:loginNewSuccess('" + escapeJsString(loginToken) + "','" + escapeJsString(redirectURL) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void saveLocalCalendarResult(WebView webView, String tagId, String status, String errorMsg) {
        // Three escaped arguments in the order tagId, status, errorMsg; deleteLocalCalendarResult
        // uses the same layout.
        String loadStringJS = "javascript:saveLocalCalendarResult('" + escapeJsString(tagId) + "','" + escapeJsString(status) + "','" + escapeJsString(errorMsg) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void deleteLocalCalendarResult(WebView webView, String tagId, String status, String errorMsg) {
        String loadStringJS = "javascript:deleteLocalCalendarResult('" + escapeJsString(tagId) + "','" + escapeJsString(status) + "','" + escapeJsString(errorMsg) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void videoExist(WebView webView, String videoResult) {
        // videoResult goes in unquoted, so with the "0" or "1" that checkVideo sends, the page
        // function receives the number 0 or 1 rather than a string.
        String loadStringJS = "javascript:videoExist(" + videoResult + ")";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void zlUploadVideoProgress(WebView webView, String progress) {
        String loadStringJS = "javascript:zlUploadVideoProgress('" + escapeJsString(progress) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void zlUploadVideoSuccess(WebView webView, String localStorageId) {
        String loadStringJS = "javascript:zlUploadVideoSuccess('" + escapeJsString(localStorageId) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void zlUploadVideoFail(WebView webView, String errMsg) {
        String loadStringJS = "javascript:zlUploadVideoFail('" + escapeJsString(errMsg) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void invokeIPAddress(WebView webView, String invokeIPAddress) {
        String loadStringJS = "javascript:invokeIPAddress('" + escapeJsString(invokeIPAddress) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调H5发送文件结果
     */
    public static void uploadDocument(WebView webView, String status, String msg) {
        String loadStringJS = "javascript:uploadDocument('" + escapeJsString(status) + "','" + escapeJsString(msg) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void dtRecognizerError(WebView webView, int code) {
        // An int needs no escaping but is still quoted, so code 5 becomes dtRecognizerError('5')
        // and the page sees a string.
        String loadStringJS = "javascript:dtRecognizerError('" + code + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void dtRecognizerResult(WebView webView, String param) {
        String loadStringJS = "javascript:dtRecognizerResult('" + escapeJsString(param) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void onBeginOfSpeech(WebView webView) {
        // Argument-free notifications such as this one only call the named page function.
        String loadStringJS = "javascript:onBeginOfSpeech()";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * H5通知返回H5开始上传照片
     */
    public static void uploadPhotosStart(WebView webView) {
        String loadStringJS = "javascript:uploadPhotosStart()";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调H5上传照片结果。
     */
    public static void uploadPhotosResult(WebView webView, String paramsMap) {
        String loadStringJS = "javascript:uploadPhotosResult('" + escapeJsString(paramsMap) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调H5上传音频结果。
     */
    public static void uploadAudioSuccess(WebView webView, String allRecognizer) {
        String loadStringJS = "javascript:uploadAudioSuccess('" + escapeJsString(allRecognizer) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调H5上传音频进度。
     */
    public static void uploadAudioProgress(WebView webView, String currentRecognizer) {
        String loadStringJS = "javascript:uploadAudioProgress('" + escapeJsString(currentRecognizer) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调H5压缩进度。
     */
    public static void onCompressProgress(WebView webView, String message) {
        String loadStringJS = "javascript:onCompressProgress('" + escapeJsString(message) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调H5上传视频进度。
     */
    public static void uploadVideoProgress(WebView webView, String data) {
        String loadStringJS = "javascript:uploadVideoProgress('" + escapeJsString(data) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void uploadVideoSuccess(WebView webView, String resultMapOrigin) {
        String loadStringJS = "javascript:uploadVideoSuccess('" + escapeJsString(resultMapOrigin) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调H5上传视频结果。
     */
    public static void uploadVideoFile(WebView webView, String code) {
        String loadStringJS = "javascript:uploadVideoFile('" + escapeJsString(code) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * H5通知返回H5开始上传文件。
     */
    public static void uploadDTFileStart(WebView webView) {
        String loadStringJS = "javascript:uploadDTFileStart()";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void uploadDTFileResult(WebView webView, String str) {
        String loadStringJS = "javascript:uploadDTFileResult('" + escapeJsString(str) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * H5通知返回H5开始上传照片
     */
    public static void uploadDTPhotosStart(WebView webView) {
        String loadStringJS = "javascript:uploadDTPhotosStart()";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调H5上传照片结果。
     */
    public static void uploadDTPhotosResult(WebView webView, String str) {
        String loadStringJS = "javascript:uploadDTPhotosResult('" + escapeJsString(str) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 设置租户信息。
     */
    public static void tenantInfo(WebView webView, String str) {
        // The page function is setTenantInfo, a different name from this method.
        String loadStringJS = "javascript:setTenantInfo('" + escapeJsString(str) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调renewal选择时间信息。
     */
    public static void callBackRenewalSelectTime(WebView webView, String str) {
        // Reply to getRenewalSelectTime; renewalSelectTime below carries the same value for
        // syncRenewalTime.
        String loadStringJS = "javascript:callBackRenewalSelectTime('" + escapeJsString(str) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调renewal选择时间信息。
     */
    public static void renewalSelectTime(WebView webView, String str) {
        String loadStringJS = "javascript:renewalSelectTime('" + escapeJsString(str) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * 回调H5收到推送。
     */
    public static void webReceiveNotice(WebView webView, String str) {
        String loadStringJS = "javascript:webReceiveNotice('" + escapeJsString(str) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void mobileSignalRSSI(WebView webView, String str) {
        String loadStringJS = "javascript:mobileSignalRSSI('" + escapeJsString(str) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void checkInLogAllowResult(WebView webView, String str) {
        String loadStringJS = "javascript:checkInLogAllowResult('" + escapeJsString(str) + "')";
        evaluateJavascript(webView, loadStringJS);
    }

    public static void doubleRecordH5Check(WebView webView) {
        String loadStringJS = "javascript:doubleRecordH5Check()";
        evaluateJavascript(webView, loadStringJS);
    }

    /**
     * WebView.evaluateJavascript must run on the main thread, so the call is moved there. The null
     * callback discards the script's return value, and any exception is logged under this class's
     * tag.
     */
    private static void evaluateJavascript(WebView webView, String loadStringJS) {
        Observable.just(loadStringJS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) {
                                   webView.evaluateJavascript(loadStringJS, null);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   LogUtil.e("WebViewActivityJsUtils", throwable.getMessage());
                               }
                           }
                );
    }
}
