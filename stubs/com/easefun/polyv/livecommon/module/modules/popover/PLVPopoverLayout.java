/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: the pop-over
 * layer the room's plvlc_popover_layout inflates. It holds the interaction layer and the point-reward panel; with no live socket no
 * interaction arrives, and the reward panel shows or hides itself on request. */
package com.easefun.polyv.livecommon.module.modules.popover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.interact.PLVInteractLayout2;
import com.easefun.polyv.livecommon.module.modules.reward.OnPointRewardListener;

public class PLVPopoverLayout extends FrameLayout implements IPLVPopoverLayout {
    private final PLVInteractLayout2 interactLayout;
    private final FrameLayout rewardPanel;
    private OnPointRewardListener pointRewardListener;
    private PLVInteractLayout2.OnOpenInsideWebViewListener openInsideWebViewListener;
    private PLVInteractLayout2.OnClickProductListener clickProductListener;

    public PLVPopoverLayout(Context context) {
        this(context, null);
    }

    public PLVPopoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        interactLayout = new PLVInteractLayout2(context);
        rewardPanel = new FrameLayout(context);
        rewardPanel.setVisibility(GONE);
        addView(interactLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(rewardPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override public void init(PLVLiveScene scene, IPLVLiveRoomDataManager liveRoomDataManager) { }
    @Override public void setOnPointRewardListener(OnPointRewardListener listener) { pointRewardListener = listener; }
    @Override public void setOnOpenInsideWebViewListener(PLVInteractLayout2.OnOpenInsideWebViewListener listener) { openInsideWebViewListener = listener; }
    @Override public void setOnClickProductListener(PLVInteractLayout2.OnClickProductListener listener) { clickProductListener = listener; }
    @Override public PLVInteractLayout2 getInteractLayout() { return interactLayout; }
    @Override public IPointRewardView getRewardView() { return show -> rewardPanel.setVisibility(show ? VISIBLE : GONE); }

    @Override
    public boolean onBackPress() {
        if (rewardPanel.getVisibility() != VISIBLE) return false;
        rewardPanel.setVisibility(GONE);
        return true;
    }

    @Override
    public void destroy() {
        pointRewardListener = null;
        openInsideWebViewListener = null;
        clickProductListener = null;
        removeAllViews();
    }
}
