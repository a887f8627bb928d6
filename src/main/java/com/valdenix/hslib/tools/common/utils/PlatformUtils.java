/*
 * Keeps the application context for the beauty module's platform helpers.
 */
package com.valdenix.hslib.tools.common.utils;

import android.content.Context;

public class PlatformUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
