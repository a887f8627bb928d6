/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMGroupInfo of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Description of a group to create.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID;
    private String groupName;
    String groupType;
    private String introduction;
    private int groupAddOpt;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
    }
}
