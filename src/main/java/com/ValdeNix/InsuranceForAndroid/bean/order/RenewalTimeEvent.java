/*
 * Carries a renewal time string as a single-field event object.
 */
package com.ValdeNix.InsuranceForAndroid.bean.order;

public class RenewalTimeEvent {
    public String renewalTime;

    public RenewalTimeEvent(String time) {
        this.renewalTime = time;
    }
}
