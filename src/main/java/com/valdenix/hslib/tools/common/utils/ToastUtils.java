/*
 * Short toasts of the beauty module, shown with the application context that init stores; may be
 * called from any thread.
 */
package com.valdenix.hslib.tools.common.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Context appContext;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static void show(String msg) {
        if (appContext == null) return;
        mainHandler.post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
    }
}
