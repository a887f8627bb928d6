/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.ppt;

import android.view.View;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;

/** The floating window that holds the PPT (or the player after a switch). */
public interface IPLVLCFloatingPPTLayout {

    interface IPLVOnClickCloseFloatingView {
        void onClickCloseFloatingView();
    }

    void init(IPLVLiveRoomDataManager liveRoomDataManager);

    IPLVLCPPTView getPPTView();

    PLVSwitchViewAnchorLayout getPPTSwitchView();

    boolean isPPTInFloatingLayout();

    void show();

    void hide();

    void setIsLowLatencyWatch(boolean lowLatency);

    void setServerEnablePPT(Boolean enable);

    void setOnFloatingViewClickListener(View.OnClickListener listener);

    void setOnClickCloseListener(IPLVOnClickCloseFloatingView listener);

    void destroy();
}
