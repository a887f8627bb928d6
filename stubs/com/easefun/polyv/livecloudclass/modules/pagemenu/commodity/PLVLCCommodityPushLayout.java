/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.pagemenu.commodity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVLCCommodityPushLayout extends FrameLayout {
    public PLVLCCommodityPushLayout(Context context) {
        this(context, null);
    }

    public PLVLCCommodityPushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
