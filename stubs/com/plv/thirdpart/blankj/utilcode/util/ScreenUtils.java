/* Stand-in for the utility classes bundled in the Polyv live SDK (com.plv.thirdpart.blankj), not served by any registry: only the members this app calls. */
package com.plv.thirdpart.blankj.utilcode.util;

import android.content.res.Configuration;

public class ScreenUtils {
    public static boolean isLandscape() {
        return Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait() {
        return Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
