/*
 * Events of the RTC meeting (TRTCMeetingV2) that the remote recording screen listens to: errors,
 * network quality, participants entering and leaving, their video/audio/volume, and the state of
 * screen capture.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public interface TRTCMeetingDelegateV2 {
    void onError(int code, String message);

    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, List<TRTCCloudDef.TRTCQuality> remoteQuality);

    void onUserEnterRoom(String userId);

    void onUserLeaveRoom(String userId);

    void onUserVideoAvailable(String userId, boolean available);

    void onUserAudioAvailable(String userId, boolean available);

    void onUserVolumeUpdate(String userId, int volume);

    void onScreenCaptureStarted();

    void onScreenCapturePaused();

    void onScreenCaptureResumed();

    void onScreenCaptureStopped(int reason);
}
