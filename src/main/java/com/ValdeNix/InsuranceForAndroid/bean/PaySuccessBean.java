/*
 * Plain Serializable holder for four strings: a target URL, an image URL, a user id and a flag.
 * Each has a getter and setter that store and return the value unchanged, and nothing validates
 * the URLs or the flag.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

public class PaySuccessBean implements Serializable {

    private String targetUrl;
    private String imageUrl;
    private String userId;
    private String flag;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
