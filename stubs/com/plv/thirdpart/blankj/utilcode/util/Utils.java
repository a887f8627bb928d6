/* Stand-in for the utility classes bundled in the Polyv live SDK (com.plv.thirdpart.blankj), not served by any registry: only the members this app calls. */
package com.plv.thirdpart.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Application;

/** The running Application, found through the framework's current-application hook. */
public class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    @SuppressLint("PrivateApi")
    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("application not available", e);
            }
        }
        return app;
    }
}
