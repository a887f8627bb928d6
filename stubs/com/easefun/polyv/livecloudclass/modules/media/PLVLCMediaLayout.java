/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves:
 * the player area that plvlc_live_media_layout_view_stub / plvlc_playback_media_layout_view_stub inflate (live and playback). The live SDK
 * stand-in never gets a stream ready, so the player stays idle: it keeps the room data, the listeners and the views the room reads. */
package com.easefun.polyv.livecloudclass.modules.media;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecloudclass.modules.chatroom.chatlandscape.PLVLCChatLandscapeLayout;
import com.easefun.polyv.livecloudclass.modules.media.controller.PLVLCLiveLandscapeChannelController;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;
import com.easefun.polyv.livecommon.module.utils.listener.IPLVOnDataChangedListener;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.plv.linkmic.PLVLinkMicConstant;
import com.plv.livescenes.document.model.PLVPPTPaintStatus;
import com.plv.livescenes.document.model.PLVPPTStatus;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;
import com.plv.socket.event.chat.PLVChatQuoteVO;

import java.util.ArrayList;
import java.util.List;

public class PLVLCMediaLayout extends FrameLayout implements IPLVLCMediaLayout {
    private final PLVSwitchViewAnchorLayout switchView;
    private final PLVPlayerLogoView logoView;
    private final PLVLCChatLandscapeLayout chatLandscapeLayout;
    private final FrameLayout rtcMixStreamContainer;
    private final List<IPLVOnDataChangedListener<PLVPlayerState>> playerStateListeners = new ArrayList<>();
    private IPLVLiveRoomDataManager roomDataManager;
    private OnViewActionListener onViewActionListener;
    private View landscapeController;
    private View pptView;
    private boolean controllerShown;
    private boolean playing;

    public PLVLCMediaLayout(Context context) {
        this(context, null);
    }

    public PLVLCMediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new PLVSwitchViewAnchorLayout(context);
        logoView = new PLVPlayerLogoView(context);
        chatLandscapeLayout = new PLVLCChatLandscapeLayout(context);
        rtcMixStreamContainer = new FrameLayout(context);
        chatLandscapeLayout.setVisibility(GONE);
        addView(switchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(rtcMixStreamContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(logoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(chatLandscapeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The room data is only stored here and read by startPlay; no player is set up from it, unlike
     * the Polyv demo, which builds its live or playback player in init.
     */
    @Override public void init(IPLVLiveRoomDataManager liveRoomDataManager) { roomDataManager = liveRoomDataManager; }
    @Override public void setOnViewActionListener(OnViewActionListener listener) { onViewActionListener = listener; }
    @Override public void setOnRTCPlayEventListener(IPLVLiveListenerEvent.OnRTCPlayEventListener listener) { }
    @Override public void setLandscapeControllerView(PLVLCLiveLandscapeChannelController controller) { landscapeController = controller; }

    @Override
    public void setPPTView(View pptView) {
        if (this.pptView != null) switchView.removeView(this.pptView);
        this.pptView = pptView;
        if (pptView != null && pptView.getParent() == null) switchView.addView(pptView);
    }

    /** Asks for the stream; the live SDK stand-in never has one ready, so no player state is reported. */
    @Override public void startPlay() { playing = roomDataManager != null; }
    @Override public void stop() { playing = false; }
    /**
     * The seek is ignored and the position below stays at 0, whereas the Polyv player moves
     * playback to the given position.
     */
    @Override public void seekTo(int position, int duration) { }
    /**
     * The duration is fixed at 0 here, while the Polyv player reports the length of the loaded
     * video.
     */
    @Override public int getDuration() { return 0; }
    @Override public int getVideoCurrentPosition() { return 0; }
    /**
     * Session and file ids are always null in this stub, since no playback video is ever loaded to
     * supply them.
     */
    @Override public String getSessionId() { return null; }
    @Override public String getFileId() { return null; }
    @Override public void updatePlayBackVideVidAndPlay(String vid) { startPlay(); }
    @Override public PLVSwitchViewAnchorLayout getPlayerSwitchView() { return switchView; }
    @Override public PLVPlayerLogoView getLogoView() { return logoView; }
    @Override public PLVLCChatLandscapeLayout getChatLandscapeLayout() { return chatLandscapeLayout; }
    @Override public ViewGroup getRtcMixStreamContainer() { return rtcMixStreamContainer; }

    @Override
    public void showController() {
        controllerShown = true;
        if (onViewActionListener != null) onViewActionListener.onShowMediaController(true);
    }

    @Override
    public boolean hideController() {
        boolean wasShown = controllerShown;
        controllerShown = false;
        if (wasShown && onViewActionListener != null) onViewActionListener.onShowMediaController(false);
        return wasShown;
    }

    /**
     * The message is dropped here; the Polyv demo shows it as a danmaku over the video.
     */
    @Override public void sendDanmaku(CharSequence message) { }
    @Override public void setChatIsDisplayEnabled(boolean enabled) { chatLandscapeLayout.setVisibility(enabled ? VISIBLE : GONE); }
    @Override public void setChatPlaybackEnabled(boolean playbackEnabled, boolean isLive) { }
    @Override public void setLandscapeRewardEffectVisibility(boolean visible) { }
    @Override public void notifyOnReplyMessage(PLVChatQuoteVO quote) { }
    @Override public void updateViewerCount(Long count) { }
    @Override public void updateViewOnlineCount(Integer count) { }
    @Override public void onTurnPageLayoutChange(boolean pptInMain) { }
    @Override public boolean isInPaintMode() { return false; }
    @Override public void onPaintEditText(PLVPPTPaintStatus status) { }
    @Override public void updatePPTStatusChange(PLVPPTStatus status) { }
    @Override public void updateOnClickCloseFloatingView() { }
    @Override public void acceptNetworkQuality(PLVLinkMicConstant.NetworkQuality quality) { }
    @Override public void notifyRTCPrepared() { }
    @Override public void notifyMediaLayoutPosition(boolean inLinkMicList) { }
    @Override public void setShowLandscapeRTCLayout() { }
    @Override public void setHideLandscapeRTCLayout() { }
    @Override public void updateWhenJoinLinkMic() { }
    @Override public void updateWhenLeaveLinkMic() { }
    @Override public void updateWhenRequestJoinLinkMic(boolean request) { }
    @Override public void updateWhenLinkMicOpenStatusChanged(boolean open) { }
    @Override public void updateWhenStartRtcWatch(int landscapeWidth) { }
    @Override public void updateWhenLeaveRtcWatch() { }
    @Override public void addOnPlayerStateListener(IPLVOnDataChangedListener<PLVPlayerState> listener) { playerStateListeners.add(listener); }
    @Override public void addOnPPTShowStateListener(IPLVOnDataChangedListener<Boolean> listener) { }
    @Override public void addOnLinkMicStateListener(IPLVOnDataChangedListener<Pair<Boolean, Boolean>> listener) { }
    @Override public void addOnSeiDataListener(IPLVOnDataChangedListener<Long> listener) { }
    @Override public void addOnPlayInfoVOListener(IPLVOnDataChangedListener<PLVPlayInfoVO> listener) { }
    @Override public void addOnSeekCompleteListener(IPLVOnDataChangedListener<Integer> listener) { }
    @Override public boolean onBackPressed() { return hideController(); }

    @Override
    public void destroy() {
        stop();
        playerStateListeners.clear();
        onViewActionListener = null;
        removeAllViews();
    }
}
