/*
 * Applies one of two WebView settings presets and builds the user agent string. simpleSetting and
 * defaultSetting both enable JavaScript, turn on zoom through setZoom and end by replacing the
 * user agent with getUA. removeJS and setScrollMode act on the WebView itself and are called
 * separately.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valdenix.baselibrary.utils.ApkInfoToolUtil;

public class WebViewSettingHelper {
    public static WebSettings simpleSetting(Context mContext, WebSettings settings) {
        //支持自制缩放
        settings.setUseWideViewPort(true);

        //调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);

        //加上这个属性，webview才能充满全屏
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        //webview的js
        settings.setJavaScriptEnabled(true);
        //设置是否支持缩放
        setZoom(settings, true);

        //其他的安全性
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // getUA appends to the string the settings hold right now, so the suffix builds on
        // whatever user agent was set before this call.
        settings.setUserAgentString(getUA(settings, mContext));

        return settings;
    }

    public static void setNoCacheModule() {
    }

    public static String getUA(WebSettings settings, Context mContext) {
        // The result looks like "<current UA> kuaibao/<versionName> tenantId/T0001
        // devicetype/<maker> osversion/<SDK int>", for example ending in osversion/33 on Android
        // 13.
        String userAgent = settings.getUserAgentString() + " kuaibao/" + ApkInfoToolUtil.getVersionName(mContext) + " tenantId/T0001 devicetype/" + ApkInfoToolUtil.getPhoneFactory() + " osversion/" + Build.VERSION.SDK_INT;
        // The imea device-id tag is added only when isPermissionsAgree is not -1.
        if (MemorySaveManager.getInstance().isPermissionsAgree != -1) {
            userAgent += " imea/" + ApkInfoToolUtil.getDeviceUuid(mContext);
        }
        return userAgent;
    }

    public static void removeJS(WebView instance) {
        // Removes any JavaScript interfaces registered under these three names from this WebView.
        instance.removeJavascriptInterface("searchBoxJavaBridge_");
        instance.removeJavascriptInterface("accessibility");
        instance.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 去除webview帮点是的响应
     */
    public static void setScrollMode(WebView webview) {
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    public static void setZoom(WebSettings settings, boolean enable) {
        // Built-in zoom controls are always switched off whatever enable is; only setSupportZoom
        // follows the argument.
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(enable);
    }

    public static WebSettings defaultSetting(Context mContext, WebSettings settings) {
        //支持自制缩放
        settings.setUseWideViewPort(true);

        //调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);

        //加上这个属性，webview才能充满全屏
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //webview的js
        settings.setJavaScriptEnabled(true);

        //其他的安全性
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);

        // Lets pages start media playback without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        setZoom(settings, true);
        settings.setTextZoom(100);

        // Compatibility mode lets an HTTPS page load some HTTP content.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // The database path set below is an app-private "database" directory.
        settings.setGeolocationEnabled(true);

        //关闭webview的定位并且保证页面可以定位
        settings.setGeolocationDatabasePath(mContext.getApplicationContext().
                getDir("database", 0).getPath());
        //开启DomStorage缓存
        settings.setDomStorageEnabled(true);
        //开启数据库缓存
        settings.setDatabaseEnabled(true);

        //设置UA
        settings.setUserAgentString(getUA(settings, mContext));
        //设置可以操作新窗体
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        return settings;
    }
}
