/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMCallback of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Result of an operation without a value.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
