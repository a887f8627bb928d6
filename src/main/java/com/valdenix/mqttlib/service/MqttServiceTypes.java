package com.valdenix.mqttlib.service;

/**
 * Holds nothing; the final class only claims this type name in the package.
 */
public final class MqttServiceTypes {
}
