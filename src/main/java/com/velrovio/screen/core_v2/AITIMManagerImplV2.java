/*
 * Wraps the V2TIM SDK as one process-wide object that tracks a single login and a single current
 * group. initSDK clears session state, starts the SDK and registers IMSDKListener and
 * TIMGroupListener. Those listeners pass connection, kick, signature-expiry and group-dismissal
 * events to every live TIMCallBack in mCallBacks. loginIM should succeed before group calls.
 * joinIMGroup creates the group, joins it and records its id in mClassId, which sendGroupMessage
 * and sendCustomMsg then use as their target. Logout, quitting, dismissal, kick-off and a failed
 * connection clear mClassId, so the next join starts from nothing.
 */
package com.velrovio.screen.core_v2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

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
public class AITIMManagerImplV2 extends AITIMManagerV2 {
    /**
     * Listeners are held weakly, so a registered screen can be collected without calling
     * removeCallback. An entry whose referent is gone stays in the list and is skipped at
     * dispatch, because get() then returns null.
     */
    protected List<WeakReference<TIMCallBack>> mCallBacks = new ArrayList<>();
    private TIMGroupListener groupListener;
    private IMSDKListener imsdkListener;
    /**
     * Set only after a successful SDK login. While it is true, loginIM refuses a second login.
     * kickout, logout, a connect failure and a kick-off reset it to false.
     */
    private boolean mIsLogin;
    private int mSdkAppID;
    /**
     * The one callback passed through setIMCallBack or initSDK. removeListener removes only this
     * entry from mCallBacks.
     */
    private TIMCallBack meetingCallBack;
    private String mUserId = "";
    private String mUserSig = "";
    /**
     * Id of the group currently joined, or empty when there is none. joinIMGroup compares against
     * it, and both send methods use it as the target group.
     */
    private String mClassId = "";

    private TRTCCloud mTrtcCloud;
    private TRTCCloudListener mTrtcListener;

    /**
     * Receives SDK connection events and forwards them to the callbacks of the shared instance. It
     * reaches that object through sharedInstance instead of holding its own reference.
     */
    public static class IMSDKListener extends V2TIMSDKListener {
        @Override
        public void onConnectFailed(int code, String error) {
            AITIMManagerImplV2 instance = AITIMManagerImplV2.sharedInstance();
            if (instance.mCallBacks != null) {
                for (WeakReference<TIMCallBack> weakRef : instance.mCallBacks) {
                    TIMCallBack callBack = weakRef.get();
                    if (callBack != null) {
                        callBack.onConnectFailed(code, error);
                    }
                }
            }
            // A failed connection is treated as the end of the session. Group and login state are
            // cleared after the callbacks run, so the next loginIM and joinIMGroup start over.
            instance.mClassId = "";
            instance.mIsLogin = false;
            Log.i("TIIMSDK", "onConnectFailed, code: " + code + ", error:" + error);
        }

        @Override
        public void onConnectSuccess() {
            AITIMManagerImplV2 instance = AITIMManagerImplV2.sharedInstance();
            if (instance.mCallBacks != null) {
                for (WeakReference<TIMCallBack> weakRef : instance.mCallBacks) {
                    TIMCallBack callBack = weakRef.get();
                    if (callBack != null) {
                        callBack.onConnectSuccess();
                    }
                }
            }
        }

        @Override
        public void onConnecting() {
            Log.i("TIIMSDK", "onConnecting......");
            AITIMManagerImplV2 instance = AITIMManagerImplV2.sharedInstance();
            if (instance.mCallBacks != null) {
                for (WeakReference<TIMCallBack> weakRef : instance.mCallBacks) {
                    TIMCallBack callBack = weakRef.get();
                    if (callBack != null) {
                        callBack.onConnecting();
                    }
                }
            }
        }

        @Override
        public void onKickedOffline() {
            AITIMManagerImplV2 instance = AITIMManagerImplV2.sharedInstance();
            if (instance.mCallBacks != null) {
                for (WeakReference<TIMCallBack> weakRef : instance.mCallBacks) {
                    TIMCallBack callBack = weakRef.get();
                    if (callBack != null) {
                        callBack.onTIMForceOffline();
                    }
                }
            }
            // A kick-off ends the session the same way a failed connection does, clearing the
            // group id and the login flag.
            instance.mClassId = "";
            instance.mIsLogin = false;
        }

