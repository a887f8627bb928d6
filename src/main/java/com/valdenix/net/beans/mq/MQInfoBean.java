/*
 * Connection data of the message queue: broker, credentials, topics and expiry.
 */
package com.valdenix.net.beans.mq;

public class MQInfoBean {
    public String topic;
    public String subsetTopic;
    public String ip;
    public String host;
    public String port;
    public String groupId;
    public String accessKey;
    public String instanceId;
    public String applyToken;
    public String subsetToken;
    public String expireTime;
}
