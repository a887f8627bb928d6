/*
 * Holds the properties of one element-click analytics event. The constructor fills the agent code
 * from the user data manager and fixes the access entry and source module, so the caller only sets
 * the component, element and title.
 */
package com.valdenix.net.beans.home.sensor;

import android.content.Context;

import com.valdenix.net.utils.UserInfoDataManager;

/**
 * 元素点击神策数据封装
 */
public class ElementClickSensorBean {

    public String assemblyName = "";//组件名称
    public String elementName = "";//元素名称
    public String agentCode ="";// 代理工号
    /**
     * Not initialised, so it stays 0 unless the caller sets it.
     */
    public int insider;// 是否内勤人员
    public String title = "";//标题名称
    public String sourceModule = "";//来源模块
    public String access;//访问入口

    /**
     * Needs a Context only to reach the user data manager that supplies the current agent code.
     */
    public ElementClickSensorBean(Context context) {
        this.agentCode = UserInfoDataManager.getInstance(context).getAgentCode();
        this.access = "APP";
        this.sourceModule ="童管家";
    }
}
