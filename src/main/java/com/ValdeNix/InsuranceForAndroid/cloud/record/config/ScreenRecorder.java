/*
 * The screen recorder of the first remote-meeting flow (RecordService with TRTCMeeting): the same
 * recorder as ScreenRecorderV2, its microphone frames stamped with that meeting's clock.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.config;

import android.hardware.display.VirtualDisplay;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.TRTCMeeting;

import java.nio.ByteBuffer;

public class ScreenRecorder extends ScreenRecorderV2 {

    public interface Callback extends ScreenRecorderV2.Callback {
    }

    public ScreenRecorder(VideoEncodeConfig video, AudioEncodeConfig audio, VirtualDisplay display, String path) {
        super(video, audio, display, path);
    }

    public void setCallback(Callback callback) {
        super.setCallback(callback);
    }

    public void setMicDataFrameCallBack(MicDataFrameCallBack callBack, TRTCMeeting meeting) {
        if (meeting == null || callBack == null) {
            super.setMicDataFrameCallBack(callBack, null);
            return;
        }
        super.setMicDataFrameCallBack((ByteBuffer buffer, long timestamp) ->
                callBack.micFrameCallBack(buffer, meeting.generateCustomPTS()), null);
    }
}
