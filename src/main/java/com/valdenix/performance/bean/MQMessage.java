/*
 * Envelope of a message the app publishes on the MQ: an id, a type ("online"...) and the JSON
 * content for that type.
 */
package com.valdenix.performance.bean;

public class MQMessage {
    public String msgId;
    public String type;
    public String content;
}
