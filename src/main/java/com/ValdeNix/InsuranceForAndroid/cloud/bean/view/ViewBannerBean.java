/*
 * Holds one banner slide: remark text, image address, and the permission and jump-target beans,
 * all passed in through the constructor and stored as given.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.view;

import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.AuthBean;

/**
 * Description  : 轮播view bean
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.view
 */

public class ViewBannerBean {

    public String imgRemark;  //banner 提示信息
    public String imageUrl;
    public AuthBean authBean; // 跳转权限类
    public AttrBean attr; // 跳转实体类

    /**
     * All four values are stored as passed, with no null check, so a missing permission or target
     * bean stays null.
     */
    public ViewBannerBean(String imgRemark, String imageUrl, AuthBean authBean, AttrBean attr) {
        this.imgRemark = imgRemark;
        this.imageUrl = imageUrl;
        this.authBean = authBean;
        this.attr = attr;
    }

}
