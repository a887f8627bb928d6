/* Stand-in for the MP3 recorder library module (com.czt.mp3recorder, a local module served by no registry) (its demo log helper): info logging through android.util.Log. */
package com.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
