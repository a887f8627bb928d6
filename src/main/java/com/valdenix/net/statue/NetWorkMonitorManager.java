/*
 * Watches the device's connection and tells registered objects when it changes: each public
 * method of a subscriber that takes one NetWorkState is called with the new state (possibly off
 * the main thread). getNetWorkState gives the last known state.
 */
package com.valdenix.net.statue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one system network callback for the whole process and hands each change to subscribers by
 * reflection. register adds a subscriber, refreshes the cached state and installs the callback on
 * first use. Each availability or loss event re-reads the state through NetStateUtils, and changed
 * notifies only when the kind differs from the cached one. unregister drops all subscribers and
 * the callback, so the next register installs a new one.
 */
public class NetWorkMonitorManager {

    private static volatile NetWorkMonitorManager instance;

    /**
     * Copy-on-write, so changed can iterate while register or unregister alter the list from
     * another thread.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private ConnectivityManager.NetworkCallback callback;
    /**
     * Volatile because the callback writes it on the system's callback thread while
     * getNetWorkState reads it elsewhere.
     */
    private volatile NetWorkState state = NetWorkState.NONE;

    public static NetWorkMonitorManager getInstance() {
        if (instance == null) {
            synchronized (NetWorkMonitorManager.class) {
                if (instance == null) {
                    instance = new NetWorkMonitorManager();
                }
            }
        }
        return instance;
    }

    public static boolean hasNetWork(Context context) {
        return NetStateUtils.getAPNType(context) != 0;
    }

    public NetWorkState getNetWorkState() {
        return state;
    }

    public synchronized void register(Object subscriber, Context context) {
        // contains uses equals, so a subscriber registered twice gets one call per change.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Registering does not notify, and because the cache is refreshed here, a later event
        // reporting this same kind is dropped by changed.
        state = readState(appContext);
        // Only the first register after construction or unregister installs the callback; later
        // calls just add subscribers.
        if (callback != null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                changed(readState(appContext));
            }

            @Override
            public void onLost(Network network) {
                changed(readState(appContext));
            }
        };
        manager.registerDefaultNetworkCallback(callback);
    }

    public synchronized void unregister(Context context) {
        subscribers.clear();
        if (callback != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                manager.unregisterNetworkCallback(callback);
            }
            callback = null;
        }
    }

    private static NetWorkState readState(Context context) {
        switch (NetStateUtils.getAPNType(context)) {
            case 1:
                return NetWorkState.WIFI;
            case 2:
                return NetWorkState.MOBILE;
            default:
                return NetWorkState.NONE;
        }
    }

    private void changed(NetWorkState newState) {
        // onAvailable and onLost can both report the cached kind, for example losing one Wi-Fi
        // network while another stays up, and those events stop here.
        if (newState == state) {
            return;
        }
        state = newState;
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // Every public method, inherited ones included, that has exactly one NetWorkState
                // parameter is called, whatever its name.
                if (types.length == 1 && types[0] == NetWorkState.class) {
                    try {
                        // A throwing subscriber method is logged, and the loop goes on to the
                        // rest.
                        method.invoke(subscriber, newState);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
