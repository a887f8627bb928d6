/*
 * Carries the fields of an education live-page open report; the constructor blanks id, name and
 * all referer fields and fixes module and terminal text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu;

/**
 * Description  : 学吧直播页打开上报
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu
 */

public class EduLiveReservationSensorBean {
    public String liveId;//是 字符串（少于100字符） 直播ID 23
    public String liveName;//否 字符串（少于100字符） 直播Name 23
    public String sourceModule ;//是 字符串（少于100字符） 学吧
    public String access ;//是 字符串（少于100字符） ios android h5
    public String refererAssemblyName ;//否 字符串（少于100字符） 表示从哪个模块跳转过来，模块
    public String refererTitle ;//否 字符串（少于100字符） 从模块的哪个tab跳过来
    public String refererModule ;//否 字符串（少于100字符） 操作 表示 打开本页的点击操作，如：点击了填写报名表按钮
    /**
     * The note's example label marks the path through the booking list; the constructor still
     * leaves this empty.
     */
    public String refererSource ;//否 字符串（少于100字符） 来源：APP.无忧学吧.直播.我的预约-----是View_APP
    /**
     * The caller must fill liveId, which its note marks as required.
     */
    public EduLiveReservationSensorBean(){
        this.liveId = "";
        this.liveName = "";
        this.sourceModule = "学吧";
        this.access = "Android";
        this.refererAssemblyName = "";
        this.refererTitle = "";
        this.refererModule = "";
        this.refererSource = "";

    }
}
