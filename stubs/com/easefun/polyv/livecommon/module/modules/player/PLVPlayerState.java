/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.player;

/** States of the room's player. */
public enum PLVPlayerState {
    IDLE, PREPARING, PREPARED, NO_LIVE, LIVE_STOP, LIVE_END, COMPLETE
}
