/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.srt.PolyvSRTItemVO;

import java.util.List;

/** Subtitle callback; the app's screens take either the bottom item or every item shown now. */
public interface IPolyvOnVideoSRTListener {
    default void onVideoSRT(PolyvSRTItemVO subTitleItem) {
    }

    default void onVideoSRT(List<PolyvSRTItemVO> items) {
        PolyvSRTItemVO bottom = null;
        if (items != null) {
            for (PolyvSRTItemVO item : items) {
                if (item.isBottomCenterSubTitle()) {
                    bottom = item;
                }
            }
        }
        onVideoSRT(bottom);
    }
}
