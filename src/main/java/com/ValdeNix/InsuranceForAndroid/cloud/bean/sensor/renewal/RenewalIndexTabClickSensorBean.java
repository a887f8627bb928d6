/*
 * Carries the fields of a tab-click report on the renewal-management page; the constructor blanks
 * element name and agent code and fixes terminal and module text.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.renewal;

/**
 * Description  : 【续保管理】页 tab点击
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.renewal
 */

public class RenewalIndexTabClickSensorBean {

    //elementName	否	字符串（少于100字符）	用户点击的元素名称
    //agentCode	是		代理人ID
    //access	是		IOS/安卓/H5
    //sourceModule	否	字符串（少于100字符）	从原先活动模块/车险活动列表模块进入续保模块的时候传原先的模块
    //	原先活动模块/车险活动列表模块
    public String elementName; //elementName	否	字符串（少于100字符）	用户点击的元素名称
    /**
     * Its note marks it as required, yet it starts empty and is not read from the user-info
     * manager here, so the caller must set it.
     */
    public String agentCode; //agentCode	是		代理人ID
    public String access; //access	是		IOS/安卓/H5
    public String sourceModule; //sourceModule	否	字符串（少于100字符）
    /**
     * The module defaults to the renewal page label; its note says a caller entering from another
     * module passes that module instead.
     */
    public RenewalIndexTabClickSensorBean(){
        this.elementName = "";
        this.agentCode = "";
        this.access = "Android";
        this.sourceModule = "续保管理";
    }

}
