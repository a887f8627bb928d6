/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMGroupMemberInfo of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. A member of a group as the SDK reports it.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID;
    String nickName;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
