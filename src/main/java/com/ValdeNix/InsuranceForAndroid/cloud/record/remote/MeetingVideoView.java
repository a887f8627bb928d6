/*
 * Video view of one meeting participant in the remote double recording. It remembers whose video it
 * shows and the frame (waitBindGroup) it belongs in; refreshParent puts it into that frame when it is
 * marked as needing to be attached (needAttach), and takes it out of its parent otherwise.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class MeetingVideoView extends TXCloudVideoView {
    private String meetingUserId;
    private boolean needAttach;
    private ViewGroup waitBindGroup;
    private boolean selfView;

    public MeetingVideoView(Context context) {
        super(context);
    }

    public void setMeetingUserId(String meetingUserId) {
        this.meetingUserId = meetingUserId;
    }

    public String getMeetingUserId() {
        return meetingUserId;
    }

    /** Marks the view as the local participant's own video. */
    public void setSelfView(boolean selfView) {
        this.selfView = selfView;
    }

    /** The surface the local camera preview renders into (only the own view shows it). */
    public TXCloudVideoView getLocalPreviewView() {
        return selfView ? this : null;
    }

    public void setNeedAttach(boolean needAttach) {
        this.needAttach = needAttach;
    }

    public void setWaitBindGroup(ViewGroup waitBindGroup) {
        this.waitBindGroup = waitBindGroup;
    }

    public void refreshParent() {
        ViewParent parent = getParent();
        if (needAttach && waitBindGroup != null) {
            if (parent == waitBindGroup) {
                return;
            }
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
            waitBindGroup.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
