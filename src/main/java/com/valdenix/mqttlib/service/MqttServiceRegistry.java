package com.valdenix.mqttlib.service;

/**
 * Contains no members yet; being final, it cannot be subclassed either.
 */
public final class MqttServiceRegistry {
}
