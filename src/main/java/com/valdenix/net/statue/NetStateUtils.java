/*
 * Reads the current connection: 0 none, 1 Wi-Fi, 2 mobile data.
 */
package com.valdenix.net.statue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Gives the int code that NetWorkMonitorManager.readState turns into a NetWorkState and that
 * hasNetWork compares with zero.
 */
public class NetStateUtils {

    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service and a network that exists but is not connected both give 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, counts as 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
