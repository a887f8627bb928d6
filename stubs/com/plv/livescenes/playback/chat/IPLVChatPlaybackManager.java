/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.playback.chat;

/** Replays the chat of a recorded live in step with the video. */
public interface IPLVChatPlaybackManager {
    void start(String channelId, String vid, String token);

    void seek(int time);

    void setOnGetDataListener(IPLVChatPlaybackGetDataListener listener);

    void addOnCallDataListener(IPLVChatPlaybackCallDataListener listener);

    void destroy();
}
