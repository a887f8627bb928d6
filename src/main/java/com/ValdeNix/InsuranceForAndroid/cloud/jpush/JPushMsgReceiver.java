/*
 * Forwards JPush alias and tag operation results to the JPushUtils singleton, initialising it with
 * the current context on every call, then lets the base receiver run. Tag-check results go only to
 * the base class.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.JPushUtils;

public class JPushMsgReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // init(context) runs before each forward, so the singleton has a context even when this
        // callback arrives before any other setup.
        JPushUtils.getInstance().init(context)
                .aliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushUtils.getInstance().init(context)
                .tagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
