package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

/**
 * 功能描述：请求开屏广告消息回到MainActivity序列化完成之后，发布此event，启动开屏广告启动
 */
public class RequestAdFinishEvent {
}
