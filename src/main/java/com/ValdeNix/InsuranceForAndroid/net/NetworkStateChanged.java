/*
 * Holds whether the internet is reachable and a message, both set at construction and kept in
 * public, mutable fields.
 */
package com.ValdeNix.InsuranceForAndroid.net;

public class NetworkStateChanged {

    public boolean isInternetConnected;
    public String message;

    public NetworkStateChanged(boolean connected, String message) {
        this.isInternetConnected = connected;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isInternetConnected() {
        return this.isInternetConnected;
    }


}
