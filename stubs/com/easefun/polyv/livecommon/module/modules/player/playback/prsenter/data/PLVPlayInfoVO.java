/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data;

/** Playback progress: position and duration in ms. */
public class PLVPlayInfoVO {
    private final int position;
    private final int duration;

    public PLVPlayInfoVO(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }
}
