/*
 * Event object reporting an unbind outcome; the constructor copies its argument into isSuccess.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 解绑成功关闭
 */
public class UnBindSuccessEvent {
    public boolean isSuccess;
    public UnBindSuccessEvent(boolean success) {
        isSuccess = success;
    }
}
