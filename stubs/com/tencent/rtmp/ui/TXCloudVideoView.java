/*
 * Stand-in for com.tencent.rtmp.ui.TXCloudVideoView, the video surface of the Tencent real-time
 * audio/video SDK, which no registry serves: a plain FrameLayout that remembers which user it shows.
 * No frames are ever drawn into it.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private String userId;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
