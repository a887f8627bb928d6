/*
 * Callback for payment sheets: the chosen pay method key, or cancel.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public interface PayDialogListener {
    /**
     * 点击事件回调
     *
     * @param payType 用于区别是哪一种支付方式
     */
    void click(String payType);

    void cancle();
}
