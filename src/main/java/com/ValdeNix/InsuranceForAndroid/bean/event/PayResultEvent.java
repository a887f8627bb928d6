/*
 * Event object carrying the payment result string reported through the web-to-Java bridge.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: H5 java 微信支付成功或失败
 */
public class PayResultEvent {
    public String payResult;

    public PayResultEvent(String payResult) {
        this.payResult = payResult;
    }
}
