/*
 * Declares the same connection and group-dismissal events as TIMCallBack, as a separate top-level
 * interface.
 */
package com.velrovio.screen.core_v2;

public interface TIMUserStatusListener {
    void onConnectFailed(int i, String str);

    void onConnectSuccess();

    void onConnecting();

    void onGroupDismissed(String str, String str2);

    void onTIMForceOffline();

    void onTIMUserSigExpired();
}
