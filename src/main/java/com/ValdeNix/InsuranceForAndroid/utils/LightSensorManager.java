/*
 * Records the brightest ambient-light reading seen since collection started. One shared instance,
 * from getInstance, registers a LightSensorListener with the system SensorManager in start and
 * unregisters it in stop. The listener keeps a running maximum that getMaxLux reads. The started
 * flag is shared state: start and stop use it to avoid repeated work, and the listener checks it
 * so that events arriving after stop are ignored.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LightSensorManager {
    public static final String TAG = "LightSensor";

    public static final boolean DEBUG = true;

    public SensorManager sensorManager;

    public LightSensorListener listener;

    public boolean started = false;

    public static LightSensorManager instance;

    /**
     * Lazily creates the single instance on first call, so every caller shares the same sensor
     * state.
     */
    public static LightSensorManager getInstance() {
        if (null == instance) {
            instance = new LightSensorManager();
        }
        return instance;
    }


    /**
     * Returns -1 until a listener exists, for example when no light sensor was found; after stop
     * it also reports -1 because stop resets the peak.
     */
    public float getMaxLux() {
        return null == listener ? -1 : listener.maxLux;
    }

    /**
     * 开始采集数据
     */
    public void start(Context context) {
        if (started) {
            return;
        }
        // The flag is set before the sensor lookup, so on a device without a light sensor later
        // start calls return at once and getMaxLux stays -1.
        started = true;
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null == sensor) {
            return;
        }
        listener = new LightSensorListener();
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 停止采集数据
     */
    public void stop() {
        if (started && null != sensorManager) {
            if (listener != null) {
                listener.maxLux = -1;
            }
            started = false;
            sensorManager.unregisterListener(listener);
        }
    }

    public class LightSensorListener implements SensorEventListener {

        public float maxLux;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (started && event.sensor.getType() == Sensor.TYPE_LIGHT) {
                // For a light sensor, values[0] is the illuminance in lux; maxLux starts at 0 for
                // a new listener, so readings 120, 80 and 300 leave 300.
                maxLux = Math.max(maxLux, event.values[0]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
