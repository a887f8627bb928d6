/*
 * Wraps the V2TIM instant-messaging SDK in a process-wide singleton that logs one user in, tracks
 * the single group that user is in, and passes SDK connection and group events on to registered
 * callbacks. initSDK stores the meeting callback, creates the two nested listeners and registers
 * them with the SDK. Those listeners read the singleton's mCallBacks and clear groupId and
 * loggedIn on a failed connection or a forced logout. The expected order is initSDK, loginIM,
 * joinIMGroup, then sendGroupMessage or sendCustomMsg, which address whatever groupId holds at
 * call time; quitIMGroup, logout and unInitSDK reset that state. Results reach callers through
 * IMCallBack.onComplete, where code 0 means success.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXCallback;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("CheckResult")
public class TICManagerImpl extends TICManager {

    /**
     * volatile so that a thread passing the unlocked null check in sharedInstance never sees a
     * partly constructed instance.
     */
    public static volatile TICManagerImpl instance;
    /**
     * Used only as the monitor for creating the singleton.
     */
    public final static byte[] lock = new byte[1];
    /**
     * Set together with userSig only in doLogin's success path.
     */
    public String userId = "";
    public String userSig = "";
    public int sdkAppId;
    /**
     * Guards loginIM against logging in twice; set true on login success and cleared by logout,
     * kickout and the SDK listener on connect failure or kick.
     */
    public boolean loggedIn;
    /**
     * Empty means no group. It is set only when joining succeeds, and sendGroupMessage and
     * sendCustomMsg address this value.
     */
    public String groupId = "";

    public TRTCCloudListener trtcCloudListener;
    public TRTCCloud trtcCloud;
    /**
     * Holds listeners weakly so registering does not keep them alive; collected entries stay in
     * the list and are skipped by every loop that reads it.
     */
    protected List<WeakReference<TIMCallBack>> mCallBacks = new ArrayList<>();
    public MeetingCallBack meetingCallBack;
    public IMSDKListener messageListener;
    public TIMGroupListener groupListener;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static TICManagerImpl sharedInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TICManagerImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the callback unless a still-live entry equals it, so registering twice delivers each
     * event once.
     */
    public void addCallback(TIMCallBack callBack) {
        for (WeakReference<TIMCallBack> callBackWeakReference : mCallBacks) {
            TIMCallBack temp = callBackWeakReference.get();
            if (temp != null) {
                if (temp.equals(callBack)) {
                    return;
                }
            }
        }

        WeakReference<TIMCallBack> timCallBackWeakReference = new WeakReference<>(callBack);
        mCallBacks.add(timCallBackWeakReference);
    }

    /**
     * Creates a Meeting-type group whose ID is the caller's and whose name is that ID prefixed
     * with "Android_". It does not set groupId, because joinIMGroup does that after joining.
     */
    public void createIMGroup(final String groupID, final IMCallBack callBack) {
        V2TIMGroupInfo timGroupInfo = new V2TIMGroupInfo();
        timGroupInfo.setGroupID(groupID);
        timGroupInfo.setGroupName("Android_" + groupID);
        timGroupInfo.setGroupType("Meeting");
        timGroupInfo.setIntroduction("remote record group");
        timGroupInfo.setGroupAddOpt(2);
        V2TIMManager.getGroupManager().createGroup(timGroupInfo, null, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callBack != null) {
                    callBack.onComplete(code, msg);
                }
            }
        });
    }

    /**
     * On success groupId is cleared whatever group was dismissed; on error it is left unchanged
     * and the SDK code is passed on.
     */
    public void destroyIMGroup(final String groupID, final IMCallBack callBack) {
        V2TIMManager.getInstance().dismissGroup(groupID, new V2TIMCallback() {
            @Override
            public void onError(int code, String msg) {
                if (callBack != null) {
                    callBack.onComplete(code, msg);
                }
            }

            @Override
            public void onSuccess() {
                groupId = "";
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            }
        });
    }

    /**
     * Runs on the IO thread chosen by loginIM. Both outcomes are re-posted through a one-item
     * Observable onto the Android main thread, so callBack always runs there.
     */
    public final void doLogin(final String userId, final String userSig, final IMCallBack callBack, String o) throws Throwable {

        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onError(final int code, final String msg) {
                // Deliver the result on the main thread
                Observable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            if (callBack != null) {
                                callBack.onComplete(code, msg);
                            }
                        });
            }

            @Override
            public void onSuccess() {
                // Stored before loggedIn is set, so a later loginIM reports this user as already
                // logged in.
                TICManagerImpl.this.userId = userId;
                TICManagerImpl.this.userSig = userSig;
                loggedIn = true;
                Observable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            if (callBack != null) {
                                callBack.onComplete(0, "");
                            }
                        });
            }
        });
    }

    /**
     * Only logs when the cloud is null; callers still receive null and must check it.
     */
    @Override
    public TRTCCloud getTRTCClound() {
        if (trtcCloud == null) {
            LoggerUtil.info("TRTC-获取音视频云控件失败mTrtcCloud is null");
        }
        return this.trtcCloud;
    }

    /**
     * Error consumer for loginIM's Observable: reports -2 with a message built from the stored
     * userId field.
     */
    public final void onLoginFailed(final IMCallBack callBack, Throwable throwable) throws Throwable {
        if (callBack != null) {
            callBack.onComplete(-2, userId + "登录失败");
        }
    }

    /**
     * kickout runs first so a re-initialisation starts with no group and logged out. The meeting
     * callback is both added to the singleton's mCallBacks for connection events and registered as
     * the SDK's simple message listener. The SDK's init result is returned.
     */
    @Override
    public boolean initSDK(final Context context, final int sdkAppID, MeetingCallBack callBack) {
        if (messageListener != null) {
            V2TIMManager.getInstance().removeIMSDKListener(messageListener);
        }
        if (groupListener != null) {
            V2TIMManager.getInstance().removeGroupListener(groupListener);
        }
        if (meetingCallBack != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(meetingCallBack);
            removeCallback(meetingCallBack);
        }
        meetingCallBack = callBack;
        sdkAppId = sdkAppID;
        messageListener = new IMSDKListener();
        groupListener = new TIMGroupListener();
        kickout();
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        boolean result = V2TIMManager.getInstance().initSDK(context, sdkAppID, config);
        trtcCloud = TRTCCloud.sharedInstance(context);
        sharedInstance().addCallback(meetingCallBack);
        V2TIMManager.getInstance().addIMSDKListener(messageListener);
        V2TIMManager.getInstance().addSimpleMsgListener(callBack);
        V2TIMManager.getInstance().addGroupListener(groupListener);
        return result;
    }

    @Override
    public void joinIMGroup(final String groupID, final IMCallBack callBack) {
        // Already in a group: the same ID succeeds at once. A different ID quits first and then
        // calls itself again once the quit succeeds; a failed quit is reported to the caller.
        // A successful quit empties groupId, so
        // the retry takes the create branch. Example: groupId "A", join "B" → quit A → groupId ""
        // → create B → join B → groupId "B".
        if (groupId.length() > 0) {
            if (groupID.equals(groupId)) {
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            } else {
                // Leave the current group first, then retry
                quitIMGroup(groupId, new IMCallBack() {
                    @Override
                    public void onComplete(int code, String msg) {
                        if (code != 0) {
                            if (callBack != null) {
                                callBack.onComplete(code, msg);
                            }
                            return;
                        }
                        joinIMGroup(groupID, callBack);
                    }
                });
            }
        } else {
            // Always tries to create the group before joining. Besides 0, codes 10021 and 10025
            // from creation still go on to join, and any other code ends the attempt with that
            // code.
            createIMGroup(groupID, new IMCallBack() {
                @Override
                public void onComplete(int code, String msg) {
                    if (code != 0 && code != 10021 && code != 10025) {
                        if (callBack != null) {
                            callBack.onComplete(code, msg);
                        }
                    } else {
                        V2TIMManager.getInstance().joinGroup(groupID, "", new V2TIMCallback() {
                            @Override
                            public void onError(int code, String msg) {
                                // Error 10013 from joinGroup is handled like success: groupId is
                                // recorded and 0 is reported.
                                if (code != 10013) {
                                    if (callBack != null) {
                                        callBack.onComplete(code, msg);
                                    }
                                } else {
                                    groupId = groupID;
                                    if (callBack != null) {
                                        callBack.onComplete(0, "");
                                    }
                                }
                            }

                            @Override
                            public void onSuccess() {
                                groupId = groupID;
                                if (callBack != null) {
                                    callBack.onComplete(0, "");
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Resets only local state and makes no SDK call.
     */
    public void kickout() {
        groupId = "";
        loggedIn = false;
    }

    @Override
    public void loginIM(final String userId, final String userSig, final IMCallBack callBack) {
        // A second login while loggedIn is true is refused with -1 and the current user's ID, so
        // switching users needs logout first.
        if (loggedIn) {
            if (callBack != null) {
                callBack.onComplete(-1, this.userId + "用户已经登录");
            }
        } else {
            // Log in on an IO thread
            Observable.just("")
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            o -> doLogin(userId, userSig, callBack, o),
                            throwable -> onLoginFailed(callBack, throwable)
                    );
        }
    }

    /**
     * groupId and loggedIn are cleared only when the SDK reports success.
     */
    @Override
    public void logout(final IMCallBack callBack) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onComplete(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                groupId = "";
                loggedIn = false;
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            }
        });
    }


    @Override
    public void quitIMGroup(final String groupID, final IMCallBack callBack) {
        V2TIMManager.getInstance().quitGroup(groupID, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // Error 10009 is handled like a successful quit, so groupId is cleared and 0 is
                // reported.
                if (code == 10009) {
                    groupId = "";
                    if (callBack != null) {
                        callBack.onComplete(0, "");
                    }
                } else {
                    if (callBack != null) {
                        callBack.onComplete(code, desc);
                    }
                }
            }

            @Override
            public void onSuccess() {
                groupId = "";
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            }
        });
    }

    /**
     * Removes only the first live entry equal to the callback and ignores null.
     */
    public void removeCallback(TIMCallBack callBack) {
        if (callBack == null) {
            return;
        }

        for (Iterator<WeakReference<TIMCallBack>> it = mCallBacks.iterator();
             it.hasNext(); ) {
            TIMCallBack callBackWeakReference = it.next().get();
            if (callBackWeakReference != null) {
                if (callBackWeakReference.equals(callBack)) {
                    it.remove();
                    return;
                }
            }
        }
    }

    /**
     * Sends extInfo as a custom group message to the current group and reports nothing to the
     * caller: failures are only logged, and a failed conversation lookup sends nothing.
     */
    public void sendCustomMsg(final String extInfo) {
        // Takes a snapshot of groupId so that a join or quit finishing mid-call does not change
        // the target.
        final String sendGroupId = "" + groupId;
        // The body is extInfo's bytes in the platform default charset, with "TXWhiteBoardExt" as
        // the extension; the extension is set again on the custom element if it exists.
        final V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(extInfo.getBytes(), "",  "TXWhiteBoardExt".getBytes());
        if (msg.getCustomElem() != null) {
            msg.getCustomElem().setExtension("TXWhiteBoardExt".getBytes());
        }
        String conversationID = "group_" + sendGroupId;
        V2TIMManager.getConversationManager().getConversation(conversationID, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                // The message goes out only when the conversation is a group conversation.
                if (v2TIMConversation.getType() == V2TIMConversation.V2TIM_GROUP) {
                    boolean sendMessageCheck = true;
                    // The flag passed to sendMessage is true except for groups whose type,
                    // compared case-insensitively, is "avchatroom".
                    if (v2TIMConversation.getGroupType().toLowerCase().equals("avchatroom")) {
                        sendMessageCheck = false;
                    }
                    V2TIMManager.getMessageManager().sendMessage(msg, null, sendGroupId, 1, sendMessageCheck, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onSuccess(V2TIMMessage timMessage) {
                            Log.i("sendCustomMsg", "sucess");
                        }

                        @Override
                        public void onError(int code, String desc) {
                            Log.i("sendCustomMsg", "onError");
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void sendGroupMessage(final String msg, final IMCallBack callBack) {
        // Takes a snapshot of groupId at call time, as in sendCustomMsg.
        final String sendGroupId = "" + groupId;
        V2TIMManager.getInstance().sendGroupTextMessage(msg, sendGroupId, 3, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (callBack != null) {
                    callBack.onComplete(0, "send group message success.");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onComplete(code, desc);
                }
            }
        });
    }

    /**
     * Sets the logged-in user's nickname and face URL and reports through TXCallback rather than
     * IMCallBack.
     */
    @Override
    public void setSelfProfile(String userName, String userAvatar, final TXCallback txCallback) {
        V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
        userFullInfo.setNickname(userName);
        userFullInfo.setFaceUrl(userAvatar);
        V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (txCallback != null) {
                    txCallback.onCallback(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (txCallback != null) {
                    txCallback.onCallback(0, "set profile success.");
                }
            }
        });
    }

    /**
     * Tears down what initSDK set up: the SDK, its three listeners, the meeting callback's entry
     * in mCallBacks and the local login and group state.
     */
    @Override
    public void unInitSDK() {
        LoggerUtil.info("IM-注销IMSDK");
        V2TIMManager.getInstance().unInitSDK();
        V2TIMManager.getInstance().removeSimpleMsgListener(meetingCallBack);
        V2TIMManager.getInstance().removeIMSDKListener(messageListener);
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        LoggerUtil.info("IM-移除消息、IM、群组监听");
        removeCallback(meetingCallBack);
        kickout();
    }

    /**
     * Static, so each event looks up the singleton and notifies its callbacks, not those of the
     * instance that registered the listener.
     */
    public static class IMSDKListener extends V2TIMSDKListener {
        @Override
        public void onConnecting() {
            Log.i("TIIMSDK", "onConnecting......");
            List<WeakReference<TIMCallBack>> mCallBacks = TICManagerImpl.sharedInstance().mCallBacks;
            if (mCallBacks != null) {
                for (WeakReference<TIMCallBack> timCallBackWeakReference : mCallBacks) {
                    TIMCallBack callback = timCallBackWeakReference.get();
                    if (callback != null) {
                        callback.onConnecting();
                    }
                }
            }
        }

        @Override
        public void onConnectSuccess() {
            List<WeakReference<TIMCallBack>> mCallBacks = TICManagerImpl.sharedInstance().mCallBacks;
            if (mCallBacks != null) {
                for (WeakReference<TIMCallBack> timCallBackWeakReference : mCallBacks) {
                    TIMCallBack callback = timCallBackWeakReference.get();
                    if (callback != null) {
                        callback.onConnectSuccess();
                    }
                }
            }
        }

        /**
         * Notifies callbacks first, then clears group and login state so the next loginIM and
         * joinIMGroup start from scratch.
         */
        @Override
        public void onConnectFailed(int code, String error) {
            TICManagerImpl timManager = TICManagerImpl.sharedInstance();
            List<WeakReference<TIMCallBack>> mCallBacks = timManager.mCallBacks;
            if (mCallBacks != null) {
                for (WeakReference<TIMCallBack> timCallBackWeakReference : mCallBacks) {
                    TIMCallBack callback = timCallBackWeakReference.get();
                    if (callback != null) {
                        callback.onConnectFailed(code, error);
                    }
                }
            }
            timManager.groupId = "";
            timManager.loggedIn = false;
            Log.i("TIIMSDK", "onConnectFailed, code: " + code + ", error:" + error);
        }

        /**
         * Being kicked offline reaches callbacks as onTIMForceOffline and resets state like a
         * failed connection.
         */
        @Override
        public void onKickedOffline() {
            TICManagerImpl timManager = TICManagerImpl.sharedInstance();
            List<WeakReference<TIMCallBack>> mCallBacks = timManager.mCallBacks;
            if (mCallBacks != null) {
                for (WeakReference<TIMCallBack> timCallBackWeakReference : mCallBacks) {
                    TIMCallBack callback = timCallBackWeakReference.get();
                    if (callback != null) {
                        callback.onTIMForceOffline();
                    }
                }
            }
            timManager.groupId = "";
            timManager.loggedIn = false;
        }

        /**
         * Only notifies; loggedIn stays true, so loginIM still refuses until logout or a state
         * reset.
         */
        @Override
        public void onUserSigExpired() {
            List<WeakReference<TIMCallBack>> mCallBacks = TICManagerImpl.sharedInstance().mCallBacks;
            if (mCallBacks != null) {
                for (WeakReference<TIMCallBack> timCallBackWeakReference : mCallBacks) {
                    TIMCallBack callback = timCallBackWeakReference.get();
                    if (callback != null) {
                        callback.onTIMUserSigExpired();
                    }
                }
            }
        }
    }

    /**
     * Forwards a group's dismissal with the operator's user ID, or null when no operator is given;
     * groupId is left unchanged even when it names the dismissed group.
     */
    public static class TIMGroupListener extends V2TIMGroupListener {
        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            List<WeakReference<TIMCallBack>> mCallBacks = TICManagerImpl.sharedInstance().mCallBacks;
            if (mCallBacks != null) {
                for (WeakReference<TIMCallBack> timCallBackWeakReference : mCallBacks) {
                    TIMCallBack callback = timCallBackWeakReference.get();
                    if (callback != null) {
                        callback.onGroupDismissed(groupID, opUser != null ? opUser.getUserID() : null);
                    }
                }
            }
        }
    }
}
