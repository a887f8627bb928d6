/*
 * The RTC meeting of the first remote double-recording flow, one per process (sharedInstance). Its
 * clock stamps custom audio frames.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model;

import android.content.Context;

import com.tencent.trtc.TRTCCloud;

public class TRTCMeeting {
    private static TRTCMeeting instance;
    private final TRTCCloud trtcCloud;

    private TRTCMeeting(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
    }

    public static synchronized TRTCMeeting sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCMeeting(context.getApplicationContext());
        }
        return instance;
    }

    /** Time stamp, in the RTC engine's clock, for an audio frame captured now. */
    public long generateCustomPTS() {
        return TRTCCloud.generateCustomPTS();
    }
}
