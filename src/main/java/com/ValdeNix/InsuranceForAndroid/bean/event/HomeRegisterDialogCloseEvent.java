/*
 * Field-free event object signalling that the close control of a dialog was tapped.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 点击关闭弹窗
 */
public class HomeRegisterDialogCloseEvent {
    public HomeRegisterDialogCloseEvent() {
    }
}
