/*
 * Debug logging of the package checker, through android.util.Log.
 */
package com.coloros.ocs.base.pkg;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
