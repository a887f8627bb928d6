/*
 * Stand-in for the closed effects SDK's log utility (com.dorratro.labcv): logs to logcat; debug
 * lines only when the app is debuggable.
 */
package com.dorratro.labcv.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class LogUtils {
    private static final String TAG = "EffectSDK";
    private static boolean debug = false;

    public static void syncIsDebug(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void d(String msg) {
        if (debug) Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
