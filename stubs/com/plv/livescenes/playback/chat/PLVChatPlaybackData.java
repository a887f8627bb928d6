/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.plv.livescenes.playback.chat;

/** One chat message of a playback: sender, sender type and the parsed content objects. */
public class PLVChatPlaybackData {
    private final String userId;
    private final String userType;
    private final Object[] objects;

    public PLVChatPlaybackData(String userId, String userType, Object[] objects) {
        this.userId = userId;
        this.userType = userType;
        this.objects = objects;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public Object[] getObjects() {
        return objects;
    }
}
