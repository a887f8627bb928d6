/*
 * Runs work on the main thread: directly when already there, otherwise posted to the main looper.
 */
package com.velrovio.screen.utils;

import android.os.Handler;
import android.os.Looper;

public class AIThreadPoolUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
