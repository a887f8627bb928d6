/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMGroupManager of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Group operations of one client, on the groups V2TIMManager keeps.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    private final V2TIMManager client;

    V2TIMGroupManager(V2TIMManager client) {
        this.client = client;
    }

    public void createGroup(V2TIMGroupInfo info, List<?> memberList, V2TIMValueCallback<String> callback) {
        client.createGroup(info, callback);
    }
}
