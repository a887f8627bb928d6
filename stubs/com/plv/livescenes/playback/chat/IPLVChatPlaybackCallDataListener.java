/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.playback.chat;

import java.util.List;

/** Receives chat-playback messages as the video reaches their time. */
public interface IPLVChatPlaybackCallDataListener {
    void onData(List<PLVChatPlaybackData> data);
}
