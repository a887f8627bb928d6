/*
 * Callback receiving a single carId string from a user-info refresh.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

public interface IOnFreshUserInfoCallBack {
    void userInfoCallBack(String carId);
}
