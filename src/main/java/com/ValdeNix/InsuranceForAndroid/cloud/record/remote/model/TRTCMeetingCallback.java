/*
 * Callbacks of meeting operations.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model;

public class TRTCMeetingCallback {

    /** Result of an operation: code 0 for success, else the error code and message. */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
