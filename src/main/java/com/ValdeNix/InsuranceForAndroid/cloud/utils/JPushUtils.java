/*
 * Receives the results of the push SDK's alias and tag operations and logs whether each one
 * succeeded (error code 0) or failed.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.valdenix.baselibrary.utils.LogUtil;

/**
 * Singleton whose two handlers log the push SDK's alias and tag results; error code 0 counts as
 * success, and any other code is logged as an error.
 */
public class JPushUtils {
    public static final String TAG = "JPushUtils";

    /**
     * init keeps the application context here, so the singleton doesn't hold on to an activity.
     */
    private Context context;

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily,
     * once, and thread-safely by class initialisation.
     */
    public static class JPushUtilsHolder {
        public static final JPushUtils INSTANCE = new JPushUtils();
    }

    public static JPushUtils getInstance() {
        return JPushUtilsHolder.INSTANCE;
    }

    public JPushUtils init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void aliasOperatorResult(Context context, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            LogUtil.d(TAG, "alias set: " + message.getAlias());
        } else {
            LogUtil.e(TAG, "alias " + message.getAlias() + " failed, code " + message.getErrorCode());
        }
    }

    public void tagOperatorResult(Context context, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            LogUtil.d(TAG, "tags set: " + message.getTags());
        } else {
            LogUtil.e(TAG, "tags " + message.getTags() + " failed, code " + message.getErrorCode());
        }
    }
}
