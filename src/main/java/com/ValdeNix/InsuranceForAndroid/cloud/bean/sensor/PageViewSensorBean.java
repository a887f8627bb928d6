/*
 * Carries the fields of a generic page-open report; the constructor blanks the text fields, fixes
 * terminal and module text, and reads the agent code from the shared user-info manager, so an
 * Android Context is needed to build one.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor;

import android.content.Context;

import com.valdenix.net.utils.UserInfoDataManager;

/**
 * Description  : 页面打开上报
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor
 */

public class PageViewSensorBean {

    public String title;//打开页面的标题
    public String sourceModule;//打开的页面所在模块
    public String refererAssemblyName;//从哪个模块跳转过来
    public String refererTitle;//从模块的哪个Tab跳转过来
    public String refererModule;//打开本页的点击操作的描述，如：点击了保单详情页
    public String agentCode;//代理人编码
    public String access;//访问的模块如 ios ，android, H5

    public PageViewSensorBean(Context context) {
        this.title = "";
        // Set empty here but overwritten at the end of the constructor, so the final value is
        // always the fixed module text.
        this.sourceModule = "";
        this.refererAssemblyName = "";
        this.refererTitle = "";
        this.refererModule = "";
        // Read once at construction, so the bean holds whatever agent code the manager had at that
        // moment.
        agentCode = UserInfoDataManager.getInstance(context).getAgentCode();
        access = "APP";
        sourceModule = "快保";
    }
}
