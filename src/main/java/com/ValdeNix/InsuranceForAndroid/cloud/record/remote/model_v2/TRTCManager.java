/*
 * Lazily created singleton that wraps a TRTCCloud taken from TICManager and forwards audio, video
 * and rendering settings to it, with most parameters fixed here. Most methods are one-step
 * pass-throughs, so a cloud instance must be present before any of them run; initTRTCManager can
 * swap it later. startRemoteView is the only branching path. It plays a user's mapped sub stream
 * through playSubStream when streamIds holds one, and otherwise hands the user to TXTRTCMeeting.
 * Either way, the result is adapted to the caller's ActionCallback.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.MeetingVideoView;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeetingCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.trtc.TXTRTCMeeting;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.HashMap;
import java.util.Map;

/**
 * 作用：高级接口封装
 */
@Deprecated
public class TRTCManager {

    /**
     * Monitor for the double-checked creation in getInstance; the one-byte array serves only as a
     * lock object.
     */
    public static final byte[] lock = new byte[1];
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked first check also sees the
     * constructor's writes.
     */
    public static volatile TRTCManager instance;

    public TRTCCloud trtcCloud;

    public TICEventObservable eventObservable;

    /**
     * Read by startRemoteView to choose sub-stream playback; nothing in this class writes entries
     * into it.
     */
    public Map<String, String> streamIds; //保存UserId和SubStreamId的映射
    public Map<String, TXCallback> callbacks;

    public TRTCManager() {
        eventObservable = new TICEventObservable();
        if (trtcCloud == null) {
            // No field initializer sets trtcCloud, so construction always pulls the shared cloud
            // from TICManager.
            trtcCloud = TICManager.getInstance().getTRTCClound();
        }
        streamIds = new HashMap<>();
        callbacks = new HashMap<>();
    }

    public static TRTCManager getInstance() {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TRTCManager();
                }
            }
        }
        return instance;
    }

    //subStreamId：辅流id
    //view：渲染的view
    public final void playSubStream(String subStreamId, TXCloudVideoView view, TXCallback callback) {
        // Plays the given id as the big stream into view, then applies render settings to that
        // same id and stream type.
        trtcCloud.startRemoteView(subStreamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);

        TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
        // Fit keeps the whole frame visible, and every sub stream played here is rotated 90
        // degrees.
        renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
        renderParams.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_90;
        trtcCloud.setRemoteRenderParams(subStreamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);

        // Code 0 is reported synchronously right after the SDK calls return; it does not wait for
        // video to arrive.
        if (callback != null) {
            callback.onCallback(0, "play sub stream success");
        }
    }

    public void enableACE(boolean enable) {
        // Builds {"api":"enableAudioAEC","params":{"enable":1 or 0,"level":"100"}} and passes the
        // string to the SDK's experimental entry point; level is sent as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api", "enableAudioAEC");
            JSONObject params = new JSONObject();
            params.put("enable", enable ? 1 : 0);
            params.put("level", "100");
            jsonObject.put("params", params);
            trtcCloud.callExperimentalAPI(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LoggerUtil.error("TRTC-调用实验性API接口", "报错信息", e.getMessage());
        }

    }

    public void enableAudioVolumeEvaluation(boolean enable) {
        try {
            TRTCCloudDef.TRTCAudioVolumeEvaluateParams audioVolumeEvaluateParams = new TRTCCloudDef.TRTCAudioVolumeEvaluateParams();
            // Volume is reported every 300 ms while enabled; the flag switches evaluation and
            // voice activity detection together.
            audioVolumeEvaluateParams.interval = 300;
            audioVolumeEvaluateParams.enableVadDetection = enable;
            audioVolumeEvaluateParams.enablePitchCalculation = false;
            audioVolumeEvaluateParams.enableSpectrumCalculation = false;
            trtcCloud.enableAudioVolumeEvaluation(enable, audioVolumeEvaluateParams);
        } catch (Exception e) {
            LoggerUtil.error("TRTC-启用音量大小提示", "报错信息", e);
        }
    }


    public void enableCustomAudioCapture(boolean enable) {
        trtcCloud.enableCustomAudioCapture(enable);
    }

    public long generateCustomPTS() {
        return TRTCCloud.generateCustomPTS();
    }


    public void initTRTCManager(TRTCCloud trtcCloud) {
        // Replaces the cloud set by the constructor; the maps are only created when missing, so
        // existing stream mappings survive a re-init.
        this.trtcCloud = trtcCloud;
        if (streamIds == null) {
            streamIds = new HashMap<>();
        }
        if (callbacks == null) {
            callbacks = new HashMap<>();
        }
    }

    public void sendCustomAudioData(TRTCCloudDef.TRTCAudioFrame frame) {
        trtcCloud.sendCustomAudioData(frame);
    }

    public void setLocalRenderParams() {
        TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
        // Local preview is never mirrored and is fitted rather than cropped.
        renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
        renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
        trtcCloud.setLocalRenderParams(renderParams);
    }

    public void setNetworkQosParam() {
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        // The smooth preference favours fluent playback over clarity when bandwidth drops.
        qosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
        trtcCloud.setNetworkQosParam(qosParam);
    }

    public void setSpeaker(boolean isMuteSpeaker) {
        // true routes audio to the speaker, false to the earpiece.
        int route = isMuteSpeaker ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE;
        trtcCloud.setAudioRoute(route);
    }

    public void setVideoEncoderParam(int videoResolution, int videoBitrate, int videoFps) {
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = videoResolution;
        encParam.videoBitrate = videoBitrate;
        encParam.videoFps = videoFps;
        // Resolution, bitrate and fps come from the caller, while adaptive resolution and
        // landscape orientation are fixed here.
        encParam.enableAdjustRes = true;
        encParam.videoResolutionMode = TRTCCloudDef.VIDEO_RESOLUTION_MODE_LANDSCAPE;
        trtcCloud.setVideoEncoderParam(encParam);
    }

    public void startLocalAudio(int audioQuality) {
        trtcCloud.startLocalAudio(audioQuality);
    }

    public void startLocalPreview(boolean isFrontCamera, TXCloudVideoView view) {
        trtcCloud.startLocalPreview(isFrontCamera, view);
    }

    /**
     * @param userId   用户id
     * @param view     渲染容器
     * @param callback 结果回调
     */
    public void startRemoteView(String userId, TXCloudVideoView view, TRTCMeetingCallback.ActionCallback callback) {
        //本地保存的userId和subStreamId的映射
        String subStreamId = streamIds.get(userId);
        // A mapped sub stream takes precedence; unmapped users go through TXTRTCMeeting's normal
        // play path.
        if (subStreamId != null) {
            playSubStream(subStreamId, view, new TXCallback() {
                @Override
                public void onCallback(final int code, final String msg) {
                    // The wrapper lets callers pass null; code and message are forwarded
                    // unchanged.
                    if (callback != null) {
                        callback.onCallback(code, msg);
                    }
                }
            });
        } else {
            TXTRTCMeeting.getInstance().startPlay(userId, view, new TXCallback() {
                @Override
                public void onCallback(final int code, final String msg) {
                    if (callback != null) {
                        callback.onCallback(code, msg);
                    }
                }
            });
        }
    }

    public void stopLocalAudio() {
        trtcCloud.stopLocalAudio();
    }

    public void updateRemoteView(String userid, int type, MeetingVideoView view) {
        trtcCloud.updateRemoteView(userid, type, view);
    }
}
