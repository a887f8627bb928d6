/*
 * Network connection kinds reported by NetWorkMonitorManager.
 */
package com.valdenix.net.statue;

public enum NetWorkState {
    NONE,
    WIFI,
    MOBILE
}
