/*
 * Holds the signed-in user's profile, identity, bank, wallet and display-switch fields as public
 * values with no logic. Nearly every flag is a String code, so checks compare text. gender is the
 * only int and reads 0 when never set, which matches the male code.
 */
package com.valdenix.net.beans.user;

public class UserInfoBeanDatas {

    public String userType;//类型 10用户

    public String userName;//姓名
    public String headImage;//头像
    public int gender;//性别 0男 1女
    public String phone;//手机号
    public String birthday;//生日
    public String id;//客服id
    public String tenantId;//租户id
    public String openId;//公众号openId
    public String unionId;//微信unionId
    public String nickName;//微信昵称
    public String pushTags;//推送标签
    public String token;
    public String authStatus;//认证状态 0 未认证
    public String identityCode;//身份证号
    public String identityType;//证件类型

    public String setPassword;//是否设置密码
    public String bindWechat;//是否绑定微信
    public String setWalletPassword;//是否设置钱包密码
    public String cardOwner;//持卡人姓名
    public String bankName;//银行名称
    public String bankAddress;//开户地址
    public String signAlertStatus;//签约分润弹窗 0不弹出 1:弹出
    public String agentCode;//数字人代码
    /**
     * The three visibility switches use 0 to show and 1 to hide, the reverse of signAlertStatus,
     * where 1 means show the dialog.
     */
    public String showShareinfo;//营销信息是否显示 0显示 1隐藏
    public String showMyincome;//我的收益是否显示 0显示 1隐藏
    public String showPromotionFee;//推广费设置是否显示 0显示 1隐藏
    public String studioId;//工作室Id 为空 则只显示客服配置 1-工作室 2-客服
    public String limitSalesReason;//不能办单原因
    public String allowSalesOffline;//客户线下 取证 0:允许 1：不允许
    public String occupNo;//客服工号
    public String occupAuthTime;//客服验证通过时间
    public String employeeUser;//是否员工 1-是
    public String specialType;//是否工牌号登录  1工牌号
    public String experienceImprovePlanSwitches;//是否展示体验改善计划
}
