/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMSDKConfig of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Settings for initSDK.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
