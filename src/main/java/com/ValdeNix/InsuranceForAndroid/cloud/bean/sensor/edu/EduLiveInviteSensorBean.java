/*
 * Carries the fields of a live-session invite report: only id and name start empty, and terminal
 * and module are fixed.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu;

/**
 * Description  : 直播邀请
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu
 */

public class EduLiveInviteSensorBean {
    public String liveId;//是 字符串（少于100字符） 直播ID 23
    public String liveName;//否 字符串（少于100字符） 直播Name 23
    public String access ;//是 字符串（少于100字符） ios android h5
    public String sourceModule ;//是 字符串（少于100字符） 学吧
    public EduLiveInviteSensorBean(){
        this.liveId = "";
        this.liveName = "";
        this.access = "Android";
        this.sourceModule = "学吧";
    }
}
