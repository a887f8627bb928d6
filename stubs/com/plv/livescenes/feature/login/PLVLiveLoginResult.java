/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

/** Result of a successful live login: the channel's type. */
public class PLVLiveLoginResult {
    private final PLVLiveChannelType channelType;

    public PLVLiveLoginResult(PLVLiveChannelType channelType) {
        this.channelType = channelType;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }
}
