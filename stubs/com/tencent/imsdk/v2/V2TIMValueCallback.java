/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMValueCallback of the Tencent instant-messaging SDK (IM, V2 API), which no
 * registry serves at a version with this API. Result of an operation that yields a value.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
