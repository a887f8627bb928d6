/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.playback.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat playback. The stand-in cannot fetch the recorded chat from the live service, so start
 * delivers no messages; the listeners are kept until destroy.
 */
public class PLVChatPlaybackManager implements IPLVChatPlaybackManager {
    private final List<IPLVChatPlaybackCallDataListener> callDataListeners = new ArrayList<>();
    private IPLVChatPlaybackGetDataListener getDataListener;
    private String channelId;
    private String vid;

    @Override
    public void start(String channelId, String vid, String token) {
        this.channelId = channelId;
        this.vid = vid;
    }

    @Override
    public void seek(int time) {
    }

    @Override
    public void setOnGetDataListener(IPLVChatPlaybackGetDataListener listener) {
        getDataListener = listener;
    }

    @Override
    public void addOnCallDataListener(IPLVChatPlaybackCallDataListener listener) {
        if (listener != null) {
            callDataListeners.add(listener);
        }
    }

    @Override
    public void destroy() {
        callDataListeners.clear();
        getDataListener = null;
    }
}
