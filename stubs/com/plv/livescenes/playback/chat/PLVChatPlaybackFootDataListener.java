/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.playback.chat;

import java.util.List;

/** Listener for the newest messages only, at most footCount of them per call. */
public abstract class PLVChatPlaybackFootDataListener implements IPLVChatPlaybackCallDataListener {
    private final int footCount;

    public PLVChatPlaybackFootDataListener(int footCount) {
        this.footCount = footCount;
    }

    @Override
    public void onData(List<PLVChatPlaybackData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int from = Math.max(0, data.size() - footCount);
        onFootAtTimeDataInserted(data.subList(from, data.size()));
    }

    public abstract void onFootAtTimeDataInserted(List<PLVChatPlaybackData> showData);
}
