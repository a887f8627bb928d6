/*
 * Carries the fields of a click report on the "more" page reached from a renewal-management tab;
 * fields and defaults match the tab-click bean, so the two differ only by type.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.renewal;

/**
 * Description  : 【续保管理】中tab页的【更多】页点击事件上报 Moms_ MorePageTabClick
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.renewal
 */

public class RenewalMorePageTabClickSensorBean{

    //elementName	否	字符串（少于100字符）	用户点击的元素名称
    //agentCode	是		代理人ID
    //access	是		IOS/安卓/H5
    //sourceModule	否	字符串（少于100字符）	从原先活动模块/车险活动列表模块进入续保模块的时候传原先的模块
    //	原先活动模块/车险活动列表模块
    public String elementName; //elementName	否	字符串（少于100字符）	用户点击的元素名称
    /**
     * Starts empty and must be filled by the caller, since its note marks it as required.
     */
    public String agentCode; //agentCode	是		代理人ID
    public String access; //access	是		IOS/安卓/H5
    public String sourceModule; //sourceModule	否	字符串（少于100字符）
    /**
     * Module defaults to the renewal page label; a caller arriving from another module may
     * overwrite it.
     */
    public RenewalMorePageTabClickSensorBean(){
        this.elementName = "";
        this.agentCode = "";
        this.access = "Android";
        this.sourceModule = "续保管理";
    }

}
