/*
 * Declares the facade over the IM and TRTC SDKs. A single instance comes from getInstance and is
 * used to set up the SDK with a MeetingCallBack for connection events, log users in and out, join
 * and leave IM groups, send group messages, set the profile and expose the TRTCCloud object.
 * Operation results come back through IMCallBack, connection state through TIMCallBack, and room
 * events through TICEventListener.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

import android.content.Context;
import android.os.Bundle;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXCallback;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers depend only on this abstract type; the concrete instance is whatever
 * TICManagerImpl.sharedInstance returns.
 */
public abstract class TICManager {


    /**
     * 初始化
     */
    public abstract boolean initSDK(Context context, int sdkAppId,MeetingCallBack meetingCallBack);

    /**
     * 登录IM
     */
    public abstract void loginIM(String userId, String userSig, IMCallBack imCallBack);

    /**
     * 退出IM
     */
    public abstract void logout(IMCallBack cb);

    /**
     * 加入群
     */
    public abstract void joinIMGroup(String roomId, IMCallBack imCallBack);

    /**
     * 退出IM群
     */
    public abstract void quitIMGroup(String mRoomId, IMCallBack imCallBack);

    /**
     * 发送群消息
     */
    public abstract void sendGroupMessage(String message, IMCallBack cb);

    /**
     * 获取TRTCCloud
     */
    public abstract TRTCCloud getTRTCClound();

    /**
     * 设置信息
     */
    public abstract void setSelfProfile(String userName, String userAvatar, TXCallback cb);

    /**
     * 注销SDK
     */
    public abstract void unInitSDK();

    /**
     * Single completion hook for IM operations: the code and message carry the outcome, and their
     * values are set by the implementation.
     */
    public interface IMCallBack {
        void onComplete(int code , String message);
    }

    /**
     * Implemented in this package by MeetingCallBack, which turns these connection events into
     * activity actions such as starting IM login or showing an exit dialog.
     */
    public interface TIMCallBack{
        //已经连接到腾讯云服务器
        void onConnectSuccess();
        //连接腾讯云服务器失败
        void onConnectFailed(int code, String error);
        //连接中
        void onConnecting();
        //用户sig过期
        void onTIMUserSigExpired();
        //用户被踢
        void onTIMForceOffline();
        //群解散
        void onGroupDismissed(String groupId, String groupName);
    }


    /**
     * 单例模式
     */
    public static TICManager getInstance() {
        // The lock covers only the call to TICManagerImpl.sharedInstance, so any instance creation
        // done there is serialized across threads that come through this method.
        synchronized (TICManager.class) {
            return TICManagerImpl.sharedInstance();
        }
    }

    /**
     * Implemented by TICEventObservable, which relays each of these calls to its registered
     * listeners.
     */
    public interface TICEventListener {
        void onError(int errCode, String errMsg, Bundle extraInfo);
        void onWarning(int warningCode, String warningMsg, Bundle extraInfo);
        void onRemoteUserLeaveRoom(String userId, int reason);
        void onRemoteUserEnterRoom(String userId);
        void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);
        void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);
        void onScreenCaptureStarted();
        void onScreenCapturePaused();
        void onScreenCaptureResumed();
        void onScreenCaptureStopped(int reason);
        void onTICSendOfflineRecordInfo(int code, String desc);
        void onTICMemberJoin(List<String> userList);
        void onTICMemberQuit(List<String> userList);
        void onTICUserVideoAvailable(String userId, boolean available);
        void onTICUserAudioAvailable(String userId, boolean available);
        void onTICUserSubStreamAvailable(String userId, boolean available);
        void onTICVideoDisconnect(int errCode, String errMsg);
        void onTICClassroomDestroy();
        void exitGroupNotify();

        /**
         * Both local-record callbacks are declared as part of the contract, but the relay in this
         * package only logs them.
         */
        void onLocalRecordBegin(int errorCode, String storagePath);

        void onLocalRecordComplete(int errorCode, String recordPath);
    }
}
