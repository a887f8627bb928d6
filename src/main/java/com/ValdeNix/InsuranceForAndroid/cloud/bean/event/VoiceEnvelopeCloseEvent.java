package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能说明： 关闭红磅
 **/
public class VoiceEnvelopeCloseEvent {
}
