/*
 * Carries the promotion fee as a string, stored exactly as passed to the constructor.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明：页面上传值
 **/
public class ReversePromotionFee {
    public String showPromotionFee;

    public ReversePromotionFee(String showPromotionFee) {
        this.showPromotionFee = showPromotionFee;
    }
}
