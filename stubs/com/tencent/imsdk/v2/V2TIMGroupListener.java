/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMGroupListener of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Group events; empty by default.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }
}
