/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

/** Collects the room settings step by step; generateNewChannelConfig copies them into a new config. */
public class PLVLiveChannelConfigFiller {
    private static final PLVLiveChannelConfig FILLING = new PLVLiveChannelConfig();

    public static synchronized void setupAccount(String userId, String appId, String appSecret) {
        FILLING.userId = userId;
        FILLING.appId = appId;
        FILLING.appSecret = appSecret;
    }

    public static synchronized void setIsLive(boolean live) {
        FILLING.live = live;
    }

    public static synchronized void setChannelType(PLVLiveChannelType channelType) {
        FILLING.channelType = channelType;
    }

    public static synchronized void setupUser(String viewerId, String viewerName, String viewerAvatar, String viewerType) {
        FILLING.viewerId = viewerId;
        FILLING.viewerName = viewerName;
        FILLING.viewerAvatar = viewerAvatar;
        FILLING.viewerType = viewerType;
    }

    public static synchronized void setupChannelId(String channelId) {
        FILLING.channelId = channelId;
    }

    public static synchronized void setupVid(String vid) {
        FILLING.vid = vid;
    }

    public static synchronized void setupVideoListType(PLVPlaybackListType videoListType) {
        FILLING.videoListType = videoListType;
    }

    public static synchronized PLVLiveChannelConfig generateNewChannelConfig() {
        PLVLiveChannelConfig config = new PLVLiveChannelConfig();
        config.userId = FILLING.userId;
        config.appId = FILLING.appId;
        config.appSecret = FILLING.appSecret;
        config.live = FILLING.live;
        config.channelType = FILLING.channelType;
        config.viewerId = FILLING.viewerId;
        config.viewerName = FILLING.viewerName;
        config.viewerAvatar = FILLING.viewerAvatar;
        config.viewerType = FILLING.viewerType;
        config.channelId = FILLING.channelId;
        config.vid = FILLING.vid;
        config.videoListType = FILLING.videoListType;
        return config;
    }
}
