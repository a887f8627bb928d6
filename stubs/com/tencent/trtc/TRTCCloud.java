/*
 * Stand-in for com.tencent.trtc.TRTCCloud, the engine of the Tencent real-time audio/video SDK (TRTC),
 * which no registry serves. There is no media engine and no room service behind it: entering a room
 * reports ERR_ROOM_ENTER_FAIL through the listener (as an engine without network does), screen capture
 * reports that no capture engine is present, audio recording is refused, and no audio/video frames are
 * ever produced. Settings and local states are kept, so what is set can be read back.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    /** Reported through TRTCCloudListener.onError / onEnterRoom when a room cannot be entered. */
    public static final int ERR_ROOM_ENTER_FAIL = -3301;
    /** Reported through TRTCCloudListener.onError when screen capture cannot start. */
    public static final int ERR_SCREEN_CAPTURE_START_FAIL = -1309;

    private static TRTCCloud sInstance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;

    private boolean inRoom;
    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private boolean customAudioCapture;
    private boolean localPreviewFront;
    private TXCloudVideoView localPreviewView;
    private int audioRoute;
    private int gravitySensorMode;
    private boolean volumeEvaluation;
    private TRTCCloudDef.TRTCAudioVolumeEvaluateParams volumeParams;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private TRTCCloudDef.TRTCNetworkQosParam qosParam;
    private TRTCCloudDef.TRTCRenderParams localRenderParams;
    private final Map<String, TRTCCloudDef.TRTCRenderParams> remoteRenderParams = new HashMap<>();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<Integer, Boolean> localVideoMuted = new HashMap<>();

    private TRTCCloud(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud(context);
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        sInstance = null;
    }

    /** Time stamp for custom-captured frames: milliseconds of the monotonic clock. */
    public static long generateCustomPTS() {
        return SystemClock.elapsedRealtime();
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** No room service is reachable, so the entry fails; the failure arrives on the main thread. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        inRoom = false;
        final TRTCCloudListener l = listener;
        if (l == null) {
            return;
        }
        final String msg = "enter room " + (params == null ? "" : String.valueOf(params.roomId))
                + " failed: room service unreachable (no network engine)";
        mainHandler.post(() -> {
            l.onError(ERR_ROOM_ENTER_FAIL, msg, null);
            l.onEnterRoom(ERR_ROOM_ENTER_FAIL);
        });
    }

    public void exitRoom() {
        boolean wasInRoom = inRoom;
        inRoom = false;
        remoteViews.clear();
        final TRTCCloudListener l = listener;
        if (wasInRoom && l != null) {
            mainHandler.post(() -> l.onExitRoom(0));
        }
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void callExperimentalAPI(String jsonStr) {
        // No experimental features exist without the engine.
    }

    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
        volumeEvaluation = enable;
        volumeParams = params;
    }

    public void enableCustomAudioCapture(boolean enable) {
        customAudioCapture = enable;
    }

    /** Custom audio is only forwarded to a room; outside a room (always, here) the frame is dropped. */
    public void sendCustomAudioData(TRTCCloudDef.TRTCAudioFrame frame) {
        if (!inRoom || !customAudioCapture || frame == null) {
            return;
        }
    }

    public void startLocalAudio(int quality) {
        localAudioStarted = true;
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted.put(streamType, mute);
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    /** Keeps the view; no camera frames are rendered into it. */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        localPreviewFront = frontCamera;
        localPreviewView = view;
    }

    public void stopLocalPreview() {
        localPreviewView = null;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
        qosParam = param;
    }

    public void setGravitySensorAdaptiveMode(int mode) {
        gravitySensorMode = mode;
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        localRenderParams = params;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        remoteRenderParams.put(userId + "#" + streamType, params);
    }

    /** Remote streams exist only inside a room; the view is kept for the user but stays empty. */
    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId + "#" + streamType, view);
    }

    public void updateRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId + "#" + streamType, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId + "#" + streamType);
    }

    /** Without a capture engine screen sharing cannot start; the listener hears the failure. */
    public void startScreenCapture(int streamType, TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        final TRTCCloudListener l = listener;
        if (l != null) {
            mainHandler.post(() -> l.onError(ERR_SCREEN_CAPTURE_START_FAIL, "screen capture unavailable (no capture engine)", null));
        }
    }

    public void pauseScreenCapture() {
    }

    public void resumeScreenCapture() {
    }

    public void stopScreenCapture() {
    }

    public void startSystemAudioLoopback() {
    }

    public void stopSystemAudioLoopback() {
    }

    /** No video frames exist without the engine, so the snapshot arrives empty (null) on the main thread. */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onSnapshotComplete(null));
        }
    }

    /** @return -1: recording not started, there is no audio engine to record from. */
    public int startAudioRecording(TRTCCloudDef.TRTCAudioRecordingParams params) {
        return -1;
    }

    public void stopAudioRecording() {
    }
}
