/*
 * Lists the operations an IRecordWebViewBridge implementation must provide; each takes its
 * arguments as plain strings and returns nothing.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge;

public interface IRecordWebViewBridge {
    void endTimeCountDown(String countDownType);

    void getUserInfo(String url, String isNeedInsuranceInfo);

    void openShareDialog(String businessId, String productCode, String shareCode, String businessType, String isHandOverLife);

    void readingCompleted();

    void setNextHOS(String next);

    void setNextYOG(String next);
}
