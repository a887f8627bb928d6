/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.chatroom.chatlandscape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecloudclass.modules.chatroom.adapter.PLVLCChatCommonMessageList;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackCallDataListener;

/** The chat shown over the player in landscape. */
public class PLVLCChatLandscapeLayout extends FrameLayout {
    /**
     * The chatroom view implements no callbacks here, so chat messages given to it never reach the
     * message list; in the Polyv demo this view adds them to the landscape chat.
     */
    private final IPLVChatroomContract.IChatroomView chatroomView = new IPLVChatroomContract.IChatroomView() {
    };
    private final IPLVChatPlaybackCallDataListener playbackDataListener = data -> {
    };
    private PLVLCChatCommonMessageList messageList;
    private boolean displayEnabled = true;
    private boolean chatPlaybackLayout;
    private boolean liveType = true;

    public PLVLCChatLandscapeLayout(Context context) {
        this(context, null);
    }

    public PLVLCChatLandscapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the shared message list here. */
    public void init(PLVLCChatCommonMessageList messageList) {
        this.messageList = messageList;
        if (messageList != null && messageList.getRecyclerView().getParent() == null) {
            addView(messageList.getRecyclerView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setIsDisplayEnabled(boolean enabled) {
        displayEnabled = enabled;
        setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setIsChatPlaybackLayout(boolean chatPlaybackLayout) {
        this.chatPlaybackLayout = chatPlaybackLayout;
    }

    public void setIsLiveType(boolean liveType) {
        this.liveType = liveType;
    }

    public IPLVChatroomContract.IChatroomView getChatroomView() {
        return chatroomView;
    }

    public IPLVChatPlaybackCallDataListener getChatPlaybackDataListener() {
        return playbackDataListener;
    }
}
