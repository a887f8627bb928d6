/*
 * Carries the fields of a PDF page-open report; the constructor fixes module and terminal text and
 * takes the agent code from the user-info manager, so it needs a Context.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor;

import android.content.Context;

import com.valdenix.net.utils.UserInfoDataManager;

/**
 * Description  : PDF 页面打开上报
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor
 */

public class PdfPageSensorBean {

    public String agentCode;// agentCode 是 字符串 该值通过接口请求得到
    public String sourceModule;// 是 字符串 打开的页面所在模块
    public String access;//Android 是 字符串 访问的终端 终端分为： ios android h5

    public PdfPageSensorBean(Context context) {
        this.agentCode = "";
        this.sourceModule = "PDF";
        this.access = "Android";
        // Overwrites the empty default set first, so the stored value is whatever the manager
        // returns.
        this.agentCode = UserInfoDataManager.getInstance(context).getAgentCode();
    }
}
