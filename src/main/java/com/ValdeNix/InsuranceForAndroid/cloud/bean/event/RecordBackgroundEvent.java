/*
 * Holds one string flag, passed to the constructor and stored unchanged.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

public class RecordBackgroundEvent {
    public String flag;

    public RecordBackgroundEvent(String flag) {
        this.flag = flag;
    }


}
