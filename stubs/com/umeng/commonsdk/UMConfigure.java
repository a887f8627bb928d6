/*
 * Stand-in for the Umeng common SDK's UMConfigure (the share SDK is not served by any registry).
 * init only records that the SDK was initialised; there is no analytics service behind it.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static volatile boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }
}
