/*
 * Stand-in for the closed effects SDK's native licence wrapper (com.dorratro.labcv). The native
 * library is absent, so the device id type is only kept here.
 */
package com.dorratro.labcv.licenselibrary;

public class EffectsSDKLicenseWrapper {
    private static volatile int deviceIdType;

    public static void nativeSetDeviceIdType(int type) {
        deviceIdType = type;
    }
}
