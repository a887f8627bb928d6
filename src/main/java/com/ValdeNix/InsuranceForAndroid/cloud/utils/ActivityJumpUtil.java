/*
 * The app's router: every screen opens through here. It holds the whole of utils.ActivityJumpUtil
 * (inherited: openActivity(Context, Class, Bundle), openIntent, openWebActivity,
 * openLifeWebActivity and the edu openers) and adds the forms the rest of the code calls.
 * Web pages: a page marked DTWebType=BJ (flag true) opens in the general web screen, which runs no
 * close timer; any other page opens in the life web screen, whose timer closes only pages that
 * leave the app's own site.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ValdeNix.InsuranceForAndroid.webview.alone.AloneWebViewActivity;
import com.ValdeNix.InsuranceForAndroid.webview.bridge.ExternalWebViewActivity;
import com.ValdeNix.InsuranceForAndroid.webview.customer.ServiceWebActivity;
import com.ValdeNix.InsuranceForAndroid.webview.digitalman.DigitalWebViewActivity;

public class ActivityJumpUtil extends com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil {

    public static void openActivity(Context context, Class openClass) {
        openActivity(context, openClass, (Bundle) null);
    }

    public static void openActivity(Context context, Intent intent) {
        openIntent(context, intent);
    }

    //启动页把外部链接的类型和地址带给首页
    public static void openActivity(Context context, Class openClass, String webType, String webUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("webType", webType);
        bundle.putString("webUrl", webUrl);
        openActivity(context, openClass, bundle);
    }

    public static void openCommonWebActivity(Context context, String url) {
        openCommonWebActivity(context, url, false);
    }

    //isBJ：DTWebType为BJ的页面
    public static void openCommonWebActivity(Context context, String url, boolean isBJ) {
        if (isBJ) {
            openWebActivity(context, url);
        } else {
            openLifeWebActivity(context, url);
        }
    }

    //客服页面
    public static void openServiceWebActivity(Context context, String url) {
        openWebScreen(context, ServiceWebActivity.class, url, false);
    }

    //数字人页面
    public static void openDigitalManWebActivity(Context context, String url, boolean isNewTask) {
        openWebScreen(context, DigitalWebViewActivity.class, url, isNewTask);
    }

    //第三方投保页（js bridge）
    public static void openXinTaiWebActivity(Context context, String url) {
        openWebScreen(context, ExternalWebViewActivity.class, url, false);
    }

    //新任务栈打开独立webView
    public static void openNewTaskAloneWebActivity(Context context, String url) {
        openWebScreen(context, AloneWebViewActivity.class, url, true);
    }

    private static void openWebScreen(Context context, Class webClass, String url, boolean isNewTask) {
        Intent intent = new Intent(context, webClass);
        intent.putExtra("webViewUrl", url);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        openIntent(context, intent);
    }
}
