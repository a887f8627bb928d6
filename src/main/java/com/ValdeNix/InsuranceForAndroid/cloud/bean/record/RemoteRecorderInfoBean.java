/*
 * Groups per-role state: a role type, a recorder view, a video view, a readiness flag and a hint
 * string, all defaulting to null or false.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.record;

import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.MeetingVideoView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecorderView;

public class RemoteRecorderInfoBean {
    public String roleType;
    public RemoteRecorderView recorderView;
    public MeetingVideoView meetingVideoView;
    public boolean isReady;
    public String roleNameHintString;
}
