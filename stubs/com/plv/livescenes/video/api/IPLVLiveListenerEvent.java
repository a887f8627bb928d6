/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.video.api;

public interface IPLVLiveListenerEvent {
    /** Start and end of low-latency (RTC) playback. */
    interface OnRTCPlayEventListener {
        void onRTCLiveStart();

        void onRTCLiveEnd();
    }
}