        @Override
        public void onUserSigExpired() {
            // Unlike a kick-off, expiry only notifies the callbacks. mIsLogin stays true, so
            // loginIM keeps refusing until logout or kickout resets it.
            AITIMManagerImplV2 instance = AITIMManagerImplV2.sharedInstance();
            if (instance.mCallBacks != null) {
                for (WeakReference<TIMCallBack> weakRef : instance.mCallBacks) {
                    TIMCallBack callBack = weakRef.get();
                    if (callBack != null) {
                        callBack.onTIMUserSigExpired();
                    }
                }
            }
        }
    }

    /**
     * Forwards group dismissal to every live callback. It passes the operator's user id, or null
     * when the SDK gives no operator.
     */
    public static class TIMGroupListener extends V2TIMGroupListener {
        @Override
        public void onGroupDismissed(String groupId, V2TIMGroupMemberInfo opUser) {
            AITIMManagerImplV2 instance = AITIMManagerImplV2.sharedInstance();
            if (instance.mCallBacks != null) {
                for (WeakReference<TIMCallBack> weakRef : instance.mCallBacks) {
                    TIMCallBack callBack = weakRef.get();
                    if (callBack != null) {
                        callBack.onGroupDismissed(groupId, opUser != null ? opUser.getUserID() : null);
                    }
                }
            }
        }
    }

    private static final byte[] SYNC = new byte[1];
    private static volatile AITIMManagerImplV2 instance;
    /**
     * Double-checked lazy creation. Because the field is volatile, the unlocked first check sees a
     * fully built instance. The second check inside the lock stops two threads from each creating
     * one.
     */
    public static AITIMManagerImplV2 sharedInstance() {
        if (instance == null) {
            synchronized (SYNC) {
                if (instance == null) {
                    instance = new AITIMManagerImplV2();
                }
            }
        }
        return instance;
    }

    /**
     * A callback already present is skipped, using equals against live entries, so a listener
     * added twice is still notified once per event.
     */
    public void addCallback(TIMCallBack callBack) {
        for (WeakReference<TIMCallBack> weakRef : this.mCallBacks) {
            if (weakRef.get() != null && weakRef.get().equals(callBack)) {
                return;
            }
        }
        this.mCallBacks.add(new WeakReference<>(callBack));
    }

