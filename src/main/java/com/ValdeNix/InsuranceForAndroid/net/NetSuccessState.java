/*
 * Callback pair for post(): the decrypted reply text or an error message.
 */
package com.ValdeNix.InsuranceForAndroid.net;

public interface NetSuccessState {
    void onSuccess(String result);

    void onFailure(String error);
}
