/*
 * Holds only a type string, with no constructor, so the field defaults to null.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.mq;

/**
 * 功能描述：订阅消息中type
 */
public class MQTypeMessage {

    public String type;
}
