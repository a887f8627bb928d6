/*
 * Carries the fields of a live-session booking report; the constructor blanks id, name, source and
 * charge fields and fixes terminal and module text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu;

/**
 * Description  : 直播预约
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu
 */

public class EduLiveAppointmentSensorBean {
    public String liveId;//是 字符串（少于100字符） 直播ID 23
    public String liveName;//否 字符串（少于100字符） 直播Name 23
    public String refererSource;//否 字符串（少于100字符） 来源：用户详情跳转page.转发-来自微信转发，转发-来自卡片转发，
                              // spring会跳转-全部课程，spring会跳转-老师主页，APP.更多.查看全部课程，
                              // APP.无忧学吧.首页.无忧精选，APP.无忧学吧.精选内容.精选内容推荐课程-----是View_App
    public String isCharge;//是 字符串（少于100字符） 付费 ； 免费
    public String access ;//是 字符串（少于100字符） ios android h5
    public String sourceModule ;//是 字符串（少于100字符） 学吧
    /**
     * Nothing here checks values against the 100-character limit in the field notes.
     */
    public EduLiveAppointmentSensorBean(){
        this.liveId = "";
        this.liveName = "";
        this.refererSource = "";
        this.isCharge = "";
        this.access = "Android";
        this.sourceModule = "学吧";
    }
}
