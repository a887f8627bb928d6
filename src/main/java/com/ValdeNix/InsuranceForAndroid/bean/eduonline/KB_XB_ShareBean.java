/*
 * Holds share content; the constructor sets every field to an empty string, so a newly built
 * instance has no null fields.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class KB_XB_ShareBean {
    public String shareTitle;
    public String shareIconUrl;
    public String shareDesc;
    public String shareUrl;
    public String shareQRCodeUrl;
    public KB_XB_ShareBean(){
        shareTitle = "";
        shareIconUrl = "";
        shareDesc = "";
        shareUrl = "";
        shareQRCodeUrl = "";
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
