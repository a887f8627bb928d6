/*
 * Stand-in for com.tencent.trtc.TRTCCloudDef of the Tencent real-time audio/video SDK (TRTC), which no
 * registry serves: the constants and parameter beans the project passes to TRTCCloud.
 */
package com.tencent.trtc;

/**
 * Holds the SDK's integer constants and the plain parameter and result beans, whose public fields
 * callers set or read directly.
 */
public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;

    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 2;

    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static final int TRTC_VIDEO_ROTATION_0 = 0;
    public static final int TRTC_VIDEO_ROTATION_90 = 1;

    public static final int TRTC_VIDEO_MIRROR_TYPE_AUTO = 0;
    public static final int TRTC_VIDEO_MIRROR_TYPE_DISABLE = 2;

    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 0;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;
    public static final int VIDEO_RESOLUTION_MODE_LANDSCAPE = TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;

    public static final int TRTC_VIDEO_QOS_PREFERENCE_SMOOTH = 1;

    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    /** Room entry: application id, user, signature, numeric room and the optional permission key. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String privateMapKey;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public int minVideoBitrate;
        public boolean enableAdjustRes;
    }

    /**
     * This stub has no fields, unlike the SDK class, which carries screen-share options such as a
     * floating view.
     */
    public static class TRTCScreenShareParams {
    }

    public static class TRTCRenderParams {
        public int fillMode;
        public int rotation;
        public int mirrorType;
    }

    public static class TRTCNetworkQosParam {
        public int preference;
    }

    public static class TRTCAudioVolumeEvaluateParams {
        public int interval;
        public boolean enableVadDetection;
        public boolean enablePitchCalculation;
        public boolean enableSpectrumCalculation;
    }

    public static class TRTCAudioRecordingParams {
        public String filePath;
    }

    /** One block of PCM audio the app captures itself. */
    public static class TRTCAudioFrame {
        public byte[] data;
        public int sampleRate;
        public int channel;
        public long timestamp;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
