/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMManager of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. There is no IM server behind it: initSDK records the
 * application id and, as the SDK does once its connection layer is up, tells its listeners it is
 * connected (on the next main-thread turn, so listeners added right after init hear it); login fails with ERR_NO_SERVICE (the answer of an SDK that cannot reach
 * its server), and every server operation made without a login fails with ERR_NOT_LOGGED_IN. Results
 * arrive on the main thread, as the SDK delivers them.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    static final int ERR_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_NO_SERVICE = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private int sdkAppID;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null || sdkAppID <= 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        mainHandler.post(() -> {
            for (V2TIMSDKListener listener : sdkListeners) {
                listener.onConnecting();
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        boolean ok = initSDK(context, sdkAppID, config);
        if (ok && listener != null) {
            addIMSDKListener(listener);
        }
        return ok;
    }

    public void unInitSDK() {
        sdkAppID = 0;
        loginUser = null;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) simpleMsgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    /** The IM server cannot be reached, so a login never succeeds. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID <= 0) {
            fail(callback, ERR_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        fail(callback, ERR_NO_SERVICE, "login " + userID + " failed: IM service unreachable (no network)");
    }

    /** Leaving a session that does not exist leaves the wanted state, so it succeeds. */
    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        serverCall(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        serverCall(callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        serverCall(callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        serverCall(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        serverCall(callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        serverCall(callback);
        return null;
    }

    /** Every server operation needs a logged-in session, which this stand-in never has. */
    void serverCall(V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
        }
    }

    void serverCall(V2TIMValueCallback<?> callback) {
        if (loginUser == null && callback != null) {
            mainHandler.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
        }
    }

    private void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }
}
