/*
 * Receives each block of microphone PCM the screen recorder captures, with its time stamp.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.config;

import java.nio.ByteBuffer;

public interface MicDataFrameCallBack {
    void micFrameCallBack(ByteBuffer buffer, long timestamp);
}
