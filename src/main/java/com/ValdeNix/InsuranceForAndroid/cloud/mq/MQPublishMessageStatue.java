/*
 * Outcome callback for publishMessage; sendFile reports a failed or throwing publish.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.mq;

public interface MQPublishMessageStatue {

    /**
     * 发送成功状态
     */
    void sendSuccess();

    /**
     * 发送失败状态
     */
    void sendFile();

}
