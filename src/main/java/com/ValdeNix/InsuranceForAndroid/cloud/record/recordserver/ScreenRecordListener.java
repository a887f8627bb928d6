/*
 * Callbacks a client receives when recording starts, stops or fails.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver;

public interface ScreenRecordListener {
    void onStartRecord();

    void onStopRecord();

    void onError(String msg);

}
