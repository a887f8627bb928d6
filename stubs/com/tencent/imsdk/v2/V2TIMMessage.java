/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessage of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. A message: its text or its custom element, and the id it was sent under.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final String text;
    private final V2TIMCustomElem customElem;
    String msgID;

    V2TIMMessage(String text, V2TIMCustomElem customElem) {
        this.text = text;
        this.customElem = customElem;
    }

    /** Null for messages that carry no custom element. */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
