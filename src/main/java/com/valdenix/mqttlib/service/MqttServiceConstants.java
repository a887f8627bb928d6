/*
 * Declares no members; this final class only reserves the name within the package.
 */
package com.valdenix.mqttlib.service;

public final class MqttServiceConstants {
}
