/*
 * Size and layout-direction helpers of the tools widgets, written from their callers: dp to
 * pixels (with a given context or the tools' application context), screen size, RTL check.
 */
package com.ss.android.ugc.tools.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ss.android.ugc.tools.CukaieManifest;

public final class UIUtils {
    private UIUtils() {
    }

    public static float dip2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dip2Px(float dp) {
        return dip2Px(CukaieManifest.getAppContext(), dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
