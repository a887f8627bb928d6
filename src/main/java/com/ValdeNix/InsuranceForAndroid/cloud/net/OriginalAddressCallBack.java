/*
 * Callback reporting either a resolved address string or an error message.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

public interface OriginalAddressCallBack{
    void addressResult(String address);
    void getAddressFail(String error);
}
