/*
 * Binder given to clients of MqttService: it exposes the service instance fixed at construction,
 * plus a client handle string that callers set and read back later.
 */
package com.valdenix.mqttlib.service;

import android.os.Binder;

class MqttServiceBinder extends Binder {

    public String clientHandle;
    public MqttService service;

    public MqttServiceBinder(MqttService service) {
        super();
        this.service = service;
    }

    public String getClientHandle() {
        return clientHandle;
    }

    public void setClientHandle(String clientHandle) {
        this.clientHandle = clientHandle;
    }

    public MqttService getService() {
        return service;
    }

}
