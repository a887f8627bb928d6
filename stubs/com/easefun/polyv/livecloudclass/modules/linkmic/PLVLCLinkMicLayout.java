/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves:
 * the link-mic area that the room's plvlc_linkmic_viewstub inflates. The RTC stand-in never joins a channel, so this area keeps the
 * room's state (live started, teacher's link-mic open, audio only) and shows or hides itself and its control bar, and no call starts. */
package com.easefun.polyv.livecloudclass.modules.linkmic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;

public class PLVLCLinkMicLayout extends FrameLayout implements IPLVLCLinkMicLayout {
    private PLVLCLinkMicControlBar controlBar;
    private OnPLVLinkMicLayoutListener listener;
    private boolean liveStarted, teacherOpen, audio, lowLatency, pausing;

    public PLVLCLinkMicLayout(Context context) {
        this(context, null);
    }

    public PLVLCLinkMicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void init(IPLVLiveRoomDataManager liveRoomDataManager, PLVLCLinkMicControlBar controlBar) { this.controlBar = controlBar; }
    @Override public void setOnPLVLinkMicLayoutListener(OnPLVLinkMicLayoutListener listener) { this.listener = listener; }
    @Override public void setLogoView(PLVPlayerLogoView logoView) { }
    @Override public void setLiveStart() { liveStarted = true; }

    @Override
    public void setLiveEnd() {
        liveStarted = false;
        hideAll();
    }

    @Override
    public void setIsTeacherOpenLinkMic(boolean open) {
        teacherOpen = open && liveStarted;
        if (listener != null) listener.onChannelLinkMicOpenStatusChanged(teacherOpen);
    }

    @Override public void setIsAudio(boolean isAudio) { audio = isAudio; }
    @Override public void setWatchLowLatency(boolean lowLatency) { this.lowLatency = lowLatency; }
    /** No channel is ever joined: the RTC stand-in refuses every room. */
    @Override public boolean isJoinChannel() { return false; }
    @Override public boolean isMediaShowInLinkMicList() { return false; }
    @Override public boolean isPausing() { return pausing; }
    @Override public int getLandscapeWidth() { return 0; }

    @Override
    public void showAll() {
        setVisibility(VISIBLE);
        showControlBar();
    }

    @Override
    public void hideAll() {
        setVisibility(GONE);
        hideControlBar();
    }

    @Override public void hideLinkMicList() { setVisibility(GONE); }
    @Override public void showControlBar() { if (controlBar != null) controlBar.setVisibility(VISIBLE); }
    @Override public void hideControlBar() { if (controlBar != null) controlBar.setVisibility(GONE); }
    @Override public void switchMediaToMainScreen() { }
    @Override public void notifySwitchedPptToMainScreenOnJoinChannel() { }
    @Override public void pause() { pausing = true; }
    @Override public void resume() { pausing = false; }

    @Override
    public void destroy() {
        listener = null;
        controlBar = null;
    }
}
