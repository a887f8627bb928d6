/*
 * Told when the screen recorder has started writing.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.config;

public interface RecordStartCallBack {
    void recordStartCallBack();
}
