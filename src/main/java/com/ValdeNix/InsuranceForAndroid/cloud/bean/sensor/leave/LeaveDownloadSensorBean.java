/*
 * Carries the fields of a download-leaving-certificate click report; the constructor fixes title,
 * clicked element, terminal and module text but does not set agentCode or userId.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.leave;

/**
 * Description  : 离职申请-下载离司证明
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.leave
 */

public class LeaveDownloadSensorBean {
    public String title;//是字符串(少于100字符串) 页面标题 端/H5会话正文/微信小程序卡片标题/欢迎语链接卡片标题/欢迎语 单聊 离职申请
    public String elementName;//是字符串(少于100字符串) 页面内元素的描述，如：：活动的分享按钮 点击下载
    /**
     * Not assigned by the constructor, so it stays null until the caller sets it, unlike the beans
     * that read it from the user-info manager.
     */
    public String agentCode;//是字符串(少于100字符串) 代理人ID IOS端/H5会话正文带入 / 安卓端通过接口获取
    public String access;//是字符串(少于100字符串) IOS/安卓/H5 IOS,Android,H5
    public String sourceModule;//是字符串(少于100字符串) 打开资讯列表，行业周报要闻列表模块 打开的页面所在模块 端/H5会话正文/微信小程序卡片标题/欢迎语链接卡片标题/欢迎语 单聊 离职

    /**
     * Also left null by the constructor; the note says it comes from the contact conversation.
     */
    public String userId;//是字符串(少于100字符串) 安卓端从联系人会话获取

    /**
     * Title and element name are fixed here, so every instance reports the same click.
     */
    public LeaveDownloadSensorBean(){
        this.title = "离职申请";
        this.elementName = "下载离司证明";
        this.access = "Android";
        this.sourceModule = "离职";
    }

}
