/*
 * Tracks one outgoing MQTT message until it is delivered, pairing the message with the completion
 * handling inherited from MqttTokenAndroid. The constructor records the message being published.
 * notifyDelivered then swaps in the delivered message and triggers the base completion. getMessage
 * returns whichever message was stored last.
 */
package com.valdenix.mqttlib.service;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * This class provides support for tracking the delivery of MQTT messages to a server
 * <p>
 * <p>
 * Implementation of the IMqttDeliveryToken interface
 */
class MqttDeliveryTokenAndroid extends com.valdenix.mqttlib.service.MqttTokenAndroid implements IMqttDeliveryToken {
    /**
     * Public and mutable: the constructor, notifyDelivered and setMessage all overwrite it, and
     * getMessage never actually throws despite its signature.
     */
    public MqttMessage message;

    public MqttDeliveryTokenAndroid(MqttAndroidClient client,
                                    Object userContext,
                                    IMqttActionListener listener,
                                    MqttMessage message) {
        super(client, userContext, listener);
        this.message = message;
    }

    /**
     * Called locally to notify the token that it has been delivered to the
     * server
     */
    public void notifyDelivered(MqttMessage message) {
        this.message = message;
        super.notifyComplete();
    }

    /**
     * Sets the message which this token is associated with.
     */
    public void setMessage(MqttMessage message) {
        this.message = message;
    }

    /**
     * Returns the message which was being tracked by this token.
     *
     * @return The message which has been delivered.
     */
    @Override
    public MqttMessage getMessage() throws MqttException {
        return message;
    }
}
