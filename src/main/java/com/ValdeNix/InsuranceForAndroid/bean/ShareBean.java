/*
 * Groups a UMSHARE_MEDIA value with a display name and an int image id. All three are public, set
 * by the constructor and can be reassigned.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import com.ValdeNix.InsuranceForAndroid.utils.shares.util.UMSHARE_MEDIA;

public class ShareBean {

    public UMSHARE_MEDIA umshare_media;
    public String name;
    public int imageId;

    public ShareBean(UMSHARE_MEDIA umshare_media, String name, int imageId) {
        this.umshare_media = umshare_media;
        this.name = name;
        this.imageId = imageId;
    }
}
