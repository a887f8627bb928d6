/*
 * The IM side of a meeting room, one per process. A recording screen calls unInit before it sets up
 * its own room, so nothing of an earlier room's IM session (listeners, login) is left behind.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.room.impl;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;

public class TXRoomService {
    private static TXRoomService sInstance;

    public static synchronized TXRoomService getInstance() {
        if (sInstance == null) {
            sInstance = new TXRoomService();
        }
        return sInstance;
    }

    /** Releases the IM SDK of an earlier room: its listeners are removed and the session ends. */
    public void unInit() {
        TICManager.getInstance().unInitSDK();
    }
}
