/*
 * Field-free event object sent when the order dialog shown after a withdrawal is closed.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 提现成功返回订单弹窗,关闭该弹窗则发此事件
 */
public class DrowMoneySuccessEvent {
    public DrowMoneySuccessEvent(){
    }
}
