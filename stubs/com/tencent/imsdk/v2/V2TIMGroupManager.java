/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMGroupManager of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Group operations; they need the server, so they fail as V2TIMManager's do.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void createGroup(V2TIMGroupInfo info, List<?> memberList, V2TIMValueCallback<String> callback) {
        V2TIMManager.getInstance().serverCall(callback);
    }
}
