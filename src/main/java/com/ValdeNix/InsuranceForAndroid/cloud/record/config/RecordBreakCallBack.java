/*
 * Told when a screen recording ended, normally or because of an error.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.config;

public interface RecordBreakCallBack {
    void recordBreakCallBack();
}
