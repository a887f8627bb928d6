/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.foundationsdk.utils;

import android.os.Handler;
import android.os.Looper;

public class PLVAppUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task at once on the main thread, or posts it there from another thread. */
    public static void postToMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
