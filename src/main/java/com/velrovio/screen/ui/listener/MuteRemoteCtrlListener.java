/*
 * A result callback with no data on success and a message string on failure.
 */
package com.velrovio.screen.ui.listener;

public interface MuteRemoteCtrlListener {

    void success();
    void fail(String msg);
}
