package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能描述：登录成功
 */
public class LoginSuccessEvent {
}
