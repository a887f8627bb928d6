/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.ppt;

import android.view.View;

import com.easefun.polyv.livecloudclass.modules.ppt.enums.PLVLCMarkToolEnums;
import com.plv.livescenes.document.model.PLVPPTPaintStatus;
import com.plv.livescenes.document.model.PLVPPTStatus;

/** The PPT document view of the room. */
public interface IPLVLCPPTView {

    interface OnPLVLCLivePPTViewListener {
        default void onLiveSwitchPPTViewLocation(boolean switchedToSmallLocation) {
        }

        default void onLiveChangeToLandscape(boolean isLandscape) {
        }

        default void onLiveStartOrPauseVideoView(boolean start) {
        }

        default void onLiveRestartVideoView() {
        }

        default void onLiveBackTopActivity() {
        }

        default void onLivePPTStatusChange(PLVPPTStatus status) {
        }

        default void onPaintEditText(PLVPPTPaintStatus status) {
        }
    }

    interface OnPLVLCPlaybackPPTViewListener {
        default void onPlaybackSwitchPPTViewLocation(boolean switchedToSmallLocation) {
        }
    }

    void initLivePPT(OnPLVLCLivePPTViewListener listener);

    void initPlaybackPPT(OnPLVLCPlaybackPPTViewListener listener);

    /** The view the playback player drives with its position. */
    View getPlaybackPPTViewToBindInPlayer();

    void notifyStartRtcWatch();

    void notifyStopRtcWatch();

    void notifyPaintUpdateTextContent(String text);

    void notifyPaintModeStatus(boolean isInPaintMode);

    void notifyPaintMarkToolChanged(PLVLCMarkToolEnums.MarkTool markTool);

    void notifyPaintMarkToolColorChanged(PLVLCMarkToolEnums.Color color);

    void notifyUndoLastPaint();

    void turnPagePPT(String jsonStr);

    void sendSEIData(long seiData);

    void setPlaybackCurrentPosition(int position);
}
