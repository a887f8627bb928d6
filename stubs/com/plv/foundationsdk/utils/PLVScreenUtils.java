/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.foundationsdk.utils;

import android.app.Activity;
import android.view.WindowManager;

/** Window flags of the live room for each orientation. */
public class PLVScreenUtils {
    public static void enterLandscape(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void enterPortrait(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
