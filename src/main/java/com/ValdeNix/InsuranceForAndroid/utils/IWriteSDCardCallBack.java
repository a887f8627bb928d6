/*
 * Single callback that receives one boolean status.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public interface IWriteSDCardCallBack {
    void writeStatus(boolean status);
}
