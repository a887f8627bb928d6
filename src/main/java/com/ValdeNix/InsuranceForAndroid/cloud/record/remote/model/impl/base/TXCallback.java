/*
 * Result of a meeting operation: code 0 for success, else an error code with its message.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base;

public interface TXCallback {
    void onCallback(int code, String msg);
}
