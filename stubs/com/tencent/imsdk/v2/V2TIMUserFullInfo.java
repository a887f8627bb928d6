/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMUserFullInfo of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. A user's full profile, built by the app to change its own profile.
 */
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    private int gender;
    private HashMap<String, byte[]> customInfo = new HashMap<>();

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo{userID=" + userID + ", nickName=" + nickName + ", faceUrl=" + faceUrl + ", gender=" + gender + "}";
    }
}
