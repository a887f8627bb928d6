/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.player.live.enums;

/** Live status shown in the room. */
public enum PLVLiveStateEnum {
    UNSTART, LIVE, STOP, END
}