    @Override
    public void createIMGroup(String groupId, IMCallBack callBack) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        // The group id is reused as the name with a prefix. For example, groupId "c42" gives a
        // group named "Android_c42".
        info.setGroupName("Android_" + groupId);
        info.setGroupType("Public");
        info.setIntroduction("hkt group");
        info.setGroupAddOpt(2);
        // The callback gets 0 with an empty message on success, or the SDK's code and text on
        // error. joinIMGroup relies on this to tell success from failure.
        V2TIMManager.getGroupManager().createGroup(info, null, new V2TIMValueCallback<String>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onComplete(code, desc);
                }
            }
            @Override
            public void onSuccess(String str) {
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            }
        });
    }

    @Override
    public void destroyIMGroup(String groupId, IMCallBack callBack) {
        V2TIMManager.getInstance().dismissGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onComplete(code, desc);
                }
            }
            @Override
            public void onSuccess() {
                // A successful dismissal clears mClassId even when groupId is not the group
                // currently recorded.
                AITIMManagerImplV2.this.mClassId = "";
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            }
        });
    }

    @Override
    public void getGroupMemberInfo(String userId, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        // getUsersInfo takes a list of ids, so the single id is wrapped in one. The SDK's result
        // goes straight to the caller's callback.
        List<String> userList = new ArrayList<>();
        userList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userList, callback);
    }

    @Override
    public boolean initSDK(Context context, int sdkAppId) {
        // Initializes with no connection callback. setIMCallBack ignores null, so none is
        // registered.
        return initSDK(context, sdkAppId, null);
    }

    @Override
    public void joinIMGroup(String groupId, IMCallBack callBack) {
        // Joins with an empty roomName, which joinGroup receives as its join message.
        joinIMGroup(groupId, "", callBack);
    }

    /**
     * Resets only local session state and makes no SDK call.
     */
    public void kickout() {
        this.mClassId = "";
        this.mIsLogin = false;
    }

    @Override
    public void loginIM(final String userId, final String userSig, final IMCallBack callBack) {
        // A second login while one is active fails with -1 without contacting the SDK.
        if (this.mIsLogin) {
            if (callBack != null) {
                callBack.onComplete(-1, this.mUserId + "用户已经登录");
                return;
            }
            return;
        }
        // Starts the SDK login on an RxJava IO thread. Both SDK outcomes are moved back to the
        // Android main thread before they reach callBack.
        Observable.just("").subscribeOn(Schedulers.io()).subscribe(
                s ->
                        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                // Fields are set before the hop to the main thread, so mIsLogin is
                                // already true when callBack runs.
                                AITIMManagerImplV2.this.mUserId = userId;
                                AITIMManagerImplV2.this.mUserSig = userSig;
                                AITIMManagerImplV2.this.mIsLogin = true;
                                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(
                                        unused -> {
                                            if (callBack != null) {
                                                callBack.onComplete(0, "");
                                            }
                                        });
                            }
                            @Override
                            public void onError(int code, String desc) {
                                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(
                                        unused -> {
                                            if (callBack != null) {
                                                callBack.onComplete(code, desc);
                                            }
                                        });
                            }
                        })
                , throwable -> {
                    // Reached only if the subscribe body throws. It reports -2 on the thread that
                    // threw, not on the main thread.
                    if (callBack != null) {
                        callBack.onComplete(-2, AITIMManagerImplV2.this.mUserId + "登录失败");
                    }
                });
    }

    @Override
    public void logout(IMCallBack callBack) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onComplete(code, desc);
                }
            }
            @Override
            public void onSuccess() {
                // Only a successful logout clears the group and login flags. On error, both are
                // left as they were.
                AITIMManagerImplV2.this.mClassId = "";
                AITIMManagerImplV2.this.mIsLogin = false;
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            }
        });
    }

    @Override
    public void quitIMGroup(String groupId, IMCallBack callBack) {
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // quitGroup error 10009 is handled exactly like onSuccess: mClassId is cleared and
                // the caller sees 0.
                if (code == 10009) {
                    AITIMManagerImplV2.this.mClassId = "";
                    if (callBack != null) {
                        callBack.onComplete(0, "");
                        return;
                    }
                    return;
                }
                if (callBack != null) {
                    callBack.onComplete(code, desc);
                }
            }
            @Override
            public void onSuccess() {
                AITIMManagerImplV2.this.mClassId = "";
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            }
        });
    }

    /**
     * Removes only the first live entry equal to callBack. A null argument is ignored.
     */
    public void removeCallback(TIMCallBack callBack) {
        if (callBack == null) {
            return;
        }
        Iterator<WeakReference<TIMCallBack>> iterator = this.mCallBacks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            TIMCallBack cb = iterator.next().get();
            if (cb != null && cb.equals(callBack)) {
                iterator.remove();
                break;
            }
        }
    }

    public void removeListener() {
        // Unregisters both SDK listeners and removes meetingCallBack. Callbacks added only through
        // addCallback stay in mCallBacks.
        V2TIMManager.getInstance().removeIMSDKListener(imsdkListener);
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        imsdkListener = null;
        groupListener = null;
        Log.e("TAG", "meetingCallBack");
        removeCallback(meetingCallBack);
    }

    public void sendCustomMsg(String data) {
        // Targets the current group. If no group has been joined, groupID is the empty string.
        final String groupID = "" + this.mClassId;
        // The payload is data encoded in the platform default charset. The extension bytes are set
        // at creation and set again on the element when one exists.
        final V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), "", "TXWhiteBoardExt".getBytes());
        if (message.getCustomElem() != null) {
            message.getCustomElem().setExtension("TXWhiteBoardExt".getBytes());
        }
        // Looks up the conversation with the "group_" prefix and sends only when its type is V2TIM_GROUP. In
        // any other case, or when the lookup fails, nothing is sent and nothing is reported.
        V2TIMManager.getConversationManager().getConversation("group_" + groupID, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                if (v2TIMConversation.getType() == V2TIMConversation.V2TIM_GROUP) {
                    // onlineUserOnly is true for every group type except AVChatRoom, compared
                    // case-insensitively. It is passed as sendMessage's online-users-only
                    // argument, with priority 1.
                    boolean onlineUserOnly = !v2TIMConversation.getGroupType().toLowerCase().equals("avchatroom");
                    V2TIMManager.getMessageManager().sendMessage(message, null, groupID, 1, onlineUserOnly, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.i("sendCustomMsg", "onError");
                        }
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            Log.i("sendCustomMsg", "sucess");
                        }
                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                }
            }
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void sendGroupMessage(String msg, IMCallBack callBack) {
        String groupID = "" + this.mClassId;
        // Sends plain text to mClassId with the SDK priority value 3. callBack gets 0 and a fixed
        // message on success, or the SDK's code and text on error.
        V2TIMManager.getInstance().sendGroupTextMessage(msg, groupID, 3, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onComplete(code, desc);
                }
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (callBack != null) {
                    callBack.onComplete(0, "send group message success.");
                }
            }
        });
    }

    @Override
    public void setIMCallBack(TIMCallBack meetingCallBack) {
        // A null callback is ignored, and any earlier meetingCallBack stays in place.
        if (meetingCallBack != null) {
            this.meetingCallBack = meetingCallBack;
            sharedInstance().addCallback(this.meetingCallBack);
        }
    }

    public void setIMListener(TIMCallBack meetingCallBack) {
        setIMCallBack(meetingCallBack);
        if (this.imsdkListener != null) {
            V2TIMManager.getInstance().removeIMSDKListener(this.imsdkListener);
        }
        if (this.groupListener != null) {
            V2TIMManager.getInstance().removeGroupListener(this.groupListener);
        }
        // The listeners are kept in fields so that removeListener can later unregister these same
        // objects.
        this.imsdkListener = new IMSDKListener();
        V2TIMManager.getInstance().addIMSDKListener(this.imsdkListener);
        this.groupListener = new TIMGroupListener();
        V2TIMManager.getInstance().addGroupListener(this.groupListener);
    }

    @Override
    public void setSelfProfile(V2TIMUserFullInfo info, IMCallBack callback) {
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onComplete(code, desc);
                }
            }
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onComplete(0, "set profile success.");
                }
            }
        });
    }

    @Override
    public void unInitSDK() {
        // Shuts down the SDK first, then unregisters the listeners and resets login and group
        // state.
        V2TIMManager.getInstance().unInitSDK();
        removeListener();
        kickout();
    }

    @Override
    public boolean initSDK(Context context, int sdkAppId, TIMCallBack meetingCallBack) {
        this.mSdkAppID = sdkAppId;
        // Clears earlier session state before starting, so a restarted SDK begins with no login or
        // group recorded.
        kickout();
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        // Uses a default config. Listeners are registered even when the SDK's initSDK returns
        // false, and that result is what the caller gets.
        boolean initialized = V2TIMManager.getInstance().initSDK(context, sdkAppId, config);
        setIMListener(meetingCallBack);
        return initialized;
    }

    @Override
    public void joinIMGroup(final String classId, final String roomName, final IMCallBack callBack) {
        // There are three paths. If the same group is already joined, success is reported at once.
        // If a different group is joined, it is quit first and this method runs again. If no group
        // is joined, the group is created and then joined.
        if (this.mClassId.length() > 0) {
            if (classId.equals(this.mClassId)) {
                if (callBack != null) {
                    callBack.onComplete(0, "");
                }
            } else {
                quitIMGroup(this.mClassId, new IMCallBack() {
                    @Override
                    public void onComplete(int code, String desc) {
                        // A failed quit is reported to the caller; after a successful one it
                        // joins the new group. It uses the
                        // two-argument overload, so roomName is replaced by an empty join message.
                        if (code != 0) {
                            if (callBack != null) {
                                callBack.onComplete(code, desc);
                            }
                            return;
                        }
                        AITIMManagerImplV2.this.joinIMGroup(classId, callBack);
                    }
                });
            }
        } else {
            createIMGroup(classId, new IMCallBack() {
                @Override
                public void onComplete(int code, String desc) {
                    // Creation success, or creation error 10021 or 10025, still goes on to
                    // joinGroup. Any other code ends the join and is passed to callBack.
                    if (code != 0 && code != 10021 && code != 10025) {
                        if (callBack != null) {
                            callBack.onComplete(code, desc);
                            return;
                        }
                        return;
                    }
                    V2TIMManager.getInstance().joinGroup(classId, roomName, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            // joinGroup error 10013 counts as joined: mClassId is recorded and
                            // success is reported.
                            if (code == 10013) {
                                AITIMManagerImplV2.this.mClassId = classId;
                                if (callBack != null) {
                                    callBack.onComplete(0, "");
                                    return;
                                }
                                return;
                            }
                            if (callBack != null) {
                                callBack.onComplete(code, desc);
                            }
                        }
                        @Override
                        public void onSuccess() {
                            AITIMManagerImplV2.this.mClassId = classId;
                            if (callBack != null) {
                                callBack.onComplete(0, "");
                            }
                        }
                    });
                }
            });
        }
    }



}
