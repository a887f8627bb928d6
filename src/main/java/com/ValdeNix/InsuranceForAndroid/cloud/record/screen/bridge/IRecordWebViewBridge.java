/*
 * Lists the operations an IRecordWebViewBridge implementation must provide; each takes its
 * arguments as plain strings and returns nothing.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge;

public interface IRecordWebViewBridge {
    void endTimeCountDown(String str);

    void getUserInfo(String str, String str2);

    void openShareDialog(String str, String str2, String str3, String str4, String str5);

    void readingCompleted();

    void setNextHOS(String str);

    void setNextYOG(String str);
}
