/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

/** One live room's settings: account, viewer, channel, live or playback and the playback vid. */
public class PLVLiveChannelConfig {
    String userId;
    String appId;
    String appSecret;
    boolean live;
    PLVLiveChannelType channelType;
    String viewerId;
    String viewerName;
    String viewerAvatar;
    String viewerType;
    String channelId;
    String vid;
    PLVPlaybackListType videoListType;

    public boolean isLive() {
        return live;
    }

    public boolean isPPTChannelType() {
        return channelType == PLVLiveChannelType.PPT;
    }

    public PLVLiveChannelType getChannelType() {
        return channelType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getVid() {
        return vid;
    }

    public String getViewerId() {
        return viewerId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public PLVPlaybackListType getVideoListType() {
        return videoListType;
    }
}
