/*
 * Keeps the login data to be stored as plain public fields with no logic. Most fields share names
 * with UserInfoBeanDatas. tenantLogo and loadingGif share names with TenantInfoBean, and allowLog
 * appears only here. Nothing in these classes copies values between them.
 */
package com.valdenix.net.beans.user;

/**
 * 存储登录返回数据
 */

public class UserInfoSaveData {


    public String id;//客服id
    public String tenantId;//租户id
    /**
     * As an int, gender reads 0 when never set, the same value as the male code.
     */
    public int gender;//性别 0男1女
    public String tenantLogo;//客户Logo Url
    public String allowLog;//是否显示登录日志
    public String experienceImprovePlanSwitches;//是否展示体验改善计划
    public String loadingGif;//启动页图片
    public String studioId;//工作室Id 为空 则只显示客服配置 1-工作室 2-客服
    public String occupNo;//客服工号
    public String occupAuthTime;//客服验证通过时间
    public String employeeUser;//是否员工 1-是
    public String specialType;//是否工牌号登录  1-工牌号登录
    public String pushTags;//推送标签
    public String setPassword;//是否设置密码
    public String bindWechat;//是否绑定微信
    public String nickName;
    public String headImage;
    public String setWalletPassword;
    public String identityType;
    public String identityCode;
    public String cardOwner;
    public String bankName;
    public String bankAddress;
    public String authStatus;
    public String token;
    public String openId;
    public String unionId;
    public String userType;
    public String showShareinfo;//是否显示营销信息
    public String showMyincome;//是否显示我的收益
    public String showPromotionFee;//是否显示推广费设置
    public String userName;
    public String birthday;
    public String phone;
    public String signAlertStatus;//签约分润弹窗 0不弹出 1:弹出
    public String limitSalesReason;//不能办单原因
    public String allowSalesOffline;//客户线下 取证 0:允许 1：不允许
    public String agentCode;//数字人代码


}
