/*
 * Asks the package manager whether another app is installed: any package by name, or the WeChat
 * client that pay and share flows need.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PhoneIsInstalled {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWXAppInstalledAndSupported(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }
}
