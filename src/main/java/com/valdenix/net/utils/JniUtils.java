/*
 * Key material from the app's native library (com.gartanex.tack.JniUtil, libnative-lib):
 * hsKey2PK gives the private key that decrypts the effect-resource configuration.
 */
package com.valdenix.net.utils;

import android.content.Context;

import com.gartanex.tack.JniUtil;

public class JniUtils {

    public static String hsKey2PK(Context context) {
        return new JniUtil().gp2pk();
    }
}
