/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.media;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.livecloudclass.modules.chatroom.chatlandscape.PLVLCChatLandscapeLayout;
import com.easefun.polyv.livecloudclass.modules.media.controller.PLVLCLiveLandscapeChannelController;
import com.easefun.polyv.livecloudclass.modules.ppt.enums.PLVLCMarkToolEnums;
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
import com.plv.socket.event.interact.PLVShowJobDetailEvent;

/** The player area of the live room (live or playback). */
public interface IPLVLCMediaLayout {

    interface OnViewActionListener {
        default void onShowMediaController(boolean show) {
        }

        default void onClickShowOrHideSubTab(boolean show) {
        }

        default Pair<Boolean, Integer> onSendChatMessageAction(String message, PLVChatQuoteVO quote) {
            return new Pair<>(false, 0);
        }

        default void onSendLikesAction() {
        }

        default void onShowRewardAction() {
        }

        default void onShowBulletinAction() {
        }

        default void onShowJobDetail(PLVShowJobDetailEvent event) {
        }

        default PLVChatQuoteVO getChatQuoteContent() {
            return null;
        }

        default void onCloseChatQuote() {
        }

        default boolean isRtcPausing() {
            return false;
        }

        default void onRtcPauseResume(boolean pause) {
        }

        default void onPaintModeChanged(boolean inMode) {
        }

        default void onPaintMarkToolChanged(PLVLCMarkToolEnums.MarkTool markTool) {
        }

        default void onPaintMarkToolColorChanged(PLVLCMarkToolEnums.Color color) {
        }

        default void onPaintUndo() {
        }

        default void onFinishChangeTextContent(String text) {
        }

        default void onPPTTurnPage(String jsonStr) {
        }

        default void onWatchLowLatency(boolean lowLatency) {
        }
    }

    void init(IPLVLiveRoomDataManager liveRoomDataManager);

    void setOnViewActionListener(OnViewActionListener listener);

    void setOnRTCPlayEventListener(IPLVLiveListenerEvent.OnRTCPlayEventListener listener);

    void setLandscapeControllerView(PLVLCLiveLandscapeChannelController controller);

    void setPPTView(View pptView);

    void startPlay();

    void stop();

    void seekTo(int position, int duration);

    int getDuration();

    int getVideoCurrentPosition();

    String getSessionId();

    String getFileId();

    void updatePlayBackVideVidAndPlay(String vid);

    PLVSwitchViewAnchorLayout getPlayerSwitchView();

    PLVPlayerLogoView getLogoView();

    PLVLCChatLandscapeLayout getChatLandscapeLayout();

    ViewGroup getRtcMixStreamContainer();

    void showController();

    /** Hides the controller; true when it was showing. */
    boolean hideController();

    void sendDanmaku(CharSequence message);

    void setChatIsDisplayEnabled(boolean enabled);

    void setChatPlaybackEnabled(boolean playbackEnabled, boolean isLive);

    void setLandscapeRewardEffectVisibility(boolean visible);

    void notifyOnReplyMessage(PLVChatQuoteVO quote);

    void updateViewerCount(Long count);

    void updateViewOnlineCount(Integer count);

    void onTurnPageLayoutChange(boolean pptInMain);

    boolean isInPaintMode();

    void onPaintEditText(PLVPPTPaintStatus status);

    void updatePPTStatusChange(PLVPPTStatus status);

    void updateOnClickCloseFloatingView();

    void acceptNetworkQuality(PLVLinkMicConstant.NetworkQuality quality);

    void notifyRTCPrepared();

    void notifyMediaLayoutPosition(boolean inLinkMicList);

    void setShowLandscapeRTCLayout();

    void setHideLandscapeRTCLayout();

    void updateWhenJoinLinkMic();

    void updateWhenLeaveLinkMic();

    void updateWhenRequestJoinLinkMic(boolean request);

    void updateWhenLinkMicOpenStatusChanged(boolean open);

    void updateWhenStartRtcWatch(int landscapeWidth);

    void updateWhenLeaveRtcWatch();

    void addOnPlayerStateListener(IPLVOnDataChangedListener<PLVPlayerState> listener);

    void addOnPPTShowStateListener(IPLVOnDataChangedListener<Boolean> listener);

    void addOnLinkMicStateListener(IPLVOnDataChangedListener<Pair<Boolean, Boolean>> listener);

    void addOnSeiDataListener(IPLVOnDataChangedListener<Long> listener);

    void addOnPlayInfoVOListener(IPLVOnDataChangedListener<PLVPlayInfoVO> listener);

    void addOnSeekCompleteListener(IPLVOnDataChangedListener<Integer> listener);

    boolean onBackPressed();

    void destroy();
}
