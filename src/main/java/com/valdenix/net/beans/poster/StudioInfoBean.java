/*
 * Holds studio and profile data used on posters: agent identity, card name and phone, avatar,
 * position, WeChat details, skin, company name and logo, and tenant id. All fields are plain
 * strings with no defaults, so any field missing from the data stays null.
 */
package com.valdenix.net.beans.poster;

public class StudioInfoBean {

    /**
     确认参数
     */
    public String sex;

    /**
     工作室参数
     */

    public String agentCode;
    public String authName;
    public String belongTo;
    public String cardName;
    public String cardPhone;
    public String headImage;
    public String occupNo;
    public String position;
    public String studioId;
    public String wechatNum;
    public String wechatQrCode;
    public String experience;
    public String education;
    public String skinId;
    /**
     * 公司名称
     */
    public String companyName;

    /**
     * 公司logo
     */
    public String companyLogo;
    /**
     * 租户公司名称
     */
    public String companyFullName;
    /**
     * A second position string, separate from position; the two are never linked.
     */
    public String position2;
    /**
     * 租户id
     */
    public String tenantId;

    /**
     * No default; stays null when absent from the data.
     */
    public String employeeUser;



}
