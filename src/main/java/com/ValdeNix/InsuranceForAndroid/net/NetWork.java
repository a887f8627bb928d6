/*
 * The current network as a code: 0 none, 1 mobile data, 2 Wi-Fi (or any other connected
 * transport). The no-argument form asks about the application's context.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;

public class NetWork {
    public static final int NONE = 0;
    public static final int MOBILE = 1;
    public static final int WIFI = 2;

    public static int getNetWorkState() {
        return getNetWorkState(ApplicationConf.getInstance());
    }

    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? MOBILE : WIFI;
    }
}
