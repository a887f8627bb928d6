/*
 * Banner item holding a title, an image and a link, built through the static factory because the
 * constructor is private.
 */
package com.ValdeNix.InsuranceForAndroid.bean.modelbean;

import com.ValdeNix.InsuranceForAndroid.utils.DTapi;

public class BannerBean {
    public String title;
    public String imgUrl;
    public String url;

    private BannerBean(String title, String imgUrl,String url){
        this.title = title;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public static BannerBean getInstrance(String title,String imgUrl,String url) {
        return new BannerBean(title,imgUrl,url);
    }

    /**
     * Passes the stored image value through DTapi.getImageUrl on every call; the raw imgUrl field
     * is left unchanged.
     */
    public String getImgUrl(){
        return DTapi.getImageUrl(imgUrl);
    }
}
