/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.linkmic.manager;

import com.plv.livescenes.config.PLVLiveChannelType;

/** Link-mic settings of the channel last logged in to. */
public class PLVLinkMicConfig {
    private static final PLVLinkMicConfig INSTANCE = new PLVLinkMicConfig();
    private PLVLiveChannelType liveChannelType;

    public static PLVLinkMicConfig getInstance() {
        return INSTANCE;
    }

    /** The channel type of the last login; null while no login succeeded. */
    public PLVLiveChannelType getLiveChannelTypeNew() {
        return liveChannelType;
    }

    public void setLiveChannelTypeNew(PLVLiveChannelType type) {
        liveChannelType = type;
    }
}
