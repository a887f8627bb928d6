/*
 * Builds calls to named page functions and sends them to a WebView through the inherited loadUrl
 * or evaluateJavascript, both of which deliver on the main thread. Each quoted string argument
 * passes through escapeJs and is wrapped in single quotes, so text with quotes, backslashes or
 * line breaks stays one string literal. A few methods insert their argument unquoted and expect a
 * ready JavaScript expression. Numbers are concatenated using Java's default formatting. Each
 * getInstance call yields a new wrapper bound to the given WebView.
 */
package com.ValdeNix.InsuranceForAndroid.webview;

import android.webkit.WebView;

public class WebViewActivityJsUtils extends WebviewJsSuper {

    private WebViewActivityJsUtils(WebView webView) {
        setWebView(webView);
    }

    /**
     * Returns a new wrapper on every call; nothing is cached, so wrappers for different WebViews
     * never share a target.
     */
    public static WebViewActivityJsUtils getInstance(WebView webView) {
        return new WebViewActivityJsUtils(webView);
    }

    private static String escapeJs(String value) {
        String s = String.valueOf(value);
        // The extra 16 characters of capacity leave room for a few escapes before the builder has
        // to grow.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c < 0x20 || c == '<' || c == '>' || c == '%' || c == '&' || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    //微信登录
    public void wxAppLoginResult(String data) {
        // evaluateJavascript runs the script without the JSHookAop call that the loadUrl path
        // makes. Each callback here uses one path or the other.
        evaluateJavascript("javascript:wxLoginActionResult('" + escapeJs(data) + "')");
    }

    //微信是否安装
    public void wxAppInstalled(String data) {
        evaluateJavascript("javascript:wxAppInstalledResult('" + escapeJs(data) + "')");
    }

    //微信点击
    public void WeChatClick() {
        loadUrl("javascript:WeChatClick()");
    }

    //打开DND模式
    public void openDNDModeResult(String data) {
        evaluateJavascript("javascript:openDNDModeResult('" + escapeJs(data) + "')");
    }

    //返回按钮
    public void leftButtonAction() {
        evaluateJavascript("javascript:leftButtonAction()");
    }

    //关闭弹窗
    public void hdCloseAlert() {
        evaluateJavascript("javascript:hdCloseAlert()");
    }

    //录音识别数据
    public void recognizerResult(String data) {
        evaluateJavascript("javascript:recognizerResult('" + escapeJs(data) + "')");
    }

    // 返回mateInfo
    public void mateInfoResult(String data) {
        evaluateJavascript("javascript:mateInfoResult('" + escapeJs(data) + "')");
    }

    // 返回deviceInfo
    public void deviceInfoResult(String data) {
        evaluateJavascript("javascript:deviceInfoResult('" + escapeJs(data) + "')");
    }

    //通知回调
    public void webReceiveNotice(String notice) {
        loadUrl("javascript:webReceiveNotice('" + escapeJs(notice) + "')");
    }


    //缓存大小
    public void invokeAppCacheSize(String data) {
        evaluateJavascript("javascript:invokeAppCacheSize('" + escapeJs(data) + "')");
    }

    //添加日历结果
    public void addDataToLocalCalendarResult(String data, String msg) {
        // The two arguments are escaped and quoted separately, giving ('data','msg').
        evaluateJavascript("javascript:addDataToLocalCalendarResult('" + escapeJs(data) + "','" + escapeJs(msg) + "')");
    }

    public void loginNewSuccess(String token, String step) {
        // token and step are escaped separately and passed as two quoted arguments.
        loadUrl("javascript:loginNewSuccess('" + escapeJs(token) + "','" + escapeJs(step) + "')");
    }

    //返回
    public void nativeReturn() {
        loadUrl("javascript:nativeReturn()");
    }

    //返回首页
    public void jsBackToHome() {
        loadUrl("javascript:jsBackToHome()");
    }

    //新版拍照
    public void upLoadCameraImage(String path) {
        loadUrl("javascript:upLoadCameraImage('" + escapeJs(path) + "')");
    }

    //通知H5返回
    public void clickAndroidReturn() {
        loadUrl("javascript:clickAndroidReturn()");
    }

    //相册选择
    public void photoAlbumSelect(String path) {
        // path is inserted without quotes or escaping, so callers must pass a valid JavaScript
        // expression, such as a JSON array or an already quoted string.
        loadUrl("javascript:photoAlbumSelect(" + path + ")");

    }

    //二维码扫描结果
    public void qrCodeResult(String data) {
        loadUrl("javascript:qrCodeResult('" + escapeJs(data) + "')");
    }

    //定位按钮
    public void hasMaps(String fnValue, String firstCity, String first) {
        loadUrl("javascript:hasMaps('" + escapeJs(fnValue) + "','" + escapeJs(firstCity) + "','" + escapeJs(first) + "')");
    }

    //定位经纬度
    public void getLocationLL(double Longitude, double Latitude) {
        // The doubles use Double.toString, with longitude first. For example, 116.397 and 39.909
        // give locationLL('116.397','39.909').
        loadUrl("javascript:locationLL('" + Longitude + "','" + Latitude + "')");
    }

    //定位api的定位权限成功
    public void locationPermission(String key) {
        loadUrl("javascript:locationPermission('" + escapeJs(key) + "')");
    }

    //保存视频
    public void saveVideoDown() {
        loadUrl("javascript:saveVideo()");
    }

    //android录制的音频
    public void recorderResult(String url, String name, String second) {
        loadUrl("javascript:recorderResult('" + escapeJs(url) + "','" + escapeJs(name) + "','" + escapeJs(second) + "')");
    }

    // 登录注册成功回调
    public void loginSuccess(String key) {
        loadUrl("javascript:loginSuccess('" + escapeJs(key) + "')");
    }

    // 选中联系人
    public void selectContactCallBack(String type, String id) {
        loadUrl("javascript:selectContactCallBack('" + escapeJs(type) + "','" + escapeJs(id) + "')");

    }

    // 权限是否授予
    public void isGrantedPermissions(String hasPermission) {
        evaluateJavascript("javascript:isGrantedPermissions('" + escapeJs(hasPermission) + "')");
    }

    //视频播放器
    public void videoExist(String id) {
        // id goes in unquoted, so a numeric id arrives as a number; anything else must already be
        // valid JavaScript.
        loadUrl("javascript:videoExist(" + id + ")");
    }

    //视频播放器当前播放时间
    public void kbPlayerCurrentTime(String time) {
        loadUrl("javascript:kbPlayerCurrentTime('" + escapeJs(time) + "')");
    }

    public void kbBack() {
        // Always passes the literal string '0'.
        loadUrl("javascript:kbBack('0')");
    }


    //显示隐藏
    public void showhide(String data) {
        loadUrl("javascript:showhide('" + escapeJs(data) + "')");

    }

    //个人续保选择时间
    public void renewalSelectTime(String data) {
        loadUrl("javascript:renewalSelectTime('" + escapeJs(data) + "')");

    }

    //提现成功
    public void drawMoneySuccess() {
        loadUrl("javascript:drawMoneySuccess()");
    }

    //提现成功刷新
    public void drawMoneyReflshData() {
        loadUrl("javascript:drawMoneyReflshData()");
    }

    //认证成功
    public void certificationSuccess(String data) {
        loadUrl("javascript:certificationSuccess('" + escapeJs(data) + "')");
    }

    //zlMedia回调
    public void zlMediaSuccess(String data) {
        evaluateJavascript("javascript:zlMediaSuccess('" + escapeJs(data) + "')");
    }

    //分享结果
    public void shareSuccess(String key) {
        loadUrl("javascript:shareSuccess('" + escapeJs(key) + "')");

    }

    // 关闭提示框
    public void andCloseTips() {
        loadUrl("javascript:andCloseTips()");
    }

    // 关闭提示框回调
    public void jsCallOCTipsCallBack() {
        loadUrl("javascript:jsCallOCTipsCallBack()");
    }

    // 显示大图 图片
    public void showLargeImage(String data) {
        loadUrl("javascript:showLargeImage('" + escapeJs(data) + "')");
    }

    //剪切板
    public void copyInfoCallback(String key) {
        loadUrl("javascript:copyInfoCallback('" + escapeJs(key) + "')");
    }

    /**
     * Overload of the one-argument upLoadCameraImage; here the page function also receives a
     * quoted status argument.
     */
    public void upLoadCameraImage(String imgPath, String status) {
        loadUrl("javascript:upLoadCameraImage('" + escapeJs(imgPath) + "','" + escapeJs(status) + "')");
    }

    //分享到学吧
    public void shareEduSuccess(String data, String isKB) {
        // data and isKB are joined with a comma inside one quoted literal, so the page gets a
        // single string. For example, "ok" and "1" give xueBarShareSuccess('ok,1').
        loadUrl("javascript:xueBarShareSuccess('" + escapeJs(data) + "," + escapeJs(isKB) + "')");
    }

    //返回帮助页
    public void toHelpPage() {
        loadUrl("javascript:toHelpPage()");
    }

    //录音成功
    public void audioRecordSuccess(String type, float time) {
        // time is a float appended with Float.toString; for example, 3.5f gives '3.5'.
        evaluateJavascript("javascript:audioRecordSuccess('" + escapeJs(type) + "','" + time + "')");
    }

    //传单位信息
    public void tenantInfo(String tenantInfo) {
        evaluateJavascript("javascript:setTenantInfo('" + escapeJs(tenantInfo) + "')");
    }

    // 返回用户信息
    public void userInfo(String userInfo) {
        evaluateJavascript("javascript:invokeUserInfo('" + escapeJs(userInfo) + "')");
    }

    //下载视频后回调
    public void uploadVideoDown(String pathUrl) {
        // pathUrl is inserted unquoted, as in photoAlbumSelect, so callers supply any quoting.
        loadUrl("javascript:uploadVideoDown(" + pathUrl + ")");
    }

    //剩余空间回调
    public void kbFreeSpace(float freeSpace) {
        // freeSpace is formatted with Float.toString and then quoted, so the page receives a
        // string such as '12.5'.
        loadUrl("javascript:kbFreeSpace('" + freeSpace + "')");
    }

    //调用JS
    public void androidCallJS() {
        loadUrl("javascript:androidCallJS()");
    }

    //页面暂停的回调
    public void onWebPause() {
        loadUrl("javascript:onWebPause()");
    }

    //页面恢复的回调
    public void onWebResume() {
        loadUrl("javascript:onWebResume()");
    }

    //阿里RP认证回调
    public void aliRPVerifyResult(String data) {
        loadUrl("javascript:aliRPVerifyResult('" + escapeJs(data) + "')");
    }

    //阿里RP认证回调信息
    public void aliRPVerifyResultMessage(String data, String errorId, String msg) {
        // Line breaks become full-width commas before escaping, so "a\r\nb" becomes "a，，b" and the
        // message reaches the page as one line.
        msg = msg.replace("\n", "，");
        msg = msg.replace("\r", "，");
        evaluateJavascript("javascript:aliRPVerifyResultMessage('" + escapeJs(data) + "','" + escapeJs(errorId) + "','" + escapeJs(msg) + "')");
    }

    //一般扣款回调
    public void generalPayCallback(String param) {
        // param is inserted raw, so the caller must pass JavaScript source, such as JSON object
        // text.
        loadUrl("javascript:generalPayCallback(" + param + ")");
    }

    // 关闭页面
    public void closePage() {
        loadUrl("javascript:closePage()");
    }

    //录音上传进度
    public void uploadRecorderProgress(String progress) {
        evaluateJavascript("javascript:uploadRecorderProgress('" + escapeJs(progress) + "')");
    }

    //录音上传成功
    public void uploadRecorderSuccess(String remoteUrl) {
        evaluateJavascript("javascript:uploadRecorderSuccess('" + escapeJs(remoteUrl) + "')");
    }

    //录音上传失败
    public void uploadRecorderError(String errorMsg) {
        evaluateJavascript("javascript:uploadRecorderError('" + escapeJs(errorMsg) + "')");
    }

    //视频上传进度
    public void uploadVideoProgress(String progress) {
        evaluateJavascript("javascript:uploadVideoProgress('" + escapeJs(progress) + "')");
    }

    //视频上传成功：本地路径和远程地址
    public void uploadVideoSuccess(String localPath, String remoteUrl) {
        evaluateJavascript("javascript:uploadVideoSuccess('" + escapeJs(localPath) + "','" + escapeJs(remoteUrl) + "')");
    }

    //视频上传失败
    public void uploadVideoFail(String errorMsg) {
        evaluateJavascript("javascript:uploadVideoFail('" + escapeJs(errorMsg) + "')");
    }

    //选择的视频上传成功
    public void zlUploadVideoSuccess(String remoteUrl) {
        evaluateJavascript("javascript:zlUploadVideoSuccess('" + escapeJs(remoteUrl) + "')");
    }

    //选择的视频上传失败
    public void zlUploadVideoFail(String errorMsg) {
        evaluateJavascript("javascript:zlUploadVideoFail('" + escapeJs(errorMsg) + "')");
    }
}
