/*
 * The device's current IPv4 address: the first non-loopback address of the up network interfaces.
 */
package com.valdenix.baselibrary.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class IpUtil {

    public static String getIPAddress(Context context) {
        try {
            // Interfaces are taken in the order the system lists them. Down and loopback
            // interfaces are skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Returns the first IPv4 address found and skips IPv6 addresses, so the result
                    // depends on interface order.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Returned when no address qualifies or the interface lookup throws.
        return "";
    }
}
