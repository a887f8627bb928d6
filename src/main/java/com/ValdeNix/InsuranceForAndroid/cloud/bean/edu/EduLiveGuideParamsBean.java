/*
 * Parameters passed when opening a live room, carrying referer fields that record where the user
 * came from.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.valdenix.net.beans.BaseResult;

/**
 * <pre>
 * desc   : 直播间跳转需要参数
 * </pre>
 */

public class EduLiveGuideParamsBean extends BaseResult {

    /**
     * refererTitle	来源标题，必填	来源的详细名称 ，例“直播列表”，“直播间banner”
     * refererModule	来源模块，必填	来源的模块，例“直播”，“首页”
     * refererSource	来源渠道，非必填	来源的渠道，例“客户清单-客户信息-学习记录”
     * refererAssemblyName	来源位置，切换tab必填。	来源的位置，格式：模块名称-位置-位置，例“直播-首页tab-卡片包”
     * goodsId		商品ID
     * timeAddFlag		直播间banner需要加time值，其它不需要填写
     */
    public String refererAssemblyName = "";
    public String refererTitle = "";
    public String refererModule = "";
    public String refererSource = "";
    /**
     * Unlike the other fields, goodsId has no "" default and stays null until it is set.
     */
    public String goodsId;
    public String timeAddFlag = "";
}
