/*
 * Configures Android WebViews with one shared set of settings and, in the loading variants, starts
 * loading a URL. All three setup methods enable JavaScript, DOM storage and geolocation, turn off
 * cross access from file URLs, remove three named JavaScript interfaces, and set a user agent that
 * getUA builds from the view's current agent plus app and device tags. The URL loaders choose the
 * cache mode from the URL, block network images and then load the page. webViewRecordLoadings only
 * applies settings: it always bypasses the cache, allows network images, turns the database API
 * off and leaves loading to the caller.
 */
package com.ValdeNix.InsuranceForAndroid.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.text.MessageFormat;

@SuppressLint("NewApi")
public class CustomWebViewSetting {

    /**
     * 全局 WebViewLoading
     *
     * @param webView
     * @param url
     */
    @JavascriptInterface
    public static void webViewLoadings(Context context, WebView webView, String url) {
        // An empty ua fails the isNotEmpty check in the four-argument method, so the view gets
        // just the agent from getUA.
        webViewLoadings(context, webView, url, "");
    }

    /**
     * 全局 WebViewLoading
     *
     * @param webView
     * @param url
     */
    public static void bridgeWebViewLoadings(Context context, BridgeWebView webView, String url) {
        // Same settings and load sequence as the four-argument webViewLoadings, but for a
        // BridgeWebView and with no extra user-agent suffix.
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);// 不显示放大缩小控件
        webSettings.setSupportZoom(true); // 可以缩放
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setMediaPlaybackRequiresUserGesture(false);// 当一个页面包含多媒体内容，在没有用户交互时是否自动播放媒体内容
        if (StringUtil.contains(url, "nocache=yes")) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSettings.setSavePassword(false); // 不要保存密码
        // Removes these named JavaScript interfaces from the view, if present, so page scripts
        // cannot call them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true); // 支持js
        String userAgent;
        try {
            // The agent is derived from the view's current user agent, so running setup again on
            // an already configured view appends the app tags a second time.
            userAgent = getUA(webSettings, context.getApplicationContext());
        } catch (Exception e) {
            // If building the agent throws, the JVM's http.agent system property is put in front
            // of a second getUA attempt.
            userAgent = System.getProperty("http.agent") + getUA(webSettings, context.getApplicationContext());
        }

        webView.getSettings().setUserAgentString(userAgent);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // getDir returns the app-private "database" directory, creating it if it is missing; the
        // same path serves both the geolocation and the HTML5 database stores.
        String appCacheDir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(appCacheDir);
        // H5数据库存储路径
        webSettings.setDatabasePath(appCacheDir);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // 不加载网络图片
        webSettings.setBlockNetworkImage(true);

        // The view and URL go to the analytics SDK's JSHookAop hook first, and only then does the
        // view load the URL.
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
        // Cookie acceptance, including third-party cookies for this view, is switched on through
        // the process-wide CookieManager.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

    }



    /**
     * Builds the agent as the view's current agent followed by " kuaibao/<versionName>
     * tenantId/T0001 devicetype/<ApkInfoToolUtil.getPhoneFactory()> osversion/<SDK_INT>"; for
     * example, on API level 30 this part ends in "osversion/30".
     */
    public static String getUA(WebSettings webSettings, Context context) {
        String  gaodeuserAgent =   webSettings.getUserAgentString() + " kuaibao" +
                "/" + ApkInfoToolUtil.getVersionName(context) + " tenantId/" + "T0001"
                + " devicetype/" + ApkInfoToolUtil.getPhoneFactory() + " osversion/" + android.os.Build.VERSION.SDK_INT;

        // The device UUID is added as " imea/<uuid>" only when the stored isPermissionsAgree flag
        // holds any value other than -1.
        if (MemorySaveManager.getInstance().isPermissionsAgree != -1) {
            gaodeuserAgent = gaodeuserAgent + " imea/" + ApkInfoToolUtil.getDeviceUuid(context);
        }
        return gaodeuserAgent;
    }


    /**
     * 全局 WebViewLoading
     *
     * @param webView
     */
    @JavascriptInterface
    public static void webViewRecordLoadings(Context context, WebView webView) {
        // Applies the shared settings without loading anything, so the caller has to load content
        // into the view after this returns.
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);// 不显示放大缩小控件
        webSettings.setSupportZoom(true); // 可以缩放
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setMediaPlaybackRequiresUserGesture(false);// 当一个页面包含多媒体内容，在没有用户交互时是否自动播放媒体内容
        // Always bypasses the cache here, whatever URL is loaded later.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false); // 不要保存密码
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true); // 支持js
        String userAgent;
        try {
            userAgent = getUA(webSettings, context.getApplicationContext());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent") + getUA(webSettings, context.getApplicationContext());
        }

        webView.getSettings().setUserAgentString(userAgent);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        String appCacheDir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(appCacheDir);
        // H5数据库存储路径
        webSettings.setDatabasePath(appCacheDir);

        webSettings.setDomStorageEnabled(true);
        // Unlike the URL loaders, database storage is off here and network images are allowed
        // below.
        webSettings.setDatabaseEnabled(false);

        // 加载网络图片
        webSettings.setBlockNetworkImage(false);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

    }

    /**
     * 全局 WebViewLoading
     *
     * @param webView
     * @param url
     */
    @JavascriptInterface
    public static void webViewLoadings(Context context, WebView webView, String url, String ua) {
        // Holds the full setup sequence that the three-argument overload delegates to; ua, when
        // given, is appended to the built user agent.
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);// 不显示放大缩小控件
        webSettings.setSupportZoom(true); // 可以缩放
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setMediaPlaybackRequiresUserGesture(false);// 当一个页面包含多媒体内容，在没有用户交互时是否自动播放媒体内容
        if (StringUtil.contains(url, "nocache=yes")) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSettings.setSavePassword(false); // 不要保存密码
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true); // 支持js
        String userAgent;
        try {
            userAgent = getUA(webSettings, context.getApplicationContext());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent") + getUA(webSettings, context.getApplicationContext());
        }

        // A non-empty ua is joined after the built agent with one space, e.g. "<built agent>" and
        // "Extra/1" give "<built agent> Extra/1"; a null or empty ua leaves the built agent
        // unchanged.
        if (StringUtil.isNotEmpty(ua)) {
            String mua = MessageFormat.format("{0} {1}", userAgent, ua);
            webView.getSettings().setUserAgentString(mua);
        } else {
            webView.getSettings().setUserAgentString(userAgent);
        }

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        String appCacheDir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(appCacheDir);
        // H5数据库存储路径
        webSettings.setDatabasePath(appCacheDir);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // 不加载网络图片
        webSettings.setBlockNetworkImage(true);

        // As in bridgeWebViewLoadings, the analytics hook sees the URL before the view loads it,
        // and cookies are enabled only after loading has been started.
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

}
