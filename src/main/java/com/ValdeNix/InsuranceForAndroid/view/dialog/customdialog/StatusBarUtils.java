/*
 * Height of the status bar in px, from the system's status_bar_height dimension (0 when the
 * system does not declare it).
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

import android.content.Context;

public class StatusBarUtils {

    public static int getHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
