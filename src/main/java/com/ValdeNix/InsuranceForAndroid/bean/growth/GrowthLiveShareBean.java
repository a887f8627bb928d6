/*
 * Plain holder for a share title, description, link, icon and base64 image; the fields' own
 * comments mark the icon and image as required.
 */
package com.ValdeNix.InsuranceForAndroid.bean.growth;

/**
 * Description: Details of course information level two page sharing information
 */
public class GrowthLiveShareBean {
    public String shareTitle;
    public String shareDesc;
    public String shareUrl;

    public String shareIcon;//必传
    public String shareImageBase64;//必传
}
