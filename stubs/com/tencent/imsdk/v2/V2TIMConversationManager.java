/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMConversationManager of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Conversations live in the logged-in user's store, which does
 * not exist without a login, so look-ups fail as V2TIMManager's server operations do.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.getInstance().serverCall(callback);
    }
}
