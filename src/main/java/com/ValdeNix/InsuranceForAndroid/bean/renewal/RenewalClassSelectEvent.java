/*
 * Carries a selected list position as a single-field event object.
 */
package com.ValdeNix.InsuranceForAndroid.bean.renewal;

public class RenewalClassSelectEvent {
    public int position;

    public RenewalClassSelectEvent(int position) {
        this.position = position;
    }
}
