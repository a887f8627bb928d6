/*
 * Stand-in for the push SDK's result receiver (JPush is not served by any registry): turns the
 * operation-result broadcasts of JPushInterface into the callbacks below.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Handles only operation-result broadcasts, each turned into a message with null alias and tags
 * for the alias callback, or else the tag callback.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_OPERATION_RESULT.equals(intent.getAction())) {
            return;
        }
        JPushMessage message = new JPushMessage(null, null,
                intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
        if (JPushInterface.OPERATION_ALIAS.equals(intent.getStringExtra(JPushInterface.EXTRA_OPERATION))) {
            onAliasOperatorResult(context, message);
        } else {
            onTagOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
