/*
 * Generic callback: success delivers an untyped object, failure a message string.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

public interface BaseNetCallback {
    void onSuccess(Object object);
    void onFail(String message);
}
