/*
 * Referer and source parameters, all strings with no defaults, so any field not set stays null.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

/**
 * <pre>
 * desc  : 自定义，数据代码  后台使用，客户端不需要填写
 * </pre>
 */
public class OriginalParamsBean {
    /**
     * Same referer fields as EduLiveGuideParamsBean, but without its "" defaults.
     */
    public String refererAssemblyName ;//	切换tab必填。	来源的位置，格式：模块名称-位置-位置，例“直播-首页tab-卡片包”
    public String refererTitle    ;   //	原始名称。	目前是在跳转直播间（直播间对应模块名称），跳转用户信息Banner（Banner名称），  跳转测试广场（H5页面名称），跳转试卷列表（试卷名称），跳转专属专区（专区名称）,跳转课程详情/课程列表（课程名称）。
    public String refererModule    ;  //	来源模块。	来源的模块，例“直播”，“首页”
    public String refererSource    ;  //	来源渠道。	来源的渠道，例“客户清单-客户信息-学习记录”
    public String timeAddFlag ;
    public String planId;
    public String goodsId;
    public String sourcePage;
}
