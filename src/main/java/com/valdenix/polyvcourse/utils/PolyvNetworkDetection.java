/*
 * Tracks whether the device is offline, on Wi-Fi or on another connection, and tells one listener
 * when that class of connection changes. The constructor reads the current type, then registers a
 * connectivity broadcast receiver that re-reads it on each broadcast. The receiver and the
 * isMobileType / isWifiType queries share currentType; the queries read the live state, not the
 * cached networkType. destroy unregisters the receiver and drops the listener, and callers must
 * call it when done.
 */
package com.valdenix.polyvcourse.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the connection type so the player can stop on a mobile network until the user allows
 * it (allowMobile); the choice lasts as long as this object.
 */
public class PolyvNetworkDetection {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    public interface IOnNetworkChangedListener {
        void onChanged(int networkType);
    }

    private final Context context;
    private boolean allowMobile;
    private int networkType;
    private IOnNetworkChangedListener listener;
    private BroadcastReceiver receiver;

    public PolyvNetworkDetection(Context context) {
        // The receiver is registered and later unregistered on this same application context.
        this.context = context.getApplicationContext();
        networkType = currentType();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int type = currentType();
                // Broadcasts that leave the classification unchanged are not passed on, for
                // example a move between two mobile networks, which both give NETWORK_MOBILE.
                if (type != networkType) {
                    networkType = type;
                    if (listener != null) {
                        listener.onChanged(type);
                    }
                }
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private int currentType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, not only cellular, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public void setOnNetworkChangedListener(IOnNetworkChangedListener listener) {
        this.listener = listener;
    }

    public boolean isMobileType() {
        return currentType() == NETWORK_MOBILE;
    }

    public boolean isWifiType() {
        return currentType() == NETWORK_WIFI;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    public void allowMobile() {
        allowMobile = true;
    }

    public void destroy() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the reference makes a second destroy skip unregisterReceiver, which throws
            // for a receiver that is no longer registered.
            receiver = null;
        }
        listener = null;
    }
}
