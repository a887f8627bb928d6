package com.valdenix.mqttlib.service;

/**
 * An empty final class with no fields, methods or constructors declared.
 */
public final class MqttServiceHelper2 {
}
