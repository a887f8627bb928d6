package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明：登出
 */
public class LoginOutEvent {
}
