/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMManager of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. The IM server is this process: the users logged in here, the
 * groups they create and their profiles are kept in memory and shared by every client of the process, the
 * clients initialised with its application (getInstance() is the app's; a second, independent client is made
 * with the package's constructor). initSDK
 * records the application id and, as the SDK does once its connection layer is up, tells its listeners it is
 * connected (on the next main-thread turn, so listeners added right after init hear it). A login needs the
 * SDK initialised, a user id and a non-empty signature; server operations need a login. Groups answer the
 * SDK's codes: an id in use (by another user 10021, by oneself 10025), already a member (10013), not a member
 * (10007), no such group (10010), the owner leaving a group he must dismiss (10009). A group message goes to
 * the other logged-in clients whose user is in the group, through their message listeners; a dismissal tells
 * the other members through their group listeners. Results arrive on the main thread, as the SDK delivers them.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class V2TIMManager {
    static final int ERR_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_GROUP_OWNER_CANNOT_QUIT = 10009;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ALREADY_MEMBER = 10013;
    static final int ERR_GROUP_ID_IN_USE = 10021;
    static final int ERR_GROUP_ID_USED_BY_SELF = 10025;

    /** A group on the server: its type, owner and members. */
    private static final class Group {
        final String type;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String type, String owner) {
            this.type = type;
            this.owner = owner;
            members.add(owner);
        }
    }

    /** The server's state, shared by the clients of one process (one application); the maps guarded by themselves. */
    private static final class Server {
        final Object app;
        final Map<String, Group> groups = new HashMap<>();
        final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
        final List<V2TIMManager> online = new CopyOnWriteArrayList<>();

        Server(Object app) {
            this.app = app;
        }
    }

    private static final AtomicInteger SEQ = new AtomicInteger();
    private static Server current;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private int sdkAppID;
    private volatile String loginUser;
    private Server server = new Server(null);

    /** A client of its own (the app's is getInstance()). */
    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null || sdkAppID <= 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        Object app = context.getApplicationContext();
        synchronized (V2TIMManager.class) {
            if (current == null || current.app != app) {
                current = new Server(app);
            }
            if (server != current) {
                server.online.remove(this);
                loginUser = null;
                server = current;
            }
        }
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
        server.online.remove(this);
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

    /** Starts the user's session on this client; the signature must be given (it is not checked further). */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID <= 0) {
            fail(callback, ERR_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        if (!server.online.contains(this)) server.online.add(this);
        succeed(callback);
    }

    /** Ends the session; leaving a session that does not exist leaves the wanted state, so it succeeds. */
    public void logout(V2TIMCallback callback) {
        loginUser = null;
        server.online.remove(this);
        succeed(callback);
    }

    /** Creates the group with the caller as owner and member; answers its id. */
    void createGroup(V2TIMGroupInfo info, V2TIMValueCallback<String> callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String groupID = TextUtils.isEmpty(info.groupID) ? "@TGS#" + SEQ.incrementAndGet() : info.groupID;
        synchronized (server.groups) {
            Group existing = server.groups.get(groupID);
            if (existing != null) {
                boolean own = user.equals(existing.owner);
                fail(callback, own ? ERR_GROUP_ID_USED_BY_SELF : ERR_GROUP_ID_IN_USE,
                        "group id " + groupID + " is used by " + (own ? "yourself" : "another user"));
                return;
            }
            server.groups.put(groupID, new Group(info.groupType, user));
        }
        if (callback != null) mainHandler.post(() -> callback.onSuccess(groupID));
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        int code;
        synchronized (server.groups) {
            Group group = server.groups.get(groupID);
            code = user == null ? ERR_NOT_LOGGED_IN : group == null ? ERR_GROUP_NOT_FOUND
                    : !group.members.add(user) ? ERR_GROUP_ALREADY_MEMBER : 0;
        }
        answer(callback, code, "join group " + groupID);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = loginUser;
        int code;
        synchronized (server.groups) {
            Group group = server.groups.get(groupID);
            code = user == null ? ERR_NOT_LOGGED_IN : group == null ? ERR_GROUP_NOT_FOUND
                    : !group.members.contains(user) ? ERR_GROUP_PERMISSION_DENY
                    : user.equals(group.owner) ? ERR_GROUP_OWNER_CANNOT_QUIT : 0;
            if (code == 0) group.members.remove(user);
        }
        answer(callback, code, "quit group " + groupID);
    }

    /** Only the owner dismisses a group; its other members' clients hear it. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        String user = loginUser;
        Group group;
        int code;
        synchronized (server.groups) {
            group = server.groups.get(groupID);
            code = user == null ? ERR_NOT_LOGGED_IN : group == null ? ERR_GROUP_NOT_FOUND
                    : !user.equals(group.owner) ? ERR_GROUP_PERMISSION_DENY : 0;
            if (code == 0) server.groups.remove(groupID);
        }
        answer(callback, code, "dismiss group " + groupID);
        if (code == 0) {
            V2TIMGroupMemberInfo opUser = memberInfo(user);
            for (V2TIMManager client : others(group)) {
                for (V2TIMGroupListener l : client.groupListeners) {
                    client.mainHandler.post(() -> l.onGroupDismissed(groupID, opUser));
                }
            }
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = loginUser;
        if (user != null && info != null) {
            synchronized (server.profiles) {
                V2TIMUserFullInfo profile = profile(user);
                if (info.nickName != null) profile.nickName = info.nickName;
                if (info.faceUrl != null) profile.faceUrl = info.faceUrl;
                if (info.getGender() != 0) profile.setGender(info.getGender());
                if (info.getCustomInfo() != null) profile.getCustomInfo().putAll(info.getCustomInfo());
            }
        }
        answer(callback, user == null ? ERR_NOT_LOGGED_IN : info == null ? ERR_INVALID_PARAMETERS : 0, "set self info");
    }

    /** The users' profiles as they set them (a user who set none has only an id). */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        synchronized (server.profiles) {
            for (String id : userIDList) {
                V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
                V2TIMUserFullInfo profile = profile(id);
                copy.userID = id;
                copy.nickName = profile.nickName;
                copy.faceUrl = profile.faceUrl;
                copy.setGender(profile.getGender());
                copy.setCustomInfo(new HashMap<>(profile.getCustomInfo()));
                infos.add(copy);
            }
        }
        if (callback != null) mainHandler.post(() -> callback.onSuccess(infos));
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return sendGroupMessage(new V2TIMMessage(text, null), groupID, callback);
    }

    /** Sends to the group's other members whose clients are logged in here; answers the message's id. */
    String sendGroupMessage(V2TIMMessage message, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = loginUser;
        Group group;
        int code;
        synchronized (server.groups) {
            group = server.groups.get(groupID);
            code = user == null ? ERR_NOT_LOGGED_IN : group == null ? ERR_GROUP_NOT_FOUND
                    : !group.members.contains(user) ? ERR_GROUP_PERMISSION_DENY : 0;
        }
        if (code != 0) {
            fail(callback, code, "send to group " + groupID + " failed");
            return null;
        }
        String msgID = user + "-" + SEQ.incrementAndGet();
        message.msgID = msgID;
        V2TIMGroupMemberInfo sender = memberInfo(user);
        for (V2TIMManager client : others(group)) {
            for (V2TIMSimpleMsgListener l : client.simpleMsgListeners) {
                client.mainHandler.post(() -> {
                    if (message.getCustomElem() != null) {
                        l.onRecvGroupCustomMessage(msgID, groupID, sender, message.getCustomElem().getData());
                    } else {
                        l.onRecvGroupTextMessage(msgID, groupID, sender, message.text);
                    }
                });
            }
        }
        if (callback != null) mainHandler.post(() -> callback.onSuccess(message));
        return msgID;
    }

    /** A conversation of this user: "group_<id>" of a group the user is in, or "c2c_<user>". */
    void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation conversation = null;
        if (conversationID != null && conversationID.startsWith("group_")) {
            synchronized (server.groups) {
                Group group = server.groups.get(conversationID.substring(6));
                if (group != null && group.members.contains(user)) {
                    conversation = new V2TIMConversation(V2TIMConversation.V2TIM_GROUP, group.type);
                }
            }
        } else if (conversationID != null && conversationID.startsWith("c2c_")) {
            conversation = new V2TIMConversation(V2TIMConversation.V2TIM_C2C, null);
        }
        if (conversation == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
            return;
        }
        V2TIMConversation found = conversation;
        if (callback != null) mainHandler.post(() -> callback.onSuccess(found));
    }

    /** The logged-in clients, other than this one, whose user is a member of the group. */
    private List<V2TIMManager> others(Group group) {
        List<V2TIMManager> list = new ArrayList<>();
        for (V2TIMManager client : server.online) {
            String user = client.loginUser;
            if (client != this && user != null && group.members.contains(user)) list.add(client);
        }
        return list;
    }

    private V2TIMUserFullInfo profile(String user) {
        V2TIMUserFullInfo profile = server.profiles.get(user);
        if (profile == null) {
            profile = new V2TIMUserFullInfo();
            profile.userID = user;
            server.profiles.put(user, profile);
        }
        return profile;
    }

    private V2TIMGroupMemberInfo memberInfo(String user) {
        V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
        synchronized (server.profiles) {
            V2TIMUserFullInfo profile = profile(user);
            info.userID = user;
            info.nickName = profile.nickName;
            info.faceUrl = profile.faceUrl;
        }
        return info;
    }

    private void answer(V2TIMCallback callback, int code, String what) {
        if (code == 0) {
            succeed(callback);
        } else {
            fail(callback, code, what + " failed");
        }
    }

    private void succeed(V2TIMCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    private void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }

    private void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }
}
