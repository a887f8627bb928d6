/*
 * Stand-in for the push SDK's entry point (JPush is not served by any registry). There is no push
 * service: the device never gets a registration id, so alias operations fail with
 * ERROR_NO_REGISTRATION_ID, which is delivered to the app's JPushMessageReceiver the way the real
 * service reports results (a broadcast to this package).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    /** Error code of an operation attempted while the device has no registration id. */
    public static final int ERROR_NO_REGISTRATION_ID = -1;
    public static final String ACTION_OPERATION_RESULT = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String OPERATION_ALIAS = "alias";

    private static volatile boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    /** The launcher badge is drawn by the push service, which is absent: nothing to update. */
    public static void setBadgeNumber(Context context, int number) {
    }

    public static void deleteAlias(Context context, int sequence) {
        Intent intent = new Intent(ACTION_OPERATION_RESULT)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_OPERATION, OPERATION_ALIAS)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ERROR_CODE, ERROR_NO_REGISTRATION_ID);
        context.sendBroadcast(intent);
    }
}
