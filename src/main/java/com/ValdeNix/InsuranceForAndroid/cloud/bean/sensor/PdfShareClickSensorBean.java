/*
 * Carries the fields of a PDF share-click report; the constructor fixes module and terminal text,
 * reads the agent code from the user-info manager through the given Context, and leaves the
 * clicked element empty.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor;

import android.content.Context;

import com.valdenix.net.utils.UserInfoDataManager;

/**
 * Description  : PDF 分享点击上报
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor
 */

public class PdfShareClickSensorBean {

    public String agentCode;// agentCode 是 字符串 该值通过接口请求得到
    /**
     * Left empty by the constructor; the caller sets the description of the clicked element.
     */
    public String elementName;// 是 字符串 页面内元素的描述，如：活动的分享按钮
    public String sourceModule;// 是 字符串 打开的页面所在模块
    public String access;//Android 是 字符串 访问的终端 终端分为： ios android h5

    public PdfShareClickSensorBean(Context context) {
        this.agentCode = "";
        this.elementName = "";
        this.sourceModule = "PDF";
        this.access = "Android";
        // Replaces the empty default set first, so the stored value is whatever the manager
        // returns.
        this.agentCode = UserInfoDataManager.getInstance(context).getAgentCode();
    }
}
