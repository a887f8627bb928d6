/*
 * UMengShare reports copy-link (type 1) and QR-poster (type 3) actions through this.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.share;

public interface NotUMShareCallBack {

    void shareNotUMSuccessCallBack(int type, String shareInfo);
}
