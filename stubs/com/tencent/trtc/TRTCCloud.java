/*
 * Stand-in for com.tencent.trtc.TRTCCloud, the engine of the Tencent real-time audio/video SDK (TRTC),
 * which no registry serves. The room service is this process: rooms are kept in memory for its clients
 * (sharedInstance() is the app's; a second, independent client is made with the package's constructor).
 * Entering a room with valid parameters reports onEnterRoom with the time it took, and the members already
 * in the room and the newcomer hear of each other (onRemoteUserEnterRoom, and their camera and microphone
 * through onUserVideoAvailable / onUserAudioAvailable); leaving is reported as onRemoteUserLeaveRoom.
 * Invalid parameters are refused with the SDK's codes. Video is a renderer that draws nothing; a snapshot is
 * a blank picture of the view that shows the stream. Screen capture (the phone's screen is a device)
 * reports that it started, paused, resumed and stopped. Audio recording writes its file from the device's
 * microphone through the phone's recorder (MediaRecorder, AAC in ADTS frames for ".aac"). The listener's
 * callbacks arrive on the main thread, as the SDK delivers them.
 */
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    /** Reported through TRTCCloudListener.onError / onEnterRoom when the entry's parameters are invalid. */
    static final int ERR_SDK_APPID_INVALID = -3317;
    static final int ERR_ROOM_ID_INVALID = -3318;
    static final int ERR_USER_ID_INVALID = -3319;
    static final int ERR_USER_SIG_INVALID = -3320;

    /** Rooms of this process (the clients made with its application): room id -> the clients in it. */
    private static Map<Integer, List<TRTCCloud>> processRooms;
    private static Object processApp;

    private static TRTCCloud sInstance;

    private final Context context;
    private final Map<Integer, List<TRTCCloud>> rooms;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;

    private boolean inRoom;
    private int roomId;
    private String userId;
    private MediaRecorder audioRecorder;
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

    /** A client of its own (the app's is sharedInstance()). */
    TRTCCloud(Context context) {
        this.context = context.getApplicationContext();
        synchronized (TRTCCloud.class) {
            if (processApp != this.context) {
                processApp = this.context;
                processRooms = new HashMap<>();
            }
            rooms = processRooms;
        }
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud(context);
        }
        return sInstance;
    }

    /** The engine leaves its room as it is destroyed. */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.exitRoom();
            sInstance.stopAudioRecording();
        }
        sInstance = null;
    }

    /** Time stamp for custom-captured frames: milliseconds of the monotonic clock. */
    public static long generateCustomPTS() {
        return SystemClock.elapsedRealtime();
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Enters the room: the listener hears the time it took, then the members there; they hear of the newcomer. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long startNs = System.nanoTime();
        int code = params == null || params.sdkAppId <= 0 ? ERR_SDK_APPID_INVALID : params.roomId <= 0 ? ERR_ROOM_ID_INVALID
                : params.userId == null || params.userId.isEmpty() ? ERR_USER_ID_INVALID
                : params.userSig == null || params.userSig.isEmpty() ? ERR_USER_SIG_INVALID : 0;
        if (code != 0) {
            final int error = code;
            post(l -> {
                l.onError(error, "enter room failed: invalid parameters", null);
                l.onEnterRoom(error);
            });
            return;
        }
        exitRoom();
        List<TRTCCloud> present;
        synchronized (rooms) {
            List<TRTCCloud> room = rooms.computeIfAbsent(params.roomId, id -> new ArrayList<>());
            present = new ArrayList<>(room);
            room.add(this);
            inRoom = true;
            roomId = params.roomId;
            userId = params.userId;
        }
        post(l -> l.onEnterRoom(Math.max(1, (System.nanoTime() - startNs) / 1_000_000)));
        final String me = userId;
        for (TRTCCloud other : present) {
            final String them = other.userId;
            final boolean theirVideo = other.localPreviewView != null;
            final boolean theirAudio = other.localAudioStarted;
            post(l -> {
                l.onRemoteUserEnterRoom(them);
                if (theirVideo) l.onUserVideoAvailable(them, true);
                if (theirAudio) l.onUserAudioAvailable(them, true);
            });
            final boolean myVideo = localPreviewView != null;
            final boolean myAudio = localAudioStarted;
            other.post(l -> {
                l.onRemoteUserEnterRoom(me);
                if (myVideo) l.onUserVideoAvailable(me, true);
                if (myAudio) l.onUserAudioAvailable(me, true);
            });
        }
    }

    public void exitRoom() {
        boolean wasInRoom;
        List<TRTCCloud> others = new ArrayList<>();
        synchronized (rooms) {
            wasInRoom = inRoom;
            List<TRTCCloud> room = rooms.get(roomId);
            if (inRoom && room != null) {
                room.remove(this);
                others.addAll(room);
                if (room.isEmpty()) rooms.remove(roomId);
            }
            inRoom = false;
        }
        remoteViews.clear();
        final String me = userId;
        for (TRTCCloud other : others) {
            other.post(l -> l.onRemoteUserLeaveRoom(me, 0));
        }
        if (wasInRoom) {
            post(l -> l.onExitRoom(0));
        }
    }

    /** The room's other members. */
    private List<TRTCCloud> roomMates() {
        synchronized (rooms) {
            List<TRTCCloud> room = rooms.get(roomId);
            List<TRTCCloud> mates = new ArrayList<>();
            if (inRoom && room != null) {
                mates.addAll(room);
                mates.remove(this);
            }
            return mates;
        }
    }

    /** Tells the room's other members that this user's camera, microphone or screen became (un)available. */
    private void tellRoom(int stream, boolean available) {
        final String me = userId;
        for (TRTCCloud other : roomMates()) {
            other.post(l -> {
                if (stream == 0) l.onUserVideoAvailable(me, available);
                else if (stream == 1) l.onUserAudioAvailable(me, available);
                else l.onUserSubStreamAvailable(me, available);
            });
        }
    }

    /** Runs the event with the listener set when it is delivered, on the main thread. */
    private void post(java.util.function.Consumer<TRTCCloudListener> event) {
        mainHandler.post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) event.accept(l);
        });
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
        if (!localAudioStarted) tellRoom(1, true);
        localAudioStarted = true;
    }

    public void stopLocalAudio() {
        if (localAudioStarted) tellRoom(1, false);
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
        if (localPreviewView == null) tellRoom(0, true);
        localPreviewFront = frontCamera;
        localPreviewView = view;
    }

    public void stopLocalPreview() {
        if (localPreviewView != null) tellRoom(0, false);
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

    /** Captures the phone's screen as the sub stream: the listener hears it start, the room sees the stream. */
    public void startScreenCapture(int streamType, TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        post(TRTCCloudListener::onScreenCaptureStarted);
        tellRoom(2, true);
    }

    public void pauseScreenCapture() {
        post(TRTCCloudListener::onScreenCapturePaused);
    }

    public void resumeScreenCapture() {
        post(TRTCCloudListener::onScreenCaptureResumed);
    }

    public void stopScreenCapture() {
        post(l -> l.onScreenCaptureStopped(0));
        tellRoom(2, false);
    }

    public void startSystemAudioLoopback() {
    }

    public void stopSystemAudioLoopback() {
    }

    /** A blank picture of the view that shows the stream (the local one for a null or own user id); null when none shows it. */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
        TXCloudVideoView view = userId == null || userId.equals(this.userId) ? localPreviewView : remoteViews.get(userId + "#" + streamType);
        mainHandler.post(() -> listener.onSnapshotComplete(view == null || view.getWidth() <= 0 || view.getHeight() <= 0 ? null
                : Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Records the microphone into params.filePath (AAC in ADTS frames); 0 when started, -1 without a path, -2 when the recorder fails. */
    public int startAudioRecording(TRTCCloudDef.TRTCAudioRecordingParams params) {
        if (params == null || params.filePath == null || params.filePath.isEmpty()) {
            return -1;
        }
        stopAudioRecording();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(48000);
            recorder.setAudioChannels(1);
            recorder.setAudioEncodingBitRate(64000);
            recorder.setOutputFile(params.filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            return -2;
        }
        audioRecorder = recorder;
        return 0;
    }

    public void stopAudioRecording() {
        MediaRecorder recorder = audioRecorder;
        audioRecorder = null;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException tooShort) {
                // a recording stopped before any sound leaves no file, as the recorder has it
            }
            recorder.release();
        }
    }
}
