/*
 * Log lines of the meeting layer, under the caller's tag.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base;

import android.util.Log;

public class TRTCLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
