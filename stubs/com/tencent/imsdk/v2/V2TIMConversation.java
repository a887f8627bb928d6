/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMConversation of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. A conversation.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String groupType;

    V2TIMConversation(int type, String groupType) {
        this.type = type;
        this.groupType = groupType;
    }

    public int getType() {
        return type;
    }

    public String getGroupType() {
        return groupType;
    }
}
