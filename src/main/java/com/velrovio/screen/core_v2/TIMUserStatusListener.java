/*
 * Declares the same connection and group-dismissal events as TIMCallBack, as a separate top-level
 * interface.
 */
package com.velrovio.screen.core_v2;

public interface TIMUserStatusListener {
    void onConnectFailed(int code, String error);

    void onConnectSuccess();

    void onConnecting();

    void onGroupDismissed(String groupId, String opUserId);

    void onTIMForceOffline();

    void onTIMUserSigExpired();
}
