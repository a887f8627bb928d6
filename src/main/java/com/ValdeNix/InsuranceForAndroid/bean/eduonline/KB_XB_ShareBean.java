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
}
