/*
 * Describes one QR code used on posters. The constructor sets code, name and selectType, and the
 * source, URL and popup fields are filled afterwards. The popup fields match those of
 * PosterServiceResult.DatasBean.
 */
package com.valdenix.net.beans.poster;

public class PosterQrCodeBean {

    public String code;
    public String name;
    public String selectType;

    /**
     * Only these three fields are set here; every other field stays null, except hasPopup, which
     * starts at 0.
     */
    public PosterQrCodeBean(String code, String name,String selectType) {
        this.code = code;
        this.name = name;
        this.selectType = selectType;

    }

    /**
     * 码的来源：0整客户外勤码 1渠道码 2 视频号 3视频号外勤码
     */
    public String type;
    /**
     * 码来源主体id： 如渠道id、视频号id
     */
    public String sourceId;
    /**
     * 码来源主体名称: 如渠道名、视频号名字
     */
    public String sourceName;
    /**
     * 码的url
     */
    public String url;
    /**
     * 短链
     */
    public String shortUrl;
    /**
     * 1有特权 0无特权
     */
    public String dataType;

    /**
     * Starts at 0, so an unset value reads as no popup; still boxed, so assigning null makes
     * unboxing throw.
     */
    public Integer hasPopup=0;
    public String popupTitle;
    public String popupDescription;
    /**
     * Boxed with no default, so it is null until assigned; check before unboxing.
     */
    public Integer isSign;
    public String jumpUrl;
    public String leftButton;
    public String rightButton;
    public String shareId;
    public String wechatAuthUrl;
}
