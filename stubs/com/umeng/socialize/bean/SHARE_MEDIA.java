/*
 * Stand-in for the Umeng share SDK's platform enum (SDK not served by any registry): the
 * platforms the app shares to, with the package of each platform's app (null: a system function).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    DINGTALK("com.alibaba.android.rimet"),
    WXWORK("com.tencent.wework"),
    SMS(null),
    EMAIL(null);

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package of the platform's app, or null for SMS and e-mail. */
    public String getAppPackage() {
        return appPackage;
    }
}
