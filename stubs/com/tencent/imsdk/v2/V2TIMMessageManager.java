/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessageManager of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Builds messages locally and sends them to a group through the
 * client's V2TIMManager.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {
    private final V2TIMManager client;

    V2TIMMessageManager(V2TIMManager client) {
        this.client = client;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data, description, extension));
    }

    /** Sends to groupID (the callers send to groups only). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return client.sendGroupMessage(message, groupID, callback);
    }
}
