/*
 * One course of a course list (/goods/findPageList). It is the home page's CourseBean with the
 * list's image field (imgUrl) and target type; the four price getters are CourseBean's price
 * labels and visibilities.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CourseBean;

public class CourseListBean extends CourseBean {
    public String imgUrl;
    public String targetType;

    public String getFourPrice() {
        return getPrice();
    }

    public int getFourPriceVisible() {
        return getPriceVisible();
    }

    public String getFourNewPrice() {
        return getNewPrice();
    }

    public int getFourNewPriceVisible() {
        return getNewPriceVisible();
    }
}
