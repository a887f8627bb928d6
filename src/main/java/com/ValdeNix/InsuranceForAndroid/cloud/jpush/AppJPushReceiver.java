/*
 * Turns JPush broadcasts into in-app events. onReceive dispatches on the intent action. Received
 * messages and shown notifications go to handleNotificationReceived, which shows a dialog through
 * NotificationDialogManager and rebroadcasts the extras only from the dialog's callback. Tapped
 * notifications go to handleNotificationOpened, which rebroadcasts at once. Both paths need the
 * extras to parse as a JSON object with a "type" key. Both deliver the raw extras string as an
 * in-process local broadcast with action "jPushMessageReceived" and extra "jPushExtras".
 * bundleToString is a separate formatter for logging a push bundle.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.NotificationDialogManager;
import com.valdenix.baselibrary.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppJPushReceiver extends BroadcastReceiver {
    public static final String TAG = "AppJPushReceiver";

    /**
     * 广播方式，发送推送的附加信息
     *
     * @param extras  附加信息
     * @param context 上下文
     */
    public static void sendJPushBroadcast(String extras, Context context) {
        // handleNotificationOpened builds this same intent inline, so a change to the action or
        // the extra key must be made in both places.
        Intent intent = new Intent("jPushMessageReceived");
        intent.putExtra("jPushExtras", extras);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Appends one "\nkey:..., value:..." line per bundle key, using the typed getter for the two
     * known int and boolean keys. The EXTRA JSON is expanded into one line per inner key, so
     * extras {"type":"a","id":"7"} yield lines ending in [type - a] and [id - 7]. Empty extras are
     * skipped with a debug log. Malformed JSON logs an error and the loop carries on with the
     * remaining keys.
     */
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.d(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtil.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * 用户打开了通知
     *
     * @param context 上下文
     * @param bundle  推送消息bundle
     */
    public final void handleNotificationOpened(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject json = new JSONObject(extras);
                // Non-empty JSON without "type" is dropped silently. An empty object "{}" also
                // sends nothing. Malformed JSON is swallowed by the catch below.
                if (json.length() > 0) {
                    if (!json.has("type")) {
                        return;
                    }

                    Intent intent = new Intent("jPushMessageReceived");
                    intent.putExtra("jPushExtras", extras);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            } catch (JSONException ignore) {
            }
        }
    }

    /**
     * 有消息到来
     *
     * @param context 上下文
     * @param bundle  推送消息bundle
     */
    public final void handleNotificationReceived(final Context context, Bundle bundle) {
        // The title may be null if the bundle lacks it; it is handed to the dialog as is.
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject json = new JSONObject(extras);

                // 判断jPush数据里面是否存在type这个key
                if (!json.has("type")) {
                    return;
                }

                String content;
                // A missing "content" key becomes an empty string rather than aborting, so the
                // dialog still shows the title.
                if (json.has("content")) {
                    content = json.getString("content");
                } else {
                    content = "";
                }

                // Unlike handleNotificationOpened, the broadcast is deferred to the callback given
                // to the dialog manager. That callback captures extras and context, which is why
                // context is declared final.
                NotificationDialogManager.getInstance().showNotificationDialog(title, content, () -> sendJPushBroadcast(extras, context));
            } catch (JSONException ignore) {
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics helper is handed every broadcast before dispatch, including registration
        // and unmatched actions.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        try {
            Bundle bundle = intent.getExtras();
            // Message and notification arrivals share one handler, and unmatched actions fall
            // through. Any exception, including the NullPointerException from a broadcast with no
            // extras, is swallowed, so onReceive itself never throws.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // 注册事件不做处理
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                handleNotificationReceived(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                handleNotificationReceived(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                handleNotificationOpened(context, bundle);
            }
        } catch (Exception ignore) {
        }
    }
}
