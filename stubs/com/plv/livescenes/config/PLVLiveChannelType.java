/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.config;

/** Kinds of live channel. */
public enum PLVLiveChannelType {
    PPT, ALONE, SEMINAR
}
