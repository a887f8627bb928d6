/*
 * Callback contract for trace output: a client sends debug lines, error lines and caught
 * exceptions through it, each with a tag.
 */
package com.valdenix.mqttlib.service;

/**
 * Interface via which the MQTT client can provide debug tracing information
 */
public interface MqttTraceHandler {

    public void traceDebug(String tag, String message);

    public void traceError(String tag, String message);

    public void traceException(String tag, String Message, Exception e);

}
