/*
 * The TICManager singleton. It keeps the logged-in user's credentials and the joined class id, relays
 * the RTC engine's events to the registered TICEventListeners (a remote user entering or leaving the
 * room also counts as a member joining or quitting the class), and completes a join only when the RTC
 * room has been entered.
 */
package com.velrovio.screen.core;

import android.content.Context;
import android.os.Bundle;

import com.velrovio.screen.core_v2.AITIMManagerV2;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TICManagerImpl extends TICManager {
    /**
     * The instance is volatile so the double-checked creation in sharedInstance publishes a fully
     * built object to other threads.
     */
    private static volatile TICManagerImpl instance;

    /**
     * Dispatch loops iterate over a snapshot, so a listener may add or remove listeners while an
     * event is being delivered.
     */
    private final List<TICEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private int sdkAppId;
    private String userId;
    private String userSig;
    private int classId;
    private TRTCCloud trtcCloud;
    private TEduBoardController boardController;
    /** The join waiting for the RTC room to be entered. */
    private TICCallback pendingJoin;
    private TEduBoardController.TEduBoardCallback boardCallback;

    private final TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // pendingJoin is cleared before the callback runs, so a join completes at most once.
            // Room entries with no join waiting are ignored.
            TICCallback callback = pendingJoin;
            pendingJoin = null;
            if (callback == null) {
                return;
            }
            // A positive result is success and reports the class id; zero or a negative result is
            // passed to onError as the error code.
            if (result > 0) {
                callback.onSuccess(classId);
            } else {
                callback.onError(MODULE_TRTC, (int) result, "enter room " + classId + " failed");
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            for (TICEventListener l : eventListeners) l.onError(errCode, errMsg, extraInfo);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            for (TICEventListener l : eventListeners) l.onWarning(warningCode, warningMsg, extraInfo);
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Each listener receives both the room event and a one-element member-join list, so
            // classroom code and room code both see the arrival.
            for (TICEventListener l : eventListeners) {
                l.onRemoteUserEnterRoom(userId);
                l.onTICMemberJoin(Collections.singletonList(userId));
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            for (TICEventListener l : eventListeners) {
                l.onRemoteUserLeaveRoom(userId, reason);
                l.onTICMemberQuit(Collections.singletonList(userId));
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            for (TICEventListener l : eventListeners) l.onTICUserVideoAvailable(userId, available);
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            for (TICEventListener l : eventListeners) l.onTICUserSubStreamAvailable(userId, available);
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            for (TICEventListener l : eventListeners) l.onTICUserAudioAvailable(userId, available);
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            for (TICEventListener l : eventListeners) l.onUserVoiceVolume(userVolumes, totalVolume);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            for (TICEventListener l : eventListeners) l.onNetworkQuality(localQuality, remoteQuality);
        }

        @Override
        public void onScreenCaptureStarted() {
            for (TICEventListener l : eventListeners) l.onScreenCaptureStarted();
        }

        @Override
        public void onScreenCapturePaused() {
            for (TICEventListener l : eventListeners) l.onScreenCapturePaused();
        }

        @Override
        public void onScreenCaptureResumed() {
            for (TICEventListener l : eventListeners) l.onScreenCaptureResumed();
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            for (TICEventListener l : eventListeners) l.onScreenCaptureStopped(reason);
        }
    };

    static TICManagerImpl sharedInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (TICManagerImpl.class) {
                if (instance == null) {
                    instance = new TICManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context, int sdkAppId) {
        this.context = context.getApplicationContext();
        this.sdkAppId = sdkAppId;
        // IM starts before the RTC engine, and the engine gets this object's listener so room
        // events reach trtcListener.
        getAITIMManager().initSDK(this.context, sdkAppId);
        trtcCloud = TRTCCloud.sharedInstance(this.context);
        trtcCloud.setListener(trtcListener);
        // the room screen takes the board before it joins (AISameScreenActivity.initDefaultView)
        boardController = new TEduBoardController(this.context);
    }

    @Override
    public void unInit() {
        getAITIMManager().unInitSDK();
        if (trtcCloud != null) {
            // The listener is detached before the shared engine is destroyed.
            trtcCloud.setListener(null);
            trtcCloud = null;
            TRTCCloud.destroySharedInstance();
        }
        if (boardController != null) {
            boardController.uninit();
            boardController = null;
        }
        // Any join still waiting for its room is dropped without a callback, and the stored
        // credentials are cleared.
        pendingJoin = null;
        userId = null;
        userSig = null;
    }

    @Override
    public void login(String userId, String userSig, int roomId, TICCallback callback) {
        // Credentials are stored only on a successful IM login. joinClassroom later reuses them
        // for the board and the RTC room, so login must succeed first.
        getAITIMManager().loginIM(userId, userSig, (code, msg) -> {
            if (code == 0) {
                this.userId = userId;
                this.userSig = userSig;
                if (callback != null) callback.onSuccess(userId);
            } else if (callback != null) {
                callback.onError(MODULE_IMSDK, code, msg);
            }
        });
    }

    @Override
    public void logout(TICCallback callback) {
        // Credentials are kept if logout fails, and the callback still receives the IM error.
        getAITIMManager().logout((code, msg) -> {
            if (code == 0) {
                userId = null;
                userSig = null;
            }
            report(callback, MODULE_IMSDK, code, msg, null);
        });
    }

    @Override
    public void createClassroom(int classId, int scene, TICCallback callback) {
        // The group id is the decimal class id, so class 1234 uses group "1234". On success the
        // callback data is the class id.
        getAITIMManager().createIMGroup(String.valueOf(classId), (code, msg) -> report(callback, MODULE_IMSDK, code, msg, classId));
    }

    @Override
    public void joinClassroom(TICClassroomOption option, TICCallback callback) {
        // Before init has run there is no engine or context, so the join fails at once with module
        // TIC and code -1.
        if (trtcCloud == null || context == null) {
            report(callback, MODULE_TIC, -1, "TICManager not initialized", null);
            return;
        }
        // The joined class id is copied here and assigned to classId only after the IM group join
        // succeeds.
        final int joinId = option.classId;
        getAITIMManager().joinIMGroup(String.valueOf(joinId), (code, msg) -> {
            if (code != 0) {
                report(callback, MODULE_IMSDK, code, msg, null);
                return;
            }
            classId = joinId;
            if (boardController == null) {
                boardController = new TEduBoardController(context);
            }
            // The board callback is kept so quitClassroom can remove the same object later.
            boardCallback = option.boardCallback;
            boardController.addCallback(boardCallback);
            boardController.init(joinId, userId, option.boardInitPara);

            TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
            params.sdkAppId = sdkAppId;
            params.userId = userId;
            params.userSig = userSig;
            params.roomId = joinId;
            params.privateMapKey = option.privateMapKey;
            // The callback is parked until onEnterRoom fires. A second join made before the first
            // room is entered replaces it, and the first callback is never called.
            pendingJoin = callback;
            trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        });
    }

    @Override
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        // Quitting drops any unfinished join without calling its callback, then leaves the room.
        pendingJoin = null;
        if (trtcCloud != null) {
            trtcCloud.exitRoom();
        }
        // With clearBoard the board is reset. Its callback is removed whether or not it is reset.
        if (boardController != null && clearBoard) {
            boardController.reset();
        }
        if (boardController != null && boardCallback != null) {
            boardController.removeCallback(boardCallback);
            boardCallback = null;
        }
        // The id is copied before the asynchronous IM quit. classId returns to 0 only when the
        // quit succeeds, and quitId is sent back as the success data.
        final int quitId = classId;
        getAITIMManager().quitIMGroup(String.valueOf(quitId), (code, msg) -> {
            if (code == 0) {
                classId = 0;
            }
            report(callback, MODULE_IMSDK, code, msg, quitId);
        });
    }

    @Override
    public void destroyClassroom(int classId, TICCallback callback) {
        // The parameter hides the field, so the group removed is the one named by the argument,
        // not the joined class.
        getAITIMManager().destroyIMGroup(String.valueOf(classId), (code, msg) -> report(callback, MODULE_IMSDK, code, msg, classId));
    }

    @Override
    public void addEventListener(TICEventListener listener) {
        // A listener that is already present (by equals) is not added twice, so it never receives
        // an event twice.
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    @Override
    public void removeEventListener(TICEventListener listener) {
        eventListeners.remove(listener);
    }

    @Override
    public TEduBoardController getBoardController() {
        return boardController;
    }

    @Override
    public TRTCCloud getTRTCClound() {
        return trtcCloud;
    }

    @Override
    public AITIMManagerV2 getAITIMManager() {
        return AITIMManagerV2.getInstance();
    }

    @Override
    public void setMemberInfo(V2TIMUserFullInfo info, AITIMManagerV2.IMCallBack callBack) {
        getAITIMManager().setSelfProfile(info, callBack);
    }

    @Override
    public void getGroupMemberInfo(String userId, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        getAITIMManager().getGroupMemberInfo(userId, callback);
    }

    @Override
    public void sendGroupTextMessage(String text, TICCallback callback) {
        // On success the callback data is the text that was sent.
        getAITIMManager().sendGroupMessage(text, (code, msg) -> report(callback, MODULE_IMSDK, code, msg, text));
    }

    /**
     * IM code 0 becomes onSuccess with data; any other code becomes onError tagged with the
     * module. With a null callback the result is dropped.
     */
    private static void report(TICCallback callback, String module, int code, String msg, Object data) {
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onSuccess(data);
        } else {
            callback.onError(module, code, msg);
        }
    }
}
