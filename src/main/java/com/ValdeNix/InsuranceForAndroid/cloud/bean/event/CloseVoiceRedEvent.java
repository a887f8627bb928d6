package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明： 关闭活动红信封事件
 **/
public class CloseVoiceRedEvent {
}
