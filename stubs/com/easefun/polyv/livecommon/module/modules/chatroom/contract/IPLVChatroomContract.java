/* Stand-in for the Polyv live demo's common module (com.easefun.polyv.livecommon), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecommon.module.modules.chatroom.contract;

import android.util.Pair;

import com.easefun.polyv.livecommon.module.modules.chatroom.presenter.PLVChatroomData;
import com.easefun.polyv.livescenes.chatroom.PolyvLocalMessage;

/** Chatroom view/presenter contract. */
public interface IPLVChatroomContract {

    /** A view that shows chatroom messages. */
    interface IChatroomView {
    }

    interface IChatroomPresenter {
        void init();

        void registerView(IChatroomView view);

        PLVChatroomData getData();

        void getChatEmotionImages();

        int[] getSpeakEmojiSizes();

        /** first: sent or not; second: the reason code when not sent. */
        Pair<Boolean, Integer> sendChatMessage(PolyvLocalMessage message);

        Pair<Boolean, Integer> sendQuoteMessage(PolyvLocalMessage message, String quoteId);

        void sendLikeMessage();

        void destroy();
    }
}
