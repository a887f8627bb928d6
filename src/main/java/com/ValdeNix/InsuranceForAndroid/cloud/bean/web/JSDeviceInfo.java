/*
 * Plain holder pairing a device identifier string with a model string.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.web;

public class JSDeviceInfo {
    public String deviceId;
    public String model;
}
