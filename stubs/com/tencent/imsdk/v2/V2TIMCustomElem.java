/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMCustomElem of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. The custom element of a message.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;
    private String description;
    private byte[] extension;

    V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    public void setExtension(byte[] extension) {
        this.extension = extension;
    }

    public byte[] getExtension() {
        return extension;
    }
}
