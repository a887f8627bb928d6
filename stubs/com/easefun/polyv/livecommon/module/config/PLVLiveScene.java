/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

/** The room scenes of the demo; this app uses the cloud-class scene. */
public enum PLVLiveScene {
    CLOUDCLASS, ECOMMERCE;

    /** The cloud-class scene plays PPT and single-video channels. */
    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.PPT || channelType == PLVLiveChannelType.ALONE;
    }
}
