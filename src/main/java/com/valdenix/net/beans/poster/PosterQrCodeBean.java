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

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getWechatAuthUrl() {
        return wechatAuthUrl;
    }

    public String getDataType() {
        return dataType;
    }

    public Integer getHasPopup() {
        return hasPopup;
    }

    public void setHasPopup(Integer hasPopup) {
        this.hasPopup = hasPopup;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public String getPopupDescription() {
        return popupDescription;
    }

    public void setPopupDescription(String popupDescription) {
        this.popupDescription = popupDescription;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getLeftButton() {
        return leftButton;
    }

    public void setLeftButton(String leftButton) {
        this.leftButton = leftButton;
    }

    public String getRightButton() {
        return rightButton;
    }

    public void setRightButton(String rightButton) {
        this.rightButton = rightButton;
    }
}
