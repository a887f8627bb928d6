/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.popover;

import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.interact.PLVInteractLayout2;
import com.easefun.polyv.livecommon.module.modules.reward.OnPointRewardListener;

/** Layer of pop-overs over the live room: interactions and point rewards. */
public interface IPLVPopoverLayout {

    /** The point-reward panel. */
    interface IPointRewardView {
        void showPointRewardDialog(boolean show);
    }

    void init(PLVLiveScene scene, IPLVLiveRoomDataManager liveRoomDataManager);

    void setOnPointRewardListener(OnPointRewardListener listener);

    void setOnOpenInsideWebViewListener(PLVInteractLayout2.OnOpenInsideWebViewListener listener);

    void setOnClickProductListener(PLVInteractLayout2.OnClickProductListener listener);

    PLVInteractLayout2 getInteractLayout();

    IPointRewardView getRewardView();

    boolean onBackPress();

    void destroy();
}
