/*
 * Carries the fields of a live-session viewing report; the constructor blanks id, name and source
 * and fixes terminal and module text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu;

/**
 * Description  : 直播观看
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu
 */

public class EduLiveWatchSensorBean {
    public String liveId;//是 字符串（少于100字符） 直播ID 23
    public String liveName;//否 字符串（少于100字符） 直播Name 23
    /**
     * Starts empty; its note gives the one source label listed for this report.
     */
    public String refererSource;//否 字符串（少于100字符） 来源：spring会跳转.我的预约-----是View_APP
    public String access ;//是 字符串（少于100字符） ios android h5
    public String sourceModule ;//是 字符串（少于100字符） 学吧
    public EduLiveWatchSensorBean(){
        this.liveId = "";
        this.liveName = "";
        this.refererSource = "";
        this.access = "Android";
        this.sourceModule = "学吧";
    }
}
