/* Stand-in for the Polyv live-scenes SDK (com.plv / com.easefun.polyv.livescenes), not served by any registry: only the members this app calls. */
package com.easefun.polyv.livescenes.chatroom;

import com.plv.socket.event.chat.PLVChatQuoteVO;

/** A chat message typed by the viewer, with the message it quotes. */
public class PolyvLocalMessage {
    private final String speakMessage;
    private PLVChatQuoteVO quote;

    public PolyvLocalMessage(String speakMessage) {
        this.speakMessage = speakMessage;
    }

    public String getSpeakMessage() {
        return speakMessage;
    }

    public PLVChatQuoteVO getQuote() {
        return quote;
    }

    public void setQuote(PLVChatQuoteVO quote) {
        this.quote = quote;
    }
}
