/*
 * Single callback that receives a share result as an int code plus a message string.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.interfaces;

public interface ShareNotUMSuccessCallBack {

    /**
     * 分享结果
     */
    void shareNotUMSuccessCallBack(int i, String msg);
}
