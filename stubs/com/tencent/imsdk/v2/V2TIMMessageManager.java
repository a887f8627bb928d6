/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessageManager of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Builds messages locally; sending needs the server and fails as
 * V2TIMManager's server operations do.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(new V2TIMCustomElem(data, description, extension));
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().serverCall(callback);
        return null;
    }
}
