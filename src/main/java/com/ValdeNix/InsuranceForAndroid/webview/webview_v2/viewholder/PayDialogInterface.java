/*
 * Builds and returns a payment-result Dialog from the order's fields. The second overload adds a
 * boolean isWeChat flag.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2.viewholder;

import android.app.Dialog;

/**
 * 显示支付结果弹窗
 */
public interface PayDialogInterface {
    Dialog showDialog(String payState, String payType, String goodsName, String payAmount, String orderId);

    Dialog showDialog(String payState, String payType, String goodsName, String payAmount, String orderId, boolean isWeChat);
}
