/*
 * A single callback delivering a result code and description together with a userId and userSig.
 */
package com.velrovio.screen.ui.listener;

public interface IGetUserSigListener {
    void onComplete(int code, String desc, String userId, String userSig);
}
