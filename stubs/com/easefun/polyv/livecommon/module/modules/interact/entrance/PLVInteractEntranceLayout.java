/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.interact.entrance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVInteractEntranceLayout extends FrameLayout {
    public PLVInteractEntranceLayout(Context context) {
        this(context, null);
    }

    public PLVInteractEntranceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
