/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMSendCallback of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Result of sending a message, with upload progress.
 */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
