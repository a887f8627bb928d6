/*
 * Classroom facade of the reception room: one process-wide object (getInstance) that ties the IM
 * wrapper (AITIMManagerV2: login, the class's group, profile, group text), the RTC engine (TRTCCloud:
 * the class's audio/video room) and the whiteboard (TEduBoardController) together. A class is created
 * (its group), joined (group, then board and room), quit and destroyed. Results come back through
 * TICCallback with the failing module's name; room events reach every TICEventListener added.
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

import java.util.ArrayList;
import java.util.List;

public abstract class TICManager {
    public static final String MODULE_IMSDK = "IM";
    public static final String MODULE_TRTC = "TRTC";
    public static final String MODULE_TIC = "TIC";

    public static TICManager getInstance() {
        return TICManagerImpl.sharedInstance();
    }

    /** Starts the IM SDK and the RTC engine for the application id. */
    public abstract void init(Context context, int sdkAppId);

    public abstract void unInit();

    /** IM login; userId and userSig are also the credentials for the class's RTC room. */
    public abstract void login(String userId, String userSig, int roomId, TICCallback callback);

    public abstract void logout(TICCallback callback);

    /** Creates the class's IM group; 10021 / 10025 mean it already exists (created by another / by this user). */
    public abstract void createClassroom(int classId, int scene, TICCallback callback);

    public abstract void joinClassroom(TICClassroomOption option, TICCallback callback);

    public abstract void quitClassroom(boolean clearBoard, TICCallback callback);

    public abstract void destroyClassroom(int classId, TICCallback callback);

    public abstract void addEventListener(TICEventListener listener);

    public abstract void removeEventListener(TICEventListener listener);

    /** Null until a class has been joined. */
    public abstract TEduBoardController getBoardController();

    public abstract TRTCCloud getTRTCClound();

    public abstract AITIMManagerV2 getAITIMManager();

    public abstract void setMemberInfo(V2TIMUserFullInfo info, AITIMManagerV2.IMCallBack callBack);

    public abstract void getGroupMemberInfo(String userId, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback);

    public abstract void sendGroupTextMessage(String text, TICCallback callback);

    public interface TICCallback {
        void onSuccess(Object data);

        void onError(String module, int errCode, String errMsg);
    }

    public interface TICEventListener {
        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICMemberJoin(List<String> userList);

        void onTICMemberQuit(List<String> userList);

        void onTICVideoDisconnect(int errCode, String errMsg);

        void onTICClassroomDestroy();

        void onTICSendOfflineRecordInfo(int code, String desc);

        void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

        void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

        void onRemoteUserEnterRoom(String userId);

        void onRemoteUserLeaveRoom(String userId, int reason);

        void onError(int errCode, String errMsg, Bundle extraInfo);

        void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

        void onScreenCaptureStarted();

        void onScreenCapturePaused();

        void onScreenCaptureResumed();

        void onScreenCaptureStopped(int reason);

        void onLocalRecordBegin(int errCode, String storagePath);

        void onLocalRecordComplete(int errCode, String recordPath);
    }
}
