/*
 * Token of one MqttAndroidClient operation (connect, subscribe, publish, disconnect). The client
 * completes it with notifyComplete or notifyFailure on the main thread; that calls the action
 * listener and wakes anyone waiting in waitForCompletion.
 */
package com.valdenix.mqttlib.service;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

class MqttTokenAndroid implements IMqttToken {
    private final MqttAndroidClient client;
    /**
     * Guards complete and exception for waiters; the listener is called only after the lock is
     * released.
     */
    private final Object waitLock = new Object();
    private Object userContext;
    private IMqttActionListener listener;
    /**
     * Volatile, so isComplete and getException can read these without the lock.
     */
    private volatile boolean complete;
    private volatile MqttException exception;
    /**
     * Null until perform hands the operation to Paho. It stays null if the service was unavailable
     * or the Paho call threw.
     */
    private IMqttToken delegate;
    private String[] topics;

    MqttTokenAndroid(MqttAndroidClient client, Object userContext, IMqttActionListener listener) {
        this(client, userContext, listener, null);
    }

    MqttTokenAndroid(MqttAndroidClient client, Object userContext, IMqttActionListener listener, String[] topics) {
        this.client = client;
        this.userContext = userContext;
        this.listener = listener;
        this.topics = topics;
    }

    /** The Paho token of the operation once it has been handed to the connection. */
    void setDelegate(IMqttToken delegate) {
        this.delegate = delegate;
    }

    void notifyComplete() {
        synchronized (waitLock) {
            complete = true;
            waitLock.notifyAll();
        }
        if (listener != null) {
            listener.onSuccess(this);
        }
    }

    void notifyFailure(Throwable throwable) {
        synchronized (waitLock) {
            complete = true;
            // A cause that is not an MqttException is wrapped, so getException and
            // waitForCompletion always give an MqttException.
            exception = throwable instanceof MqttException ? (MqttException) throwable : new MqttException(throwable);
            waitLock.notifyAll();
        }
        if (listener != null) {
            listener.onFailure(this, throwable);
        }
    }

    @Override
    public void waitForCompletion() throws MqttException {
        // This waits without a limit. Every completion is posted to the main thread, so calling
        // this on the main thread blocks the very thread that would complete the token.
        waitForCompletion(-1);
    }

    @Override
    public void waitForCompletion(long timeout) throws MqttException {
        synchronized (waitLock) {
            // Example: a timeout of 500 sets end to now plus 500. Each wake-up recomputes what is
            // left, so spurious wake-ups don't stretch the wait, and once nothing is left the call
            // fails with REASON_CODE_CLIENT_TIMEOUT. A timeout of 0 fails at once unless the token
            // is already complete.
            long end = System.currentTimeMillis() + timeout;
            while (!complete) {
                try {
                    if (timeout < 0) {
                        waitLock.wait();
                    } else {
                        long left = end - System.currentTimeMillis();
                        if (left <= 0) {
                            throw new MqttException(MqttException.REASON_CODE_CLIENT_TIMEOUT);
                        }
                        waitLock.wait(left);
                    }
                } catch (InterruptedException e) {
                    // The interrupt flag is restored before wrapping, so the caller's thread still
                    // sees it.
                    Thread.currentThread().interrupt();
                    throw new MqttException(e);
                }
            }
        }
        // After the wait ends the stored failure is rethrown, so a failed operation throws here as
        // well as reaching onFailure.
        if (exception != null) {
            throw exception;
        }
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public MqttException getException() {
        return exception;
    }

    @Override
    public void setActionCallback(IMqttActionListener listener) {
        // The notify methods read the listener when they run, so a listener set after completion
        // is not called back.
        this.listener = listener;
    }

    @Override
    public IMqttActionListener getActionCallback() {
        return listener;
    }

    /** The Paho client the operation ran on (null before the service was bound). */
    @Override
    public IMqttAsyncClient getClient() {
        // The client is asked on each call, so this gives the current connection rather than one
        // captured when the operation ran.
        return client.getConnection();
    }

    @Override
    public String[] getTopics() {
        return topics;
    }

    @Override
    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }

    @Override
    public Object getUserContext() {
        return userContext;
    }

    @Override
    public int getMessageId() {
        // Before a delegate exists, these getters give neutral values: message id 0, no granted
        // QoS, no session present and no response.
        return delegate == null ? 0 : delegate.getMessageId();
    }

    @Override
    public int[] getGrantedQos() {
        return delegate == null ? null : delegate.getGrantedQos();
    }

    @Override
    public boolean getSessionPresent() {
        return delegate != null && delegate.getSessionPresent();
    }

    @Override
    public MqttWireMessage getResponse() {
        return delegate == null ? null : delegate.getResponse();
    }
}
