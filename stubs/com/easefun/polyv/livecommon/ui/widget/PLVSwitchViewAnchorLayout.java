/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVSwitchViewAnchorLayout extends FrameLayout {
    public PLVSwitchViewAnchorLayout(Context context) {
        this(context, null);
    }

    public PLVSwitchViewAnchorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
