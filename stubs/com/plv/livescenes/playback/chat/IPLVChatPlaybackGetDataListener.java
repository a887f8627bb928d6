/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.playback.chat;

/** What the chat-playback manager asks of the screen. */
public interface IPLVChatPlaybackGetDataListener {
    boolean canScrollBottom();

    int currentTime();

    Object[] getParsedEmoObjects(String originEmo);
}
