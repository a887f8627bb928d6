/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.reward.view.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVPointRewardEffectWidget extends FrameLayout {
    public PLVPointRewardEffectWidget(Context context) {
        this(context, null);
    }

    public PLVPointRewardEffectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
