/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.config;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

/** Identity of the playback video and viewer for the playback cache. */
public class PLVPlaybackCacheVideoConfig {
    private String vid;
    private String videoPoolId;
    private String channelId;
    private String viewerId;
    private String viewerName;
    private String viewerAvatar;
    private PLVLiveChannelType channelType;
    private PLVPlaybackListType playbackListType;

    public PLVPlaybackCacheVideoConfig setVid(String vid) {
        this.vid = vid;
        return this;
    }

    /** The video pool id is the vid without its "_n" suffix. */
    public PLVPlaybackCacheVideoConfig setVideoPoolIdByVid(String vid) {
        if (vid == null) {
            videoPoolId = null;
        } else {
            int i = vid.lastIndexOf('_');
            videoPoolId = i > 0 ? vid.substring(0, i) : vid;
        }
        return this;
    }

    public PLVPlaybackCacheVideoConfig setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setViewerId(String viewerId) {
        this.viewerId = viewerId;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setViewerName(String viewerName) {
        this.viewerName = viewerName;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setViewerAvatar(String viewerAvatar) {
        this.viewerAvatar = viewerAvatar;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setChannelType(PLVLiveChannelType channelType) {
        this.channelType = channelType;
        return this;
    }

    public PLVPlaybackCacheVideoConfig setPlaybackListType(PLVPlaybackListType playbackListType) {
        this.playbackListType = playbackListType;
        return this;
    }

    public String getVideoPoolId() {
        return videoPoolId;
    }
}
