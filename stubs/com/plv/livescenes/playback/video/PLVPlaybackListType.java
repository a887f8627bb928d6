/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.playback.video;

/** Which list a playback video comes from. */
public enum PLVPlaybackListType {
    PLAYBACK, VOD, TEMP_STORE
}
