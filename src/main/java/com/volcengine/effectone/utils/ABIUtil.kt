/*
 * Returns "arm64-v8a" when any supported ABI name contains "arm64"; any other device, x86
 * included, gets "armeabi-v7a".
 */
package com.volcengine.effectone.utils

import android.os.Build

object ABIUtil {
    fun systemABI(): String {
        for (abi in Build.SUPPORTED_ABIS) {
            if (abi.contains("arm64")) {
                return "arm64-v8a"
            }
        }
        return "armeabi-v7a"
    }
}
