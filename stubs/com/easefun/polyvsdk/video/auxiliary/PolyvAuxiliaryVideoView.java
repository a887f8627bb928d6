/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Second surface of the player that plays advertisements and teasers; the stand-in plays none. */
public class PolyvAuxiliaryVideoView extends FrameLayout {
    private View bufferingIndicator;

    public PolyvAuxiliaryVideoView(Context context) {
        this(context, null);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
        if (indicator != null) {
            indicator.setVisibility(GONE);
        }
    }

    public void hide() {
        setVisibility(GONE);
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
    }
}
