/*
 * Carries the fields of a click report on the my-orders page; the constructor fixes title, module
 * and terminal text, blanks element and referer fields, and reads agent code and user id from the
 * user-info manager, so it needs a Context.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.order;

import android.content.Context;

import com.valdenix.net.utils.UserInfoDataManager;

/**
 * Description  : 我的订单页面 点击按钮上报
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.order
 */

public class OrderIndexClickSensorBean {
    public String title;//否	字符串（少于100字符）	标题
    public String elementName;//否	字符串（少于100字符）	用户点击的元素名称
    public String access;//否	字符串（少于100字符）	IOS/安卓/H5
    public String sourceModule;//否	字符串（少于100字符）	端/H5会话正文/微信小程序卡片标题/欢迎语链接卡片标题/欢迎语 单聊 我的订单
    public String refererAssemblyName;//否	字符串（少于100字符）	从哪个模块跳转过来，告知后端
    public String refererTitle;//否	字符串（少于100字符）	从模块的哪个tab跳过来
    public String refererModule;//否	字符串（少于100字符）	操作
    public String refererSource;//否	字符串（少于100字符）	APP.我的（点击我的订单）-----是View_APP
    public String agentCode;//是	字符串（少于100字符）
    public String dtUserId;//是	字符串（少于100字符）

    /**
     * The caller sets elementName and any referer fields after construction; title and module
     * already hold the page label.
     */
    public OrderIndexClickSensorBean(Context context) {
        this.title = "我的订单";
        this.elementName = "";
        this.access = "Android";
        this.sourceModule = "我的订单";
        this.refererAssemblyName = "";
        this.refererTitle = "";
        this.refererModule = "";
        this.refererSource = "";
        // Both ids are read at construction from the manager instance for this Context, so they
        // reflect the user state at that moment.
        this.agentCode = UserInfoDataManager.getInstance(context).getAgentCode();
        this.dtUserId = UserInfoDataManager.getInstance(context).getUserId();
    }
}
