/*
 * Carries the renewal time as a string, stored as given without any parsing.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明：会话延时
 */
public class RenewalTimeEvent {
    public RenewalTimeEvent(String renewalTime) {
        this.renewalTime = renewalTime;
    }

    public String renewalTime;
}
