/*
 * Both values are set by the constructor. The flag can only be read through isPaySuccess, while
 * goodsId is a public field that callers can read or reassign directly.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

/**
 * 支付成功后消息需要传的参数(是否支付成功和商品id)
 */
public class PolyvLiveGuidePaySuccess implements Serializable {
    public PolyvLiveGuidePaySuccess(boolean isPaySuccess,String goodsId) {
        this.isPaySuccess=isPaySuccess;
        this.goodsId=goodsId;
    }

    /**
     * 是否支付成功
     */
    private boolean isPaySuccess;

    public boolean isPaySuccess() {
        return isPaySuccess;
    }
    public String goodsId;


}
