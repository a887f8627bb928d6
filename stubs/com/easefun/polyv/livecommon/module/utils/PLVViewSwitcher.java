/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.utils;

import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;

/** Swaps the contents of two anchor layouts (for example the PPT and the player). */
public class PLVViewSwitcher {
    private PLVSwitchViewAnchorLayout first;
    private PLVSwitchViewAnchorLayout second;
    private boolean switched;

    public void registerSwitchView(PLVSwitchViewAnchorLayout first, PLVSwitchViewAnchorLayout second) {
        this.first = first;
        this.second = second;
        switched = false;
    }

    public void switchView() {
        if (first == null || second == null) {
            return;
        }
        View a = first.getChildCount() > 0 ? first.getChildAt(0) : null;
        View b = second.getChildCount() > 0 ? second.getChildAt(0) : null;
        first.removeAllViews();
        second.removeAllViews();
        if (b != null) {
            first.addView(b, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (a != null) {
            second.addView(a, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        switched = !switched;
    }

    public boolean isViewSwitched() {
        return switched;
    }
}
