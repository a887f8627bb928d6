/*
 * Message-queue connection reply.
 */
package com.valdenix.net.beans.mq;

import com.valdenix.net.beans.BaseResult;

/**
 * Envelope whose datas holds the message queue connection data as an MQInfoBean.
 */
public class MQConfigInfoResult extends BaseResult {
    public MQInfoBean datas;
}
