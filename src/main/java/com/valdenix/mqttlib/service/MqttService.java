/*
 * Android service that owns the app's MQTT connections, so they outlive the screens that use
 * them. Each (server URI, client id) pair gets one Paho asynchronous client, kept under a handle
 * string; MqttAndroidClient binds to this service (MqttServiceBinder), asks for its handle and
 * runs its operations on that client. Connections live in memory only and are closed when the
 * service is destroyed.
 */
package com.valdenix.mqttlib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.HashMap;
import java.util.Map;

public class MqttService extends Service {
    private final Map<String, MqttAsyncClient> connections = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new MqttServiceBinder(this);
    }

    /** The handle of the connection for this server and client id, created on first request. */
    public synchronized String getClient(String serverURI, String clientId) throws MqttException {
        String handle = serverURI + ":" + clientId;
        if (!connections.containsKey(handle)) {
            connections.put(handle, new MqttAsyncClient(serverURI, clientId, new MemoryPersistence()));
        }
        return handle;
    }

    public synchronized MqttAsyncClient getConnection(String clientHandle) {
        return connections.get(clientHandle);
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            for (MqttAsyncClient client : connections.values()) {
                try {
                    client.disconnectForcibly(1000, 1000);
                } catch (Exception ignored) {
                    // also the NullPointerException that Paho throws for a client never connected
                }
                try {
                    client.close();
                } catch (MqttException ignored) {
                }
            }
            connections.clear();
        }
        super.onDestroy();
    }
}
