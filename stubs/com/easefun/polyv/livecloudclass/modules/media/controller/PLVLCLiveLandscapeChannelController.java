/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.media.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVLCLiveLandscapeChannelController extends FrameLayout {
    public PLVLCLiveLandscapeChannelController(Context context) {
        this(context, null);
    }

    public PLVLCLiveLandscapeChannelController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
