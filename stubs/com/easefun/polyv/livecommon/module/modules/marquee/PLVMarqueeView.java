/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVMarqueeView extends FrameLayout {
    public PLVMarqueeView(Context context) {
        this(context, null);
    }

    public PLVMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
