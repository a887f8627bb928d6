/*
 * Reports whether an application package is present by asking PackageManager for its
 * ApplicationInfo. A missing package is logged and yields false.
 */
package com.coloros.ocs.base.pkg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageChecker {
    public static final String TAG = "d";

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;

        try {
            // 128 == PackageManager.GET_META_DATA
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 128);
            // A lookup that returns uid 0 also counts as not installed.
            if (info.uid != 0) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d(TAG, "OCS not found");
        }

        return installed;
    }
}
