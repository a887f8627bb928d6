/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.chatroom.presenter;

import android.util.Pair;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract;
import com.easefun.polyv.livescenes.chatroom.PolyvLocalMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Chatroom presenter. Without a chat socket (the live service is not reachable) nothing can be
 * sent: send calls answer (false, SEND_FAIL_NOT_LOGIN) and likes are not counted.
 */
public class PLVChatroomPresenter implements IPLVChatroomContract.IChatroomPresenter {
    /** Reason code: the chat socket is not logged in. */
    public static final int SEND_FAIL_NOT_LOGIN = -1;
    /** Reason code: the message is empty. */
    public static final int SEND_FAIL_EMPTY = -2;

    private final IPLVLiveRoomDataManager liveRoomDataManager;
    private final PLVChatroomData data = new PLVChatroomData();
    private final List<IPLVChatroomContract.IChatroomView> views = new ArrayList<>();

    public PLVChatroomPresenter(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
    }

    /** Turns the chat markup for line breaks and spaces into plain text. */
    public static String convertSpecialString(String input) {
        if (input == null) {
            return "";
        }
        return input.replace("<br/>", "\n").replace("<br>", "\n").replace("&nbsp;", " ");
    }

    @Override
    public void init() {
    }

    @Override
    public void registerView(IPLVChatroomContract.IChatroomView view) {
        if (view != null && !views.contains(view)) {
            views.add(view);
        }
    }

    @Override
    public PLVChatroomData getData() {
        return data;
    }

    @Override
    public void getChatEmotionImages() {
    }

    @Override
    public int[] getSpeakEmojiSizes() {
        return new int[]{16, 16};
    }

    @Override
    public Pair<Boolean, Integer> sendChatMessage(PolyvLocalMessage message) {
        if (message == null || message.getSpeakMessage() == null || message.getSpeakMessage().trim().isEmpty()) {
            return new Pair<>(false, SEND_FAIL_EMPTY);
        }
        return new Pair<>(false, SEND_FAIL_NOT_LOGIN);
    }

    @Override
    public Pair<Boolean, Integer> sendQuoteMessage(PolyvLocalMessage message, String quoteId) {
        return sendChatMessage(message);
    }

    @Override
    public void sendLikeMessage() {
    }

    @Override
    public void destroy() {
        views.clear();
    }
}
