/*
 * Receives what a screen opened with AIIBaseActivity.jump hands back through returnParameter; the
 * parameter is null when the screen closed without returning anything.
 */
package com.velrovio.screen.base.listener;

public interface OnJumpResponseListener {
    void OnResponse(JumpParameter parameter);
}
