/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMSDKListener of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Connection events; all empty by default.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
