/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMConversationManager of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Conversations of one client's logged-in user (see V2TIMManager).
 */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    private final V2TIMManager client;

    V2TIMConversationManager(V2TIMManager client) {
        this.client = client;
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        client.getConversation(conversationID, callback);
    }
}
