/*
 * Outcome callback for subscribeToTopic; subscribeFile reports a failed or throwing subscribe.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.mq;

public interface MQSubscribeStatueListener {

    /**
     * 订阅成功
     */
    void subscribeSuccess();

    /**
     * 订阅失败
     */
    void subscribeFile();

}
