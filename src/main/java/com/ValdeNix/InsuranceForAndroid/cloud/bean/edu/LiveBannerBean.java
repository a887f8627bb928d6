/*
 * Live banner item; every value is a string from the reply, and the image address is read through
 * a getter.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.ValdeNix.InsuranceForAndroid.utils.DTapi;

public class LiveBannerBean {


    /**
     * sort : string
     * startStatus : string
     * imageUrl : string
     * targetUrl : string
     * targetId : string
     * type : string
     * beginDatetime : string
     * title : string
     * id : string
     * orderFlag : string
     */

    public String sort;
    public String startStatus;
    public String imageUrl;
    public String targetUrl;
    public String targetId;
    public String type;
    public String beginDatetime;
    public String title;
    public String id;
    public String orderFlag;

    /**
     * Recomputed through DTapi.getImageUrl on every call, leaving the imageUrl field as it was
     * received.
     */
    public String getImageUrl() {
        return DTapi.getImageUrl(imageUrl);
    }
}
