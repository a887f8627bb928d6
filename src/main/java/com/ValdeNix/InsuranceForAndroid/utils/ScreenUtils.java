/*
 * The app's screen metrics: the library's ScreenUtils (dp to px, screen width and height) plus
 * px to dp.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;

public class ScreenUtils extends com.valdenix.baselibrary.utils.ScreenUtils {

    /** px to dp, rounded to the nearest dp. */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
