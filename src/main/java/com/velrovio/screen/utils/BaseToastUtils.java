/*
 * Shows Android toasts through one shared static Toast. Any toast still showing is cancelled
 * before the next one appears, so new messages replace old ones instead of queuing behind them.
 */
package com.velrovio.screen.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("CheckResult")
public class BaseToastUtils {

    protected static final String NULL = "";

    /**
     * The toast most recently shown, or null after cancel().
     */
    private static Toast toast;

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void showToastLong(Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    public static void showToastShort(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, String message, int duration) {
        // Any exception thrown while creating or showing the toast is printed and swallowed, so
        // callers never see a failure.
        try {
            cancel();
            toast = Toast.makeText(context, message, duration);
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
