/*
 * Declares the IM operations the screen code calls and the two callback interfaces they report
 * through. getInstance always returns the AITIMManagerImplV2 singleton, so callers hold the
 * abstract type while one shared object keeps the login and group state. IMCallBack receives one
 * result per operation. TIMCallBack receives ongoing connection and group events for as long as it
 * is registered.
 */
package com.velrovio.screen.core_v2;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public abstract class AITIMManagerV2 {
    public abstract void createIMGroup(String groupId, IMCallBack iMCallBack);

    public abstract void destroyIMGroup(String groupId, IMCallBack iMCallBack);

    public abstract void getGroupMemberInfo(String userId, V2TIMValueCallback<List<V2TIMUserFullInfo>> v2TIMValueCallback);

    public static AITIMManagerV2 getInstance() {
        AITIMManagerV2 aITIMManagerV2;
        synchronized (AITIMManagerV2.class) {
            aITIMManagerV2 = AITIMManagerImplV2.sharedInstance();
        }
        return aITIMManagerV2;
    }

    public abstract boolean initSDK(Context context, int sdkAppId);

    public abstract boolean initSDK(Context context, int sdkAppId, TIMCallBack tIMCallBack);

    public abstract void joinIMGroup(String groupId, IMCallBack iMCallBack);

    public abstract void joinIMGroup(String classId, String roomName, IMCallBack iMCallBack);

    public abstract void loginIM(String userId, String userSig, IMCallBack iMCallBack);

    public abstract void logout(IMCallBack iMCallBack);

    public abstract void quitIMGroup(String groupId, IMCallBack iMCallBack);

    public abstract void sendGroupMessage(String msg, IMCallBack iMCallBack);

    public abstract void setIMCallBack(TIMCallBack tIMCallBack);

    public abstract void setSelfProfile(V2TIMUserFullInfo v2TIMUserFullInfo, IMCallBack iMCallBack);

    public abstract void unInitSDK();

    /**
     * Called once per operation. The implementation passes 0 on success, or the SDK error code and
     * description on failure.
     */
    public interface IMCallBack {
        void onComplete(int code, String desc);
    }

    /**
     * Registered through addCallback or setIMCallBack and held by weak reference, so the caller
     * must keep its own strong reference to keep receiving events.
     */
    public interface TIMCallBack {
        void onConnectFailed(int code, String error);

        void onConnectSuccess();

        void onConnecting();

        void onGroupDismissed(String groupId, String opUserId);

        void onTIMForceOffline();

        void onTIMUserSigExpired();
    }


}
