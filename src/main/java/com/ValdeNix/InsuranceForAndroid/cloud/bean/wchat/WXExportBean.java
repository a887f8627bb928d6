/*
 * Holds the values used to forward content to WeChat: the target page address, its title, parsed
 * parameters, course item id, action type, source labels and renewal code.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.wchat;

/**
 * Description  : 转发到微信
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.wchat
 */

public class WXExportBean {

    public String webUrl; // 点击后会跳转到对应URL地址H5页面
    public String tabName; // 微信消息外在标题
    /**
     * No parsing happens here; the caller stores the result derived from webUrl.
     */
    public String parseUrl; // 解析 webUrl param
    public String eduGoodsId; // 课程商品id
    public String actionType; // action 类型
    public String sourceTitle;
    public String sourceModule;
    public String sourceAssemblyName;
    public String renewalCode; // 续保编码
}
