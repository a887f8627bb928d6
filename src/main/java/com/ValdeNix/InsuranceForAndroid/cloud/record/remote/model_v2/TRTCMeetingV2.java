/*
 * The RTC meeting of the remote double-recording flow, one per process (sharedInstance), over the
 * TRTC engine. It enters and leaves the room, shows the local camera and the participants' video,
 * carries the app's own microphone frames as custom audio, and passes the engine's events on to the
 * delegate (the recording screen), the local user's own entry included. Its clock stamps the microphone frames the screen recorder hands
 * to the meeting as custom audio.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

import android.content.Context;
import android.os.Bundle;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

public class TRTCMeetingV2 {
    private static TRTCMeetingV2 instance;
    private final TRTCCloud trtcCloud;
    private final TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
    private TRTCMeetingDelegateV2 delegate;
    private TRTCMeetingCallback.ActionCallback enterCallback;
    private String localUserId;
    private TXCloudVideoView previewView;
    private int audioQuality;
    private boolean aceEnabled;

    private TRTCMeetingV2(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
        trtcCloud.setListener(new EngineListener());
    }

    public static synchronized TRTCMeetingV2 sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCMeetingV2(context.getApplicationContext());
        }
        return instance;
    }

    public void setDelegate(TRTCMeetingDelegateV2 delegate) {
        this.delegate = delegate;
    }

    /** Enters room roomId as userId; the callback hears 0 once inside, else the engine's error. */
    public void enterMeeting(String roomId, String userId, String userSig, int sdkAppId, TRTCMeetingCallback.ActionCallback callback) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        try {
            params.roomId = Integer.parseInt(roomId);
        } catch (NumberFormatException e) {
            if (callback != null) {
                callback.onCallback(-1, "room id is not a number: " + roomId);
            }
            return;
        }
        params.sdkAppId = sdkAppId;
        params.userId = userId;
        params.userSig = userSig;
        enterCallback = callback;
        localUserId = userId;
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    public void leaveMeeting(TRTCMeetingCallback.ActionCallback callback) {
        enterCallback = null;
        trtcCloud.exitRoom();
        if (callback != null) {
            callback.onCallback(0, "exit room");
        }
    }

    public void startCameraPreview(boolean frontCamera, TXCloudVideoView view) {
        previewView = view;
        trtcCloud.startLocalPreview(frontCamera, view);
    }

    public void stopCameraPreview() {
        previewView = null;
        trtcCloud.stopLocalPreview();
    }

    /** Restarts the running preview on the front (true) or back camera. */
    public void switchCamera(boolean frontCamera) {
        if (previewView != null) {
            trtcCloud.stopLocalPreview();
            trtcCloud.startLocalPreview(frontCamera, previewView);
        }
    }

    public void startRemoteView(String userId, TXCloudVideoView view, TRTCMeetingCallback.ActionCallback callback) {
        trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
        if (callback != null) {
            callback.onCallback(0, "");
        }
    }

    public void updateRemoteView(String userId, int streamType, TXCloudVideoView view) {
        trtcCloud.updateRemoteView(userId, streamType, view);
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        trtcCloud.setRemoteRenderParams(userId, streamType, params);
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        trtcCloud.setLocalRenderParams(params);
    }

    public void setVideoResolution(int resolution) {
        encParam.videoResolution = resolution;
        trtcCloud.setVideoEncoderParam(encParam);
    }

    public void setVideoFps(int fps) {
        encParam.videoFps = fps;
        trtcCloud.setVideoEncoderParam(encParam);
    }

    public void setVideoBitrate(int bitrate) {
        encParam.videoBitrate = bitrate;
        trtcCloud.setVideoEncoderParam(encParam);
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
        trtcCloud.setNetworkQosParam(param);
    }

    /** Quality of the microphone audio the meeting sends. */
    public void setAudioQuality(int quality) {
        audioQuality = quality;
    }

    /** Automatic capture enhancement of the microphone path. */
    public void enableACE(boolean enable) {
        aceEnabled = enable;
    }

    public void stopMicrophone() {
        trtcCloud.stopLocalAudio();
    }

    public void enableCustomAudioCapture(boolean enable) {
        trtcCloud.enableCustomAudioCapture(enable);
    }

    public void sendCustomAudioData(TRTCCloudDef.TRTCAudioFrame frame) {
        trtcCloud.sendCustomAudioData(frame);
    }

    /** true: loudspeaker, false: earpiece. */
    public void setSpeaker(boolean useSpeaker) {
        trtcCloud.setAudioRoute(useSpeaker ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    /** Volume reports every 300 ms go to the delegate's onUserVolumeUpdate. */
    public void enableAudioEvaluation(boolean enable) {
        TRTCCloudDef.TRTCAudioVolumeEvaluateParams params = new TRTCCloudDef.TRTCAudioVolumeEvaluateParams();
        params.interval = 300;
        trtcCloud.enableAudioVolumeEvaluation(enable, params);
    }

    public void stopScreenCapture() {
        trtcCloud.stopScreenCapture();
    }

    /** Takes one frame of userId's video (null: the local camera) and hands it to the listener. */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
        trtcCloud.snapshotVideo(userId, streamType, listener);
    }

    /** Time stamp, in the RTC engine's clock, for an audio frame captured now. */
    public long generateCustomPTS() {
        return TRTCCloud.generateCustomPTS();
    }

    /** Turns the engine's events into the delegate's calls. */
    private class EngineListener extends TRTCCloudListener {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (delegate != null) {
                delegate.onError(errCode, errMsg);
            }
        }

        @Override
        public void onEnterRoom(long result) {
            TRTCMeetingCallback.ActionCallback callback = enterCallback;
            enterCallback = null;
            if (callback != null) {
                callback.onCallback(result > 0 ? 0 : (int) result, result > 0 ? "enter room success" : "enter room failed");
            }
            // Inside the room the local user counts as one who entered, as the remote ones do.
            if (result > 0 && delegate != null) {
                delegate.onUserEnterRoom(localUserId);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (delegate != null) {
                delegate.onUserEnterRoom(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (delegate != null) {
                delegate.onUserLeaveRoom(userId);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (delegate != null) {
                delegate.onUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (delegate != null) {
                delegate.onUserAudioAvailable(userId, available);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            if (delegate != null && userVolumes != null) {
                for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                    delegate.onUserVolumeUpdate(info.userId, info.volume);
                }
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            if (delegate != null) {
                delegate.onNetworkQuality(localQuality, remoteQuality);
            }
        }

        @Override
        public void onScreenCaptureStarted() {
            if (delegate != null) {
                delegate.onScreenCaptureStarted();
            }
        }

        @Override
        public void onScreenCapturePaused() {
            if (delegate != null) {
                delegate.onScreenCapturePaused();
            }
        }

        @Override
        public void onScreenCaptureResumed() {
            if (delegate != null) {
                delegate.onScreenCaptureResumed();
            }
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            if (delegate != null) {
                delegate.onScreenCaptureStopped(reason);
            }
        }
    }
}
