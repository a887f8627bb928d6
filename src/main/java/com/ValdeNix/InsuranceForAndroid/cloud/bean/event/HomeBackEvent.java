/*
 * Carries no data, and the explicit no-argument constructor does nothing beyond the default.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明：home点击关闭后，通知MainActivity关闭Web跳转
 **/
public class HomeBackEvent {
    public HomeBackEvent() {
    }

}
