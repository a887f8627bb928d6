/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.easefun.polyv.livecloudclass.modules.ppt.enums.PLVLCMarkToolEnums;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;

/**
 * Floating PPT window. The PPT pages come from the live service, which the stand-in cannot
 * reach, so the window stays empty; show/hide and the listeners work.
 */
public class PLVLCFloatingPPTLayout extends FrameLayout implements IPLVLCFloatingPPTLayout {
    private final PLVSwitchViewAnchorLayout switchView;
    private final View pptView;
    private final IPLVLCPPTView pptController = new EmptyPPTView();
    private IPLVOnClickCloseFloatingView closeListener;
    private boolean serverEnablePPT = true;

    public PLVLCFloatingPPTLayout(Context context) {
        this(context, null);
    }

    public PLVLCFloatingPPTLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new PLVSwitchViewAnchorLayout(context);
        pptView = new View(context);
        switchView.addView(pptView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(switchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void init(IPLVLiveRoomDataManager liveRoomDataManager) {
    }

    @Override
    public IPLVLCPPTView getPPTView() {
        return pptController;
    }

    @Override
    public PLVSwitchViewAnchorLayout getPPTSwitchView() {
        return switchView;
    }

    /** True while the PPT itself (not the switched-in player) is in this window. */
    @Override
    public boolean isPPTInFloatingLayout() {
        return switchView.getChildCount() > 0 && switchView.getChildAt(0) == pptView;
    }

    @Override
    public void show() {
        if (serverEnablePPT) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setIsLowLatencyWatch(boolean lowLatency) {
    }

    @Override
    public void setServerEnablePPT(Boolean enable) {
        serverEnablePPT = enable == null || enable;
        if (!serverEnablePPT) {
            hide();
        }
    }

    @Override
    public void setOnFloatingViewClickListener(OnClickListener listener) {
        switchView.setOnClickListener(listener);
    }

    @Override
    public void setOnClickCloseListener(IPLVOnClickCloseFloatingView listener) {
        closeListener = listener;
    }

    /** Closes the window as its close button does. */
    public void close() {
        hide();
        if (closeListener != null) {
            closeListener.onClickCloseFloatingView();
        }
    }

    @Override
    public void destroy() {
        closeListener = null;
    }

    private class EmptyPPTView implements IPLVLCPPTView {
        @Override
        public void initLivePPT(OnPLVLCLivePPTViewListener listener) {
        }

        @Override
        public void initPlaybackPPT(OnPLVLCPlaybackPPTViewListener listener) {
        }

        @Override
        public View getPlaybackPPTViewToBindInPlayer() {
            return pptView;
        }

        @Override
        public void notifyStartRtcWatch() {
        }

        @Override
        public void notifyStopRtcWatch() {
        }

        @Override
        public void notifyPaintUpdateTextContent(String text) {
        }

        @Override
        public void notifyPaintModeStatus(boolean isInPaintMode) {
        }

        @Override
        public void notifyPaintMarkToolChanged(PLVLCMarkToolEnums.MarkTool markTool) {
        }

        @Override
        public void notifyPaintMarkToolColorChanged(PLVLCMarkToolEnums.Color color) {
        }

        @Override
        public void notifyUndoLastPaint() {
        }

        @Override
        public void turnPagePPT(String jsonStr) {
        }

        @Override
        public void sendSEIData(long seiData) {
        }

        @Override
        public void setPlaybackCurrentPosition(int position) {
        }
    }
}
