/*
 * The active network's type ("WIFI", "2G".."5G", "MOBILE", "NONE") and its signal strength in dBm
 * (Wi-Fi RSSI, or the cellular signal), as text for log records.
 */
package com.valdenix.performance.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.List;

public class Net {
    public static final String WIFI = "WIFI";
    public static final String NONE = "NONE";

    @SuppressWarnings("deprecation")
    public static String networkType(Context context) {
        // The active network decides the type. No manager, no active network, or a network that is
        // not connected all give NONE.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return WIFI;
        }
        // Any transport other than Wi-Fi and mobile returns the platform's own type name.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return info.getTypeName();
        }
        // Mobile subtypes map to generations. Subtypes not listed here, including unknown ones,
        // give MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "MOBILE";
        }
    }

    @SuppressWarnings("deprecation")
    public static String getRssi(Context context, String networkType) {
        try {
            if (WIFI.equals(networkType)) {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Wi-Fi reports the RSSI of the current connection as a negative number, e.g.
                // "-55".
                return wifi == null ? "" : String.valueOf(wifi.getConnectionInfo().getRssi());
            }
            if (NONE.equals(networkType)) {
                return "";
            }
            // Any type other than WIFI and NONE, including the generation names, MOBILE and other
            // transport names, is read from the telephony signal.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = tm == null ? null : tm.getSignalStrength();
            if (strength == null) {
                return "";
            }
            List<CellSignalStrength> cells = strength.getCellSignalStrengths();
            // Only the first reported cell signal is used, and an empty list gives an empty
            // string.
            return cells.isEmpty() ? "" : String.valueOf(cells.get(0).getDbm());
        } catch (SecurityException e) {
            return "";
        }
    }
}
