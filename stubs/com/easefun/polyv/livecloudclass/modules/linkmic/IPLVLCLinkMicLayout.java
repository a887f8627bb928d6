/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.linkmic;

import android.view.ViewGroup;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.utils.PLVViewSwitcher;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.plv.linkmic.PLVLinkMicConstant;

/** Link-mic (video call with the teacher) area of the room. */
public interface IPLVLCLinkMicLayout {

    interface OnPLVLinkMicLayoutListener {
        default void onJoinLinkMic() {
        }

        default void onLeaveLinkMic() {
        }

        default void onRequestJoinLinkMic() {
        }

        default void onCancelRequestJoinLinkMic() {
        }

        default void onNetworkQuality(PLVLinkMicConstant.NetworkQuality quality) {
        }

        default void onShowLandscapeRTCLayout(boolean isShow) {
        }

        default void onRTCPrepared() {
        }

        default void onClickSwitchWithMediaOnce(PLVSwitchViewAnchorLayout switchLayout) {
        }

        default void onClickSwitchWithMediaTwice(PLVSwitchViewAnchorLayout first, PLVSwitchViewAnchorLayout second) {
        }

        default void onStartRtcWatch() {
        }

        default void onStopRtcWatch() {
        }

        default void onStartPureRtcWatch() {
        }

        default void onStopPureRtcWatch() {
        }

        default boolean isInPaintMode() {
            return false;
        }

        default void onChannelLinkMicOpenStatusChanged(boolean isOpen) {
        }

        default void onChangeTeacherLocation(PLVViewSwitcher switcher, PLVSwitchViewAnchorLayout teacherLayout) {
        }

        default ViewGroup onRequireMixStreamVideoContainer() {
            return null;
        }
    }

    void init(IPLVLiveRoomDataManager liveRoomDataManager, PLVLCLinkMicControlBar controlBar);

    void setOnPLVLinkMicLayoutListener(OnPLVLinkMicLayoutListener listener);

    void setLogoView(PLVPlayerLogoView logoView);

    void setLiveStart();

    void setLiveEnd();

    void setIsTeacherOpenLinkMic(boolean open);

    void setIsAudio(boolean isAudio);

    void setWatchLowLatency(boolean lowLatency);

    boolean isJoinChannel();

    boolean isMediaShowInLinkMicList();

    boolean isPausing();

    int getLandscapeWidth();

    void showAll();

    void hideAll();

    void hideLinkMicList();

    void showControlBar();

    void hideControlBar();

    void switchMediaToMainScreen();

    void notifySwitchedPptToMainScreenOnJoinChannel();

    void pause();

    void resume();

    void destroy();
}
