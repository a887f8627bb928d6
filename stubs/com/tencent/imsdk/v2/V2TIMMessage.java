/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessage of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. A message built locally.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final V2TIMCustomElem customElem;

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }

    /** Null for messages that carry no custom element. */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
