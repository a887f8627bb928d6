/*
 * The app's MQTT client. It binds to MqttService, which holds the actual connection, and runs
 * connect / subscribe / publish / disconnect on it asynchronously. Operations asked for before
 * the service is bound wait for the binding. Results reach the IMqttActionListener, and messages
 * and connection events reach the MqttCallback, on the main thread, as screens expect.
 */
package com.valdenix.mqttlib.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.util.ArrayList;
import java.util.List;

public class MqttAndroidClient {
    /**
     * The application context is kept, so the binding is not tied to the lifetime of the screen
     * that built the client.
     */
    private final Context context;
    private final String serverURI;
    private final String clientId;
    /**
     * Every listener and callback call is posted here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Actions waiting for the binding, guarded by this. They are drained once in
     * onServiceConnected, or at once if bindService fails.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private MqttService service;
    private String clientHandle;
    private MqttCallback callback;
    /**
     * This keeps a second operation from binding again while the first bind is in flight. It is
     * cleared when the service goes away, so the next operation binds anew.
     */
    private boolean bindRequested;
    /**
     * Set when getClient throws. Queued operations then fail with this cause instead of the
     * generic "not available" error.
     */
    private Throwable bindError;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Android delivers this on the main thread. The cast assumes the binder comes from the
            // service in this process.
            MqttServiceBinder serviceBinder = (MqttServiceBinder) binder;
            List<Runnable> queued;
            synchronized (MqttAndroidClient.this) {
                service = serviceBinder.getService();
                try {
                    // The handle is fetched and the callback installed under the lock, so a
                    // setCallback on another thread sees the service and handle together.
                    clientHandle = service.getClient(serverURI, clientId);
                    serviceBinder.setClientHandle(clientHandle);
                    installCallback();
                } catch (Exception e) {
                    bindError = e;
                }
                // The queue is copied and cleared inside the lock, then run outside it. Operations
                // thus start in the order they were asked for, without holding the lock while Paho
                // works.
                queued = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable action : queued) {
                action.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (MqttAndroidClient.this) {
                // getConnection returns null from now on. Clearing bindRequested lets the next
                // operation call bindService again.
                service = null;
                bindRequested = false;
            }
        }
    };

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.context = context.getApplicationContext();
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    /** The connection held by the service, or null before the service is bound. */
    synchronized MqttAsyncClient getConnection() {
        // Both must be set; the handle alone is not enough, because it is not cleared when the
        // binding is lost.
        return service == null || clientHandle == null ? null : service.getConnection(clientHandle);
    }

    /** Runs the action once the service is bound (at once when it already is). */
    private void whenBound(Runnable action) {
        boolean runNow;
        List<Runnable> failed = null;
        synchronized (this) {
            // runNow is decided under the lock, but the action runs only after the lock is
            // released.
            runNow = service != null;
            if (!runNow) {
                pending.add(action);
                if (!bindRequested) {
                    bindRequested = true;
                    Intent intent = new Intent(context, MqttService.class);
                    // Starting the service as well as binding it keeps it running on its own, so
                    // its connections live on while no client is bound.
                    context.startService(intent);
                    // If bindService refuses, the queued actions run at once. With no service,
                    // they fail in perform with bindError or "MqttService is not available".
                    if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                        bindRequested = false;
                        failed = new ArrayList<>(pending);
                        pending.clear();
                    }
                }
            }
        }
        if (failed != null) {
            for (Runnable queued : failed) {
                queued.run();
            }
        }
        if (runNow) {
            action.run();
        }
    }

    /** Paho listener that completes the token on the main thread. */
    private IMqttActionListener completer(MqttTokenAndroid token) {
        // Paho calls these on its own threads. Posting moves the token's completion, and with it
        // the caller's listener, to the main thread.
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                mainHandler.post(token::notifyComplete);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                mainHandler.post(() -> token.notifyFailure(exception));
            }
        };
    }

    private interface Operation {
        IMqttToken run(MqttAsyncClient connection, IMqttActionListener completer) throws Exception;
    }

    private void perform(MqttTokenAndroid token, Operation operation) {
        whenBound(() -> {
            // This can be null even after binding, when getClient failed in onServiceConnected.
            MqttAsyncClient connection = getConnection();
            if (connection == null) {
                Throwable cause = bindError != null ? bindError : new IllegalStateException("MqttService is not available");
                mainHandler.post(() -> token.notifyFailure(cause));
                return;
            }
            try {
                // The Paho token is kept so message id, granted QoS and session flag can be read
                // through ours. The Paho call gets a null user context; the caller's context lives
                // on our token.
                token.setDelegate(operation.run(connection, completer(token)));
            } catch (Exception e) {
                // Exceptions thrown by the Paho call itself fail the token the same way as
                // asynchronous failures, on the main thread.
                mainHandler.post(() -> token.notifyFailure(e));
            }
        });
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        // The token is returned at once, and completion arrives later on the main thread.
        MqttTokenAndroid token = new MqttTokenAndroid(this, userContext, callback);
        perform(token, (connection, completer) -> connection.connect(options, null, completer));
        return token;
    }

    public IMqttToken disconnect() {
        MqttTokenAndroid token = new MqttTokenAndroid(this, null, null);
        perform(token, (connection, completer) -> connection.disconnect(null, completer));
        return token;
    }

    public boolean isConnected() {
        MqttAsyncClient connection = getConnection();
        // False before binding, since there is no connection to ask.
        return connection != null && connection.isConnected();
    }

    public IMqttToken subscribe(String[] topics, int[] qos, Object userContext, IMqttActionListener callback) {
        MqttTokenAndroid token = new MqttTokenAndroid(this, userContext, callback, topics);
        perform(token, (connection, completer) -> connection.subscribe(topics, qos, null, completer));
        return token;
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext, IMqttActionListener callback) {
        MqttDeliveryTokenAndroid token = new MqttDeliveryTokenAndroid(this, userContext, callback, message);
        perform(token, (connection, completer) -> connection.publish(topic, message, null, completer));
        return token;
    }

    /** Receives messages and connection events on the main thread. */
    public void setCallback(MqttCallback callback) {
        synchronized (this) {
            this.callback = callback;
            // Before binding the callback is only stored; onServiceConnected installs it.
            if (service != null) {
                installCallback();
            }
        }
    }

    private void installCallback() {
        // Its callers hold the lock. The connection exists only if getClient succeeded.
        MqttAsyncClient connection = service == null ? null : service.getConnection(clientHandle);
        if (connection == null) {
            return;
        }
        // The callback is captured here, so a later change needs another setCallback, which
        // installs a new wrapper.
        final MqttCallback target = callback;
        if (target == null) {
            // A null callback removes the Paho callback.
            connection.setCallback(null);
            return;
        }
        connection.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // connectComplete is forwarded only to an extended callback, since a plain
                // MqttCallback has no such method.
                if (target instanceof MqttCallbackExtended) {
                    mainHandler.post(() -> ((MqttCallbackExtended) target).connectComplete(reconnect, serverURI));
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                mainHandler.post(() -> target.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                // The message is wrapped in a ParcelableMqttMessage before posting, and Paho's
                // thread returns without waiting for the screen.
                ParcelableMqttMessage copy = new ParcelableMqttMessage(message);
                mainHandler.post(() -> {
                    try {
                        // An exception from the screen's handler is printed and dropped, so it
                        // does not propagate out of the posted runnable.
                        target.messageArrived(topic, copy);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {
                mainHandler.post(() -> target.deliveryComplete(token));
            }
        });
    }
}
