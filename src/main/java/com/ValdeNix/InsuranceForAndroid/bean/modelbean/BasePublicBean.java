/*
 * Shared public section of a base response: an app update descriptor plus flags for login
 * enforcement and network options.
 */
package com.ValdeNix.InsuranceForAndroid.bean.modelbean;

/**
 * Description: KbNetBaseBean's Public Body
 */
public class BasePublicBean {
    public UpdataApp updataApp;

    public boolean isReuestGG;
    public boolean open4G;
    public boolean isStartLoginActivity;//是否需要跳转登录页 true 表示不允许跳过登录

    public static class UpdataApp{
        public String url;
        public String message;
        public boolean isMustUpdate;//true:需要强制更新
    }
}
