/*
 * Plays the remote users of the meeting's RTC room into video views.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.trtc;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class TXTRTCMeeting {
    private static final TXTRTCMeeting INSTANCE = new TXTRTCMeeting();

    public static TXTRTCMeeting getInstance() {
        return INSTANCE;
    }

    /** Starts the user's main video in the view. */
    public void startPlay(String userId, TXCloudVideoView view, TXCallback callback) {
        TRTCCloud trtcCloud = TRTCCloud.sharedInstance(view.getContext());
        trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
        if (callback != null) callback.onCallback(0, "start play success");
    }
}
