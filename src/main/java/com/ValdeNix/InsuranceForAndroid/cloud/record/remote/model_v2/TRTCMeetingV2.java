/*
 * The RTC meeting of the remote double-recording flow, one per process (sharedInstance), over the
 * TRTC engine. Its clock stamps the microphone frames the screen recorder hands to the meeting as
 * custom audio.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2;

import android.content.Context;

import com.tencent.trtc.TRTCCloud;

public class TRTCMeetingV2 {
    private static TRTCMeetingV2 instance;
    private final TRTCCloud trtcCloud;

    private TRTCMeetingV2(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
    }

    public static synchronized TRTCMeetingV2 sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCMeetingV2(context.getApplicationContext());
        }
        return instance;
    }

    /** Time stamp, in the RTC engine's clock, for an audio frame captured now. */
    public long generateCustomPTS() {
        return TRTCCloud.generateCustomPTS();
    }
}
